package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.CouponListAdapter;
import com.lanlenix.NetworkChecker;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

/**
 * The user's coupons in two tabs, used (the first flipper page, shown at start) and active, with
 * the left navigation drawer and the right account drawer.
 */
public class MyCouponsActivity extends android.support.v7.app.AppCompatActivity {

    // Filled by CouponsFetchTask; the tab listeners rebuild activeCoupons/usedCoupons from it.
    public static ArrayList<LanleNixWebserviceResponse> coupons = new ArrayList<LanleNixWebserviceResponse>();
    public static ArrayList<LanleNixWebserviceResponse> activeCoupons = new ArrayList<LanleNixWebserviceResponse>();
    public static ArrayList<LanleNixWebserviceResponse> usedCoupons = new ArrayList<LanleNixWebserviceResponse>();
    CouponListAdapter couponAdapter;
    ListView activeCouponsList, usedCouponsList, leftDrawerList, rightDrawerList;
    TextView activeEmptyView, usedEmptyView;
    Button activeTabButton, usedTabButton;
    ViewFlipper viewFlipper;
    DrawerLayout drawerLayout;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycoupons);

        usedTabButton = (Button) findViewById(R.id.usedcoupon_tab);
        activeTabButton = (Button) findViewById(R.id.activecoupon_tab);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        usedCouponsList = (ListView) findViewById(R.id.usedcoupon_list);
        activeCouponsList = (ListView) findViewById(R.id.activecoupon_list);
        usedEmptyView = (TextView) findViewById(R.id.usedemptytxt);
        activeEmptyView = (TextView) findViewById(R.id.activeemptytxt);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

        prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawerList = (ListView) findViewById(R.id.left_drawer);
        rightDrawerList = (ListView) findViewById(R.id.right_drawer);

        String[] leftlabel = new String[]{getResources().getString(R.string.home), getResources().getString(R.string.aboutus),
                getResources().getString(R.string.contactus), getResources().getString(R.string.tc),
                getResources().getString(R.string.pp), getResources().getString(R.string.haveissue),
                getResources().getString(R.string.deals)};
        int[] statusLogos = {R.drawable.home36x36, R.drawable.about_us_36x36, R.drawable.contact36x36, R.drawable.t_c_36x36, R.drawable.privacy36x36,
                R.drawable.issuemenuicon36x36, R.drawable.deals36x36};
        StatusCodeMessage[] states = new StatusCodeMessage[leftlabel.length];
        for (int i = 0; i < leftlabel.length; i++) {
            states[i] = new StatusCodeMessage(statusLogos[i], leftlabel[i]);
        }
        leftDrawerList.setAdapter(new IconItemAdapter(this, R.layout.list_view_item_row, states));
        leftDrawerList.setOnItemClickListener(new MyCouponsItemClickListener(this));

        String[] items = new String[]{prefs.getString("name", ""), getResources().getString(R.string.orderhistory), getResources().getString(R.string.jrwallet), getResources().getString(R.string.customer_care),
                getResources().getString(R.string.mycoupons), getResources().getString(R.string.missedcall), getResources().getString(R.string.logout)};
        int[] statusLogo = {R.drawable.pro_setting36x36, R.drawable.order_history36x36, R.drawable.wallet36x36, R.drawable.customercare_icon36x36,
                R.drawable.mycoupon36x36, R.drawable.missedcallrecharges36x36, R.drawable.logout36x36};
        CodeMessageResult[] states2 = new CodeMessageResult[items.length];
        for (int i = 0; i < items.length; i++) {
            states2[i] = new CodeMessageResult(statusLogo[i], items[i]);
        }
        rightDrawerList.setAdapter(new IconListAdapter(this, R.layout.right_listview_item, states2));
        rightDrawerList.setOnItemClickListener(new MyCouponsItemSelectListener(this));

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_main_titlebar, null);
        ImageView menuIcon = (ImageView) v.findViewById(R.id.menuiconimg);
        ImageView loginIcon = (ImageView) v.findViewById(R.id.loginiconimg);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
        getSupportActionBar().setCustomView(v);

        if (prefs.getString("userloggedin", "").equals("1")) {
            loginIcon.setImageResource(R.drawable.login_after48x48);
        } else {
            loginIcon.setImageResource(R.drawable.login_before48x48);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
        }
        menuIcon.setOnClickListener(new CouponTabToggleListener(this));
        loginIcon.setOnClickListener(new CouponLoginToggleListener(this));

        // The used tab is the one shown first, as ShowUsedCouponsListener leaves it.
        activeTabButton.setBackgroundResource(R.drawable.button_whitebg);
        usedTabButton.setBackgroundResource(R.drawable.edittextstyle);
        usedTabButton.setEnabled(false);
        activeTabButton.setOnClickListener(new ShowActiveCouponsListener(this));
        usedTabButton.setOnClickListener(new ShowUsedCouponsListener(this));

        if (new NetworkChecker(getApplicationContext()).isConnected()) {
            new CouponsFetchTask(this, this).execute(new String[0]);
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            TextView alert_title = (TextView) dialog.findViewById(R.id.err_title);
            TextView alert_msg = (TextView) dialog.findViewById(R.id.err_text);
            Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
            Typeface type = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            alert_title.setTypeface(type);
            alert_msg.setTypeface(type);
            alert_title.setText(getResources().getString(R.string.nointernet));
            alert_msg.setText(getResources().getString(R.string.nointernettxt));
            ok_button.setOnClickListener(new MyCouponsDismissListener(this, dialog));
            dialog.show();
        }
    }

    final void selectRightDrawerItem(final int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, ProfileSettingActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 1:
                startActivity(new Intent(this, OrderhistoryActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 2:
                startActivity(new Intent(this, CashwalletActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 3:
                startActivity(new Intent(this, CustomerCareActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 4:
                startActivity(new Intent(this, MyCouponsActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 5:
                startActivity(new Intent(this, MissedCallUsersListActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 6:
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("userloggedin", "0");
                prefsEditor.commit();
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
        drawerLayout.closeDrawer(rightDrawerList);
    }

    void selectLeftDrawerItem(final int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 1:
                startActivity(new Intent(this, AboutUsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 2:
                startActivity(new Intent(this, ContactUsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 3:
                startActivity(new Intent(this, TermsConditnFragment.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 4:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 5:
                startActivity(new Intent(this, HaveIssueActivity.class));
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 6:
                startActivity(new Intent(this, DealsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
        drawerLayout.closeDrawer(leftDrawerList);
    }
}
