/*
 * Sends the entered promo code to the server on a background thread and shows the outcome in a
 * dialog on the UI thread. onPreExecute shows a progress dialog. doInBackground posts the code,
 * user id, recharge amount and device id through JsonHttpClient and records the status and message
 * returned. onPostExecute closes the progress dialog and chooses a dialog based on that status.
 * The task shares state with Payment_Options: it reads promoCode, rechargeAmount, deviceId and
 * prefs, and writes termsText, prefsEditor and the saved promo preferences.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//Payment class for API call for checking promocode
class PromoCodeCheckTask extends AsyncTask {
    /**
     * Amount granted by a "recharge" promo, kept as text from the server. It stays null for other
     * types, and PromoRechargeConfirmListener later parses it as an int.
     */
    String rechargeAmount;
    /**
     * Promo type sent by the server. It is set only when the status is "44", and only "recharge"
     * and "wallet" change anything.
     */
    String promoType;
    /**
     * Server message, shown as-is in each result dialog.
     */
    String message;
    /**
     * Raw status string from the response. It stays null if the request or JSON reading failed
     * before it, and showResult then shows nothing.
     */
    String status;
    final Payment_Options options;
    /**
     * Built in the constructor with the holo light theme, shown in onPreExecute and closed in
     * showResult.
     */
    private ProgressDialog progressDialog;
    private Context context;

    /**
     * The activity becomes the progress dialog's Context, while options is both the source of the
     * request data and the place where results are written.
     */
    public PromoCodeCheckTask(final Payment_Options options, final Activity activity) {
        super();
        this.options = options;
        Log.i("1", "Called");
        this.context = activity;
        this.progressDialog = new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);
    }

    /**
     * Runs on the background thread and always returns null, so its outcome lives only in the
     * fields it sets. Any network or JSON failure is printed, and the fields keep whatever values
     * were set before the failure.
     */
    protected String checkPromocode(final String... params) {
        final List postParams = new ArrayList();
        final JsonHttpClient httpClient = new JsonHttpClient();
        postParams.clear();
        postParams.add(new BasicNameValuePair("promocode", this.options.promoCode));
        // When there is no "uid" preference, an empty string is sent as the user id.
        postParams.add(new BasicNameValuePair("user_id", this.options.prefs.getString("uid", "")));
        postParams.add(new BasicNameValuePair("recharge_amount", this.options.rechargeAmount));
        postParams.add(new BasicNameValuePair("device_id", this.options.deviceId));

        new JSONObject();
        try {
            // The endpoint is the jr string resource followed directly by the checkpromocodel
            // resource.
            final JSONObject resultObject = httpClient.request(
                this.options.getResources().getString(R.string.jr)
                    + this.options.getResources().getString(R.string.checkpromocodel),
                "POST", postParams
            );
            // org.json getString throws on a missing key, which skips the rest of this block and
            // goes to the catch.
            this.status = resultObject.getString("status").toString();
            this.message = resultObject.getString("message").toString();
            // Only status "44" is read further, for the terms text and the promo data.
            if (this.status.equals("44")) {
                final JSONObject paramsObject = resultObject.getJSONObject("parameters");
                this.options.termsText = paramsObject.getString("terms");
                final JSONObject promoData = paramsObject.getJSONObject("promocode_data");
                this.promoType = promoData.getString("type");
                if (this.promoType.equals("recharge")) {
                    // For example, promo data {"type":"recharge","amount":"100"} sets
                    // rechargeAmount to "100".
                    this.rechargeAmount = promoData.getString("amount");
                }
                // Both branches save the code under "promocode". A wallet promo clears
                // "promocode_amt", a recharge promo stores its amount there, and any other type
                // writes nothing.
                if (this.promoType.equals("wallet")) {
                    this.options.prefsEditor = this.options.prefs.edit();
                    this.options.prefsEditor.putString("promocode", this.options.promoCode);
                    this.options.prefsEditor.putString("promocode_amt", "");
                    // commit writes synchronously, which is acceptable here because this runs off
                    // the UI thread.
                    this.options.prefsEditor.commit();
                } else if (this.promoType.equals("recharge")) {
                    this.options.prefsEditor = this.options.prefs.edit();
                    this.options.prefsEditor.putString("promocode", this.options.promoCode);
                    this.options.prefsEditor.putString("promocode_amt", this.rechargeAmount);
                    this.options.prefsEditor.commit();
                    Log.d("promocodemultiple", this.rechargeAmount);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread and receives the always-null result, so it works from the fields
     * instead. Statuses "39" to "43" and "100" show the server message in an error dialog whose
     * button also clears the promo field. "44" shows the terms dialog, and any other status shows
     * nothing.
     */
    protected void showResult(final String result) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // no status when the request failed
        if (this.status == null) {
            return;
        }
        if (this.status.equals("39")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("Promocode");
            etxt.setText(this.message);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new PromoErrorClearListener(this, dialog));
            dialog.show();
        } else if (this.status.equals("40")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("Promocode");
            etxt.setText(this.message);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new PromoErrorClearSecondListener(this, dialog));
            dialog.show();
        } else if (this.status.equals("41")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("Promocode");
            etxt.setText(this.message);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new PromoErrorClearThirdListener(this, dialog));
            dialog.show();
        } else if (this.status.equals("42")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("Promocode");
            etxt.setText(this.message);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new PromoErrorClearFourthListener(this, dialog));
            dialog.show();
        } else if (this.status.equals("43")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("Promocode");
            etxt.setText(this.message);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new PromoErrorClearFifthListener(this, dialog));
            dialog.show();
        } else if (this.status.equals("44")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            // Uses the terms layout, and blocks outside taps so that the OK button handles the
            // result.
            dialog.setContentView(R.layout.termsdialogbox);
            dialog.setCanceledOnTouchOutside(false);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            // Makes the text scroll, since the message and the terms together may exceed the
            // dialog's height.
            etxt.setMovementMethod(new ScrollingMovementMethod());
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("TERMS AND CONDITIONS");
            // fromHtml parses the terms markup, but joining the result into one String keeps only
            // its text and drops the styling.
            etxt.setText(this.message + "\n \n" + Html.fromHtml(this.options.termsText.toString()) + "\n \n");
            // Greys out and locks the promo field and disables the next button, so an accepted
            // code can't be edited or skipped past.
            this.options.promoField.setEnabled(false);
            this.options.promoField.setTextColor(Color.parseColor("#d3d3d3"));
            this.options.nextButton.setEnabled(false);
            this.options.nextButton.setTextColor(Color.parseColor("#ffffff"));
            this.options.nextButton.setBackgroundResource(R.drawable.buttonclickedstyle);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            // The button always closes the dialog; for a recharge promo it may also start a wallet
            // payment.
            ok.setOnClickListener(new PromoRechargeConfirmListener(this, dialog));
            dialog.show();
        } else if (this.status.equals("100")) {
            final Dialog dialog = new Dialog(this.options);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customdialogbox);
            // Unlike the other error dialogs, this one ignores back and outside taps, so its
            // button is the only way to close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            final TextView err = (TextView) dialog.findViewById(R.id.err_title);
            final TextView etxt = (TextView) dialog.findViewById(R.id.err_text);
            final Typeface font = Typeface.createFromAsset(this.options.getAssets(), "DroidSans.ttf");
            err.setTypeface(font);
            etxt.setTypeface(font);
            err.setText("Promocode");
            etxt.setText(this.message);
            final Button ok = (Button) dialog.findViewById(R.id.ok_button);
            ok.setOnClickListener(new PromoErrorClearSixthListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        // The cast holds because the apply listener starts the task with a String[], which arrives
        // here as the varargs array.
        return this.checkPromocode((String[]) params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        // The result is always null, so showResult relies on the fields set in the background.
        this.showResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Outside taps are blocked, but back can still cancel this dialog, and cancelling it does
        // not stop the task.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage("Processing...");
        this.progressDialog.show();
    }
}
