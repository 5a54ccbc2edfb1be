/* Stand-in for the Eldatia game SDK's InitCallbackListener. */
package com.eldatia.gamesdk.ui.listener;

public interface InitCallbackListener {

	void callBack(int responseCode);
}
