// Stand-in for the GCM client library (no GCM service here): register() stands in for the push
// service and answers with a new registration id, delivered as a REGISTRATION intent to the app's
// GCMIntentService as the service would; the registration id is the one such an intent stored,
// or "" when none was.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class GCMRegistrar {
    static final String PREFERENCES = "com.google.android.gcm";
    static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    public static void register(Context context, String... senderIds) {
        context.startService(new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
                .setClassName(context, context.getPackageName() + ".GCMIntentService")
                .putExtra("registration_id", "standin-" + senderIds[0] + "-" + UUID.randomUUID()));
    }

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
    }
}
