/*
 * Robolectric tests of the JSON commands sent through Dispatcher, played against the shared
 * EldatiaManager. Each test presets the manager's answers and sends a message. It then checks the
 * last toast, the last Lua-tagged log line, the manager's recorded values, or whether the activity
 * is finishing.
 */
package org.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldatia.gamesdk.ui.EldatiaManager;

import org.cocos2dx.yijianmietian.YiJianMieTian;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
	/**
	 * The Lua log line after logging in as u1 with session s1.
	 */
	private static final String loginJson = "platformCallback({\"funcType\":\"login\",\"resultCode\":0,\"userId\":\"u1\",\"sessionId\":\"s1\"})";
	private YiJianMieTian activity;
	private EldatiaManager sdk;

	@Before
	public void start() {
		// The manager is a process-wide singleton, so its recorded state is cleared before the
		// activity's start fills it again.
		sdk = EldatiaManager.getIntance(null);
		sdk.initModel = null;
		sdk.updateListener = null;
		activity = Robolectric.buildActivity(YiJianMieTian.class).setup().get();
	}

	private void send(String json) {
		Dispatcher.doFunction(json);
		// Runs work posted to the main looper, such as toasts, before asserting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static String lastLua() {
		List<ShadowLog.LogItem> lua = ShadowLog.getLogsForTag("Lua");
		return lua.isEmpty() ? null : lua.get(lua.size() - 1).msg;
	}

	private void answerLogin(int status) {
		sdk.loginStatus = status;
		sdk.userId = "u1";
		sdk.sessionId = "s1";
	}

	@Test
	public void startInitsTheSdkFromResourcesAndChecksForUpdates() {
		assertEquals("YOUR_APP_ID", sdk.initModel.mAppId);
		assertEquals("YOUR_CHANNEL_ID", sdk.initModel.mChannelId);
		assertEquals("YOUR_AREA_ID", sdk.initModel.mAreaId);
		assertEquals("YOUR_MERCHANT_ID", sdk.initModel.mMerchantId);
		sdk.updateListener.dialogClick(0);
		assertEquals("确定下载", lastToast());
		sdk.updateListener.dialogClick(1);
		assertEquals("取消下载", lastToast());
	}

	@Test
	public void loginSendsTheUserToLuaOnlyOnSuccess() {
		// Status 10 fails without a Lua call, 2 reports an init failure, and 9 succeeds and sends
		// the user to Lua.
		answerLogin(10);
		send("{\"func_name\":\"login\"}");
		assertEquals("登录失败", lastToast());
		assertNull(lastLua());
		answerLogin(2);
		send("{\"func_name\":\"login\"}");
		assertEquals("初始化失败", lastToast());
		answerLogin(9);
		send("{\"func_name\":\"login\"}");
		assertEquals("登录成功", lastToast());
		assertEquals(loginJson, lastLua());
	}

	@Test
	public void payHandsPriceAndServerToTheSdk() {
		sdk.paymentCode = 11;
		send("{\"func_name\":\"pay\",\"price\":6,\"serverId\":\"s7\"}");
		// The integer price 6 arrives as 6.0; code 11 means paid, 12 reports an init failure.
		assertEquals(6.0, sdk.price, 0);
		assertEquals("s7", sdk.serverId);
		assertEquals("支付成功", lastToast());
		sdk.paymentCode = 12;
		send("{\"func_name\":\"pay\",\"price\":0.5,\"serverId\":\"s7\"}");
		assertEquals(0.5, sdk.price, 0);
		assertEquals("初始化失败", lastToast());
	}

	@Test
	public void logoutSwitchesAccountAndLoginBackQuitsTheGame() {
		answerLogin(9);
		// Logout reuses the login answers, so status 9 resends the login JSON; entry 0 of the
		// login-back view finishes the activity.
		send("{\"func_name\":\"logout\"}");
		assertEquals(loginJson, lastLua());
		sdk.loginBackListener.callback(0);
		assertTrue(activity.isFinishing());
		assertEquals("platformCallback({\"funcType\":\"quit_game\"})", lastLua());
	}

	@Test
	public void userShowsTheUserCentre() {
		// Cleared first, so a non-null value proves this message opened the user centre.
		sdk.userCenterListener = null;
		send("{\"func_name\":\"user\"}");
		assertNotNull(sdk.userCenterListener);
	}

	@Test
	public void serverInSetsTheSdksAreaId() {
		send("{\"func_name\":\"server_in\",\"serverid\":\"42\"}");
		assertEquals("42", sdk.areaId);
	}

	@Test
	public void quitGameLogsOutAndFinishes() {
		send("{\"func_name\":\"quit_game\"}");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownOrMissingFuncNameDoesNothing() {
		// Matching is case-sensitive; a missing key or non-JSON text causes no toast, Lua call or
		// finish.
		send("{\"func_name\":\"Login\"}");
		send("{}");
		send("not json");
		assertNull(lastToast());
		assertNull(lastLua());
		assertFalse(activity.isFinishing());
	}
}
