// Stand-in for Google Play services' signed-in account (sign-in can't be had here): the values the
// sign-in service returned in its result intent's "googleSignInAccount" bundle.
package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

public class GoogleSignInAccount {
    private final Bundle values;

    public GoogleSignInAccount(Bundle values) {
        this.values = values;
    }

    public String getEmail() {
        return values.getString("email");
    }

    public String getDisplayName() {
        return values.getString("displayName");
    }

    public String getId() {
        return values.getString("id");
    }
}
