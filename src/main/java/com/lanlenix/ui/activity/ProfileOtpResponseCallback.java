/*
 * Handles the verification reply on the handler's thread, reading the result from activity.json.
 * Status "30" closes the OTP dialog, stores the returned verify_mob_status under "user_verified"
 * and restarts the profile screen. A null JSON or status "29" shows an alert whose OK button
 * re-enables the OTP submit button. Any other status does nothing.
 */
package com.lanlenix.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanlenix.R;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileOtpResponseCallback implements Handler.Callback {
    final ProfileOtpRequestRunnable owner;

    ProfileOtpResponseCallback(final ProfileOtpRequestRunnable owner)
    {
        this.owner=owner;
    }
    @Override
    public boolean handleMessage(Message msg) {
        try {

            // response of server, get statusCode
            final String status = owner.activity.json == null ? null : owner.activity.json.getString("status").toString();

            // A null json gives a null status, which the second branch handles with the no-reply
            // message.
            if("30".equals(status))
            {
                //otp matched
                final JSONObject parameters= owner.activity.json.getJSONObject("parameters");
                // getString throws if "parameters" or "verify_mob_status" is missing, and that
                // drops to the catch with no dialog change.
                final String verify_mob_status= parameters.getString("verify_mob_status").toString();
                // remove the progress dialog
                owner.activity.secondOtpDialog.dismiss();
                // update user preferences
                owner.activity.prefsEditor = owner.activity.prefs.edit();
                // commit writes the value at once, before the profile screen is started again and
                // reads its preferences.
                owner.activity.prefsEditor.putString("user_verified", verify_mob_status);
                owner.activity.prefsEditor.commit();
                // reopen the profile screen
                owner.activity.startActivity(new Intent(owner.activity, ProfileSettingActivity.class));
            }
            else if(status == null || status.equals("29"))
            {
                //otp didn't matched
               final AlertDialog.Builder builder = new AlertDialog.Builder(
                        owner.activity);
                // With a null status the text comes from the noreply string resource; status "29"
                // shows the fixed recheck message.
                builder.setMessage(status == null ? owner.activity.getString(R.string.noreply) : "Please recheck and type the OTP code correctly.");
                builder.setTitle("Message");
                builder.setCancelable(true);

                // The retry listener gets this callback so it can reach the activity through the
                // owner chain.
                builder.setPositiveButton(
                        "Ok",
                        new ProfileOtpRetryClickListener(this));

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returning false lets the Handler run its own handleMessage after this one.
        return false;
    }
}
