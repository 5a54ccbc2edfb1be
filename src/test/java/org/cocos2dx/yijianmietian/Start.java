package org.cocos2dx.yijianmietian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.common.Dispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The program's start, run by the README's start command: launches YiJianMieTian under
 * Robolectric and plays the Lua side, sending each line of the file named by -Dmessages to
 * Dispatcher's Lua entry. It prints the log, the toasts and what reached Lua.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		YiJianMieTian activity = Robolectric.buildActivity(YiJianMieTian.class).setup().get();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
			System.out.println("> " + line);
			int toasts = ShadowToast.shownToastCount();
			Dispatcher.doFunction(line);
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		System.out.println("activity finishing: " + activity.isFinishing());
	}
}
