package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

/**
 * Static "about us" text, with a navigation drawer on the left and an account drawer on the right.
 */
public class AboutUsActivity extends android.support.v7.app.AppCompatActivity {

    DrawerLayout drawerLayout;
    ListView leftDrawer;
    ListView rightDrawer;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aboutus);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

        prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (ListView) findViewById(R.id.left_drawer);
        rightDrawer = (ListView) findViewById(R.id.right_drawer);

        int statusIcons[] = {R.drawable.home36x36, R.drawable.about_us_36x36,
                R.drawable.contact36x36, R.drawable.t_c_36x36, R.drawable.privacy36x36, R.drawable.issuemenuicon36x36, R.drawable.deals36x36};
        String statusText[] = {getResources().getString(R.string.home),
                getResources().getString(R.string.aboutus),
                getResources().getString(R.string.contactus),
                getResources().getString(R.string.tc), getResources().getString(R.string.pp), getResources().getString(R.string.haveissue), getResources().getString(R.string.deals)};
        StatusCodeMessage[] statusCodes = new StatusCodeMessage[statusIcons.length];
        for (int i = 0; i < statusIcons.length; i++) {
            statusCodes[i] = new StatusCodeMessage(statusIcons[i], statusText[i]);
        }
        leftDrawer.setAdapter(new IconItemAdapter(this, R.layout.list_view_item_row, statusCodes));
        leftDrawer.setOnItemClickListener(new AboutUsItemClickListener2(this));

        int statusIcon[] = {R.drawable.pro_setting36x36, R.drawable.order_history36x36, R.drawable.wallet36x36, R.drawable.customercare_icon36x36, R.drawable.mycoupon36x36, R.drawable.missedcallrecharges36x36, R.drawable.logout36x36};
        String statusMessage[] = {prefs.getString("name", ""), getResources().getString(R.string.orderhistory), getResources().getString(R.string.jrwallet), getResources().getString(R.string.customer_care), getResources().getString(R.string.mycoupons), getResources().getString(R.string.missedcall), getResources().getString(R.string.logout)};
        CodeMessageResult[] statusResults = new CodeMessageResult[statusMessage.length];
        for (int i = 0; i < statusMessage.length; i++) {
            statusResults[i] = new CodeMessageResult(statusIcon[i], statusMessage[i]);
        }
        rightDrawer.setAdapter(new IconListAdapter(this, R.layout.right_listview_item, statusResults));
        rightDrawer.setOnItemClickListener(new AboutUsItemClickListener(this));

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflator.inflate(R.layout.custom_main_titlebar, null);
        ImageView menuIcon = (ImageView) view.findViewById(R.id.menuiconimg);
        ImageView loginIcon = (ImageView) view.findViewById(R.id.loginiconimg);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
        getSupportActionBar().setCustomView(view);

        if (prefs.getString("userloggedin", "").equals("1")) {
            loginIcon.setImageResource(R.drawable.login_after48x48);
        } else {
            loginIcon.setImageResource(R.drawable.login_before48x48);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
        }

        menuIcon.setOnClickListener(new AboutUsToggleListener(this));
        loginIcon.setOnClickListener(new AboutUsLoginListener(this));
    }

    /**
     * Left drawer: positions follow statusText in onCreate, 0 home to 6 deals.
     */
    void selectItem(int position) {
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
            default:
        }
        drawerLayout.closeDrawer(leftDrawer);
    }

    /**
     * Right drawer: positions follow statusMessage in onCreate, 0 profile settings to 6 logout.
     */
    void showContent(int position) {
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
            default:
        }
        drawerLayout.closeDrawer(rightDrawer);
    }
}
