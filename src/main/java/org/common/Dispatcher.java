package org.common;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.yijianmietian.YiJianMieTian;
import org.welvavan.PlatformFactory;

public class Dispatcher {

	/** The Lua global function that receives the platform's JSON. */
	static final String luaFunction = "platformCallback";

	/** Lua calls this through LuaJavaBridge with a JSON message {"func_name": ...}. */
	public static void doFunction(String jsonMessage) {
		PlatformFactory.getPlatform().doFunction(jsonMessage);
	}

	/** Hands the JSON to Lua, on the engine's GL thread. */
	public static void luaToJava(final String jsonStr) {
		YiJianMieTian.getMainActivity().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunction, jsonStr);
			}
		});
	}
}
