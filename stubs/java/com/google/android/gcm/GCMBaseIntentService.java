// Stand-in for the GCM client library's base service: dispatches the intents that GCM
// delivers (REGISTRATION and RECEIVE) to the app's callbacks, as the library does.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + (senderIds.length > 0 ? senderIds[0] : ""));
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent);
        } else if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            String unregistered = intent.getStringExtra("unregistered");
            String registrationId = intent.getStringExtra("registration_id");
            if (error != null) {
                if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                    onRecoverableError(context, error);
                } else {
                    onError(context, error);
                }
            } else if (unregistered != null) {
                store(context, "");
                onUnregistered(context, unregistered);
            } else if (registrationId != null) {
                store(context, registrationId);
                onRegistered(context, registrationId);
            }
        }
    }

    private static void store(Context context, String registrationId) {
        context.getSharedPreferences(GCMRegistrar.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(GCMRegistrar.PROPERTY_REG_ID, registrationId).commit();
    }
}
