// Stand-in for Google Play services' Auth entry point (sign-in can't be had here): the sign-in API's
// intent goes to whatever answers as the sign-in service; its result is signed in with the account that
// the result intent returns, and not signed in when it returns none.
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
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

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            Bundle account = data == null ? null : data.getBundleExtra("googleSignInAccount");
            return new GoogleSignInResult(account == null ? null : new GoogleSignInAccount(account));
        }
    };

    private Auth() {
    }
}
