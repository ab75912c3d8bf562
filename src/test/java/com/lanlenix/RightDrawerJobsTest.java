package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlenix.ui.activity.CashwalletActivity;
import com.lanlenix.ui.activity.CashwalletHistoryActivity;
import com.lanlenix.ui.activity.CouponActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.MyCouponsActivity;
import com.lanlenix.ui.activity.OrderRechargeActivity;
import com.lanlenix.ui.activity.OrderhistoryActivity;
import com.lanlenix.ui.activity.ProfileSettingActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Right-drawer jobs: log in, open the right drawer on the main screen, pick the row. */
@RunWith(RobolectricTestRunner.class)
public class RightDrawerJobsTest extends AppTest {
    private static final String PASSWORD = "pass1234";

    /** Form POST straight to the stand-in (test setup only). */
    private static JSONObject post(String endpoint, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        String url = RuntimeEnvironment.getApplication().getString(R.string.jr) + endpoint;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return reply.startsWith("{") ? new JSONObject(reply) : new JSONObject().put("html", reply);
    }

    /** A paid card order through the gateway stand-in: Rs 100 for 9876543210 (Airtel, Delhi) with coupons 1 and 3. */
    private static void order(String uid, String fromWallet) throws Exception {
        backend.answerPaid(true);
        try {
            post("api/paymentpagel", "user_id", uid, "category", "1", "recharge_number", "9876543210",
                    "recharge_amount", "100", "circle_id", "5", "circle_name", "Delhi Metro", "coupon_data", "1,3",
                    "service_id", "1", "operator_id", "2", "operator_name", "Airtel", "payfromwallet", "1",
                    "walletpayamt", fromWallet);
        } finally {
            backend.answerPaid(false);
        }
    }

    /** Registers the user at the stand-in, then logs in through the real login screen; gives the uid. */
    private static String login(String mobile) throws Exception {
        post("api/registerationl", "name", "asha Rao", "email", mobile + "@mail.example", "mobile", mobile,
                "password_re", PASSWORD, "source", "android");
        Activity login = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginname)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("1", prefs().getString("userloggedin", ""));
        return prefs().getString("uid", "");
    }

    /** Main screen: the login icon opens the right drawer, then the row is tapped. */
    private static Activity drawer(int row) {
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportActionBar().getCustomView().findViewById(R.id.loginiconimg).performClick();
        ListView right = (ListView) main.findViewById(R.id.right_drawer);
        right.performItemClick(right.getAdapter().getView(row, null, right), row, row);
        return next(main);
    }

    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return text(d.getWindow().getDecorView(), R.id.err_title) + " / " + text(d.getWindow().getDecorView(), R.id.err_text);
    }

    private static void waitForDialog(String expected) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.err_text) != null && dialog().equals(expected);
        });
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void orderHistoryShowsTheOrderAndRechargeAgainOpensTheCoupons() throws Exception {
        order(login("9811100001"), "0");
        Activity history = drawer(1);
        assertTrue(history instanceof OrderhistoryActivity);
        ListView list = (ListView) history.findViewById(R.id.order_list);
        waitFor(() -> list.getAdapter() != null);
        View row = row(list, 0);
        assertEquals("9876543210", text(row, R.id.profilemobile));
        assertEquals("AIRTEL", text(row, R.id.operator_circle));
        assertEquals("\u20B9 100", text(row, R.id.amt));
        assertEquals(history.getString(R.string.rechargesuccess), text(row, R.id.stats));
        assertTrue(text(row, R.id.ordr).matches(".*: JR\\d{8}"));

        list.performItemClick(row, 0, 0);
        Activity detail = next(history);
        assertTrue(detail instanceof OrderRechargeActivity);
        assertEquals("AIRTEL", text(detail, R.id.operator_circle));
        assertEquals("9876543210", prefs().getString("mrc_number", ""));
        assertEquals("100", prefs().getString("mrc_amt", ""));
        assertEquals("Delhi Metro", prefs().getString("circle_name", ""));
        assertEquals("1", prefs().getString("service_id", ""));
        detail.findViewById(R.id.recharge_again).performClick();
        assertEquals(CouponActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletShowsTheBalanceAndTheHistoryOfCreditsAndDebits() throws Exception {
        String uid = login("9811100002");
        backend.answerPaid(true);
        try {
            post("api/paymentpagel", "user_id", uid, "category", "2", "enterdwallet", "1", "wallet_amt_enter", "500");
        } finally {
            backend.answerPaid(false);
        }
        order(uid, "100");
        Activity wallet = drawer(2);
        assertTrue(wallet instanceof CashwalletActivity);
        waitFor(() -> text(wallet, R.id.cash_balance).equals("\u20B9 400"));
        assertEquals("400", prefs().getString("cash_wallet_amount", ""));

        wallet.findViewById(R.id.cashwallethistrytxt).performClick();
        Activity history = next(wallet);
        assertTrue(history instanceof CashwalletHistoryActivity);
        ListView list = (ListView) history.findViewById(R.id.wallet_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("DEBIT : \u20B9 100", text(row(list, 0), R.id.crdttxt));
        assertEquals("JR WALLET : \u20B9 400", text(row(list, 0), R.id.w_amt));
        assertTrue(text(row(list, 0), R.id.orde_no).matches(".*: JR\\d{8}"));
        assertEquals("CREDIT : \u20B9 500", text(row(list, 1), R.id.crdttxt));
    }

    @Test
    public void myCouponsListsTheCouponsOfTheOrdersUnderActive() throws Exception {
        order(login("9811100003"), "0");
        Activity coupons = drawer(4);
        assertTrue(coupons instanceof MyCouponsActivity);
        waitFor(() -> coupons.findViewById(R.id.usedemptytxt).getVisibility() == View.VISIBLE);
        coupons.findViewById(R.id.activecoupon_tab).performClick();
        ListView active = (ListView) coupons.findViewById(R.id.activecoupon_list);
        assertEquals(2, active.getAdapter().getCount());
        assertEquals("Rs 100 off on pizza", text(row(active, 0), R.id.ctitle));
        assertEquals("Rs 50 off on flowers", text(row(active, 1), R.id.ctitle));
    }

    @Test
    public void aUserWithoutOrdersGetsTheEmptyTexts() throws Exception {
        login("9811100004");
        Activity history = drawer(1);
        waitFor(() -> history.findViewById(R.id.emptytxt).getVisibility() == View.VISIBLE);
        Activity wallet = drawer(2);
        waitFor(() -> text(wallet, R.id.cash_balance).equals("\u20B9 0"));
        wallet.findViewById(R.id.cashwallethistrytxt).performClick();
        Activity walletHistory = next(wallet);
        waitFor(() -> walletHistory.findViewById(R.id.emptytxt).getVisibility() == View.VISIBLE);
        Activity coupons = drawer(4);
        waitFor(() -> coupons.findViewById(R.id.usedemptytxt).getVisibility() == View.VISIBLE);
        coupons.findViewById(R.id.activecoupon_tab).performClick();
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.activeemptytxt).getVisibility());
        assertNull(((ListView) coupons.findViewById(R.id.activecoupon_list)).getAdapter());
    }

    @Test
    public void profileShowsTheUserAndSavesTheDetails() throws Exception {
        login("9811100005");
        Activity profile = drawer(0);
        assertTrue(profile instanceof ProfileSettingActivity);
        assertEquals("asha Rao", text(profile, R.id.profilename));
        assertEquals("A", text(profile, R.id.profileimage));
        assertEquals("9811100005@mail.example", text(profile, R.id.profilemail));
        assertEquals("9811100005", text(profile, R.id.profilemobile));
        assertEquals("Not Verified", text(profile, R.id.verifiedtext));

        ((EditText) profile.findViewById(R.id.namechange)).setText("Asha R");
        ((Spinner) profile.findViewById(R.id.gender_spinner)).setSelection(2);
        ((EditText) profile.findViewById(R.id.address)).setText("12 MG Road");
        ((EditText) profile.findViewById(R.id.city)).setText("Panaji");
        ((Spinner) profile.findViewById(R.id.state_spinner)).setSelection(10);
        ((EditText) profile.findViewById(R.id.pincode)).setText("403001");
        profile.findViewById(R.id.getphn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(profile, R.id.getphn).equals("05-03-1990"));
        profile.findViewById(R.id.save_changename_button).performClick();
        waitForDialog("Profile Setting / Profile Updated successfully..");
        assertEquals("05-03-1990", prefs().getString("dob", ""));
        assertEquals("05-03-1990", text(drawer(0), R.id.getphn));
        assertEquals("Asha R", prefs().getString("name", ""));
        assertEquals("Female", prefs().getString("gender", ""));
        assertEquals("10", prefs().getString("state", ""));
        assertEquals("Panaji", prefs().getString("city", ""));
        assertEquals("403001", prefs().getString("pincode", ""));
    }

    @Test
    public void profileChangesThePassword() throws Exception {
        login("9811100006");
        Activity profile = drawer(0);
        ((EditText) profile.findViewById(R.id.oldpassword)).setText(PASSWORD);
        ((EditText) profile.findViewById(R.id.change_password)).setText("newpass9");
        ((EditText) profile.findViewById(R.id.confirm_password)).setText("newpass9");
        profile.findViewById(R.id.pwdsave_change_button).performClick();
        waitForDialog("Profile Setting / Password changed successfully..");
        assertEquals("1", post("api/loginl", "username", "9811100006", "password", "newpass9").getString("status"));
    }

    @Test
    public void profileVerifiesTheMobileAndTheEmailByOtp() throws Exception {
        String uid = login("9811100007");
        Activity profile = drawer(0);
        profile.findViewById(R.id.verifymobile).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog otp = ShadowDialog.getLatestDialog();
        otp.findViewById(R.id.btn_otp_Submit).performClick();
        assertEquals("Please enter OTP", text(otp.getWindow().getDecorView(), R.id.otp_message));
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(backend.otp("9811100007"));
        clickWithoutAReply(otp.findViewById(R.id.btn_otp_Submit));
        otp.findViewById(R.id.btn_otp_Submit).performClick();
        assertEquals("Loading....", text(otp.getWindow().getDecorView(), R.id.btn_otp_Submit));
        waitFor(() -> "1".equals(prefs().getString("user_verified", "")));
        assertEquals(ProfileSettingActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        profile.findViewById(R.id.verifiedtext).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != otp && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog mailOtp = ShadowDialog.getLatestDialog();
        ((EditText) mailOtp.findViewById(R.id.edt_otp)).setText(backend.otp(uid));
        mailOtp.findViewById(R.id.btn_otp_Submit).performClick();
        waitForDialog("Email Verification / Your email address is verified.");
        assertEquals("1", prefs().getString("verified_mail", ""));
    }

    @Test
    public void profileChecksStopBadInput() throws Exception {
        login("9811100008");
        prefs().edit().putString("dob", "5/3/1990").commit();
        Activity profile = drawer(0);
        EditText name = (EditText) profile.findViewById(R.id.namechange);
        name.setText("");
        profile.findViewById(R.id.save_changename_button).performClick();
        assertNotNull(name.getAnimation());
        name.setText("Asha");
        profile.findViewById(R.id.save_changename_button).performClick();
        assertNotNull(profile.findViewById(R.id.gender_spinner).getAnimation());
        ((Spinner) profile.findViewById(R.id.gender_spinner)).setSelection(1);
        ((EditText) profile.findViewById(R.id.address)).setText("12 MG Road");
        ((EditText) profile.findViewById(R.id.city)).setText("Panaji");
        ((Spinner) profile.findViewById(R.id.state_spinner)).setSelection(10);
        ((EditText) profile.findViewById(R.id.pincode)).setText("403001");
        profile.findViewById(R.id.save_changename_button).performClick();
        waitForDialog("Validation Error / Please enter valid date of birth.");
        assertEquals("asha Rao", prefs().getString("name", ""));

        ((EditText) profile.findViewById(R.id.oldpassword)).setText(PASSWORD);
        ((EditText) profile.findViewById(R.id.change_password)).setText("newpass9");
        ((EditText) profile.findViewById(R.id.confirm_password)).setText("newpass8");
        profile.findViewById(R.id.pwdsave_change_button).performClick();
        waitForDialog("Validation Error / New Password and Confirm Password does not match");
        ((EditText) profile.findViewById(R.id.oldpassword)).setText("wrongpw1");
        ((EditText) profile.findViewById(R.id.confirm_password)).setText("newpass9");
        profile.findViewById(R.id.pwdsave_change_button).performClick();
        waitForDialog("Profile Setting / Validation error :The Old Password is not correct.");
        assertEquals("1", post("api/loginl", "username", "9811100008", "password", PASSWORD).getString("status"));
    }
}
