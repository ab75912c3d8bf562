// Stand-in for Google Play services (sign-in can't be had here): the result of a failed connection.
package com.google.android.gms.common;

public class ConnectionResult {
}
