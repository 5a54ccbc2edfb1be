/* Stand-in for the Eldatia game SDK's AutoUpdateCallbackListener. */
package com.eldatia.gamesdk.ui.listener;

import com.eldatia.gamesdk.data.model.LoadInfoModel;

public interface AutoUpdateCallbackListener {

	void callback(LoadInfoModel loadInfoModel);

	void dialogClick(int content);
}
