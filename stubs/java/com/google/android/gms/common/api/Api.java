// Stand-in for Google Play services' API token (sign-in can't be had here): names an API a GoogleApiClient uses.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api() {
    }
}
