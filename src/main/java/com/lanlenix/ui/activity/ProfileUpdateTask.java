/*
 * Sends either a profile update or a password change for ProfileSettingActivity on a background
 * thread; the activity's counter field picks which (1 or 2). onPreExecute shows a progress dialog
 * that cannot be cancelled. doInBackground posts the form fields through JsonHttpClient and stores
 * the reply's status and validation text in fields. onPostExecute then hides the progress dialog
 * and shows the one result dialog that matches that status. The background and UI steps share data
 * only through those fields, because submitRequest returns null on every path. A profile update
 * that returns status "20" also copies the server's profile values into the activity's shared
 * preferences.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.JsonHttpClient;
import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ProfileUpdateTask extends AsyncTask {
  /**
   * The activity supplies the form values, counter, user id, resources and preferences. It is also
   * the context for the result dialogs and for their listeners.
   */
  final ProfileSettingActivity activity;
  /**
   * Created in the constructor from the second activity argument, shown in onPreExecute and
   * dismissed in showResultDialog.
   */
  private ProgressDialog progressDialog;
  private Context context;
  /**
   * Holds the status from the reply. It stays null if the request or parsing throws before it is
   * assigned, and then no result dialog matches.
   */
  String status;
  /**
   * Assigned only when the status is "6", from the reply's "parameters" string.
   */
  String validationMessage;

  /**
   * The progress dialog uses activity2 as its context, while the result dialogs in
   * showResultDialog use the first activity argument.
   */
  public ProfileUpdateTask(final ProfileSettingActivity activity, Activity activity2) {
    this.activity = activity;
    Log.i("1", "Called");
    context = activity2;
    progressDialog = new ProgressDialog(context);
  }

  /**
   * Runs on the worker thread and does not read params. It builds the POST fields for the mode in
   * counter and calls makeHttpRequest with a URL joined from two string resources. Any exception,
   * whether from the network or a missing JSON key, is printed and ends the request with status
   * left as it was.
   */
  protected String submitRequest(String[] params) {
    List nameValuePairs = new ArrayList();
    final JsonHttpClient jsh = new JsonHttpClient();
    if (activity.counter == 1) {
      nameValuePairs.clear();
      nameValuePairs.add(new BasicNameValuePair("profile_name", activity.name));
      nameValuePairs.add(new BasicNameValuePair("profile_address", activity.address));
      nameValuePairs.add(new BasicNameValuePair("profile_state", activity.state));
      nameValuePairs.add(new BasicNameValuePair("profile_city", activity.city));
      nameValuePairs.add(new BasicNameValuePair("profile_postal_code", activity.pincode));
      // The date of birth comes from the getPhoneText widget's current text, while every other
      // field is read from an activity field.
      nameValuePairs.add(new BasicNameValuePair("profile_dob", activity.getPhoneText.getText().toString()));
      nameValuePairs.add(new BasicNameValuePair("user_id", activity.userId));
      nameValuePairs.add(new BasicNameValuePair("profile_gender", activity.gender));
      JSONObject jsonObjecttttt = new JSONObject();

      try {
        jsonObjecttttt = jsh.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.profileupdatel), "POST", nameValuePairs);
        status = jsonObjecttttt.getString("status").toString();

        // For status "6" the code expects "parameters" to be a plain string. For status "20" it
        // expects an object that holds the saved profile.
        if (status.equals("6")) {
          validationMessage = jsonObjecttttt.getString("parameters").toString();
        } else if (status.equals("20")) {
          // Every key read below must be present. A missing key throws before the editor is even
          // created, so no preference changes.
          JSONObject jsonObject = jsonObjecttttt.getJSONObject("parameters");
          String display_name = jsonObject.getString("display_name");
          String verified = jsonObject.getString("verified");
          String address = jsonObject.getString("address");
          String city = jsonObject.getString("city");
          String state = jsonObject.getString("state");
          String postal_code = jsonObject.getString("postal_code");
          String dob = jsonObject.getString("dob");
          String gender = jsonObject.getString("gender");
          // The server's values overwrite the cached profile keys. display_name is stored under
          // "name" and postal_code under "pincode".
          activity.prefsEditor = activity.prefs.edit();
          activity.prefsEditor.putString("name", display_name);
          activity.prefsEditor.putString("dob", dob);
          activity.prefsEditor.putString("gender", gender);
          activity.prefsEditor.putString("address", address);
          activity.prefsEditor.putString("city", city);
          activity.prefsEditor.putString("state", state);
          activity.prefsEditor.putString("pincode", postal_code);
          activity.prefsEditor.commit();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (activity.counter == 2) {
      nameValuePairs.clear();
      nameValuePairs.add(new BasicNameValuePair("profile_old_password", activity.oldPassword));
      nameValuePairs.add(new BasicNameValuePair("profile_new_password", activity.newPassword));
      nameValuePairs.add(new BasicNameValuePair("profile_confirm_password", activity.confirmPassword));
      // Here the name of the user id parameter comes from a string resource, unlike the literal
      // "user_id" in the profile branch.
      nameValuePairs.add(new BasicNameValuePair(activity.getResources().getString(R.string.puid), activity.userId));
      JSONObject jsonObjecttttt = new JSONObject();

      try {
        jsonObjecttttt = jsh.makeHttpRequest(activity.getResources().getString(R.string.jr) + activity.getResources().getString(R.string.profilechangpwdl), "POST", nameValuePairs);
        status = jsonObjecttttt.getString("status").toString();

        // Only status "6" needs extra data from this reply; the other password statuses are
        // handled from the status alone.
        if (status.equals("6")) {
          validationMessage = jsonObjecttttt.getString("parameters").toString();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Runs on the UI thread with the null result. It hides the progress dialog, then shows one
   * dialog chosen by counter and status. Profile mode reacts to "20", "5" and "6", and password
   * mode to "21", "5" and "6". Any other status, including null after a failed request, just
   * closes the progress dialog.
   */
  protected void showResultDialog(String responseString) {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    if (activity.counter == 1) {
      if ("20".equals(status)) {
        //use a custom Dialog Box
        final Dialog myDialog =
            new Dialog(activity);
        // The title bar must be removed before setContentView, because Android rejects window
        // feature requests once content has been set.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) myDialog.findViewById(R.id.err_title);
        TextView message = (TextView) myDialog.findViewById(R.id.err_text);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
        title.setTypeface(tf);
        message.setTypeface(tf);
        title.setText("Profile Setting");
        message.setText("Profile Updated successfully..");
        Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
        // The success listener dismisses this dialog and opens ProfileSettingActivity; the
        // listeners on the error dialogs below only dismiss.
        ok_button.setOnClickListener(new ProfileSuccessListener(this, myDialog));
        myDialog.show();
      } else if ("5".equals(status)) {
        final Dialog myDialog =
            new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) myDialog.findViewById(R.id.err_title);
        TextView message = (TextView) myDialog.findViewById(R.id.err_text);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
        title.setTypeface(tf);
        message.setTypeface(tf);
        title.setText("Profile Setting");
        message.setText("Error in updating to database.");
        Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
        ok_button.setOnClickListener(new ProfileErrorDismissListener(this, myDialog));
        myDialog.show();
      } else if ("6".equals(status)) {
        final Dialog myDialog =
            new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) myDialog.findViewById(R.id.err_title);
        TextView message = (TextView) myDialog.findViewById(R.id.err_text);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
        title.setTypeface(tf);
        message.setTypeface(tf);
        title.setText("Profile Setting");
        // The server text may contain HTML. Html.fromHtml renders it, and the string concatenation
        // then flattens the result to plain text.
        message.setText("Validation error: " + Html.fromHtml(validationMessage));
        Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
        ok_button.setOnClickListener(new ProfileValidationDismissListener(this, myDialog));
        myDialog.show();
      }
    } else if (activity.counter == 2) {
      // Password mode shows its success dialog for "21", not the "20" used by profile mode.
      if ("21".equals(status)) {
        //use a custom Dialog Box
        final Dialog myDialog =
            new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) myDialog.findViewById(R.id.err_title);
        TextView message = (TextView) myDialog.findViewById(R.id.err_text);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
        title.setTypeface(tf);
        message.setTypeface(tf);
        title.setText("Profile Setting");
        message.setText("Password changed successfully..");
        Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
        ok_button.setOnClickListener(new PasswordSuccessListener(this, myDialog));
        myDialog.show();
      } else if ("5".equals(status)) {
        final Dialog myDialog =
            new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) myDialog.findViewById(R.id.err_title);
        TextView message = (TextView) myDialog.findViewById(R.id.err_text);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
        title.setTypeface(tf);
        message.setTypeface(tf);
        title.setText("Profile Setting");
        message.setText("Error in updating to database.");
        Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
        ok_button.setOnClickListener(new PasswordErrorDismissListener(this, myDialog));
        myDialog.show();
      } else if ("6".equals(status)) {
        final Dialog myDialog =
            new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.customdialogbox);
        TextView title = (TextView) myDialog.findViewById(R.id.err_title);
        TextView message = (TextView) myDialog.findViewById(R.id.err_text);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "DroidSans.ttf");
        title.setTypeface(tf);
        message.setTypeface(tf);
        title.setText("Profile Setting");
        message.setText("Validation error :" + Html.fromHtml(validationMessage));
        Button ok_button = (Button) myDialog.findViewById(R.id.ok_button);
        ok_button.setOnClickListener(new PasswordValidationDismissListener(this, myDialog));
        myDialog.show();
      }
    }
  }

  /**
   * Runs on a worker thread; its return value is handed to onPostExecute on the UI thread.
   */
  @Override
  protected Object doInBackground(Object[] params) {
    return submitRequest((String[]) params);
  }

  @Override
  protected void onPostExecute(Object result) {
    showResultDialog((String) result);
  }

  /**
   * Runs on the UI thread before doInBackground. Back presses and outside touches cannot close the
   * dialog, so it stays until showResultDialog dismisses it.
   */
  @Override
  protected void onPreExecute() {
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage("Processing...");
    progressDialog.show();
  }
}
