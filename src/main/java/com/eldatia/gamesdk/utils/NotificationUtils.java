/*
 * Builds and updates status-bar notifications from a custom RemoteViews layout whose view and
 * resource ids are looked up by name at runtime. A download notification is shown once and stored
 * in the static fields. It is then refreshed through updateProgress and removed through
 * cancelNotification, all under the fixed notificationId. Action notifications are built
 * separately from a NotifyModel and posted under the model's own numeric id. When tapped, they
 * send a broadcast carrying the model's fields, and for icon-type models their image is fetched
 * over the network through downloadBitmap.
 */
package com.eldatia.gamesdk.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.eldatia.gamesdk.data.DownloadStatus;
import com.eldatia.gamesdk.data.model.NotifyModel;
import com.eldatia.gamesdk.ui.DownloadActivity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Shared static state: updateProgress and cancelNotification act on whatever
 * showDownloadNotification last stored here; showActionNotification keeps its Notification and
 * PendingIntent to itself.
 */
public class NotificationUtils {
	/**
	 * Fixed id shared by the download notification and its PendingIntent request code;
	 * updateProgress and cancelNotification reach that notification only through it.
	 */
	public static int notificationId = 19172432;
	/**
	 * Assigned by both show methods, so cancelNotification works after either one has run; it is
	 * null until then.
	 */
	public static NotificationManager notificationManager;
	public static Notification notification;
	public static PendingIntent pendingIntent;

	/**
	 * 下载图片
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap bitmap;
		InputStream iStream;
		// Any failure, from a malformed URL to a read error, lands in the catch and yields null;
		// decodeStream also returns null for data it cannot decode, so callers must check the
		// result.
		try {
			URL u = new URL(url);
			URLConnection connection = u.openConnection();
			connection.connect();
			iStream = connection.getInputStream();
			BufferedInputStream in = new BufferedInputStream(iStream);
			if (in != null) {
				bitmap = BitmapFactory.decodeStream(in);
			} else {
				bitmap = null;
			}
			iStream.close();
			in.close();
		} catch (final Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 取消下载通知
	 */
	public static void cancelNotification() {
		// Without a prior show call this is a no-op; it removes only notificationId and leaves
		// notifications posted under other ids.
		if (notificationManager != null) {
			notificationManager.cancel(notificationId);
		}
	}

	/**
	 * 更新下载进度
	 */
	public static void updateProgress(final int progress, final Context context) {
		// Precondition: showDownloadNotification must have run, since notification is read without
		// a null check. The bar's max is 100, so progress is a percentage; 37 fills 37 of 100.
		int notificationPbID = context.getResources().getIdentifier("notification_pb", "id", context.getPackageName());
		notification.contentView.setProgressBar(notificationPbID, 100, progress, false);
		// Records the value in DownloadStatus.progress as well as on screen.
		DownloadStatus.progress = progress;
		// Lights only, instead of the DEFAULT_ALL of the first post, so each re-post for a
		// progress step does not repeat sound and vibration.
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notificationManager.notify(notificationId, notification);
	}

	/**
	 * 显示进度Notification
	 */
	public static void showDownloadNotification(final Context context) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The explicit target class takes precedence over action and category matching, so a tap
		// opens DownloadActivity.
		intent.setClass(context, DownloadActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(context, notificationId, intent, 0);
		// getIdentifier returns 0 when the named resource is absent from the app package, so these
		// names must exist in the host app's resources.
		int iconDrawableID = context.getResources().getIdentifier("eldatia_notification_icon", "drawable",
				context.getPackageName());
		notification = new Notification(iconDrawableID, "下载", System.currentTimeMillis());
		int notificationLayoutID = context.getResources().getIdentifier("eldatia_notification", "layout",
				context.getPackageName());
		notification.contentView = new RemoteViews(context.getPackageName(), notificationLayoutID);
		notification.defaults = Notification.DEFAULT_ALL;
		// Auto-cancel removes the notification once tapped; a later updateProgress posts it again
		// under the same id.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notificationId, notification);
	}

	/**
	 * 显示Notification，点击时发送指定action的广播
	 */
	public static void showActionNotification(final Context context, final NotifyModel model, final String notification_action) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent();
		intent.setAction(notification_action);
		Bundle bundle = new Bundle();
		bundle.putString("type", model.type);
		bundle.putString("id", model.id);
		bundle.putString("url", model.url);
		bundle.putString("num", model.num);
		intent.putExtras(bundle);
		// model.id must parse as an int after trimming, or this throws. The notification's own id is
		// the request code, so FLAG_UPDATE_CURRENT rewrites only the extras of a notification with
		// the same id and action.
		int id = Integer.valueOf(model.id.trim());
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification();
		int notificationLayoutID = context.getResources().getIdentifier("eldatia_notification", "layout",
				context.getPackageName());
		notification.contentView = new RemoteViews(context.getPackageName(), notificationLayoutID);
		int iconDrawableID = context.getResources().getIdentifier("eldatia_notification_icon", "drawable",
				context.getPackageName());
		notification.icon = iconDrawableID;

		// The comparison ignores case, so "icon" or "Download" also qualify, and type must be
		// non-null. The fetch runs on the calling thread, and a null bitmap leaves the layout's
		// own image in place.
		if (model.type.equalsIgnoreCase("ICON") || model.type.equalsIgnoreCase("DOWNLOAD")) {
			Bitmap bitmap = downloadBitmap("http://sdk-api.example" + model.iconPath);
			if (bitmap != null) {
				int notificationIconID = context.getResources().getIdentifier("notification_icon", "id",
						context.getPackageName());
				notification.contentView.setImageViewBitmap(notificationIconID, bitmap);
			}
		} else {
			// Other types show the app's notification icon drawable in the same image view.
			int notificationIconID = context.getResources().getIdentifier("notification_icon", "id",
					context.getPackageName());
			notification.contentView.setImageViewResource(notificationIconID, iconDrawableID);
		}

		int notificationTitleID = context.getResources().getIdentifier("notification_title", "id",
				context.getPackageName());
		notification.contentView.setTextViewText(notificationTitleID, model.title);
		int notificationContentID = context.getResources().getIdentifier("notification_content", "id",
				context.getPackageName());
		notification.contentView.setTextViewText(notificationContentID, model.content);
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = pendingIntent;
		// A repeated id replaces the earlier notification.
		notificationManager.notify(id, notification);
	}
}
