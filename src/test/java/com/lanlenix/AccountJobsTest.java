package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.ui.activity.DealWebviewActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Object in, int id, String text) {
        EditText e = (EditText) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id));
        e.setText(text);
    }

    private static String text(Dialog d, int id) {
        View v = d.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Waits for the app's customdialogbox saying text (any title) and returns it. */
    private static Dialog dialogSaying(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(text(ShadowDialog.getLatestDialog(), R.id.err_text)));
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog dialogWith(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static LoginSignupActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.loginiconimg).performClick();
        return next(main, LoginSignupActivity.class);
    }

    private static void fillSignup(LoginSignupActivity login, String email, String mobile, String password) {
        type(login, R.id.username, "Asha");
        type(login, R.id.emailid, email);
        type(login, R.id.regmobno, mobile);
        type(login, R.id.regpassword, password);
        login.findViewById(R.id.reg_button).performClick();
    }

    /** Signs up through the login screen (which logs in), then forgets the device's state like a fresh start; gives the user id. */
    private static String registered(String mobile) {
        LoginSignupActivity login = openLogin();
        login.findViewById(R.id.signup_tab).performClick();
        fillSignup(login, "u" + mobile + "@example.com", mobile, "secret1");
        dialogSaying("Registered Successfully.").findViewById(R.id.ok_button).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String uid = prefs().getString("uid", "");
        prefs().edit().clear().commit();
        return uid;
    }

    private static LoginSignupActivity logIn(String name, String password) {
        LoginSignupActivity login = openLogin();
        type(login, R.id.loginname, name);
        type(login, R.id.password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void logInStoresTheUserAndOpensMainWithTheRightDrawer() {
        registered("9100000001");
        LoginSignupActivity login = logIn("9100000001", "secret1");
        waitFor(() -> "1".equals(prefs().getString("userloggedin", "")));
        assertEquals("9100000001", prefs().getString("mobile", ""));
        assertEquals("Asha", prefs().getString("name", ""));
        assertEquals("u9100000001@example.com", prefs().getString("email", ""));
        assertEquals("0", prefs().getString("verified_mail", ""));
        assertEquals("1", prefs().getString("password_change_status", ""));
        assertEquals("0", prefs().getString("cash_wallet_amount", ""));
        assertFalse(prefs().getString("uid", "").isEmpty());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity home = next(login, MainActivity.class);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        ListView right = (ListView) home.findViewById(R.id.right_drawer);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(right));
        View row = right.getAdapter().getView(0, null, right);
        assertEquals("Asha", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
    }

    @Test
    public void logInDuringADealOpensTheDeal() {
        registered("9100000002");
        prefs().edit().putString("dealentered", "1").putString("redirecturi", "http://127.0.0.1/deal/7").commit();
        LoginSignupActivity login = logIn("u9100000002@example.com", "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent deal = shadowOf(login).getNextStartedActivity();
        assertEquals(DealWebviewActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("http://127.0.0.1/deal/7", deal.getStringExtra(login.getString(R.string.dealdetailsactivity_intentkey_dealurl)));
        assertEquals("0", prefs().getString("dealentered", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInRejectsEmptyFieldsAndAWrongPassword() {
        registered("9100000003");
        LoginSignupActivity login = logIn("", "");
        assertNotNull(login.findViewById(R.id.loginname).getAnimation());
        login.findViewById(R.id.loginname).clearAnimation();
        type(login, R.id.loginname, "9100000003");
        login.findViewById(R.id.login_button).performClick();
        assertNotNull(login.findViewById(R.id.password).getAnimation());
        assertNull(login.findViewById(R.id.loginname).getAnimation());
        assertTrue(login.findViewById(R.id.login_button).isEnabled());

        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.login_button).performClick();
        Dialog d = dialogSaying("Invalid username or password.");
        assertEquals("Login", text(d, R.id.err_title));
        assertFalse("1".equals(prefs().getString("userloggedin", "")));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpRegistersAndLogsIn() {
        LoginSignupActivity login = openLogin();
        login.findViewById(R.id.signup_tab).performClick();
        assertEquals(login.getString(R.string.createacnt), ((TextView) login.findViewById(R.id.tab_title)).getText().toString());
        fillSignup(login, "ravi@example.com", "9100000004", "pass4");
        Dialog d = dialogSaying("Registered Successfully.");
        assertEquals("Create Account", text(d, R.id.err_title));
        d.findViewById(R.id.ok_button).performClick();
        waitFor(() -> "1".equals(prefs().getString("userloggedin", "")));
        assertEquals("9100000004", prefs().getString("mobile", ""));
        assertEquals("ravi@example.com", prefs().getString("email", ""));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
    }

    @Test
    public void signUpChecksItsFieldsAndKnownMobiles() {
        registered("9100000005");
        LoginSignupActivity login = openLogin();
        login.findViewById(R.id.signup_tab).performClick();
        fillSignup(login, "not-an-email", "9100000006", "pass4");
        assertEquals("Create Account", text(dialogSaying("Please enter valid email address."), R.id.err_title));
        fillSignup(login, "new@example.com", "910000000", "pass4");
        dialogSaying("Please enter valid mobile number.");
        fillSignup(login, "new@example.com", "9100000006", "abc");
        dialogSaying("Password Must atleast four character.");
        fillSignup(login, "other@example.com", "9100000005", "pass4");
        dialogSaying("User already exists.");
        assertFalse("1".equals(prefs().getString("userloggedin", "")));
    }

    /** Opens the forgotten-password dialog, sends the mobile and returns the OTP dialog that follows. */
    private static Dialog askForOtp(LoginSignupActivity login, String mobile) {
        login.findViewById(R.id.forget_pw).performClick();
        Dialog forgot = dialogWith(R.id.otptext);
        assertEquals(login.getString(R.string.forgotpwd), text(forgot, R.id.err_title));
        type(forgot, R.id.otptext, mobile);
        forgot.findViewById(R.id.ok_button).performClick();
        return forgot;
    }

    @Test
    public void forgottenPasswordSetsANewPasswordThatLogsIn() {
        registered("9100000007");
        LoginSignupActivity login = openLogin();
        Dialog forgot = askForOtp(login, "9100000007");
        Dialog otp = dialogWith(R.id.btn_otp_Submit);
        assertFalse(forgot.isShowing());
        type(otp, R.id.edt_otp, backend.otp("9100000007"));
        otp.findViewById(R.id.btn_otp_Submit).performClick();
        Dialog change = dialogWith(R.id.cnfrmpw);
        assertFalse(otp.isShowing());
        type(change, R.id.newpw, "fresh7");
        type(change, R.id.cnfrmpw, "fresh7");
        change.findViewById(R.id.ok_button).performClick();
        AlertDialog done = alertSaying(login.getString(R.string.updatepwd));
        assertFalse(change.isShowing());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        LoginSignupActivity again = logIn("9100000007", "fresh7");
        waitFor(() -> "1".equals(prefs().getString("userloggedin", "")));
        assertEquals("9100000007", prefs().getString("mobile", ""));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MainActivity.class);
    }

    @Test
    public void forgottenPasswordRejectsUnknownMobilesWrongOtpsAndMismatches() {
        registered("9100000008");
        LoginSignupActivity login = openLogin();
        Dialog forgot = askForOtp(login, "9100000099");
        alertSaying(login.getString(R.string.mblenoreg)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(forgot.isShowing());

        type(forgot, R.id.otptext, "9100000008");
        clickWithoutAReply(forgot.findViewById(R.id.ok_button));
        forgot.findViewById(R.id.ok_button).performClick();
        Dialog otp = dialogWith(R.id.btn_otp_Submit);
        clickWithoutAReply(otp.findViewById(R.id.txt_resend));
        type(otp, R.id.edt_otp, backend.otp("9100000008"));
        clickWithoutAReply(otp.findViewById(R.id.btn_otp_Submit));
        type(otp, R.id.edt_otp, "");
        otp.findViewById(R.id.btn_otp_Submit).performClick();
        assertEquals(login.getString(R.string.pleaseotp), text(otp, R.id.otp_message));
        String right = backend.otp("9100000008");
        type(otp, R.id.edt_otp, right.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.btn_otp_Submit).performClick();
        alertSaying(login.getString(R.string.recheckotp)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(otp.isShowing());
        assertTrue(otp.findViewById(R.id.btn_otp_Submit).isEnabled());

        type(otp, R.id.edt_otp, right);
        otp.findViewById(R.id.btn_otp_Submit).performClick();
        Dialog change = dialogWith(R.id.cnfrmpw);
        type(change, R.id.newpw, "fresh8");
        type(change, R.id.cnfrmpw, "fresh9");
        change.findViewById(R.id.ok_button).performClick();
        assertEquals(login.getString(R.string.pleasepwdcoreect), text(change, R.id.f_message));
        assertTrue(change.isShowing());
        type(change, R.id.cnfrmpw, "fresh8");
        clickWithoutAReply(change.findViewById(R.id.ok_button));
    }

    /** Taps the Google sign-in button and answers request code 1 as the sign-in service would, with this account or none. */
    private static void signIn(LoginSignupActivity login, String email) {
        login.findViewById(R.id.btnGoogleSignin).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        assertEquals(asked.intent, shadowOf(login).getNextStartedActivity());
        if (email == null) {
            shadowOf(login).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        Bundle account = new Bundle();
        account.putString("email", email);
        account.putString("displayName", "Ravi Kumar");
        account.putString("id", "104220000000000000001");
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void googleSignInLogsInAKnownEmailAndSignsUpANewOneWithAMobileNumber() {
        LoginSignupActivity cancelled = openLogin();
        signIn(cancelled, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().contains("profileemail"));
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertTrue(cancelled.findViewById(R.id.login_button).isShown());

        registered("9100000031");
        LoginSignupActivity known = openLogin();
        signIn(known, "u9100000031@example.com");
        waitFor(() -> shadowOf(known).peekNextStartedActivity() != null);
        assertEquals("1", prefs().getString("userloggedin", ""));
        assertEquals("9100000031", prefs().getString("mobile", ""));
        next(known, MainActivity.class);

        prefs().edit().clear().commit(); // a fresh device, as registered() leaves it
        LoginSignupActivity fresh = openLogin();
        signIn(fresh, "ravi.kumar@example.com");
        Dialog mobile = dialogSaying(fresh.getString(R.string.mobiletxt));
        for (String number : new String[] {"", "98765"}) {
            type(mobile, R.id.otptext, number);
            mobile.findViewById(R.id.ok_button).performClick();
            assertTrue(mobile.isShowing());
            assertTrue(mobile.findViewById(R.id.ok_button).isEnabled());
            assertEquals(fresh.getString(R.string.mobiletxt), text(mobile, R.id.err_text));
        }
        type(mobile, R.id.otptext, "9100000031");
        mobile.findViewById(R.id.ok_button).performClick();
        dialogSaying("Your mobile number already registered with our application.").findViewById(R.id.ok_button).performClick();
        assertTrue(mobile.findViewById(R.id.ok_button).isEnabled());

        type(mobile, R.id.otptext, "9100000032");
        mobile.findViewById(R.id.ok_button).performClick();
        waitFor(() -> shadowOf(fresh).peekNextStartedActivity() != null);
        assertEquals("1", prefs().getString("userloggedin", ""));
        assertEquals("ravi.kumar@example.com", prefs().getString("email", ""));
        assertEquals("Ravi Kumar", prefs().getString("name", ""));
        assertEquals("9100000032", prefs().getString("mobile", ""));
        next(fresh, MainActivity.class);
    }

    /** A registered user whose password the server reset, logging in with a checkout in progress: lands on ChangePassword. */
    private static ChangePassword forcedAtCheckout(String mobile) {
        backend.forcePasswordChange(registered(mobile));
        prefs().edit().putString("couentered", "1").commit();
        LoginSignupActivity login = logIn(mobile, "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        assertEquals("0", prefs().getString("password_change_status", ""));
        assertEquals("0", prefs().getString("couentered", ""));
        assertEquals("0", prefs().getString("walletpayamt", ""));
        return next(login, ChangePassword.class);
    }

    @Test
    public void forcedPasswordChangeSetsThePasswordAndGoesOnToEmailVerification() {
        ChangePassword screen = forcedAtCheckout("9100000010");
        type(screen, R.id.newpw, "chosen10");
        type(screen, R.id.cnfrmpw, "chosen10");
        screen.findViewById(R.id.ok_button).performClick();
        Dialog d = dialogSaying("Password changed successfully..");
        assertEquals("Profile Setting", text(d, R.id.err_title));
        d.findViewById(R.id.ok_button).performClick();
        assertFalse(d.isShowing());
        next(screen, EmailVerification.class);

        prefs().edit().clear().commit();
        LoginSignupActivity login = logIn("9100000010", "chosen10");
        waitFor(() -> "1".equals(prefs().getString("userloggedin", "")));
        assertEquals("1", prefs().getString("password_change_status", ""));
    }

    @Test
    public void forcedPasswordChangeShowsItsErrors() {
        ChangePassword screen = forcedAtCheckout("9100000011");
        screen.findViewById(R.id.ok_button).performClick();
        assertNotNull(screen.findViewById(R.id.newpw).getAnimation());
        type(screen, R.id.newpw, "abc");
        type(screen, R.id.cnfrmpw, "abc");
        screen.findViewById(R.id.ok_button).performClick();
        Dialog d = dialogSaying("Validation error :The New Password field must be at least 4 characters in length.");
        d.findViewById(R.id.ok_button).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(screen, R.id.newpw, "abcde");
        type(screen, R.id.cnfrmpw, "abcdf");
        screen.findViewById(R.id.ok_button).performClick();
        dialogSaying("Validation error :The Confirm Password field does not match the New Password field.")
                .findViewById(R.id.ok_button).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        String uid = prefs().getString("uid", "");
        prefs().edit().putString("uid", "no-such-user").commit();
        type(screen, R.id.cnfrmpw, "abcd");
        screen.findViewById(R.id.ok_button).performClick();
        dialogSaying("Error in updating to database.");
        assertNull(shadowOf(screen).getNextStartedActivity());

        prefs().edit().clear().commit();
        LoginSignupActivity login = logIn("9100000011", "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("0", prefs().getString("password_change_status", ""));
        assertEquals(uid, prefs().getString("uid", ""));
        next(login, MainActivity.class);
        assertFalse(login.isFinishing());
    }

    /** Logs in with a checkout in progress; a new user's e-mail is unverified, so the login opens EmailVerification. */
    private static EmailVerification verificationAfterCheckoutLogin(String mobile) {
        registered(mobile);
        prefs().edit().putString("couentered", "1").commit();
        LoginSignupActivity login = logIn(mobile, "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        assertEquals("0", prefs().getString("couentered", ""));
        EmailVerification screen = next(login, EmailVerification.class);
        String uid = prefs().getString("uid", "");
        waitFor(() -> backend.otp(uid) != null);
        return screen;
    }

    @Test
    public void emailVerificationChecksTheMailedOtpAndGoesOnToPayment() {
        EmailVerification screen = verificationAfterCheckoutLogin("9100000012");
        RadioButton mine = (RadioButton) screen.findViewById(R.id.radioeng);
        assertEquals(screen.getString(R.string.emailtxt) + " u9100000012@example.com", mine.getText().toString());
        mine.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edt_otp).getVisibility());
        type(screen, R.id.edt_otp, backend.otp(prefs().getString("uid", "")));
        screen.findViewById(R.id.btn_otp_Submit).performClick();
        Dialog d = dialogSaying("Your email address is verified.");
        assertEquals("Email Verification", text(d, R.id.err_title));
        d.findViewById(R.id.ok_button).performClick();
        next(screen, Payment_Options.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emailVerificationRejectsWrongInputAndChangesTheAddress() {
        registered("9100000013");
        EmailVerification screen = verificationAfterCheckoutLogin("9100000014");
        String uid = prefs().getString("uid", "");
        screen.findViewById(R.id.radioeng).performClick();
        screen.findViewById(R.id.btn_otp_Submit).performClick();
        assertEquals("VALIDATION ERROR", text(dialogSaying("Please enter OTP."), R.id.err_title));
        String right = backend.otp(uid);
        type(screen, R.id.edt_otp, right.equals("1111") ? "2222" : "1111");
        screen.findViewById(R.id.btn_otp_Submit).performClick();
        dialogSaying("Invalid OTP. Please recheck and type the OTP code correctly.").findViewById(R.id.ok_button).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_otp)).getText().toString());

        screen.findViewById(R.id.radiochngemail).performClick();
        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.viewflipper);
        assertEquals(View.VISIBLE, flipper.getVisibility());
        screen.findViewById(R.id.btn_email_Submit).performClick();
        dialogSaying("Please enter email.").findViewById(R.id.ok_button).performClick();
        type(screen, R.id.edt_email, "bad-address");
        screen.findViewById(R.id.btn_email_Submit).performClick();
        dialogSaying("Please enter a valid email address.").findViewById(R.id.ok_button).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_email)).getText().toString());
        type(screen, R.id.edt_email, "u9100000013@example.com");
        screen.findViewById(R.id.btn_email_Submit).performClick();
        dialogSaying("This email address is already in use.").findViewById(R.id.ok_button).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_email)).getText().toString());

        type(screen, R.id.edt_email, "mine14@example.com");
        screen.findViewById(R.id.btn_email_Submit).performClick();
        dialogSaying("Email address changed. An OTP was sent to mine14@example.com.").findViewById(R.id.ok_button).performClick();
        assertEquals("mine14@example.com", prefs().getString("email", ""));
        assertEquals(1, flipper.getDisplayedChild());
        type(screen, R.id.new_edt_otp, backend.otp(uid));
        screen.findViewById(R.id.new_btn_otp_Submit).performClick();
        dialogSaying("Your email address is verified.");
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender with a 7-bit body, as the radio hands it on. */
    private static byte[] pdu(String sender, String body) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x00);
        o.write(0x04);
        o.write((sender.length() * 7 + 3) / 4);
        o.write(0xD0);
        o.writeBytes(septets(sender));
        o.write(0x00);
        o.write(0x00);
        o.writeBytes(new byte[]{0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00});
        o.write(body.length());
        o.writeBytes(septets(body));
        return o.toByteArray();
    }

    private static byte[] septets(String s) {
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            int bit = i * 7, v = s.charAt(i) & 0x7F;
            out[bit / 8] |= (byte) (v << (bit % 8));
            if (bit % 8 > 1) out[bit / 8 + 1] |= (byte) (v >> (8 - bit % 8));
        }
        return out;
    }

    /** The host's part: the task in front, and the system handing SMS_RECEIVED to the manifest's receiver. */
    private static void sms(String topActivity, String sender, String body) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), topActivity);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(sender, body)}).putExtra("format", "3gpp");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(sms, 0);
        assertEquals(1, receivers.size());
        try {
            ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, sms);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsOtpFillsTheOtpFieldOfTheScreenInFront() {
        registered("9100000015");
        LoginSignupActivity login = openLogin();
        askForOtp(login, "9100000015");
        Dialog otp = dialogWith(R.id.btn_otp_Submit);
        String code = backend.otp("9100000015");
        sms(LoginSignupActivity.class.getName(), "AB-OTHERS", "Your OTP is 9999");
        assertEquals("", text(otp, R.id.edt_otp));
        sms(LoginSignupActivity.class.getName(), "IM-RCHAPP", "Your OTP is " + code);
        assertEquals(code, text(otp, R.id.edt_otp));
        assertEquals(View.GONE, otp.findViewById(R.id.otpmsg).getVisibility());

        Robolectric.buildActivity(Payment_Options.class).setup();
        sms(Payment_Options.class.getName(), "DM-RCHAPP", "OTP 4321 for your payment");
        assertEquals("4321", CardPaymentFragment.otp);
        assertEquals("4321", CardPaymentFragment.otpInput.getText().toString());
        assertEquals(code, text(otp, R.id.edt_otp));
    }
}
