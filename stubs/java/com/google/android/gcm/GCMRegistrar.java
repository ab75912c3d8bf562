// Stand-in for the GCM client library (no GCM service here): the registration id is the one
// a REGISTRATION intent delivered to GCMBaseIntentService stored, or "" when none was.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    static final String PREFERENCES = "com.google.android.gcm";
    static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
    }
}
