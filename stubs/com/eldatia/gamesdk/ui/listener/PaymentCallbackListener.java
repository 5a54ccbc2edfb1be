/* Stand-in for the Eldatia game SDK's PaymentCallbackListener. */
package com.eldatia.gamesdk.ui.listener;

public interface PaymentCallbackListener {

	void callback(int responseCode);
}
