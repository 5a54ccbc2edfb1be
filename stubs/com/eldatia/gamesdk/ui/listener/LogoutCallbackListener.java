/* Stand-in for the Eldatia game SDK's LogoutCallbackListener. */
package com.eldatia.gamesdk.ui.listener;

public interface LogoutCallbackListener {

	void callback(int responseCode);
}
