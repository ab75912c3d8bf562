/*
 * Shows one past recharge order passed in through Intent extras and gets a repeat of it ready.
 * onCreate builds a custom action bar and two side drawers. It then reads the order extras, splits
 * the date string into day, month and year text, and copies the order's number, amount, operator
 * and circle into the shared preferences file under keys chosen by the service id.
 * selectLeftDrawerItem and selectRightDrawerItem map a drawer row index to the screen to open.
 * They rely on drawerLayout and prefs, which onCreate sets, so they need onCreate to have got that
 * far.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

public class OrderRechargeActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Each is filled from an Intent extra in onCreate and stays null if that extra is absent; all
     * are kept as text, and only circleId is parsed to a number, and only for service "1".
     */
    String orderDate,mobileNumber,amount,serviceId,operatorName,operatorId,circleId,transactionType,platform,paymentOption,orderNumber;
    /**
     * One-based index into circleNames, whose 23 entries accept ids 1 to 23; circle "1" selects
     * circleNames[0], and any other value throws inside onCreate's try block, ending setup there.
     */
    int circleIndex;
    Button rechargeAgainButton;
//-------------------------------------------------------------------------------------------------
    String[] circleNames = {"Andhra Pradesh",
            "Arunachal Pradesh",
            "Bihar and Jharkhand",
            "Chennai Metro",
            "Delhi Metro",
            "Gujarat",
            "Haryana",
            "Himachal Pradesh",
            "Jammu and Kashmir",
            "Karnataka",
            "Kerala",
            "Kolkata Metro",
            "Madhya Pradesh and Chhattisgarh",
            "Maharashtra",
            "Mumbai Metro",
            "North East India",
            "Odisha",
            "Punjab",
            "Rajasthan",
            "Tamil Nadu",
            "Uttar Pradesh (East)",
            "Uttar Pradesh (West) and Uttarakhand",
            "West Bengal"};

//-------------------------------------------------------------------------------------------------
    android.support.v7.app.ActionBar actionBar;
    /**
     * Starts as the activity title in onCreate and is replaced by setTitle; drawerTitle gets the
     * same starting value.
     */
    private CharSequence title;
    private CharSequence drawerTitle;
    DrawerLayout drawerLayout;
    android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    //RIGHT SIDE DRAWER
    ListView rightDrawerList;
    //LEFT SIDE DRAWER STUFF
    ListView leftDrawerList;
    /**
     * These live inside the custom action bar view inflated in onCreate, not in the activity
     * layout, so they are looked up on that inflated view.
     */
    ImageView menuIcon, loginIcon;
    /**
     * Opened in onCreate on the LanleNixWebserviceResponse file; the logout row in
     * selectRightDrawerItem writes through it, so onCreate must have reached that line first.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

//-------------------------------------------------------------------------------------------------
    /* GOOGLE ANALYTICS  */
    com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
    com.google.analytics.tracking.android.Tracker tracker = null;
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
    void selectLeftDrawerItem(int position) {

        // position is the row index in the left drawer, whose order is fixed by leftlabel in
        // onCreate: 0 home, 1 about us, 2 contact, 3 terms, 4 privacy, 5 issues, 6 deals. Any
        // other value opens nothing, but the drawer still closes.
        switch (position) {

            case 0:
                /*** HOME ***/
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                // Left-drawer screens slide in from the right; only the issues row uses the
                // reverse pair.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 1:
                /**** ABOUT-US ****/
                Intent AboutUS = new Intent(this, AboutUsActivity.class);
                startActivity(AboutUS);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 2:
                /**** CONTACT-US ****/
                Intent contactUS = new Intent(this, ContactUsActivity.class);
                startActivity(contactUS);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 3:
                /**** TERMS & CONDITION ****/
                Intent terms_condition = new Intent(this, TermsConditnFragment.class);
                startActivity(terms_condition);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 4:
                /**** PRIVACY-POLICY ****/
                Intent privacyPol = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyPol);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 5:
                /**** HAVE-ISUES ****/
                Intent issue = new Intent(this, HaveIssueActivity.class);
                startActivity(issue);
                // Reverse transition pair, the one the right drawer's screens use, unlike the
                // other rows of this drawer.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 6:
                /**** DEALS ****/
                Intent deal = new Intent(this, DealsActivity.class);
                startActivity(deal);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
        // Runs after every case. This activity is not finished, so it stays on the back stack
        // beneath the screen just started.
        drawerLayout.closeDrawer(leftDrawerList);
    }

    //-------------------------------------------------------------------------------------------------
    //SHOW THE CONTENT IN RIGHT DRAWER PANEL
    final void selectRightDrawerItem(int position) {

        // Row order follows items in onCreate: 0 is the row labelled with the stored user name and
        // opens profile settings, then come order history, wallet, customer care, coupons and the
        // missed-call list, with logout at 6.
        switch (position) {
            case 0:
                /**** PROFILE_SETTING ****/
                Intent ps = new Intent(this, ProfileSettingActivity.class);
                startActivity(ps);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 1:
                /**** ORDER-HISTORY ****/
                Intent hi = new Intent(this, OrderhistoryActivity.class);
                startActivity(hi);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 2:
                /**** CASH-WALLET ****/
                Intent cw = new Intent(this, CashwalletActivity.class);
                startActivity(cw);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 3:
                /**** CUSTOMER-CARE ****/
                Intent cc = new Intent(this, CustomerCareActivity.class);
                startActivity(cc);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 4:
                /**** MY-COUPONS ****/
                Intent mcp = new Intent(this, MyCouponsActivity.class);
                startActivity(mcp);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 5:
                /**** MISSED-CALL-RECH ****/
                Intent msd = new Intent(this, MissedCallUsersListActivity.class);
                startActivity(msd);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 6:
                /**** LOGOUT ****/
                prefsEditor = prefs.edit();
                prefsEditor.putString("userloggedin", "0");
                prefsEditor.commit();
                Intent lt = new Intent(this, MainActivity.class);
                startActivity(lt);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
        drawerLayout.closeDrawer(rightDrawerList);
    }
//-------------------------------------------------------------------------------------------------
    @Override
    public void setTitle(CharSequence title) {
        // Kept in the field as well as passed to the bar, though onCreate turns off the action
        // bar's own title text, so the custom view is what shows.
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }
//-------------------------------------------------------------------------------------------------
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the drawer toggle refresh its indicator for the new configuration; drawerToggle is
        // created partway through onCreate's try block, and this call assumes that point was
        // reached.
        drawerToggle.onConfigurationChanged(newConfig);
    }
//-------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // All setup sits in one try block: the first exception is printed and every later step is
        // skipped, so the screen can appear with some views unfilled and listeners unattached.
        setContentView(R.layout.orderhistoryrecharge);
        try {
            //-------------------------------------------------------------------------------------
            // Obtain the shared Tracker instance.
            analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
            tracker = analytics.getTracker("UA-XXXXXXXX-X");
            //-------------------------------------------------------------------------------------
            prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
            //-------------------------------------------------------------------------------------
            actionBar = getSupportActionBar();
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);

            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone,
            // overriding the home and home-as-up flags set just above; the custom view installed
            // later fills the bar.
            actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            title = drawerTitle = getTitle();

            /**** LOADING THE CONTENT IN LEFT DRAWER PANEL ****/
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            leftDrawerList = (ListView) findViewById(R.id.left_drawer);

            //RIGHT SIDE ONE
            rightDrawerList = (ListView) findViewById(R.id.right_drawer);

            // Labels and icons are paired by index, so leftlabel and statusLogos must keep the
            // same length and order. That order is what the case numbers in selectLeftDrawerItem
            // refer to.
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
            leftDrawerList.setOnItemClickListener(new OrderRechargeItemClickListener(this));

            /**** PREFFERENCE KEY RIGHT DRAWER ****/
            String[] items = new String[]{prefs.getString("name", ""), getResources().getString(R.string.orderhistory), getResources().getString(R.string.jrwallet), getResources().getString(R.string.customer_care),
                    getResources().getString(R.string.mycoupons), getResources().getString(R.string.missedcall), getResources().getString(R.string.logout)};

            // Row 0's label is the stored "name" preference, empty if none was saved; these icons
            // must line up index for index with items, whose order selectRightDrawerItem follows.
            int[] statusLogo = {R.drawable.pro_setting36x36, R.drawable.order_history36x36, R.drawable.wallet36x36, R.drawable.customercare_icon36x36,
                    R.drawable.mycoupon36x36, R.drawable.missedcallrecharges36x36, R.drawable.logout36x36};

            CodeMessageResult[] states2 = new CodeMessageResult[items.length];
            for (int i = 0; i < items.length; i++) {
                states2[i] = new CodeMessageResult(statusLogo[i], items[i]);
            }
            IconListAdapter adapter = new IconListAdapter(this, R.layout.right_listview_item, states2);
            rightDrawerList.setAdapter(adapter);
            rightDrawerList.setOnItemClickListener(new OrderRechargeItemSelectListener(this));

            // The toggle hears drawer open and close events through setDrawerListener and the home
            // button through onOptionsItemSelected; drawerLayout must already be found when it is
            // built.
            drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(OrderRechargeActivity.this, drawerLayout,
            		R.drawable.home36x36, R.string.app_name, R.string.app_name);
            drawerLayout.setDrawerListener(drawerToggle);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and then installed with setCustomView, which is why the menu
            // and login icons are looked up on v rather than on the activity.
            View v = inflater.inflate(R.layout.custom_main_titlebar, null);
            menuIcon = (ImageView) v.findViewById(R.id.menuiconimg);
            loginIcon = (ImageView) v.findViewById(R.id.loginiconimg);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
            getSupportActionBar().setCustomView(v);//setting custom view

            menuIcon.setOnClickListener(new OrderTabToggleListener(this));
            loginIcon.setOnClickListener(new OrderLoginToggleListener(this));
            //-------------------------------------------------------------------------------------
            // GETTING THE ORDER DATA FROM THE INTENT
            Intent myIntent = getIntent();
            // A missing extra leaves its field null; orderDate, serviceId and operatorName are
            // dereferenced below, so a null there throws and ends setup through the catch.
            orderDate = myIntent.getStringExtra("date");
            mobileNumber = myIntent.getStringExtra("number");
            amount = myIntent.getStringExtra("amt");
            serviceId = myIntent.getStringExtra("serviceid");
            operatorName = myIntent.getStringExtra("oopername");
            operatorId = myIntent.getStringExtra("oopid");
            circleId = myIntent.getStringExtra("ocircleid");
            transactionType = myIntent.getStringExtra("otranstype");
            platform = myIntent.getStringExtra("oplatform");
            paymentOption = myIntent.getStringExtra("opayoption");
            orderNumber = myIntent.getStringExtra("ono");
            //-------------------------------------------------------------------------------------
            TextView dDate = (TextView) findViewById(R.id.date);
            TextView dMonth = (TextView) findViewById(R.id.mnth);
            TextView dYear = (TextView) findViewById(R.id.year);
            //-------------------------------------------------------------------------------------
            ImageView imgPhn = (ImageView) findViewById(R.id.imagephnIcon);
            TextView pfMobile = (TextView) findViewById(R.id.profilemobile);
            TextView pfOCircle = (TextView) findViewById(R.id.operator_circle);
            TextView ordrPtion = (TextView) findViewById(R.id.ordr);
            TextView ordrState = (TextView) findViewById(R.id.stats);
            TextView ordramt = (TextView) findViewById(R.id.amt);
            TextView ordrid = (TextView) findViewById(R.id.ordrid);
            rechargeAgainButton = (Button) findViewById(R.id.recharge_again);
            ImageView statImg = (ImageView) findViewById(R.id.status_img);
            //-------------------------------------------------------------------------------------
            dDate.setText(orderDate.substring(8, 10));

            // Month digits must be a zero-padded pair; any other text matches no branch and leaves
            // dMonth with its layout text.
            if (orderDate.substring(5, 7).equals("01")) {
                dMonth.setText("JAN");
            } else if (orderDate.substring(5, 7).equals("02")) {
                dMonth.setText("FEB");
            } else if (orderDate.substring(5, 7).equals("03")) {
                dMonth.setText("MAR");
            } else if (orderDate.substring(5, 7).equals("04")) {
                dMonth.setText("APR");
            } else if (orderDate.substring(5, 7).equals("05")) {
                dMonth.setText("MAY");
            } else if (orderDate.substring(5, 7).equals("06")) {
                dMonth.setText("JUN");
            } else if (orderDate.substring(5, 7).equals("07")) {
                dMonth.setText("JUL");
            } else if (orderDate.substring(5, 7).equals("08")) {
                dMonth.setText("AUG");
            } else if (orderDate.substring(5, 7).equals("09")) {
                dMonth.setText("SEP");
            } else if (orderDate.substring(5, 7).equals("10")) {
                dMonth.setText("OCT");
            } else if (orderDate.substring(5, 7).equals("11")) {
                dMonth.setText("NOV");
            } else if (orderDate.substring(5, 7).equals("12")) {
                dMonth.setText("DEC");
            }
            // Characters 10 to 15 are appended straight after the year with no separator added, so
            // a date string shorter than 16 characters throws StringIndexOutOfBoundsException
            // here.
            dYear.setText(orderDate.substring(0, 4) + orderDate.substring(10, 16));
            ordrState.setText("PLATFORM: " + platform);
            prefsEditor = prefs.edit();
            // Service ids are compared as text, and each branch tags its coupon type: "1" as
            // mobile, "2" as dth, "3" as dc. An id matching none writes no preferences and keeps
            // the layout's phone icon.
            if (serviceId.equals("1")) {
                // Parsed before any preference is put, so a non-numeric circle id throws
                // NumberFormatException before anything is committed; with circleId "5" the stored
                // name is circleNames[4], Delhi Metro.
                circleIndex = Integer.parseInt(circleId);
                imgPhn.setImageResource(R.drawable.cellphone91);
                prefsEditor.putString("mrc_number", mobileNumber);
                prefsEditor.putString("mrc_amt", amount);
                prefsEditor.putString("operator_id", operatorId);
                prefsEditor.putString("operator_name", operatorName);
                prefsEditor.putString("circle_id", circleId);
                prefsEditor.putString("circle_name", circleNames[circleIndex - 1]);
                prefsEditor.putString("service_id", "1");
                prefsEditor.putString("coufilter", "0");
                prefsEditor.putString("couponfor", "mobile");
                // All three services share keys such as operator_id, service_id and couponfor, so
                // each order viewed overwrites what the last one stored, while the number and
                // amount keys differ per service.
                prefsEditor.commit();
            } else if (serviceId.equals("2")) {
                imgPhn.setImageResource(R.drawable.signal19);
                prefsEditor = prefs.edit();
                prefsEditor.putString("drc_number", mobileNumber);
                prefsEditor.putString("drc_amt", amount);
                prefsEditor.putString("operator_id", operatorId);
                prefsEditor.putString("operator_name", operatorName);
                // Circle values are blanked so that circle data left by a mobile order viewed
                // earlier does not carry over to this service.
                prefsEditor.putString("circle_id", "");
                prefsEditor.putString("circle_name", "");
                prefsEditor.putString("service_id", "2");
                prefsEditor.putString("coufilter", "0");
                prefsEditor.putString("couponfor", "dth");
                prefsEditor.commit();
            } else if (serviceId.equals("3")) {
                imgPhn.setImageResource(R.drawable.datacard32x32);
                prefsEditor = prefs.edit();
                prefsEditor.putString("dcrc_number", mobileNumber);
                prefsEditor.putString("dcrc_amt", amount);
                prefsEditor.putString("operator_id", operatorId);
                prefsEditor.putString("operator_name", operatorName);
                prefsEditor.putString("circle_id", "");
                prefsEditor.putString("circle_name", "");
                prefsEditor.putString("service_id", "3");
                prefsEditor.putString("coufilter", "0");
                prefsEditor.putString("couponfor", "dc");
                prefsEditor.commit();
            }

            ordrPtion.setText("PAY BY : " + transactionType);
            pfMobile.setText(mobileNumber);
            pfOCircle.setText(operatorName.toUpperCase());
            ordramt.setText("\u20B9 " + amount);
            ordrid.setText(getResources().getString(R.string.orderno) + ": " + orderNumber);

            // Attached last, so it is set only if every earlier step succeeded; by then the
            // preferences above are committed.
            rechargeAgainButton.setOnClickListener(new OrderCouponOpenListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
// ------------------------------------------------------------------------------------------------
    // HANDLING THE LEFT AND RIGHT DRAWER CLICK
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home button to open or close the drawer; other items fall through
        // to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
