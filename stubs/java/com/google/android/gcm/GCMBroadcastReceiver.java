// Stand-in for the GCM client library's receiver (no GCM service here): the manifest declares it
// for the broadcasts GCM sends (REGISTRATION and RECEIVE); it passes each one on to the app's
// GCMIntentService, as the library does.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.startService(new Intent(intent)
                .setClassName(context, context.getPackageName() + ".GCMIntentService"));
    }
}
