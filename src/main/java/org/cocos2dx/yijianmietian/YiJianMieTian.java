/*
 * Game activity that stores itself as the shared main activity when created, then initialises the
 * platform SDK.
 */
package org.cocos2dx.yijianmietian;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.welvavan.PlatformFactory;

public class YiJianMieTian extends Cocos2dxActivity {

	private static YiJianMieTian mainActivity;

	public static YiJianMieTian getMainActivity() {
		return mainActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new instance overwrites the previous one.
		mainActivity = this;
		PlatformFactory.getPlatform().initSDK();
	}
}
