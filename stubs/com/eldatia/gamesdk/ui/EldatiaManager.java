/* Stand-in for the Eldatia game SDK's manager, whose sign-in, payment and update services are not
 * rebuilt. It shows no views and answers at once: init 1, no new version, login and switch account
 * 10 (failed), payment 12 (not paid), logout 14. It keeps what the game hands it and the listeners
 * of its own dialogs (update, login-back, user centre), so that a test can play them. Only tests
 * set its answers. */
package com.eldatia.gamesdk.ui;

import android.content.Context;
import android.util.Log;

import com.eldatia.gamesdk.data.model.InitModel;
import com.eldatia.gamesdk.data.model.LoadInfoModel;
import com.eldatia.gamesdk.ui.listener.AutoUpdateCallbackListener;
import com.eldatia.gamesdk.ui.listener.InitCallbackListener;
import com.eldatia.gamesdk.ui.listener.LoginBackCallbackListener;
import com.eldatia.gamesdk.ui.listener.LoginCallbackListener;
import com.eldatia.gamesdk.ui.listener.LogoutCallbackListener;
import com.eldatia.gamesdk.ui.listener.PaymentCallbackListener;
import com.eldatia.gamesdk.ui.listener.UserCenterCallbackListener;

public class EldatiaManager {
	private static final String tag = "EldatiaManager";
	private static EldatiaManager instance;

	/** The answers: only tests set them. */
	public int loginStatus = 10;
	public String userId = "";
	public String sessionId = "";
	public int paymentCode = 12;

	/** What the game handed in, and the listeners of the SDK's own dialogs. */
	public InitModel initModel;
	public String serverId;
	public double price;
	public String areaId;
	public AutoUpdateCallbackListener updateListener;
	public LoginBackCallbackListener loginBackListener;
	public UserCenterCallbackListener userCenterListener;

	public static EldatiaManager getIntance(Context context) {
		if (instance == null) {
			instance = new EldatiaManager();
		}
		return instance;
	}

	public void init(InitModel model, InitCallbackListener listener) {
		initModel = model;
		Log.i(tag, "init appId=" + model.mAppId + " channelId=" + model.mChannelId + ": 1");
		listener.callBack(1);
	}

	public void autoUpdate(AutoUpdateCallbackListener listener, boolean showDialog) {
		updateListener = listener;
		Log.i(tag, "autoUpdate: no new version");
		listener.callback(new LoadInfoModel());
	}

	public void showLoginView(LoginCallbackListener listener) {
		Log.i(tag, "login: " + loginStatus);
		listener.callback(loginStatus, sessionId, userId, "status " + loginStatus);
	}

	public void showLogoutLoginView(Context context, InitModel model, LoginCallbackListener listener) {
		Log.i(tag, "switch account: " + loginStatus);
		listener.callback(loginStatus, sessionId, userId, "status " + loginStatus);
	}

	public void showLoginBackView(LoginBackCallbackListener listener) {
		Log.i(tag, "login-back view shown");
		loginBackListener = listener;
	}

	public void showUserCenter(UserCenterCallbackListener listener) {
		Log.i(tag, "user centre shown");
		userCenterListener = listener;
	}

	public void setCPAreaId(String areaId) {
		Log.i(tag, "setCPAreaId " + areaId);
		this.areaId = areaId;
	}

	public void showPaymentViewV2(String serverId, double price, PaymentCallbackListener listener) {
		Log.i(tag, "payment serverId=" + serverId + " price=" + price + ": " + paymentCode);
		this.serverId = serverId;
		this.price = price;
		listener.callback(paymentCode);
	}

	public void logoutAllDefine(LogoutCallbackListener listener) {
		Log.i(tag, "logout: 14");
		listener.callback(14);
	}

	public void appExit() {
		Log.i(tag, "appExit");
	}
}
