// Stand-in for Google Play services' Auth entry point (sign-in can't be had here): the sign-in API answers
// "not signed in": its sign-in intent has no handler here, so the caller gets RESULT_CANCELED and no account.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<GoogleSignInOptions>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            if (client == null) throw new NullPointerException("GoogleApiClient must not be null");
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }
    };

    private Auth() {
    }
}
