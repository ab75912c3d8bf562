/*
 * Releases a wake lock handed in by GCMIntentService when a Timer runs this task, ending the hold
 * that lock keeps.
 */
package com.lanlenix;

import android.os.PowerManager;

import java.util.TimerTask;

class WakeLockReleaseTask extends TimerTask {
	final GCMIntentService service;
	final PowerManager.WakeLock wakeLock;

	WakeLockReleaseTask(GCMIntentService gcmIntentService, PowerManager.WakeLock wl) {
		service = gcmIntentService;
		wakeLock = wl;
	}

	@Override
	public void run() {
		wakeLock.release();

	}
}
