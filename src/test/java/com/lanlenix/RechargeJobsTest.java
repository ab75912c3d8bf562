package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.ui.activity.CouponActivity;
import com.lanlenix.ui.activity.DCRechargeActivity;
import com.lanlenix.ui.activity.DTHRechargeActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.MobileRechargeActivity;
import com.lanlenix.ui.activity.QuickRechargeDetailActivity;
import com.lanlenix.ui.activity.QuickrechargeActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends AppTest {

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void startedCoupons(Activity from) {
        assertEquals(CouponActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a shown customdialogbox with this title and text, and presses its OK. */
    private static void dialog(String title, String message) {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.err_text) != null && title.equals(text(d.getWindow().getDecorView(), R.id.err_title))
                        && message.equals(text(d.getWindow().getDecorView(), R.id.err_text))) {
                    d.findViewById(R.id.ok_button).performClick();
                    return true;
                }
            return false;
        });
    }

    private static void idle() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof android.app.ProgressDialog && d.isShowing()) return false;
            return true;
        });
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "5000".equals(prefs().getString("mobile_max_amount", "")));
        return main;
    }

    /** Selects a main-screen tab and gives its fragment. */
    private static <F extends Fragment> F tab(MainActivity main, int position, Class<F> cls) {
        main.getSupportActionBar().setSelectedNavigationItem(position);
        F found = null;
        for (int i = 0; i < 2 && found == null; i++) {
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.getView() != null) found = cls.cast(f);
        }
        return found;
    }

    /** Signs up and so logs in through the login screen; gives the main screen that follows. */
    private static MainActivity login(String mobile) {
        MainActivity main = main();
        main.findViewById(R.id.loginiconimg).performClick();
        LoginSignupActivity login = next(main, LoginSignupActivity.class);
        signUp(login, "Ravi", "ravi" + mobile + "@example.com", mobile);
        return next(login, MainActivity.class);
    }

    /** Test setup: a paid order of the logged-in user, made through the stand-in's payment page. */
    private static void order(String service, String number, String amount, String operator, String opName, String circle)
            throws Exception {
        backend.answerPaid(true);
        String[] f = {"user_id", prefs().getString("uid", ""), "category", "1", "service_id", service, "recharge_number", number,
                "recharge_amount", amount, "operator_id", operator, "operator_name", opName, "circle_id", circle, "circle_name", "",
                "coupon_data", "", "device_id", "356938035643809"};
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < f.length; i += 2)
            body.append(i == 0 ? "" : "&").append(f[i]).append('=').append(URLEncoder.encode(f[i + 1], "UTF-8"));
        android.content.res.Resources r = RuntimeEnvironment.getApplication().getResources();
        HttpURLConnection c = (HttpURLConnection) new URL(r.getString(R.string.jr) + r.getString(R.string.prefixl) + "paymentpagel").openConnection();
        c.setDoOutput(true);
        String page;
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            backend.answerPaid(false);
        }
        assertTrue(page, page.contains("data-code=\"33\""));
    }

    /** The list of the pager page shown under the action-bar tab with this title. */
    private static ListView tariffTab(AppCompatActivity screen, String title) {
        ActionBar bar = screen.getSupportActionBar();
        for (int i = 0; i < bar.getTabCount(); i++)
            if (title.contentEquals(bar.getTabAt(i).getText())) bar.selectTab(bar.getTabAt(i));
        waitFor(() -> true);
        int page = ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem();
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        return (ListView) f.getView().findViewById(R.id.tarrif_list);
    }

    private static String row(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void mobileRechargeFromPickedContact() {
        MainActivity main = main();
        MobileNumberFragment numbers = tab(main, 0, MobileNumberFragment.class);
        numbers.getView().findViewById(R.id.pick_contact).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(Phone.CONTENT_URI, pick.getData());
        Uri row = Uri.withAppendedPath(Phone.CONTENT_URI, "7");
        String[] number = {"98765 432"};
        shadowOf(main.getContentResolver()).setCursor(row, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return column.equals(Phone.NUMBER) ? 0 : -1; }
            @Override public String getString(int column) { return number[0]; }
        });
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(row));
        dialog("Pick Contact", "Please select mobile number only...");
        numbers.getView().findViewById(R.id.pick_contact).performClick();
        number[0] = "+91 98765 43210";
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(row));
        assertEquals("9876543210", text(numbers.getView(), R.id.mobileno));

        MobileRechargeActivity recharge = next(main, MobileRechargeActivity.class);
        assertEquals("9876543210", text(recharge.getWindow().getDecorView(), R.id.mobileno));
        waitFor(() -> "Airtel".equals(text(recharge.getWindow().getDecorView(), R.id.op_name)));
        type(recharge, R.id.mrec_amt, "149");
        recharge.findViewById(R.id.mobile_recharge_button).performClick();
        startedCoupons(recharge);
        String[][] stored = {{"mrc_number", "9876543210"}, {"mrc_amt", "149"}, {"operator_id", "2"}, {"operator_name", "Airtel"},
                {"circle_id", "5"}, {"circle_name", "Delhi Metro"}, {"service_id", "1"}, {"couponfor", "mobile"}, {"radiofs", "1"}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));
    }

    @Test
    public void mobileRechargeOfNewSeriesTakesPickedOperatorAndCircle() {
        MainActivity main = main();
        ((EditText) tab(main, 0, MobileNumberFragment.class).getView().findViewById(R.id.mobileno)).setText("7012345678");
        MobileRechargeActivity recharge = next(main, MobileRechargeActivity.class);
        dialog("Get Operator", "New mobile number series. Series not found in database. Please select operator and circle");
        recharge.findViewById(R.id.operator_row).performClick();
        AdapterView<?> gallery = (AdapterView<?>) recharge.findViewById(R.id.operator_gallery);
        gallery.performItemClick(null, 10, 10);
        assertEquals("TATA DOCOMO", text(recharge.getWindow().getDecorView(), R.id.op_name));
        recharge.findViewById(R.id.radiospl).performClick();
        ((AdapterView<?>) recharge.findViewById(R.id.circle_spinner)).setSelection(5);
        waitFor(() -> "Gujarat".equals(prefs().getString("circle_name", "")));
        type(recharge, R.id.mrec_amt, "20");
        recharge.findViewById(R.id.mobile_recharge_button).performClick();
        startedCoupons(recharge);
        String[][] stored = {{"mrc_number", "7012345678"}, {"operator_id", "18"}, {"operator_name", "TATA DOCOMO"},
                {"circle_id", "6"}, {"circle_name", "Gujarat"}, {"radiofs", "2"}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));
    }

    @Test
    public void numberAndAmountChecks() {
        MainActivity main = main();
        EditText number = (EditText) tab(main, 0, MobileNumberFragment.class).getView().findViewById(R.id.mobileno);
        number.setText("0");
        dialog("Mobile", "Please enter valid mobile number.");
        number.setText("9811234567");
        MobileRechargeActivity recharge = next(main, MobileRechargeActivity.class);
        waitFor(() -> "Vodafone".equals(text(recharge.getWindow().getDecorView(), R.id.op_name)));
        EditText amount = (EditText) recharge.findViewById(R.id.mrec_amt);
        amount.setText("0");
        dialog("Mobile Recharge", "Please enter valid amount.");
        assertEquals("", amount.getText().toString());
        for (String out : new String[]{"5", "6000"}) {
            amount.setText(out);
            recharge.findViewById(R.id.mobile_recharge_button).performClick();
            dialog("Mobile Recharge", "Please Enter amount between 10 to 5000");
        }
        assertEquals(null, shadowOf(recharge).getNextStartedActivity());
        recharge.findViewById(R.id.tarriftxt).performClick();
        dialog("Get TariffPlan", "Tariff plan not found in the particular operator and circle");

        EditText dc = (EditText) tab(main, 2, DatacardFragment.class).getView().findViewById(R.id.dcno);
        dc.setText("0");
        dialog("Create Account", "Please enter valid datacard number.");
    }

    @Test
    public void mobileTariffPlansInTheirCategoryTabs() {
        MainActivity main = main();
        ((EditText) tab(main, 0, MobileNumberFragment.class).getView().findViewById(R.id.mobileno)).setText("9876500000");
        ActivityController<MobileRechargeActivity> c = Robolectric.buildActivity(MobileRechargeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MobileRechargeActivity recharge = c.get();
        waitFor(() -> "Airtel".equals(text(recharge.getWindow().getDecorView(), R.id.op_name)));
        recharge.findViewById(R.id.tarriftxt).performClick();
        idle();
        TarrifPlan_Mobile plans = next(recharge, TarrifPlan_Mobile.class);
        assertEquals("Delhi Metro", text(plans.getWindow().getDecorView(), R.id.ci_name));
        String[][] tabs = {{"Full Talktime", "100", "Full talktime"}, {"Topup", "50", "Talktime of Rs 45"},
                {"2G Data", "98", "1 GB 2G data"}, {"3G Data", "255", "2 GB 3G data"},
                {"Special Recharge", "37", "Local calls at 30 paise/min"}, {"Roaming", "149", "Free incoming calls while roaming"}};
        for (String[] t : tabs) {
            ListView list = tariffTab(plans, t[0]);
            assertEquals(t[0], 1, list.getAdapter().getCount());
            assertEquals(t[0], "\u20b9 " + t[1], row(list, 0, R.id.tramt));
            assertEquals(t[0], t[2], row(list, 0, R.id.desc));
        }
        ListView topup = tariffTab(plans, "Topup");
        topup.performItemClick(topup.getAdapter().getView(0, null, topup), 0, 0);
        assertTrue(plans.isFinishing());
        c.pause().resume();
        assertEquals("50", text(recharge.getWindow().getDecorView(), R.id.mrec_amt));
    }

    @Test
    public void dthRechargeWithAmountFromTariffTabs() {
        MainActivity main = main();
        AdapterView<?> grid = (AdapterView<?>) tab(main, 1, DthOperatorFragment.class).getView().findViewById(R.id.grid);
        grid.performItemClick(null, 2, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("DISH TV", open.getStringExtra("dthoperator"));
        ActivityController<DTHRechargeActivity> c = Robolectric.buildActivity(DTHRechargeActivity.class, open).setup();
        DTHRechargeActivity dth = c.get();
        idle();
        EditText number = (EditText) dth.findViewById(R.id.dthno);
        number.setText("3");
        number.setText("301234567890");
        assertEquals("30123456789", number.getText().toString());
        dth.findViewById(R.id.tarriftxt).performClick();
        Intent tariffs = shadowOf(dth).getNextStartedActivity();
        assertEquals(4, ((ArrayList<?>) tariffs.getSerializableExtra("tariflist")).size());
        TarrifPlan_Dth plans = Robolectric.buildActivity(TarrifPlan_Dth.class, tariffs).setup().get();
        ListView fourth = tariffTab(plans, "Category 4");
        assertEquals("Annual Super Family pack", row(fourth, 0, R.id.desc));
        fourth.performItemClick(fourth.getAdapter().getView(0, null, fourth), 0, 0);
        assertTrue(plans.isFinishing());
        c.pause().resume();
        assertEquals("2400", text(dth.getWindow().getDecorView(), R.id.drec_amt));
        dth.findViewById(R.id.dth_recharge_button).performClick();
        startedCoupons(dth);
        String[][] stored = {{"drc_number", "30123456789"}, {"drc_amt", "2400"}, {"operator_id", "28"}, {"operator_name", "DISH TV"},
                {"circle_id", ""}, {"service_id", "2"}, {"couponfor", "dth"}, {"radiofs", ""}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));
    }

    @Test
    public void dthRechargeChecks() {
        MainActivity main = main();
        AdapterView<?> grid = (AdapterView<?>) tab(main, 1, DthOperatorFragment.class).getView().findViewById(R.id.grid);
        grid.performItemClick(null, 5, 5);
        DTHRechargeActivity dth = next(main, DTHRechargeActivity.class);
        idle();
        View submit = dth.findViewById(R.id.dth_recharge_button);
        submit.performClick();
        dialog("DTH Recharge", "Please Enter Mobile number,recharge amount.");
        type(dth, R.id.drec_amt, "0");
        dialog("DTH Recharge", "Please enter valid amount.");
        type(dth, R.id.drec_amt, "20");
        submit.performClick();
        dialog("DTH Recharge", "Please Enter Customer number");
        type(dth, R.id.dthno, "1012345678");
        submit.performClick();
        dialog("DTH Recharge", "Please Enter amount between 50 to 10000");
        type(dth, R.id.drec_amt, "");
        submit.performClick();
        dialog("DTH Recharge", "Please Enter amount");
        assertEquals(null, shadowOf(dth).getNextStartedActivity());
    }

    @Test
    public void datacardRecharge() {
        MainActivity main = main();
        ((EditText) tab(main, 2, DatacardFragment.class).getView().findViewById(R.id.dcno)).setText("9812345678");
        DCRechargeActivity dc = next(main, DCRechargeActivity.class);
        assertEquals("9812345678", text(dc.getWindow().getDecorView(), R.id.dcno));
        dc.findViewById(R.id.operator_row).performClick();
        ((AdapterView<?>) dc.findViewById(R.id.operator_gallery)).performItemClick(null, 1, 1);
        assertEquals("Airtel", text(dc.getWindow().getDecorView(), R.id.op_name));
        type(dc, R.id.dcrec_amt, "150");
        dc.findViewById(R.id.dc_recharge_button).performClick();
        startedCoupons(dc);
        String[][] stored = {{"dcrc_number", "9812345678"}, {"dcrc_amt", "150"}, {"operator_id", "2"}, {"operator_name", "Airtel"},
                {"circle_id", ""}, {"service_id", "3"}, {"couponfor", "dc"}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));
    }

    @Test
    public void quickRechargeOfSavedMobileNumbers() throws Exception {
        MainActivity main = login("9123400001");
        order("1", "9876543210", "100", "2", "Airtel", "5");
        View qr = tab(main, 0, MobileNumberFragment.class).getView().findViewById(R.id.qrcharge);
        assertEquals(View.VISIBLE, qr.getVisibility());
        qr.performClick();
        assertEquals("mobile", prefs().getString("qctype", ""));
        QuickrechargeActivity list = next(main, QuickrechargeActivity.class);
        assertEquals("Mobile Quick Recharge", text(list.getWindow().getDecorView(), R.id.tab_title));
        ListView rows = (ListView) list.findViewById(R.id.qr_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("9876543210", text(rows.getChildAt(0), R.id.no));
        assertEquals("Add a name", text(rows.getChildAt(0), R.id.sname));

        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.ok_button).performClick();
        assertEquals(View.VISIBLE, name.findViewById(R.id.err_textmsg).getVisibility());
        ((EditText) name.findViewById(R.id.otptext)).setText("Home");
        name.findViewById(R.id.ok_button).performClick();
        idle();
        QuickrechargeActivity renamed = next(list, QuickrechargeActivity.class);
        ListView rows2 = (ListView) renamed.findViewById(R.id.qr_list);
        waitFor(() -> rows2.getAdapter() != null && rows2.getChildCount() == 1);
        assertEquals("Home", text(rows2.getChildAt(0), R.id.sname));

        rows2.getChildAt(0).findViewById(R.id.loginiconimg).performClick();
        QuickRechargeDetailActivity detail = next(renamed, QuickRechargeDetailActivity.class);
        idle();
        assertEquals("Home", text(detail.getWindow().getDecorView(), R.id.numbr_txt));
        assertEquals("\u20b9 100", text(detail.getWindow().getDecorView(), R.id.firstval));
        detail.findViewById(R.id.firstval).performClick();
        assertEquals("100", text(detail.getWindow().getDecorView(), R.id.newamt));
        detail.findViewById(R.id.qc_proceed_button).performClick();
        startedCoupons(detail);
        String[][] stored = {{"mrc_number", "9876543210"}, {"mrc_amt", "100"}, {"operator_id", "2"}, {"operator_name", "Airtel"},
                {"circle_id", "5"}, {"circle_name", "Delhi Metro"}, {"service_id", "1"}, {"couponfor", "mobile"}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));

        ((ViewGroup) rows2.getChildAt(0)).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        dialog("Quick Recharge", "QuickRecharge Row Deleted Successfully.");
        QuickrechargeActivity after = next(renamed, QuickrechargeActivity.class);
        waitFor(() -> after.findViewById(R.id.emptytxt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void datacardQuickRechargeStoresTheDatacardKeys() throws Exception {
        MainActivity main = login("9123400002");
        order("3", "9812345678", "150", "2", "Airtel", "");
        View qr = tab(main, 2, DatacardFragment.class).getView().findViewById(R.id.qrcharge);
        qr.performClick();
        QuickrechargeActivity list = next(main, QuickrechargeActivity.class);
        assertEquals("Datacard Quick Recharge", text(list.getWindow().getDecorView(), R.id.tab_title));
        ListView rows = (ListView) list.findViewById(R.id.qr_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("9812345678", text(rows.getChildAt(0), R.id.no));
        rows.getChildAt(0).findViewById(R.id.loginiconimg).performClick();
        QuickRechargeDetailActivity detail = next(list, QuickRechargeDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.tarriftxtqc).getVisibility());
        detail.findViewById(R.id.qc_proceed_button).performClick();
        dialog("Quick Recharge", "Please enter amount.");
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.firstval).performClick();
        detail.findViewById(R.id.qc_proceed_button).performClick();
        startedCoupons(detail);
        String[][] stored = {{"dcrc_number", "9812345678"}, {"dcrc_amt", "150"}, {"operator_id", "2"}, {"operator_name", "Airtel"},
                {"service_id", "3"}, {"couponfor", "dc"}};
        for (String[] kv : stored) assertEquals(kv[0], kv[1], prefs().getString(kv[0], null));
    }
}
