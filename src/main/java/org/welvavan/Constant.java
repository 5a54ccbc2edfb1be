/*
 * Holds fixed app and game settings, message type codes, and the func_name strings that doFunction
 * compares against to choose which handler to run.
 */
package org.welvavan;

/**
 * Package-private values read by PlatformEldaTia.
 */
public class Constant {
	final static String appId = "YOUR_APP_ID";

	final static String appkey = "YOUR_APP_KEY";

	final static String partner = "1";
	final static String clientId = "Android_1.0_360";

	final static String referer = "sy00000_1";

	final static String gameID = "YOUR_GAME_ID";

	// 消息类型
	final static String messageTypeSwitch = "8002";
	final static String messageTypeLogin = "8001";
	final static String messageTypePay = "8003";

	/**
	 * 功能码
	 */
	final static String account_center = "user";
	final static String func_login = "login";
	final static String func_in_server = "server_in";
	final static String func_pay = "pay";
	final static String func_logout = "logout";
	final static String func_quit_game = "quit_game";

}
