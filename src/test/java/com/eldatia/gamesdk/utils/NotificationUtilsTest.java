/*
 * Robolectric tests for NotificationUtils: a download notification whose progress and click lead
 * to the download screen, action notifications that show a model and broadcast it when clicked,
 * and a bitmap fetch. A loopback HTTP server serves the icon around each test. Posted
 * notifications are read back from the shadow manager and inflated into real views.
 */
package com.eldatia.gamesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldatia.gamesdk.data.model.NotifyModel;
import com.eldatia.gamesdk.ui.DownloadActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {
	/**
	 * JUnit builds a new instance per test, so each test gets its own run's application and
	 * manager.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = app.getSystemService(NotificationManager.class);
	private HttpServer server;

	/** Serves a red 3x2 PNG at /icon.png on loopback; sdk-api.example points here (src/test/resources/hosts). */
	@Before
	public void serveIcon() throws Exception {
		// Three pixels wide, two high, all red; the tests check these sizes and the colour after
		// decoding.
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 3; x++) {
			image.setRGB(x, 0, 0xff0000);
			image.setRGB(x, 1, 0xff0000);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// Port 0 lets the system pick a free port, which the tests read back through getAddress.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/icon.png", exchange -> {
			// The declared length must match the bytes written; closing the exchange ends the
			// response.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Inflates the posted notification's RemoteViews under a throwaway parent, or gives null when
	 * no notification with that id is posted.
	 */
	private View shown(int id) {
		Notification posted = shadowOf(manager).getNotification(id);
		return posted == null ? null : posted.contentView.apply(app, new FrameLayout(app));
	}

	private View find(View layout, String name) {
		return layout.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
	}

	private static NotifyModel model(String id, String type, String iconPath) {
		NotifyModel model = new NotifyModel();
		model.id = id;
		model.type = type;
		model.title = "title " + id;
		model.content = "content " + id;
		model.url = "http://example.com/" + id.trim();
		model.num = "n" + id.trim();
		model.iconPath = iconPath;
		return model;
	}

	@Test
	public void downloadNotificationShowsProgressAndOpensTheDownloadScreen() {
		// Resets the shared static manager and cancels, so earlier tests cannot affect this one.
		NotificationUtils.notificationManager = null;
		NotificationUtils.cancelNotification();
		NotificationUtils.showDownloadNotification(app);
		// Id 7 is posted as well, so the final cancel can be shown to leave it in place.
		NotificationUtils.showActionNotification(app, model("7", "TEXT", null), "act");
		// 45 must show on the bar, out of 100, and on the screen the click opens.
		NotificationUtils.updateProgress(45, app);
		ProgressBar bar = (ProgressBar) find(shown(NotificationUtils.notificationId), "notification_pb");
		assertEquals(45, bar.getProgress());
		assertEquals(100, bar.getMax());
		Notification download = shadowOf(manager).getNotification(NotificationUtils.notificationId);
		assertEquals("eldatia_notification_icon", app.getResources().getResourceEntryName(download.icon));

		// The intent wrapped in the PendingIntent is recovered and used to launch the screen.
		Intent click = shadowOf(download.contentIntent).getSavedIntent();
		assertEquals(DownloadActivity.class.getName(), click.getComponent().getClassName());
		ViewGroup screen = Robolectric.buildActivity(DownloadActivity.class, click).setup().get().findViewById(android.R.id.content);
		assertEquals("45/100", ((TextView) screen.getChildAt(0)).getText().toString());

		NotificationUtils.cancelNotification();
		assertNull(shown(NotificationUtils.notificationId));
		assertNotNull(shown(7));
	}

	@Test
	public void actionNotificationsShowTheirModelAndBroadcastItOnClick() throws Exception {
		// Icon paths carry only a port and path; the test expects them to reach this loopback
		// server.
		String port = ":" + server.getAddress().getPort();
		NotificationUtils.showActionNotification(app, model(" 7 ", "TEXT", null), "act");
		NotificationUtils.showActionNotification(app, model("8", "icon", port + "/icon.png"), "act");
		// No context matches /missing.png, so the server answers 404 and this fetch fails.
		NotificationUtils.showActionNotification(app, model("9", "DOWNLOAD", port + "/missing.png"), "act");
		View first = shown(7);
		assertEquals("title  7 ", ((TextView) find(first, "notification_title")).getText().toString());
		assertEquals("content  7 ", ((TextView) find(first, "notification_content")).getText().toString());
		assertEquals("eldatia_notification_icon", app.getResources().getResourceEntryName(shadowOf(manager).getNotification(7).icon));
		Bitmap fetched = ((BitmapDrawable) ((ImageView) find(shown(8), "notification_icon")).getDrawable()).getBitmap();
		assertEquals(3, fetched.getWidth());
		Bitmap kept = ((BitmapDrawable) ((ImageView) find(shown(9), "notification_icon")).getDrawable()).getBitmap();
		// A failed fetch still leaves a 48-pixel-wide bitmap rather than the 3-pixel served one.
		assertEquals(48, kept.getWidth());

		// Firing the click should broadcast the model: action from the argument, id untrimmed, url
		// and num as model() built them.
		shadowOf(manager).getNotification(7).contentIntent.send();
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("act", broadcast.getAction());
		assertEquals("TEXT", broadcast.getStringExtra("type"));
		assertEquals(" 7 ", broadcast.getStringExtra("id"));
		assertEquals("http://example.com/7", broadcast.getStringExtra("url"));
		assertEquals("n7", broadcast.getStringExtra("num"));
	}

	@Test
	public void downloadBitmapDecodesAnImageOrGivesNull() {
		Bitmap bitmap = NotificationUtils.downloadBitmap("http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png");
		assertEquals(3, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
		// TYPE_INT_RGB pixels are opaque, so the decoded red equals Color.RED.
		assertEquals(Color.RED, bitmap.getPixel(2, 1));
		// A string that is not a URL yields null instead of throwing.
		assertNull(NotificationUtils.downloadBitmap("no url"));
	}
}
