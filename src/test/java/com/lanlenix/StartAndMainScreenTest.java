package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.lanlenix.ui.activity.AboutUsActivity;
import com.lanlenix.ui.activity.CashwalletActivity;
import com.lanlenix.ui.activity.ContactUsActivity;
import com.lanlenix.ui.activity.CustomerCareActivity;
import com.lanlenix.ui.activity.DealsActivity;
import com.lanlenix.ui.activity.HaveIssueActivity;
import com.lanlenix.ui.activity.LoginSignupActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.MissedCallUsersListActivity;
import com.lanlenix.ui.activity.MyCouponsActivity;
import com.lanlenix.ui.activity.OrderhistoryActivity;
import com.lanlenix.ui.activity.PrivacyPolicyActivity;
import com.lanlenix.ui.activity.ProfileSettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainScreenTest extends AppTest {

    /** The launcher the manifest names, its splash delay, then the MainActivity it starts. */
    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashScreenActivity.class.getName(), info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main(shadowOf(splash).getNextStartedActivity());
    }

    private static MainActivity main(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static int users;

    /** Signs up and logs in through the login screen the login icon opens; returns the MainActivity it starts. */
    private static MainActivity logIn(MainActivity main) {
        users++;
        main.findViewById(R.id.loginiconimg).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginSignupActivity.class.getName(), next.getComponent().getClassName());
        LoginSignupActivity login = Robolectric.buildActivity(LoginSignupActivity.class, next).setup().get();
        signUp(login, "Asha Rao", "asha" + users + "@example.com", "987654321" + users);
        return main(shadowOf(login).getNextStartedActivity());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.textViewName)).getText().toString();
    }

    private static String clickRow(MainActivity main, int listId, int position) {
        ListView list = (ListView) main.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return started(main);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets a drawer animation run to its end: the clock moves on and the frame's computeScroll settles it. */
    private static void settle(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.drawer_layout).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensMainScreenWithTabsDrawersAndTitleBar() {
        MainActivity main = launch();

        ActionBar bar = main.getSupportActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Mobile", bar.getTabAt(0).getText());
        assertEquals("DTH", bar.getTabAt(1).getText());
        assertEquals("Datacard", bar.getTabAt(2).getText());
        bar.getTabAt(1).select();
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        ListView left = (ListView) main.findViewById(R.id.left_drawer);
        ListView right = (ListView) main.findViewById(R.id.right_drawer);
        String[] leftRows = {"Home", "About Us", "Contact Us", "Terms & Conditions", "Privacy Policy", "Have an Issue?", "Deals"};
        for (int i = 0; i < leftRows.length; i++) {
            assertEquals(leftRows[i], row(left, i));
        }
        assertEquals("Logout", row(right, 6));

        DrawerLayout drawers = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.menuiconimg).performClick();
        settle(main);
        assertTrue(drawers.isDrawerOpen(left));
        main.findViewById(R.id.menuiconimg).performClick();
        settle(main);
        assertFalse(drawers.isDrawerOpen(left));

        // logged out: the right drawer is locked closed and the login icon opens the login screen
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.END));
        MainActivity loggedIn = logIn(main);
        DrawerLayout loggedInDrawers = (DrawerLayout) loggedIn.findViewById(R.id.drawer_layout);
        ListView loggedInRight = (ListView) loggedIn.findViewById(R.id.right_drawer);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, loggedInDrawers.getDrawerLockMode(Gravity.END));
        assertEquals("Asha Rao", row(loggedInRight, 0));
        loggedIn.findViewById(R.id.loginiconimg).performClick();
        settle(loggedIn);
        assertTrue(loggedInDrawers.isDrawerOpen(loggedInRight));
        assertNull(shadowOf(loggedIn).getNextStartedActivity());
    }

    @Test
    public void aDeviceWithoutADeviceIdOrItsPermissionGetsTheWholeMainScreen() {
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId(null);
        assertEquals(3, launch().getSupportActionBar().getTabCount());
        phone.setReadPhoneStatePermission(false);
        assertEquals(3, launch().getSupportActionBar().getTabCount());
    }

    @Test
    public void settingsFetchAtStartStoresTheLimitsAndPushRegistrationStoresGcm() {
        Application app = RuntimeEnvironment.getApplication();
        launch();
        // the host runs the service that the push service's answer started, as Android would
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
        assertFalse(GCMRegistrar.getRegistrationId(app).isEmpty());
        assertEquals("0", prefs().getString("GCM", ""));

        launch();
        waitFor(() -> "1".equals(prefs().getString("GCM", "")) && prefs().contains("root_key"));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("10", prefs().getString("wallet_min_amount", ""));
        assertEquals("10000", prefs().getString("wallet_max_amount", ""));
        assertEquals("5000", prefs().getString("mobile_max_amount", ""));
        assertEquals("50", prefs().getString("dth_min_amount", ""));
        assertEquals("5000", prefs().getString("datacard_max_amount", ""));
        assertEquals("1.0", prefs().getString("android_version", ""));
        assertEquals("StandInRootKey01", prefs().getString("root_key", ""));
        assertEquals("0", prefs().getString("enterdwallet", ""));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheSplashBeforeItsDelayAndComingBackOpensTheMainScreen() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.restart().resume();
        main(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void olderInstalledVersionShowsTheUpdateDialogWhoseOkOpensTheStorePage() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity main = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update JRAPP", text(dialog, R.id.err_title));
        assertEquals("Version 1.0 has been launched. Update Lanlenix App.", text(dialog, R.id.err_text));
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.lanlenix"), store.getData());
    }

    @Test
    public void withoutNetworkTheNoInternetDialogShowsAndOkDismissesIt() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connections", text(dialog, R.id.err_title));
        assertEquals("You don't have an internet connection.", text(dialog, R.id.err_text));
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().contains("root_key"));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLogoutLocksTheRightDrawer() {
        MainActivity main = launch();
        Class<?>[] leftScreens = {MainActivity.class, AboutUsActivity.class, ContactUsActivity.class,
                TermsConditnFragment.class, PrivacyPolicyActivity.class, HaveIssueActivity.class, DealsActivity.class};
        for (int i = 0; i < leftScreens.length; i++) {
            assertEquals(leftScreens[i].getName(), clickRow(main, R.id.left_drawer, i));
        }

        MainActivity loggedIn = logIn(main);
        Class<?>[] rightScreens = {ProfileSettingActivity.class, OrderhistoryActivity.class, CashwalletActivity.class,
                CustomerCareActivity.class, MyCouponsActivity.class, MissedCallUsersListActivity.class};
        for (int i = 0; i < rightScreens.length; i++) {
            assertEquals(rightScreens[i].getName(), clickRow(loggedIn, R.id.right_drawer, i));
        }

        ListView right = (ListView) loggedIn.findViewById(R.id.right_drawer);
        right.performItemClick(right.getAdapter().getView(6, null, right), 6, 6);
        assertEquals("0", prefs().getString("userloggedin", ""));
        MainActivity loggedOut = main(shadowOf(loggedIn).getNextStartedActivity());
        DrawerLayout drawers = (DrawerLayout) loggedOut.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.END));
        ImageView loginIcon = (ImageView) loggedOut.findViewById(R.id.loginiconimg);
        assertEquals(R.drawable.login_before48x48, shadowOf(loginIcon.getDrawable()).getCreatedFromResId());
        loginIcon.performClick();
        assertEquals(LoginSignupActivity.class.getName(), started(loggedOut));
    }

    @Test
    public void backShowsTheExitDialogWhereCancelStaysAndOkClosesTheApp() {
        MainActivity main = launch();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit Application", text(dialog, R.id.err_title));
        assertEquals("Do you want to exit?", text(dialog, R.id.err_text));
        dialog.findViewById(R.id.cancal_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(main.isFinishing());
        Intent close = shadowOf(main).getNextStartedActivity();
        assertTrue(close.getBooleanExtra("close", false));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY;
        assertEquals(flags, close.getFlags() & flags);
        assertTrue(main(close).isFinishing());
    }

    @Test
    public void aMobileNetworkChangeReachesTheDrawerToggle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, main.getSupportActionBar().getDisplayOptions());
        Configuration roaming = new Configuration(main.getResources().getConfiguration());
        roaming.mcc = 404;
        roaming.mnc = 45;
        controller.configurationChange(roaming);
        assertSame(main, controller.get());
    }
}
