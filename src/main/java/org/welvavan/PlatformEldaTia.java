/*
 * Bridges game requests to the platform SDK. doFunction parses a JSON command and picks a handler
 * by its func_name, and most handlers post their SDK call onto the main looper. Results go back to
 * the game as JSON through Dispatcher.luaToJava, keyed by funcType. initSDK must run before
 * logout, because it fills the InitModel that logout passes on, and its success code triggers the
 * auto-update check.
 */
package org.welvavan;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.eldatia.gamesdk.data.model.InitModel;
import com.eldatia.gamesdk.data.model.LoadInfoModel;
import com.eldatia.gamesdk.ui.EldatiaManager;
import com.eldatia.gamesdk.ui.listener.AutoUpdateCallbackListener;
import com.eldatia.gamesdk.ui.listener.InitCallbackListener;
import com.eldatia.gamesdk.ui.listener.LoginBackCallbackListener;
import com.eldatia.gamesdk.ui.listener.LoginCallbackListener;
import com.eldatia.gamesdk.ui.listener.LogoutCallbackListener;
import com.eldatia.gamesdk.ui.listener.PaymentCallbackListener;
import com.eldatia.gamesdk.ui.listener.UserCenterCallbackListener;

import org.cocos2dx.yijianmietian.YiJianMieTian;
import org.cocos2dx.yijianmietian_eldatia_xiulagexian.R;
import org.common.Dispatcher;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformEldaTia implements PlatformInterface {
	

	@Override
	/** 执行传来的功能码 */
	public void doFunction(String jsonMessage) {
		Log.i("doFunction:::", jsonMessage);
		try {
			// 解析json
			JSONObject resultJson = new JSONObject(jsonMessage);
			// getString throws when func_name is missing, and the catch below prints it; an
			// unrecognised name matches no branch and does nothing.
			String funcName = resultJson.getString("func_name");
			if (funcName.equals(Constant.func_login)) {
				login();
			} else if (funcName.equals(Constant.func_pay)) {
				pay(resultJson);
			} else if (funcName.equals(Constant.func_logout)) {
				logout();
			} else if (funcName.equals(Constant.account_center)) {
				enter_account_center();
			} else if (funcName.equals(Constant.func_in_server)) {
				intoServer(resultJson);
			} else if (funcName.equals(Constant.func_quit_game)) {
				// quit_game runs destroy directly on the calling thread rather than posting it.
				destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void intoServer(JSONObject resultJson) {
		try {
			// The key here is "serverid" in lowercase; if it is absent, the exception is printed
			// and setCPAreaId is not called.
			String server_id = resultJson.getString("serverid");
			EldatiaManager.getIntance(YiJianMieTian.getMainActivity()).setCPAreaId(server_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void enter_account_center() {
		// Posting to the main looper makes the SDK UI call run on the UI thread whatever thread
		// doFunction was called on.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				EldatiaManager.getIntance(YiJianMieTian.getMainActivity()).showUserCenter(new UserCenterCallbackListener() {
					@Override
					public void callback(int states) {
						
					}
				});
			}
		});
	}

	// 以下代码与平台相关
	InitModel model;
	/**
	 * new Handler() binds to the looper of the thread that constructs this object, which is where
	 * the init callback posts autoUpdate.
	 */
	private Handler mHandler = new Handler();

	/** 初始化 */
	@Override
	public void initSDK() {
		System.out.println("initSDK::start");
		// Kept in a field because logout passes the same model to showLogoutLoginView; it stays
		// null until initSDK runs.
		model = new InitModel();
		model.mChannelId = YiJianMieTian.getMainActivity().getResources().getString(R.string.ChannelId);
		model.mAreaId = YiJianMieTian.getMainActivity().getResources().getString(R.string.AreaId);
		model.mAppId = YiJianMieTian.getMainActivity().getResources().getString(R.string.AppId);
		model.mMerchantId = YiJianMieTian.getMainActivity().getResources().getString(R.string.MerchantId);
		EldatiaManager.getIntance(YiJianMieTian.getMainActivity()).init(model, new InitCallbackListener() {
			
			@Override
			public void callBack(int responseCode) {
				Log.i(tag, responseCode +"");
				// Only code 1 starts the auto-update; every other code is logged and otherwise
				// ignored.
				switch(responseCode){
				case 1:
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							// 自动更新
							PlatformEldaTia.this.autoUpdate();
						}
					});
				}
			}
		});
		System.out.println("initSDK::end");
    }
	
	//更新
	private void autoUpdate() {
		EldatiaManager.getIntance(YiJianMieTian.getMainActivity())
				.autoUpdate(new AutoUpdateCallbackListener() {

					@Override
					public void callback(LoadInfoModel loadInfoModel) {
						boolean mVersionState = loadInfoModel.mVersionState;
						// 升级版本下载地址
						String mDownUrl = loadInfoModel.mDownUrl;
						// 升级内容说明
						String mDownExplain = loadInfoModel.mDownExplain;
						// 是否强制下载
						boolean mMustDown = loadInfoModel.mMustDown;
					}

					@Override
					public void dialogClick(int content) {
						// Values 0 and 1 each show a toast; other values do nothing.
						switch (content) {
						case 0:
							Toast.makeText(YiJianMieTian.getMainActivity(), "确定下载", Toast.LENGTH_LONG).show();
							break;
						case 1:
							Toast.makeText(YiJianMieTian.getMainActivity(), "取消下载", Toast.LENGTH_LONG).show();
							break;
						}
					}
				}, true);
	}

	/** 摧毁 */
	@Override
	public void destroy() {
		// Registers the logout callback, which finishes the main activity only on code 14, then
		// calls appExit at once without waiting for that callback.
		EldatiaManager.getIntance(YiJianMieTian.getMainActivity())
				.logoutAllDefine(new LogoutCallbackListener() {

					@Override
					public void callback(int responseCode) {
						switch (responseCode) {
						case 14:
							YiJianMieTian.getMainActivity().finish();
							break;
						}
					}
				});
		// 再调用智点的退出动作
		EldatiaManager.getIntance(YiJianMieTian.getMainActivity()).appExit();
	}


	public void login() {
		System.out.println("login::Start");
		
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				
				EldatiaManager.getIntance(YiJianMieTian.getMainActivity())
						.showLoginView(new LoginCallbackListener() {

							@Override
							public void callback(int status, String sessionId, String userId, String loginExplain) {
								Log.v("DevLog", "login 登录成功：status = " + status);
								Log.d(tag, userId);
								Log.d(tag, loginExplain);
								Log.d(tag, status + "");
								// Only status 9 forwards a result to the game, as JSON with
								// resultCode 0 plus userId and sessionId; 10 and 2 only toast, and
								// other codes are just logged.
								switch (status) {
								// 参数2:SessionID 参数3:用户ID 参数4:登录结果说明
								case 9:
									Toast.makeText(YiJianMieTian.getMainActivity(), "登录成功", Toast.LENGTH_LONG)
											.show();
									JSONObject json = new JSONObject();
									try {
										json.put("funcType", "login");
										json.put("resultCode", 0);
										json.put("userId", userId);
										json.put("sessionId", sessionId);
										Dispatcher.luaToJava(json.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									break;
								case 10:
									Toast.makeText(YiJianMieTian.getMainActivity(), "登录失败", Toast.LENGTH_LONG)
											.show();
									break;
								case 2:
									Toast.makeText(YiJianMieTian.getMainActivity(), "初始化失败", Toast.LENGTH_LONG)
											.show();
									break;
								}
							}
						});
			}
		});
		
		System.out.println("login:end");
	}

	/** 登出 */
	private void logout() {
		// 切换登录
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Uses the model filled by initSDK, and null is passed if initSDK never ran. Both
				// views are requested one after the other in this runnable.
				EldatiaManager.getIntance(YiJianMieTian.getMainActivity())
						.showLogoutLoginView(YiJianMieTian.getMainActivity(), model, new LoginCallbackListener() {

							@Override
							public void callback(int status, String sessionId, String userId, String loginExplain) {
								Log.v("DevLog", "login 登录成功：status = " + status);
								// Status 9 forwards the same login JSON as login does, but without
								// a toast; no other status is handled.
								switch (status) {
								// 参数2:SessionID 参数3:用户ID 参数4:登录结果说明
								case 9:
									JSONObject json = new JSONObject();
									try {
										json.put("funcType", "login");
										json.put("resultCode", 0);
										json.put("userId", userId);
										json.put("sessionId", sessionId);
										Dispatcher.luaToJava(json.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									break;
								}
							}
						});

				// 退出登录界面
				EldatiaManager.getIntance(YiJianMieTian.getMainActivity())
						.showLoginBackView(new LoginBackCallbackListener() {

							@Override
							public void callback(int position) {
								// Any position ends the game: destroy logs out and exits, then
								// quit_game is sent to the game.
								PlatformEldaTia.this.destroy();
								JSONObject json = new JSONObject();
								try {
									json.put("funcType", "quit_game");
									Dispatcher.luaToJava(json.toString());
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						});
			}

		});

	}

	/**
	 * Written by pay on the calling thread and read later by its posted runnable on the main
	 * thread.
	 */
	private double price;
	private String serverid;

	private void pay(JSONObject resultJson) {
		System.out.println("pay::start");
		try {
			// If a key is missing, the exception is printed and the SDK call still runs with
			// whatever the fields already hold, 0.0 and null before any successful parse.
			price = resultJson.getDouble("price");
			serverid = resultJson.getString("serverId");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				EldatiaManager.getIntance(YiJianMieTian.getMainActivity()).showPaymentViewV2(serverid, price, new PaymentCallbackListener(){

					@Override
					public void callback(int responseCode) {
						// Codes 2 and 12 show the same toast, 11 shows the success toast, and
						// other codes do nothing.
						switch (responseCode) {
						case 2:
							Toast.makeText(YiJianMieTian.getMainActivity(), "初始化失败", Toast.LENGTH_LONG)
									.show();
							break;
						case 11:
							Toast.makeText(YiJianMieTian.getMainActivity(), "支付成功", Toast.LENGTH_LONG)
									.show();
							break;
						case 12:
							Toast.makeText(YiJianMieTian.getMainActivity(), "初始化失败", Toast.LENGTH_LONG)
									.show();
							break;
						}
					
					}});
			}
		});
		System.out.println("pay::end");
	
	}
	

	private final String tag = "YiJianMieTian";

}
