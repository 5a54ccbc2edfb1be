/* Stand-in for the Eldatia game SDK's LoadInfoModel, the update check's answer. */
package com.eldatia.gamesdk.data.model;

public class LoadInfoModel {
	public boolean mVersionState;
	public String mDownUrl;
	public String mDownExplain;
	public boolean mMustDown;
}
