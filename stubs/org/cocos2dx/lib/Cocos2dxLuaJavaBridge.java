/* Stand-in for the Cocos2d-x engine's Lua bridge: there is no Lua VM, so it logs the function and
 * the value, and a run shows what reached Lua. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Lua", luaFunctionName + "(" + value + ")");
	}
}
