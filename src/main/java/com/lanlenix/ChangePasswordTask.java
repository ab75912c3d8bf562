/*
 * Sends a password change to the server off the UI thread and reports the outcome in a dialog.
 * onPreExecute shows a progress dialog. doInBackground posts the user id and the activity's
 * pending passwords, then keeps the response's status and parameters strings in fields.
 * onPostExecute dismisses the progress dialog and picks a result dialog by status. The fields
 * written in the background are read on the UI thread only after doInBackground returns, an order
 * that AsyncTask guarantees.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ChangePasswordTask extends AsyncTask<String, Void, String> {
    /**
     * Stays null if the request or getString throws, and then onPostExecute shows no result
     * dialog.
     */
    String status;
    /**
     * Shown only in the status "6" dialog.
     */
    String parameters;
    private Context context;
    private ProgressDialog mDialog;
    final ChangePassword changePassword;

    public ChangePasswordTask(ChangePassword changePassword, Activity activity) {
        super();
        this.changePassword = changePassword;
        Log.i("1", "Called");
        this.context = activity;
        // The dialog is built here but shown only in onPreExecute.
        mDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    protected String doInBackground(String... args) {
        List params = new ArrayList();
        JsonHttpClient jsonHttpClient = new JsonHttpClient();
        params.clear();
        // The user id comes from the activity's preferences; a missing key sends an empty string.
        params.add(new BasicNameValuePair("user_id", changePassword.prefs.getString("uid", "")));
        // This forced-change screen has no old-password field, so the new password fills that one too.
        params.add(new BasicNameValuePair("profile_old_password", changePassword.pendingNewPassword));
        params.add(new BasicNameValuePair("profile_new_password", changePassword.pendingNewPassword));
        params.add(new BasicNameValuePair("profile_confirm_password", changePassword.pendingConfirmPassword));

        JSONObject json = new JSONObject();
        try {
            // The URL is the jr string followed by the profilechangpwdl string.
            json = jsonHttpClient.makeHttpRequest(changePassword.getResources().getString(R.string.jr) + changePassword.getResources().getString(R.string.profilechangpwdl), "POST", params);

            // getString throws if a key is absent. The catch then leaves status, or only
            // parameters, unset.
            status = json.getString("status").toString();
            parameters = json.getString("parameters").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is always null; the outcome travels through the status and parameters fields
        // instead.
        return null;
    }

    protected void onPostExecute(String result) {

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // "21" shows a success dialog whose OK button moves on through
        // ProfileSuccessClickListener. "5" and "6" show error dialogs that only dismiss. Any other
        // status shows nothing.
        if ("21".equals(status)) {
            final Dialog dialog = new Dialog(changePassword);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView alerttitle = (TextView) dialog.findViewById(R.id.err_title);
            TextView alerttext = (TextView) dialog.findViewById(R.id.err_text);
            Button button = (Button) dialog.findViewById(R.id.ok_button);
            android.graphics.Typeface myFont = Typeface.createFromAsset(changePassword.getAssets(), "DroidSans.ttf");
            alerttitle.setTypeface(myFont);
            alerttext.setTypeface(myFont);

            alerttitle.setText("Profile Setting");

            alerttext.setText("Password changed successfully..");
            button.setOnClickListener(new ProfileSuccessClickListener(this, dialog));

            dialog.show();

        } else if ("5".equals(status)) {
            final Dialog dialog = new Dialog(changePassword);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView alerttitle = (TextView) dialog.findViewById(R.id.err_title);
            TextView alerttext = (TextView) dialog.findViewById(R.id.err_text);
            Button button = (Button) dialog.findViewById(R.id.ok_button);
            android.graphics.Typeface myFont = Typeface.createFromAsset(changePassword.getAssets(), "DroidSans.ttf");
            alerttitle.setTypeface(myFont);
            alerttext.setTypeface(myFont);

            alerttitle.setText("Profile Setting");
            alerttext.setText("Error in updating to database.");
            button.setOnClickListener(new ProfileErrorDismissListener(this, dialog));

            dialog.show();

        } else if ("6".equals(status)) {
            final Dialog dialog = new Dialog(changePassword);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            TextView alerttitle = (TextView) dialog.findViewById(R.id.err_title);
            TextView alerttext = (TextView) dialog.findViewById(R.id.err_text);
            Button button = (Button) dialog.findViewById(R.id.ok_button);
            android.graphics.Typeface myFont = Typeface.createFromAsset(changePassword.getAssets(), "DroidSans.ttf");
            alerttitle.setTypeface(myFont);
            alerttext.setTypeface(myFont);

            alerttitle.setText("Profile Setting");
            // Html.fromHtml renders markup in parameters, and the concatenation turns it back into
            // plain text. For example, "<b>short</b>" gives "Validation error :short".
            alerttext.setText("Validation error :" + Html.fromHtml(parameters));
            button.setOnClickListener(new ValidationErrorDismissListener(this, dialog));

            dialog.show();
        }
    }

    protected void onPreExecute() {
        // Neither back nor an outside touch closes the dialog, so it stays until onPostExecute
        // dismisses it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Processing...");
        mDialog.show();
    }
}
