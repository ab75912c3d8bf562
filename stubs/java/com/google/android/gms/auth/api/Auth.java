// Stand-in for Google Play services' Auth entry point (sign-in can't be had here).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = null;

    private Auth() {
    }
}
