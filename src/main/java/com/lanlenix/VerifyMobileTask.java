/*
 * Asks the server to send an account verification OTP to the mobile number saved in the form's
 * preferences. onPreExecute shows a progress dialog that cannot be dismissed by touching outside
 * it. doInBackground posts the number on a worker thread and records the response's "status"
 * field. onPostExecute, on the main thread, hides the dialog and shows the form's OTP dialog only
 * when the status is "28".
 */
package com.lanlenix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class VerifyMobileTask extends AsyncTask {
    private ProgressDialog prgDialog;
    private Context ctx;
    String status;
    final CreditCardFragment form;

    public VerifyMobileTask(CreditCardFragment form, Activity context) {
        this.form = form;
        Log.i("1", "Called");
        ctx = context;
        prgDialog = new ProgressDialog(ctx, ProgressDialog.THEME_HOLO_LIGHT);
    }

    /**
     * This always returns null; the outcome travels in the status field instead. If the request or
     * JSON parsing fails, the exception is only printed and status stays null, so showResult shows
     * nothing.
     */
    protected String sendVerifyOtp(String... params) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        JsonHttpClient jsonHttpClient = new JsonHttpClient();
        JSONObject responseJSON;
        nameValuePairs.clear();
        // A missing "mobile" preference is sent as "".
        nameValuePairs.add(new BasicNameValuePair("mobile", form.prefs.getString("mobile", "")));
        responseJSON = new JSONObject();
        try {
            // The endpoint URL is the concatenation of two string resources.
            responseJSON = jsonHttpClient.makeHttpRequest(form.getResources().getString(R.string.jr)
                    + form.getResources().getString(R.string.sendacntverifyotpl), "POST", nameValuePairs);
            status = responseJSON.getString("status").toString();
            Log.d("mobile", form.prefs.getString("mobile", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showResult(String result) {
        if (prgDialog.isShowing()) {
            prgDialog.dismiss();
        }
        // Putting the literal first makes the comparison null-safe when the request failed.
        if ("28".equals(status)) {
            form.otpDialog.show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendVerifyOtp((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        prgDialog.setCanceledOnTouchOutside(false);
        prgDialog.setMessage("Processing...");
        prgDialog.show();
    }
}
