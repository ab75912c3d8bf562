/*
 * Abstract AppCompatActivity base that locks the screen to reverse portrait. It gives subclasses
 * one non-cancelable progress dialog through showProgress and hideProgress.
 */
package com.lanlenix.ui.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity{

    private ProgressDialog progressDialog;

    protected void initProgressDialog() {
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
    }

    /**
     * Uses the dialog created in onCreate, so calling this before super.onCreate would dereference
     * a null field.
     */
    protected void showProgress() {
        progressDialog.show();
    }

    protected void hideProgress() {
        // The check lets hideProgress be called even when nothing is showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);

        initProgressDialog();
    }
}
