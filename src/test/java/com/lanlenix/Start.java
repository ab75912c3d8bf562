package com.lanlenix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandInBackend;

/** The start command (`mvn -q test -Dtest=Start`): the host's part, then what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInBackend backend = StandInBackend.start(Uri.parse(app.getString(R.string.jr)).getPort());
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
            launcher.setClassName(info.packageName, info.name);
            Activity splash = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            AppCompatActivity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(AppCompatActivity.class), next).setup().get();

            SharedPreferences prefs = app.getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
            for (int i = 0; i < 200 && !prefs.contains("root_key"); i++) {
                looper.idle();
                Thread.sleep(25);
            }
            looper.idle();

            StringBuilder out = new StringBuilder("\n== " + info.name + " -> " + main.getClass().getName() + "\n");
            ActionBar bar = main.getSupportActionBar();
            out.append("Tabs:");
            for (int i = 0; i < bar.getTabCount(); i++) {
                out.append(i == 0 ? " " : " | ").append(bar.getTabAt(i).getText());
            }
            DrawerLayout drawers = (DrawerLayout) main.findViewById(R.id.drawer_layout);
            out.append("\nLeft drawer: ").append(rows((ListView) main.findViewById(R.id.left_drawer)));
            out.append("\nRight drawer").append(drawers.getDrawerLockMode(Gravity.END) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    ? " (locked closed, logged out): " : ": ").append(rows((ListView) main.findViewById(R.id.right_drawer)));
            out.append("\nSettings from the backend: android_version ").append(prefs.getString("android_version", "-"))
                    .append(", mobile ").append(prefs.getString("mobile_min_amount", "-")).append("-").append(prefs.getString("mobile_max_amount", "-"))
                    .append(", dth ").append(prefs.getString("dth_min_amount", "-")).append("-").append(prefs.getString("dth_max_amount", "-"))
                    .append(", datacard ").append(prefs.getString("datacard_min_amount", "-")).append("-").append(prefs.getString("datacard_max_amount", "-"))
                    .append(", wallet ").append(prefs.getString("wallet_min_amount", "-")).append("-").append(prefs.getString("wallet_max_amount", "-"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            out.append("\nDialog: ").append(dialog == null || !dialog.isShowing() ? "none"
                    : ((TextView) dialog.findViewById(R.id.err_title)).getText() + " / " + ((TextView) dialog.findViewById(R.id.err_text)).getText());
            System.out.println(out);
        } finally {
            backend.stop();
        }
    }

    private static String rows(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewName);
            s.append(i == 0 ? "" : " | ").append(name.getText().length() == 0 ? "(no name)" : name.getText());
        }
        return s.toString();
    }
}
