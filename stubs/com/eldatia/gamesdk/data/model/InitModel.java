/* Stand-in for the Eldatia game SDK's InitModel. */
package com.eldatia.gamesdk.data.model;

public class InitModel {
	public String mAppId;
	public String mChannelId;
	public String mAreaId;
	public String mMerchantId;
}
