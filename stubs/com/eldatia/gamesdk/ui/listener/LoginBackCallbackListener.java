/* Stand-in for the Eldatia game SDK's LoginBackCallbackListener. */
package com.eldatia.gamesdk.ui.listener;

public interface LoginBackCallbackListener {

	void callback(int position);
}
