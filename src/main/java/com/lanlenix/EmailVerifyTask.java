/*
 * Sends one of three requests for the e-mail verification screen on a background thread, then
 * shows a result dialog on the UI thread. The request is chosen by verification.stage, which is
 * read in runRequest and read again in showResult, so the stage must not change while the task
 * runs. The worker does not return the server's status and message; it stores them in fields that
 * showResult reads. Each result dialog's OK button gets a small listener chosen by status code:
 * WalletRedirectListener, ClearEmailListener, ShowNextListener, ResetEmailListener or
 * ResetEmailListener2.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class EmailVerifyTask extends AsyncTask<String, String, String> {
    /**
     * Created in the constructor, shown in onPreExecute and closed in showResult. It is made
     * non-cancelable so that neither back nor an outside touch closes it while the request runs.
     */
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Written by runRequest on the worker thread and read by showResult on the UI thread.
     * AsyncTask runs doInBackground before onPostExecute, so showResult sees the worker's values.
     */
    String status, message;

    final EmailVerification verification;

    public EmailVerifyTask(EmailVerification EmailVerification, Activity context) {
        this.verification = EmailVerification;
        Log.i("1", "Called");
        this.context = context;
        progressDialog = new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    @Override
    protected String doInBackground(String... params) {
        // The value returned is null on every path; results are carried by the status and message
        // fields instead.
        return runRequest(params);
    }

    protected String runRequest(String... param) {
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        JsonHttpClient jsonParser = new JsonHttpClient();
        // A stage other than 1, 2 or 3 sends no request and leaves status and message as they
        // were.
        if (verification.stage == 1) {
            // request an OTP for the user's e-mail
            postParams.clear();
            // The user id is read from the prefs key uid, with an empty string as the default, and
            // all three stages send it.
            postParams.add(new BasicNameValuePair("user_id", verification.prefs.getString("uid", "")));
            JSONObject json = new JSONObject();
            try {
                // The URL is two string resources joined together. Any exception, including a
                // missing status key, is only printed. Unlike stages 2 and 3, this stage does not
                // reset status, and showResult has no stage-1 branch, so the only visible result
                // is the progress dialog closing.
                json = jsonParser.makeHttpRequest(verification.getResources().getString(R.string.jr) + verification.getResources().getString(R.string.mailotp), "POST", postParams);
                status = json.getString("status").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (verification.stage == 2) {
            // verify the entered OTP
            postParams.clear();
            postParams.add(new BasicNameValuePair("user_id", verification.prefs.getString("uid", "")));
            // The OTP sent is whatever verification.emailLabel holds when the worker runs, not
            // text read from the OTP field.
            postParams.add(new BasicNameValuePair("otp", verification.emailLabel));
            Log.d("mail_otp", verification.emailLabel);

            JSONObject json = new JSONObject();
            try {
                json = jsonParser.makeHttpRequest(verification.getResources().getString(R.string.jr) + verification.getResources().getString(R.string.verifymailotp), "POST", postParams);
                status = json.getString("status").toString();
                message = json.getString("message").toString();

            } catch (Exception e) {
                e.printStackTrace();
                // Setting status to null on failure makes showResult show the failure toast for
                // this stage.
                status = null;
            }
        } else if (verification.stage == 3) {
            // change the user's e-mail address
            postParams.clear();
            postParams.add(new BasicNameValuePair("user_id", verification.prefs.getString("uid", "")));
            // The new address is read from emailEditText on the worker thread when the request
            // runs.
            postParams.add(new BasicNameValuePair("email", verification.emailEditText.getText().toString()));

            JSONObject json = new JSONObject();
            try {
                json = jsonParser.makeHttpRequest(verification.getResources().getString(R.string.jr) + verification.getResources().getString(R.string.changemail), "POST", postParams);
                status = json.getString("status").toString();
                message = json.getString("message").toString();

                // On status 65 the response's parameters string is saved under the email
                // preference key, before the UI shows any result.
                if (status.equals("65")) {
                    String json_str = json.getString("parameters");
                    Log.d("status", status);

                    verification.prefsEditor = verification.prefs.edit();
                    verification.prefsEditor.putString("email", json_str);
                    verification.prefsEditor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = null;
            }

        }

        return null;
    }

    @Override
    protected void onPreExecute() {

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String str) {
        showResult(str);
    }

    protected void showResult(String str) {
        // The progress dialog is closed first on every path, including failures.
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // A null status in stage 2 or 3 follows an exception. It produces the toast and, because
        // no branch below matches null, no dialog.
        if (status == null && (verification.stage == 2 || verification.stage == 3)) {
            Toast.makeText(verification, "Request failed. Please try again.", Toast.LENGTH_LONG).show();
        }

        // Example: in stage 2, status "67" shows the server message with an OK button that leads
        // to WalletRedirectListener, and "68" shows it with an OK button that clears the OTP
        // field. Any other status shows nothing.
        if (verification.stage == 2) {
            if ("67".equals(status)) {
                // Every result dialog is built the same way: no title bar, the shared custom
                // layout, and one font asset on both title and text. Only the message and the OK
                // listener differ.
                final Dialog dialog = new Dialog(verification);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);

                TextView err_subjet = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_txt = (TextView) dialog.findViewById(R.id.err_text);
                Typeface tf = Typeface.createFromAsset(verification.getAssets(), "DroidSans.ttf");
                err_subjet.setTypeface(tf);
                err_txt.setTypeface(tf);

                err_subjet.setText("Email Verification");
                err_txt.setText(message);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                ok_button.setOnClickListener(new WalletRedirectListener(this, dialog));

                dialog.show();
            } else if ("68".equals(status)) {
                final Dialog dialog = new Dialog(verification);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);

                TextView err_subjet = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_txt = (TextView) dialog.findViewById(R.id.err_text);
                Typeface tf = Typeface.createFromAsset(verification.getAssets(), "DroidSans.ttf");
                err_subjet.setTypeface(tf);
                err_txt.setTypeface(tf);

                err_subjet.setText("Email Verification");
                err_txt.setText(message);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                ok_button.setOnClickListener(new ClearEmailListener(this, dialog));

                dialog.show();
            }
        } else if (verification.stage == 3) {

            // In stage 3, status 65 leads to advancing screenFlipper, while 66 and 69 both lead to
            // clearing the e-mail field through two separate listeners. Other codes show no
            // dialog.
            if ("65".equals(status)) {
                final Dialog dialog = new Dialog(verification);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);

                TextView err_subjet = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_txt = (TextView) dialog.findViewById(R.id.err_text);
                Typeface tf = Typeface.createFromAsset(verification.getAssets(), "DroidSans.ttf");
                err_subjet.setTypeface(tf);
                err_txt.setTypeface(tf);

                err_subjet.setText("Email Verification");
                err_txt.setText(message);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                ok_button.setOnClickListener(new ShowNextListener(this, dialog));

                dialog.show();
            } else if ("66".equals(status)) {
                final Dialog dialog = new Dialog(verification);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);

                TextView err_subjet = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_txt = (TextView) dialog.findViewById(R.id.err_text);
                Typeface tf = Typeface.createFromAsset(verification.getAssets(), "DroidSans.ttf");
                err_subjet.setTypeface(tf);
                err_txt.setTypeface(tf);

                err_subjet.setText("Email Verification");
                err_txt.setText(message);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                ok_button.setOnClickListener(new ResetEmailListener(this, dialog));

                dialog.show();

            } else if ("69".equals(status)) {
                final Dialog dialog = new Dialog(verification);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);

                TextView err_subjet = (TextView) dialog.findViewById(R.id.err_title);
                TextView err_txt = (TextView) dialog.findViewById(R.id.err_text);
                Typeface tf = Typeface.createFromAsset(verification.getAssets(), "DroidSans.ttf");
                err_subjet.setTypeface(tf);
                err_txt.setTypeface(tf);

                err_subjet.setText("Email Verification");
                err_txt.setText(message);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

                ok_button.setOnClickListener(new ResetEmailListener2(this, dialog));

                dialog.show();
            }
        }
    }

}
