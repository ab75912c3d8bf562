package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlenix.ui.activity.AboutUsActivity;
import com.lanlenix.ui.activity.ContactUsActivity;
import com.lanlenix.ui.activity.CouponActivity;
import com.lanlenix.ui.activity.CustomerCareActivity;
import com.lanlenix.ui.activity.DealWebviewActivity;
import com.lanlenix.ui.activity.DealsActivity;
import com.lanlenix.ui.activity.DealsDetailsActivity;
import com.lanlenix.ui.activity.HaveIssueActivity;
import com.lanlenix.ui.activity.IssueAnswerActivity;
import com.lanlenix.ui.activity.IssueQuestionActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest extends AppTest {

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a row of a drawer (or any list) of the activity. */
    private static void tapRow(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog dialogSaying(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.err_text) != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.err_text)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** True when a TextView under v shows exactly this text. */
    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /** Signs up on the login screen; the app then logs the new account in. */
    private static void signUp(LoginSignupActivity login, String mobile) {
        signUp(login, "Ravi", "ravi" + mobile + "@example.com", mobile);
    }

    /** From the main screen's login icon: signs up, is logged in and lands on a new main screen. */
    private static MainActivity logIn(String mobile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.loginiconimg).performClick();
        LoginSignupActivity login = next(main, LoginSignupActivity.class);
        signUp(login, mobile);
        return next(login, MainActivity.class);
    }

    private static CustomerCareActivity openCustomerCare(String mobile) {
        MainActivity home = logIn(mobile);
        tapRow(home, R.id.right_drawer, 3);
        CustomerCareActivity care = next(home, CustomerCareActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return care;
    }

    @Test
    public void customerCareRequestIsSubmittedAndTheFormCleared() {
        CustomerCareActivity care = openCustomerCare("9100000001");
        ((Spinner) care.findViewById(R.id.care_category)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        type(care, R.id.care_orderno, "42");
        type(care, R.id.care_message, "Balance not credited");
        care.findViewById(R.id.care_submit).performClick();
        Dialog done = dialogSaying("Customer care form submitted successfully.");
        assertEquals("Customer Care", ((TextView) done.findViewById(R.id.err_title)).getText().toString());
        done.findViewById(R.id.ok_button).performClick();
        assertEquals("", text(care, R.id.care_orderno));
        assertEquals("", text(care, R.id.care_message));
    }

    @Test
    public void customerCareNeedsACategoryAndAMessage() {
        CustomerCareActivity care = openCustomerCare("9100000002");
        Dialog before = ShadowDialog.getLatestDialog();
        type(care, R.id.care_message, "Balance not credited");
        care.findViewById(R.id.care_submit).performClick();
        assertNotNull(care.findViewById(R.id.care_category).getAnimation());
        assertNull(care.findViewById(R.id.care_message).getAnimation());
        ((Spinner) care.findViewById(R.id.care_category)).setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        type(care, R.id.care_message, "");
        care.findViewById(R.id.care_submit).performClick();
        assertNotNull(care.findViewById(R.id.care_message).getAnimation());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private static ContactUsActivity openContactUs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main, R.id.left_drawer, 2);
        return next(main, ContactUsActivity.class);
    }

    private static void fillContact(ContactUsActivity c, String mail, String mobile) {
        type(c, R.id.cname, "Meena");
        type(c, R.id.ccompany, "Acme");
        type(c, R.id.cdesig, "Manager");
        type(c, R.id.cmail, mail);
        type(c, R.id.cmbl, mobile);
        type(c, R.id.remarks, "Please call me");
    }

    @Test
    public void contactUsFormIsSubmittedAndCleared() {
        ContactUsActivity contact = openContactUs();
        fillContact(contact, "meena@example.com", "9876543210");
        contact.findViewById(R.id.save_change_button).performClick();
        dialogSaying("Contact us form submitted successfully.").findViewById(R.id.ok_button).performClick();
        for (int id : new int[]{R.id.cname, R.id.ccompany, R.id.cdesig, R.id.cmail, R.id.cmbl, R.id.remarks})
            assertEquals("", text(contact, id));
    }

    @Test
    public void contactUsChecksEmptyFieldsEmailAndMobile() {
        ContactUsActivity contact = openContactUs();
        Dialog before = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.save_change_button).performClick();
        assertNotNull(contact.findViewById(R.id.cname).getAnimation());
        assertSame(before, ShadowDialog.getLatestDialog());

        fillContact(contact, "meena-at-example", "9876543210");
        contact.findViewById(R.id.save_change_button).performClick();
        Dialog mail = dialogSaying("Please enter valid email address.");
        assertEquals("Create Account", ((TextView) mail.findViewById(R.id.err_title)).getText().toString());
        mail.findViewById(R.id.ok_button).performClick();

        fillContact(contact, "meena@example.com", "98");
        contact.findViewById(R.id.save_change_button).performClick();
        dialogSaying("Please enter valid mobile number.").findViewById(R.id.ok_button).performClick();

        type(contact, R.id.cmbl, "0");
        assertEquals("", text(contact, R.id.cmbl));
        assertNotNull(contact.findViewById(R.id.cmbl).getAnimation());
    }

    @Test
    public void haveAnIssueListsEachCategoryAndAnswers() {
        String[] firstQuestion = {"My recharge is successful but the balance is not credited.",
                "Money was debited but the order failed.", "How do I add money to my JR Wallet?",
                "Where are my coupons?", "My promocode is not accepted.", "How do I change my password?"};
        int[] icons = {R.id.wallet, R.id.rcorpay, R.id.promocode, R.id.coupons, R.id.accounts, R.id.other};
        MainActivity home = logIn("9100000003");
        tapRow(home, R.id.left_drawer, 5);
        HaveIssueActivity issues = next(home, HaveIssueActivity.class);
        IssueQuestionActivity first = null;
        for (int i = 0; i < 6; i++) {
            issues.findViewById(icons[i]).performClick();
            IssueQuestionActivity questions = next(issues, IssueQuestionActivity.class);
            assertEquals(String.valueOf(i + 1), questions.getIntent().getStringExtra("issue_category_id"));
            ListView list = (ListView) questions.findViewById(R.id.qus_list);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(i == 0 ? 2 : 1, list.getAdapter().getCount());
            assertEquals(firstQuestion[i], ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
            if (i == 0) first = questions;
        }
        tapRow(first, R.id.qus_list, 1);
        IssueAnswerActivity answer = next(first, IssueAnswerActivity.class);
        assertEquals("I recharged a wrong number.", text(answer, R.id.issuequs));
        assertEquals("A recharge to a wrong number cannot be reversed by us. Please contact the operator.",
                text(answer, R.id.issueans));
        answer.findViewById(R.id.yesbuton).performClick();
        next(answer, HaveIssueActivity.class);
        answer.findViewById(R.id.nobuton).performClick();
        next(answer, CustomerCareActivity.class);
    }

    @Test
    public void dealsListDetailsAndGrabBeforeAndAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main, R.id.left_drawer, 6);
        DealsActivity deals = next(main, DealsActivity.class);
        ListView list = (ListView) deals.findViewById(R.id.order_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Rs 500 off on flights", ((TextView) row.findViewById(R.id.ctitle)).getText().toString());
        assertEquals(R.drawable.giftflowers, shadowOf(((ImageView) row.findViewById(R.id.img_deal_category))
                .getDrawable()).getCreatedFromResId());

        tapRow(deals, R.id.order_list, 0);
        Intent dealIntent = shadowOf(deals).peekNextStartedActivity();
        DealsDetailsActivity details = next(deals, DealsDetailsActivity.class);
        assertEquals("Buy 1 get 1 movie ticket", text(details, R.id.ci_name));
        ActionBar bar = details.getSupportActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Terms & COnditions", bar.getTabAt(2).getText().toString());
        bar.getCustomView().findViewById(R.id.back_arow).performClick();
        assertEquals(CouponActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        bar.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder pages = new StringBuilder();
        for (Fragment f : details.getSupportFragmentManager().getFragments())
            pages.append(((TextView) f.getView().findViewById(R.id.emptytxt)).getText()).append('|');
        for (String s : new String[]{"Valid on weekdays only.", "Two movie tickets for the price of one.",
                "Book through the partner site to get the offer."})
            assertTrue(pages.toString(), pages.toString().contains(s));

        String url = dealIntent.getStringExtra("redirect_url");
        Button grab = (Button) details.findViewById(R.id.grab_button);
        assertEquals("Register OR Login to Grab This Deal", grab.getText().toString());
        grab.performClick();
        assertEquals("1", prefs().getString("dealentered", ""));
        assertEquals(url, prefs().getString("redirecturi", ""));
        LoginSignupActivity login = next(details, LoginSignupActivity.class);
        signUp(login, "9100000004");
        DealWebviewActivity page = next(login, DealWebviewActivity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wbv_deals)).getLastLoadedUrl());
        assertEquals("0", prefs().getString("dealentered", ""));

        DealsDetailsActivity again = Robolectric.buildActivity(DealsDetailsActivity.class, dealIntent).setup().get();
        Button grabNow = (Button) again.findViewById(R.id.grab_button);
        assertEquals("Grab This Deal", grabNow.getText().toString());
        grabNow.performClick();
        DealWebviewActivity direct = next(again, DealWebviewActivity.class);
        assertEquals(url, shadowOf((WebView) direct.findViewById(R.id.wbv_deals)).getLastLoadedUrl());
    }

    @Test
    public void aboutTermsAndPrivacyPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main, R.id.left_drawer, 1);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertTrue(shows(about.findViewById(R.id.drawer_layout), "About Us"));

        tapRow(main, R.id.left_drawer, 3);
        TermsConditnFragment terms = next(main, TermsConditnFragment.class);
        terms.findViewById(R.id.termsclick).performClick();
        Intent browser = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.mobiletopup.example/terms"), browser.getData());

        tapRow(main, R.id.left_drawer, 4);
        PrivacyPolicyActivity privacy = next(main, PrivacyPolicyActivity.class);
        View heading = privacy.findViewById(R.id.useofinfo), body = privacy.findViewById(R.id.useofinfodesc);
        assertEquals(View.GONE, body.getVisibility());
        heading.performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        heading.performClick();
        assertEquals(View.GONE, body.getVisibility());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.lanlenix")
                .putExtra("message", "Recharge now and get 10% cashback")
                .putExtra("message_title", "Weekend offer")
                .putExtra("message_image", app.getString(R.string.getdealsimagesl) + "push_offer.png");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo());
        app.sendBroadcast(gcm);
        shadowOf(Looper.getMainLooper()).idle();
        // the host runs the service that the manifest's receiver started, as Android would
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Weekend offer", shadowOf(n).getContentTitle().toString());
        assertEquals("Recharge now and get 10% cashback", shadowOf(n).getContentText().toString());
        assertEquals(R.drawable.logogrey36x36, n.icon);
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        waitFor(() -> ShadowPowerManager.getLatestWakeLock() != null);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
