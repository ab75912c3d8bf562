/*
 * Dialog button handler that requests one runtime permission when clicked. It uses request code
 * 123, as PermissionUtils does, so results from both paths reach the Activity's
 * onRequestPermissionsResult with the same code.
 */
package com.lanlenix.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class PermissionRequestListener implements DialogInterface.OnClickListener {

    final Context context;
    final String permission;

    PermissionRequestListener(Context context, String permission) {
        this.context = context;
        this.permission = permission;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{ permission }, 123);
    }
}
