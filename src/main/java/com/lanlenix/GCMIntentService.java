/*
 * Receives push messages through the GCM base service and turns each one into a system
 * notification that opens MainActivity. onMessage reads the message, title and image URL extras,
 * builds a back-stack PendingIntent, and picks a plain or big-picture notification depending on
 * whether the image URL is empty. It then plays the default notification sound, posts the
 * notification and wakes the screen for five seconds. The registration callback writes a "GCM"
 * value to shared preferences, while the error and unregister callbacks only log.
 */
package com.lanlenix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.lanlenix.ui.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;

public class GCMIntentService extends GCMBaseIntentService {

	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	public GCMIntentService() {
		super(SENDER_ID);
	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(11)
	protected void onMessage(Context context, Intent receivedIntent) {
		Log.i("===GCMIntentService===", "new message= ");

		String message = receivedIntent.getStringExtra("message");
		String message_title = receivedIntent.getStringExtra("message_title");
		String message_image = receivedIntent.getStringExtra("message_image");

		// The title arrives as "message_title" but is handed to MainActivity under the key
		// "content_title".
		Intent intent = new Intent(GCMIntentService.this, MainActivity.class);
		intent.putExtra("message", message);
		intent.putExtra("content_title", message_title);
		Notification notification;

		// MainActivity's declared parents are placed beneath it, so pressing Back from the opened
		// screen leads to the parent activity instead of leaving the app.
		TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
		taskStackBuilder.addParentStack(MainActivity.class);
		taskStackBuilder.addNextIntent(intent);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
		// extras, so an older notification opens with the newest message.
		PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// Only an empty image URL gives the plain notification; any other value is treated as a
		// URL to fetch.
		if (message_image.equals("")) {
			Log.d("imagepush", "No image in push.");
			notification = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.logogrey36x36)
					.setLargeIcon(BitmapFactory.decodeResource(getResources(),
							R.drawable.jrfinallogo48x48))
					.setWhen(System.currentTimeMillis()).setContentTitle(message_title)
					.setContentIntent(pendingIntent).setContentText(message).build();
		} else {
			NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
			bigStyle.setBigContentTitle(message_title);
			bigStyle.setSummaryText(message);
			URL Url;
			Bitmap myBitmap = null;
			// The picture is downloaded synchronously before the notification is built; on an
			// IOException myBitmap stays null and the big-picture style is still applied.
			try {
				Url = new URL(message_image);
				myBitmap = BitmapFactory.decodeStream((InputStream) Url
						.getContent());
			} catch (IOException e) {
				e.printStackTrace();
			}
			bigStyle.bigPicture(myBitmap);
			notification = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.logogrey36x36)
					.setLargeIcon(BitmapFactory.decodeResource(getResources(),
							R.drawable.jrfinallogo48x48))
					.setWhen(System.currentTimeMillis()).setContentTitle(message_title)
					.setStyle(bigStyle).setContentIntent(pendingIntent).setContentText(message).build();
		}
		// Auto-cancel removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Uri notification1 = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
				notification1);
		r.play();

		// Using R.string.app_name as the notification id makes each new message replace the
		// previous notification instead of adding another.
		notificationManager.notify(R.string.app_name, notification);
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		WakeLock wl;
		// FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the message
		// arrives; the timer below releases it after 5 * 1000 = 5000 ms.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "GCM_PUSH");
		wl.acquire();
		// release the wake lock again after five seconds
		Timer timer = new Timer();
		WakeLockReleaseTask wakeLockReleaseTask = new WakeLockReleaseTask(this,
				wl);
		timer.schedule(wakeLockReleaseTask, 5 * 1000);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.i("===GCMIntentService===", "Received error: " + errorId);

	}

	@Override
	protected void onRegistered(Context context, String regId) {
		Log.i("===GCMIntentService===", "Device registered: regId = " + regId);
		// MainActivity sends an id whose "GCM" is "0" on its next start
		context.getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE).edit()
				.putString("GCM", "0").commit();

	}

	@Override
	protected void onUnregistered(Context context, String unregisteredId) {
		Log.i("===GCMIntentService===", "unregistered = " + unregisteredId);

	}

}
