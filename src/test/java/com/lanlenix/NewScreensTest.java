package com.lanlenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.AboutUsActivity;
import com.lanlenix.ui.activity.AddNewMissCallUserActivity;
import com.lanlenix.ui.activity.CustomerCareActivity;
import com.lanlenix.ui.activity.DCRechargeActivity;
import com.lanlenix.ui.activity.MobileRechargeActivity;
import com.lanlenix.ui.activity.MyCouponsActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen the first commit starts but lacked, started from the Intent its caller builds. */
@RunWith(RobolectricTestRunner.class)
public class NewScreensTest extends AppTest {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void numberEntryScreensShowTheNumberTheirCallerPassed() {
        Activity mobile = start(MobileRechargeActivity.class, new Intent().putExtra("MobileNo", "9876543210"));
        assertEquals("9876543210", ((EditText) mobile.findViewById(R.id.mobileno)).getText().toString());
        Activity datacard = start(DCRechargeActivity.class, new Intent().putExtra("DcNo", "9123456780"));
        assertEquals("9123456780", ((EditText) datacard.findViewById(R.id.dcno)).getText().toString());
        Activity missedCall = start(AddNewMissCallUserActivity.class, new Intent().putExtra("MobileNo", "9876543210"));
        assertEquals("9876543210", ((EditText) missedCall.findViewById(R.id.mobileno)).getText().toString());
    }

    @Test
    public void dthTariffScreenSplitsThePlansIntoFourTabs() {
        ArrayList<LanleNixWebserviceResponse> plans = new ArrayList<LanleNixWebserviceResponse>();
        plans.add(new LanleNixWebserviceResponse("2", "300", "30 days", "Family pack", ""));
        AppCompatActivity tariffs = start(TarrifPlan_Dth.class, new Intent().putExtra("tariflist", plans));
        assertEquals(4, tariffs.getSupportActionBar().getTabCount());
        assertEquals(4, ((ViewPager) tariffs.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void paymentScreensHostTheCardPagesAndPostToTheGateway() {
        prefs().edit().putString("uid", "1001").putString("netpayamt", "110").putString("service_id", "1")
                .putString("mrc_number", "9876543210").putString("mrc_amt", "110").putString("category", "1").commit();
        Activity options = start(Payment_Options.class, new Intent());
        assertEquals(3, ((ViewPager) options.findViewById(R.id.payment_pager)).getAdapter().getCount());
        Activity page = start(PaymentProcessPage.class, new Intent());
        WebView web = (WebView) page.findViewById(R.id.payment_webview);
        assertNotNull(shadowOf(web).getJavascriptInterface("Android"));
    }

    @Test
    public void drawerScreensOfTheMenusOpen() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(AboutUsActivity.class, CustomerCareActivity.class, MyCouponsActivity.class)) {
            Activity activity = start(screen, new Intent());
            assertNotNull(screen.getSimpleName(), (DrawerLayout) activity.findViewById(R.id.drawer_layout));
            assertEquals(7, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        }
        Activity care = start(CustomerCareActivity.class, new Intent());
        assertTrue(((Spinner) care.findViewById(R.id.care_category)).getAdapter().getCount() > 1);
    }
}
