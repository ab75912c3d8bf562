package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlenix.ui.activity.AddNewMissCallUserActivity;
import com.lanlenix.ui.activity.EditMissedCallUserActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.MissedCallUsersListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

/** Missed-call recharge users, from log in and the right drawer. */
@RunWith(RobolectricTestRunner.class)
public class MissedCallJobsTest extends AppTest {

    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return follow(from, cls).get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the latest dialog to show title and text, and taps its OK. */
    private static void ok(String title, String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.err_text) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) d.findViewById(R.id.err_text)).getText().toString());
        assertEquals(title, ((TextView) d.findViewById(R.id.err_title)).getText().toString());
        d.findViewById(R.id.ok_button).performClick();
    }

    private static JSONObject post(String piece, String... fields) {
        List<BasicNameValuePair> p = new ArrayList<>();
        for (int i = 0; i < fields.length; i += 2) p.add(new BasicNameValuePair(fields[i], fields[i + 1]));
        Context a = RuntimeEnvironment.getApplication();
        return new JsonHttpClient().makeHttpRequest(a.getString(R.string.jr) + a.getString(
                a.getResources().getIdentifier(piece, "string", a.getPackageName())), "POST", p);
    }

    /** The user's missed-call users as the backend holds them. */
    private static JSONArray stored() throws Exception {
        JSONObject o = post("listmisscalusersl", "user_id", prefs().getString("uid", ""));
        return o.getString("status").equals("59") ? o.getJSONObject("parameters").getJSONArray("miss_call_userdata") : new JSONArray();
    }

    /**
     * Signs up on the login screen (whose OK logs in), gives the user the missed-call users
     * {number, amount, operator, circle, name, limit}, and opens missed-call recharge from the right drawer.
     */
    private MissedCallUsersListActivity openList(String mobile, String[]... users) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.loginiconimg).performClick();
        LoginSignupActivity login = next(main, LoginSignupActivity.class);
        signUp(login, "Asha", "asha" + mobile + "@example.com", mobile);
        waitFor(() -> !prefs().getString("mobile_max_amount", "").isEmpty());
        for (String[] u : users)
            assertEquals("62", post("addmisscallnol", "user_id", prefs().getString("uid", ""), "recharge_number", u[0],
                    "recharge_amount", u[1], "operator_id", u[2], "circle_id", u[3], "shortname", u[4], "recharge_limit", u[5])
                    .optString("status"));
        MainActivity home = next(login, MainActivity.class);
        ListView drawer = (ListView) home.findViewById(R.id.right_drawer);
        drawer.performItemClick(drawer.getChildAt(5), 5, 5);
        return next(home, MissedCallUsersListActivity.class);
    }

    /** Waits for the list's rows and gives the texts of row pos. */
    private static List<String> row(Activity list, int rows, int pos) {
        ListView lv = (ListView) list.findViewById(R.id.exuser_list);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows && lv.getChildCount() == rows);
        View r = lv.getChildAt(pos);
        List<String> t = new ArrayList<>();
        for (int id : new int[] {R.id.profilemobile, R.id.addname, R.id.ordr, R.id.stats, R.id.statstxt})
            t.add(((TextView) r.findViewById(id)).getText().toString());
        return t;
    }

    /** Taps the row view with the given text (the XML onClick views Edit and Delete). */
    private static void tap(Activity list, int pos, String label) {
        ArrayList<View> out = new ArrayList<>();
        ((ListView) list.findViewById(R.id.exuser_list)).getChildAt(pos).findViewsWithText(out, label, View.FIND_VIEWS_WITH_TEXT);
        out.get(0).performClick();
    }

    private static int logo(Activity list, int pos) {
        ImageView img = (ImageView) ((ListView) list.findViewById(R.id.exuser_list)).getChildAt(pos).findViewById(R.id.oper_img);
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheUsersMissedCallUsers() {
        MissedCallUsersListActivity list = openList("9100000001",
                new String[] {"9876543210", "100", "2", "5", "mom", "500"},
                new String[] {"9820012345", "50", "23", "15", "dad", "1000"});
        assertEquals(Arrays.asList("9876543210", "NAME : MOM", "AMOUNT : \u20B9100", "RECHARGE LIMIT : \u20B9500", "STATUS : ACTIVE"),
                row(list, 2, 0));
        assertEquals(Arrays.asList("9820012345", "NAME : DAD", "AMOUNT : \u20B950", "RECHARGE LIMIT : \u20B91000", "STATUS : ACTIVE"),
                row(list, 2, 1));
        assertEquals(R.drawable.airtel72x72, logo(list, 0));
        assertEquals(R.drawable.vodafone72x72, logo(list, 1));
        assertEquals(View.GONE, list.findViewById(R.id.emptytxt).getVisibility());
    }

    @Test
    public void addUserWithLookedUpOperatorAndTariffAmount() throws Exception {
        MissedCallUsersListActivity list = openList("9100000002");
        waitFor(() -> list.findViewById(R.id.emptytxt).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.exp_tab).performClick();
        AddNewHome home = next(list, AddNewHome.class);
        type(home, R.id.mobileno, "9876543210");
        ActivityController<AddNewMissCallUserActivity> addc = follow(home, AddNewMissCallUserActivity.class);
        AddNewMissCallUserActivity add = addc.get();
        waitFor(() -> text(add, R.id.op_name).equals("Airtel"));
        assertEquals("5", prefs().getString("circle_id", ""));
        assertEquals("Delhi Metro", prefs().getString("circle_name", ""));
        type(add, R.id.cnfrm_mobileno, "9876543210");
        add.findViewById(R.id.tarriftxt).performClick();
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        TarrifPlan_Mobile plans = next(add, TarrifPlan_Mobile.class);
        ListView fullTalktime = (ListView) plans.findViewById(R.id.tarrif_list);
        fullTalktime.performItemClick(fullTalktime.getChildAt(0), 0, 0);
        addc.pause().resume();
        assertEquals("100", text(add, R.id.mrec_amt));
        type(add, R.id.mrec_limit, "500");
        type(add, R.id.nickname, "mom");
        add.findViewById(R.id.mobile_recharge_button).performClick();
        ok("ADD NEW USER", "Missed call user added successfully.");
        MissedCallUsersListActivity again = next(add, MissedCallUsersListActivity.class);
        assertEquals(Arrays.asList("9876543210", "NAME : MOM", "AMOUNT : \u20B9100", "RECHARGE LIMIT : \u20B9500", "STATUS : ACTIVE"),
                row(again, 1, 0));
        JSONObject saved = stored().getJSONObject(0);
        assertEquals("2", saved.getString("operator_id"));
        assertEquals("5", saved.getString("circle_id"));
    }

    @Test
    public void editUserFindsTariffsOfItsCircleAndSavesTheChange() throws Exception {
        MissedCallUsersListActivity list = openList("9100000003", new String[] {"9876543210", "100", "2", "5", "mom", "500"});
        row(list, 1, 0);
        tap(list, 0, "Edit");
        Intent intent = shadowOf(list).peekNextStartedActivity();
        assertEquals("2", intent.getStringExtra("operatorid"));
        assertEquals("5", intent.getStringExtra("circleid"));
        EditMissedCallUserActivity edit = next(list, EditMissedCallUserActivity.class);
        assertEquals("9876543210", text(edit, R.id.mobileno));
        assertEquals("Airtel", text(edit, R.id.op_name));
        assertEquals("500", text(edit, R.id.mrec_limit));
        edit.findViewById(R.id.tarriftxt).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(6, ((ArrayList<?>) shadowOf(edit).getNextStartedActivity().getSerializableExtra("tariflist")).size());
        type(edit, R.id.mrec_amt, "200");
        type(edit, R.id.mrec_limit, "300");
        type(edit, R.id.nickname, "mother");
        ((Spinner) edit.findViewById(R.id.status_spinner)).setSelection(2);
        edit.findViewById(R.id.mobile_recharge_button).performClick();
        ok("UPDATE USER", "Missed call user updated successfully.");
        MissedCallUsersListActivity again = next(edit, MissedCallUsersListActivity.class);
        assertEquals(Arrays.asList("9876543210", "NAME : MOTHER", "AMOUNT : \u20B9200", "RECHARGE LIMIT : \u20B9300", "STATUS : INACTIVE"),
                row(again, 1, 0));
    }

    @Test
    public void deleteUserAfterConfirmationAndReloadTheList() throws Exception {
        MissedCallUsersListActivity list = openList("9100000004", new String[] {"9876543210", "100", "2", "5", "mom", "500"});
        row(list, 1, 0);
        tap(list, 0, "Delete");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.deletetxt), ((TextView) confirm.findViewById(R.id.err_text)).getText().toString());
        confirm.findViewById(R.id.cancal_button).performClick();
        assertEquals(1, stored().length());
        tap(list, 0, "Delete");
        confirm.findViewById(R.id.ok_button).performClick();
        ok("Missed Call Recharge", "Missed call user deleted successfully.");
        assertEquals(0, stored().length());
        MissedCallUsersListActivity again = next(list, MissedCallUsersListActivity.class);
        waitFor(() -> again.findViewById(R.id.emptytxt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addNewHomeChecksTypedAndPickedNumbers() {
        MissedCallUsersListActivity list = openList("9100000005");
        list.findViewById(R.id.exp_tab).performClick();
        AddNewHome home = next(list, AddNewHome.class);
        type(home, R.id.mobileno, "0");
        ok("Mobile", "Please enter valid mobile number.");
        assertEquals("", text(home, R.id.mobileno));
        home.findViewById(R.id.pick_contact).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        Uri contact = Uri.parse("content://com.android.contacts/data/7");
        shadowOf(home.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "+91 98765 43210"; }
        });
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("9876543210", text(home, R.id.mobileno));
        assertEquals("9876543210", shadowOf(home).getNextStartedActivity().getStringExtra("MobileNo"));
    }

    @Test
    public void addChecksAndUnknownSeriesWithPickedOperatorAndCircle() throws Exception {
        MissedCallUsersListActivity list = openList("9100000006", new String[] {"9876543210", "100", "2", "5", "mom", "500"});
        list.findViewById(R.id.exp_tab).performClick();
        AddNewHome home = next(list, AddNewHome.class);
        type(home, R.id.mobileno, "7012345678");
        AddNewMissCallUserActivity add = next(home, AddNewMissCallUserActivity.class);
        ok("Get Operator", "New mobile number series. Series not found in database. Please select operator and circle");
        assertEquals("Aircel", text(add, R.id.op_name));
        assertEquals(View.VISIBLE, add.findViewById(R.id.circle_layout).getVisibility());
        AdapterView<?> gallery = (AdapterView<?>) add.findViewById(R.id.operator_gallery);
        gallery.performItemClick(null, 13, 13);
        assertEquals("Vodafone", text(add, R.id.op_name));
        ((Spinner) add.findViewById(R.id.circle_spinner)).setSelection(14);
        type(add, R.id.mrec_amt, "0");
        ok("Mobile Recharge", "Please enter valid amount.");
        assertEquals("", text(add, R.id.mrec_amt));
        String[][] checks = {
            {"7012345679", "", "", "Mobile number and confirm mobile number do not match"},
            {"7012345678", "", "", "Please Enter amount"},
            {"7012345678", "5", "", "Please Enter amount between 10 to 5000"},
            {"7012345678", "200", "100", "Recharge amount exceed than recharge limit amount"},
        };
        for (String[] c : checks) {
            type(add, R.id.cnfrm_mobileno, c[0]);
            type(add, R.id.mrec_amt, c[1]);
            type(add, R.id.mrec_limit, c[2]);
            add.findViewById(R.id.mobile_recharge_button).performClick();
            ok("ADD NEW USER", c[3]);
        }
        assertEquals(1, stored().length());
        type(add, R.id.mrec_amt, "50");
        add.findViewById(R.id.mobile_recharge_button).performClick();
        ok("ADD NEW USER", "Missed call user added successfully.");
        JSONObject saved = stored().getJSONObject(1);
        assertEquals("7012345678", saved.getString("recharge_number"));
        assertEquals("23", saved.getString("operator_id"));
        assertEquals("15", saved.getString("circle_id"));
    }

    @Test
    public void addOfAListedNumberIsRefused() throws Exception {
        MissedCallUsersListActivity list = openList("9100000007", new String[] {"9876543210", "100", "2", "5", "mom", "500"});
        list.findViewById(R.id.exp_tab).performClick();
        AddNewHome home = next(list, AddNewHome.class);
        type(home, R.id.mobileno, "9876543210");
        AddNewMissCallUserActivity add = next(home, AddNewMissCallUserActivity.class);
        waitFor(() -> text(add, R.id.op_name).equals("Airtel"));
        type(add, R.id.cnfrm_mobileno, "9876543210");
        type(add, R.id.mrec_amt, "60");
        type(add, R.id.mrec_limit, "500");
        add.findViewById(R.id.mobile_recharge_button).performClick();
        ok("ADD NEW USER", "This number is already in your missed call list.");
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(1, stored().length());
    }

    @Test
    public void editChecksAndTariffNotFound() throws Exception {
        MissedCallUsersListActivity list = openList("9100000008", new String[] {"9000012345", "100", "7", "1", "bro", "500"});
        row(list, 1, 0);
        tap(list, 0, "Edit");
        EditMissedCallUserActivity edit = next(list, EditMissedCallUserActivity.class);
        edit.findViewById(R.id.tarriftxt).performClick();
        ok("Get TariffPlan", "Tariff plan not found in the particular operator and circle");
        Spinner status = (Spinner) edit.findViewById(R.id.status_spinner);
        String[][] checks = {
            {"", "500", "Please Enter amount"},
            {"0", "500", "Please Enter amount"},
            {"5", "500", "Please Enter amount between 10 to 5000"},
            {"200", "100", "Recharge amount exceed than recharge limit amount"},
            {"100", "", "Please select the status of the user"},
            {"100", "500", "Please select the status of the user"},
        };
        for (String[] c : checks) {
            status.setSelection(c[2].contains("status") ? 0 : 1);
            type(edit, R.id.mrec_amt, c[0]);
            type(edit, R.id.mrec_limit, c[1]);
            edit.findViewById(R.id.mobile_recharge_button).performClick();
            ok("UPDATE USER", c[2]);
        }
        assertEquals("100", stored().getJSONObject(0).getString("recharge_amount"));
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
