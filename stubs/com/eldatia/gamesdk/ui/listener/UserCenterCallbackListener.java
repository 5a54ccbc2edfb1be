/* Stand-in for the Eldatia game SDK's UserCenterCallbackListener. */
package com.eldatia.gamesdk.ui.listener;

public interface UserCenterCallbackListener {

	void callback(int states);
}
