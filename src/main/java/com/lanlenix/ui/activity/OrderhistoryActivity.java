/*
 * Lists the user's past orders. onCreate builds a custom action bar and two side drawers, then
 * checks connectivity once. If online, it starts OrderHistoryLoadTask with this activity; if not,
 * it shows a no-internet dialog. The order list's item listener is attached after either path.
 * selectLeftDrawerItem and selectRightDrawerItem map a drawer row index to a screen and use
 * drawerLayout and prefs, so they need onCreate to have set those first.
 */
package com.lanlenix.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.NetworkChecker;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

import java.util.ArrayList;

public class OrderhistoryActivity extends android.support.v7.app.AppCompatActivity {

    private CharSequence title;
    private CharSequence drawerTitle;
    android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    android.support.v7.app.ActionBar actionBar;
    ListView rightDrawerList;
    //LEFT SIDE DRAWER STUFF
    DrawerLayout drawerLayout;
    ListView leftDrawerList;
    ImageView menuIcon, loginIcon;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Created in onCreate and asked once; its answer goes into online, and connectivity is not
     * checked again while the screen stays open.
     */
    NetworkChecker connectivityChecker;
    /**
     * Boxed flag starting false; onCreate overwrites it with the checker's answer before the
     * branch reads it.
     */
    Boolean online = false;
    int pageIndex = 0;
    ArrayList orders = new ArrayList();
    ListView orderList;
    TextView emptyText;
//-------------------------------------------------------------------------------------------------
    /* GOOGLE ANALYTICS  */
    com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
    com.google.analytics.tracking.android.Tracker tracker = null;
//-------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // One try block covers all setup; a failure prints the trace and skips the rest, including
        // the load task or dialog and the order list listener at the end.
        setContentView(R.layout.fragment_order_history);
        try {
            //-------------------------------------------------------------------------------------
            // Obtain the shared Tracker instance.
            analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
            tracker = analytics.getTracker("UA-XXXXXXXX-X");
            //-------------------------------------------------------------------------------------
            actionBar = getSupportActionBar();
            /*** LVSTVIEW ***/
            orderList = (ListView) findViewById(R.id.order_list);
            emptyText=(TextView)findViewById(R.id.emptytxt);
            //-------------------------------------------------------------------------------------
            prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
            //-------------------------------------------------------------------------------------
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);

            // Replaces every display flag with DISPLAY_SHOW_CUSTOM alone, overriding the home and
            // home-as-up flags set just above.
            actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            title = drawerTitle = getTitle();

            /**** LOADING THE CONTENT IN LEFT DRAWER PANEL ****/
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            leftDrawerList = (ListView) findViewById(R.id.left_drawer);

            //RIGHT SIDE ONE
            rightDrawerList = (ListView) findViewById(R.id.right_drawer);

            // Labels and icons are paired by index, so the two arrays must keep the same length
            // and order; that order gives the case numbers in selectLeftDrawerItem.
            String[] leftlabel = new String[]{getResources().getString(R.string.home), getResources().getString(R.string.aboutus),
                    getResources().getString(R.string.contactus), getResources().getString(R.string.tc),
                    getResources().getString(R.string.pp), getResources().getString(R.string.haveissue),
                    getResources().getString(R.string.deals)

            };

            int[] statusLogos = {R.drawable.home36x36, R.drawable.about_us_36x36, R.drawable.contact36x36, R.drawable.t_c_36x36, R.drawable.privacy36x36,
                    R.drawable.issuemenuicon36x36, R.drawable.deals36x36};
            /**** CALLING ADAPTER FOR LEFT & RIGHT DRAWER PANNEL ****/
            StatusCodeMessage[] states = new StatusCodeMessage[leftlabel.length];
            for (int i = 0; i < leftlabel.length; i++) {
                states[i] = new StatusCodeMessage(statusLogos[i], leftlabel[i]);
            }
            IconItemAdapter leftadapter = new IconItemAdapter(this, R.layout.list_view_item_row, states);
            leftDrawerList.setAdapter(leftadapter);
            leftDrawerList.setOnItemClickListener(new OrderHistoryItemSelectListener(this));

            /**** PREFFERENCE KEY RIGHT DRAWER ****/
            String[] items = new String[]{prefs.getString("name", ""), getResources().getString(R.string.orderhistory), getResources().getString(R.string.jrwallet), getResources().getString(R.string.customer_care),
                    getResources().getString(R.string.mycoupons), getResources().getString(R.string.missedcall), getResources().getString(R.string.logout)};

            // Row 0's label is the stored "name" preference, empty if none was saved; icons line
            // up index for index with items, whose order selectRightDrawerItem follows.
            int[] statusLogo = {R.drawable.pro_setting36x36, R.drawable.order_history36x36, R.drawable.wallet36x36, R.drawable.customercare_icon36x36,
                    R.drawable.mycoupon36x36, R.drawable.missedcallrecharges36x36, R.drawable.logout36x36};

            CodeMessageResult[] states2 = new CodeMessageResult[items.length];
            for (int i = 0; i < items.length; i++) {
                states2[i] = new CodeMessageResult(statusLogo[i], items[i]);
            }
            IconListAdapter adapter = new IconListAdapter(this, R.layout.right_listview_item, states2);
            rightDrawerList.setAdapter(adapter);
            rightDrawerList.setOnItemClickListener(new OrderHistoryItemClickListener2(this));

            // The toggle hears drawer events through setDrawerListener and the home button through
            // onOptionsItemSelected, so drawerLayout must already be found.
            drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(OrderhistoryActivity.this, drawerLayout,
            		R.drawable.home36x36, R.string.app_name, R.string.app_name);
            drawerLayout.setDrawerListener(drawerToggle);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and installed with setCustomView, so its icons are looked
            // up on v rather than on the activity.
            View v = inflater.inflate(R.layout.custom_main_titlebar, null);
            menuIcon = (ImageView) v.findViewById(R.id.menuiconimg);
            loginIcon = (ImageView) v.findViewById(R.id.loginiconimg);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
            getSupportActionBar().setCustomView(v);//setting custom view

            menuIcon.setOnClickListener(new OrderHistoryTabClickListener(this));
            loginIcon.setOnClickListener(new OrderHistoryLoginToggleListener(this));
            //-------------------------------------------------------------------------------------
                        connectivityChecker = new NetworkChecker(getApplicationContext());
                        // Checked only here; a connection gained later starts no loading until the
                        // activity is created again, for example through the order-history row in
                        // the right drawer.
                        online = connectivityChecker.isConnected();

            // When connected, the load task is given this activity twice and run with execute. The
            // offline branch starts no loading, so the list stays as the layout leaves it.
            if (online == true) {
                /*** ONLINE: START THE BACKGROUND TASK ***/

                new OrderHistoryLoadTask(this, this).execute();

            } else {

                // requestWindowFeature must come before setContentView on the dialog, or Android
                // rejects the feature request.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialogbox);

                TextView alert_title = (TextView) dialog
                        .findViewById(R.id.err_title);
                TextView alert_msg = (TextView) dialog
                        .findViewById(R.id.err_text);
                Button submit_feedback_btn = (Button) dialog
                        .findViewById(R.id.ok_button);
                // Loaded from the assets folder on each offline start; if the font file is
                // missing, createFromAsset throws, and the catch then skips showing the dialog and
                // attaching the list listener.
                Typeface type = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
                alert_title.setTypeface(type);
                alert_msg.setTypeface(type);

                alert_title.setText(getResources().getString(R.string.nointernet));
                alert_msg.setText(getResources().getString(R.string.nointernettxt));

                // The listener gets both this activity and the dialog the button sits in.
                submit_feedback_btn
                        .setOnClickListener(new OrderHistoryDismissListener(this, dialog));

                dialog.show();
            }
            // Attached after both branches, so list taps are handled whether or not loading
            // started.
            orderList.setOnItemClickListener(new OrderHistoryItemClickListener(this));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
//-------------------------------------------------------------------------------------------------
    @Override
    protected void onStart() {
        super.onStart();
        // Report the activity start to the analytics tracker
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stop the analytics tracking
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
//-------------------------------------------------------------------------------------------------
    final void selectRightDrawerItem(final int position) {

        // Row order follows items in onCreate: 0 is profile settings under the user's name, then
        // come order history, wallet, customer care, coupons and the missed-call list, with logout
        // at 6.
        switch (position) {
            case 0:
                /**** PROFILE_SETTING ****/
                final Intent ps = new Intent(this, ProfileSettingActivity.class);
                startActivity(ps);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            // Starts a new instance of this same screen on top of the current one, which runs
            // onCreate, the connectivity check and the load again.
            case 1:
                /**** ORDER-HISTORY ****/
                final Intent hi = new Intent(this, OrderhistoryActivity.class);
                startActivity(hi);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 2:
                /**** CASH-WALLET ****/
                final Intent cw = new Intent(this, CashwalletActivity.class);
                startActivity(cw);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 3:
                /**** CUSTOMER-CARE ****/
                final Intent cc = new Intent(this, CustomerCareActivity.class);
                startActivity(cc);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 4:
                /**** MY-COUPONS ****/
                final Intent mcp = new Intent(this, MyCouponsActivity.class);
                startActivity(mcp);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 5:
                /**** MISSED-CALL-RECH ****/
                final Intent msd = new Intent(this, MissedCallUsersListActivity.class);
                startActivity(msd);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 6:
                /**** LOGOUT ****/
                prefsEditor = prefs.edit();
                prefsEditor.putString("userloggedin", "0");
                prefsEditor.commit();
                final Intent lt = new Intent(this, MainActivity.class);
                startActivity(lt);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
        // Runs after every case, including unknown positions; this activity is not finished and
        // stays on the back stack.
        drawerLayout.closeDrawer(rightDrawerList);
    }
//-------------------------------------------------------------------------------------------------
    void selectLeftDrawerItem(final int position) {

        // Row order follows leftlabel: 0 home, 1 about us, 2 contact, 3 terms, 4 privacy, 5
        // issues, 6 deals.
        switch (position) {

            case 0:
                /*** HOME ***/
                final Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 1:
                /**** ABOUT-US ****/
                final Intent AboutUS = new Intent(this, AboutUsActivity.class);
                startActivity(AboutUS);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 2:
                /**** CONTACT-US ****/
                final Intent contactUS = new Intent(this, ContactUsActivity.class);
                startActivity(contactUS);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 3:
                /**** TERMS & CONDITION ****/
                final Intent terms_condition = new Intent(this, TermsConditnFragment.class);
                startActivity(terms_condition);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 4:
                /**** PRIVACY-POLICY ****/
                final Intent privacyPol = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyPol);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 5:
                /**** HAVE-ISUES ****/
                final Intent issue = new Intent(this, HaveIssueActivity.class);
                startActivity(issue);
                // Reverse transition pair, unlike the other left-drawer rows.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 6:
                /**** DEALS ****/
                final Intent deal = new Intent(this, DealsActivity.class);
                startActivity(deal);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
        drawerLayout.closeDrawer(leftDrawerList);
    }
//-------------------------------------------------------------------------------------------------
    // HANDLING BACK-BUTTON: back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }
//-------------------------------------------------------------------------------------------------
    @Override
    public void setTitle(final CharSequence title) {
        // Kept in the field as well as passed to the bar, though onCreate hides the bar's own
        // title text.
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is created partway through onCreate's try block; this call assumes that
        // point was reached.
        drawerToggle.onConfigurationChanged(newConfig);
    }
//-------------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toggle takes the home button to open or close the drawer; other items go to the
        // default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
//-------------------------------------------------------------------------------------------------
}
