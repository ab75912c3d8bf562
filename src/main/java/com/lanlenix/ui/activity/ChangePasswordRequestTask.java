/*
 * Sends a password change to the server on a background thread and passes the reply back through a
 * Handler. It reads the user ID, new password and confirm password from the activity's
 * preferences, deletes the two passwords, and posts all three to a URL built from two string
 * resources. The JSON reply is kept in activity.requestJson, and that shared field, not the
 * message contents, is what PasswordChangeResponseHandler reads to pick a dialog.
 */
package com.lanlenix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanlenix.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Background task that sends the password change request to the API,
 * including the stored user ID, new password, and confirm password.
 */
class ChangePasswordRequestTask implements Runnable {

    final LoginSignupActivity activity;
    public Handler handler;

    ChangePasswordRequestTask( final LoginSignupActivity activity ) {
        this.activity = activity;
        // The Handler binds to the Looper of the thread that builds this task, so the task must be
        // built on a thread with a Looper; that is where the callback runs, even though run()
        // executes elsewhere.
        handler = new Handler( new PasswordChangeResponseHandler( this ) );
    }

    /**
     * Wraps the reply text in a bundle under "message", although the callback shown reads
     * activity.requestJson instead.
     */
    private void sendResultMessage( final JSONObject requestResult ) {
        if( !requestResult.equals( null ) && !requestResult.equals( "" ) ) {
            final Message msg = handler.obtainMessage();
            final Bundle bundle = new Bundle();
            bundle.putString( "message", requestResult.toString() );
            msg.setData( bundle );
            handler.sendMessage( msg );
        }
    }

    @Override
    public void run() {
        try {
            final List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.clear();

            // The user ID is the one PasswordChangeHandler stored under "changepw_userid" after
            // OTP verification; if it is missing, an empty string is sent.
            params.add( new BasicNameValuePair( "user_id", activity.preferences.getString( "changepw_userid", "" ) ) );
            params.add( new BasicNameValuePair( "new_password", activity.preferences.getString( "newpw", "" ) ) );
            params.add( new BasicNameValuePair( "profile_confirm_password", activity.preferences.getString( "cnfrmpw", "" ) ) );
            // Both passwords are removed as soon as they are read, before the network call, so
            // they leave preferences whether or not the request succeeds.
            activity.preferences.edit().remove( "newpw" ).remove( "cnfrmpw" ).commit();

            Log.d( "request!", "starting" );
            try {
                final String changePwd = activity.getResources().getString( R.string.jr )
                        + activity.getResources().getString( R.string.changepaswodl );
                // The reply is stored on the activity before the message is sent, because the
                // callback reads it from there.
                activity.requestJson = activity.apiClient.request( changePwd, "POST", params );
                sendResultMessage( activity.requestJson );
                System.out.println( activity.requestJson.toString() );

            } catch( final Exception e ) {
                e.printStackTrace();
                // An empty message still wakes the callback, which then goes by whatever
                // requestJson holds.
                handler.sendEmptyMessage( 0 );
            }
        } catch( final Throwable t ) {
            // Any other failure is only logged, and no message is sent, so no dialog appears.
            Log.i( "Animation", "Thread  exception " + t );
        }
    }
}
