package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlenix.ui.activity.LoginSignupActivity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/** Base of the app's tests: the stand-in backend on R.string.jr's port, and the host's part of the device. */
public abstract class AppTest {
    protected static StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void hostDevice() {
        backend.unavailable(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** The message of a request that the backend didn't answer. */
    protected static final String NO_REPLY = "Could not reach the server. Please try again.";

    protected static AlertDialog alertSaying(String text) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks while the backend gives no reply, OKs the try-again alert and waits until the view can be clicked again. */
    protected static void clickWithoutAReply(View view) {
        backend.unavailable(true);
        view.performClick();
        alertSaying(NO_REPLY).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(view::isEnabled);
        backend.unavailable(false);
    }

    /** Signs up on the login screen's signup page; the OK of "Registered Successfully." logs the user in. */
    protected static void signUp(LoginSignupActivity login, String name, String email, String mobile) {
        login.findViewById(R.id.signup_tab).performClick();
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.emailid)).setText(email);
        ((EditText) login.findViewById(R.id.regmobno)).setText(mobile);
        ((EditText) login.findViewById(R.id.regpassword)).setText("secret1");
        login.findViewById(R.id.reg_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.err_text) instanceof TextView
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.err_text)).getText().toString()
                        .equals("Registered Successfully."));
        assertEquals("Create Account", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.err_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        waitFor(() -> prefs().getString("userloggedin", "").equals("1") && shadowOf(login).peekNextStartedActivity() != null);
    }
}
