// Stand-in for an unnamed Google Play services internal interface; only the app's orphan
// com.google.android.gms.d.a.a implements it.
package com.google.android.gms.c;

public interface aj {
}
