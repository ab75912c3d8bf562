/*
 * Checks a runtime permission and, when it is missing, starts the request either directly or after
 * the user accepts a rationale dialog that PermissionRequestListener handles.
 */
package com.lanlenix.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class PermissionUtils {

    /**
     * Returns true when the permission is already granted; otherwise requests it,
     * first showing a rationale dialog when one should be shown.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(Context context, String permission) {

        // Runtime permissions start at API 23; below that, the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {

            int hasPermission = ContextCompat.checkSelfPermission(context, permission);

            if (hasPermission != PackageManager.PERMISSION_GRANTED ) {

                // The cast requires context to be an Activity. The rationale dialog appears only
                // when the system reports that one should be shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("Access phone state permission is necessary");
                    builder.setPositiveButton(
                            android.R.string.yes,
                            new PermissionRequestListener(context, permission)
                    );
                    builder.create().show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[] { permission }, 123);
                }

                // False means the request is pending or waiting on the dialog. The outcome arrives
                // later in onRequestPermissionsResult with code 123, so false is not a denial.
                return false;
            }
        }

        return true;
    }

}
