/* Stand-in for the Eldatia game SDK's NotifyModel, a notification that its server sends. */
package com.eldatia.gamesdk.data.model;

public class NotifyModel {
	public String id;
	public String type;
	public String title;
	public String content;
	public String url;
	public String num;
	public String iconPath;
}
