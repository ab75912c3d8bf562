/*
 * Shows a privacy policy page made of seven collapsible sections, framed by a custom blue title
 * bar and two side drawers. onCreate fills the left drawer with seven destinations and the right
 * drawer with seven account entries, the first of which is the name read from shared preferences.
 * Row clicks go to listener objects built with this activity, while selectLeftDrawerItem and
 * selectRightDrawerItem map a position to the screen to start. The right drawer is locked closed
 * unless the stored login flag is "1", and its last entry clears that flag. Given a heading view,
 * descuserinfo toggles the description that belongs to it.
 */
package com.lanlenix.ui.activity;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.R;
import com.lanlenix.StatusCodeMessage;
import com.lanlenix.TermsConditnFragment;

public class PrivacyPolicyActivity extends android.support.v7.app.AppCompatActivity {

    com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
    com.google.analytics.tracking.android.Tracker tracker = null;
    /**
     * These drawer views are package-visible, so other classes in this package that are given this
     * activity can reach them.
     */
    DrawerLayout drawerLayout;
    ListView leftDrawer;
    ListView rightDrawer;
    android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    /**
     * currentTitle follows setTitle, while originalTitle keeps the title read in onCreate.
     */
    private CharSequence currentTitle;
    private CharSequence originalTitle;
    android.support.v7.app.ActionBar actionBar;
    /**
     * Apart from privacyHead and desc, each heading here pairs by position with one description on
     * the next line, and descuserinfo picks the description from the heading's id.
     */
    TextView privacyHead, desc, useOfInfoTitle, userAccountTitle, shareTitle, changeTitle, linkToTitle, cookTitle, communityTitle;
    TextView useOfInfoDesc, userAccountDesc, shareDesc, cookDesc, linkToDesc, changeDesc, communityDesc;
    ImageView menuIcon, loginIcon;
    /**
     * Opened under the name "LanleNixWebserviceResponse", which supplies the user's name and login
     * flag; prefsEditor is created from it only when logging out.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_privacy_policy);

        actionBar = getSupportActionBar();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // DISPLAY_SHOW_CUSTOM is passed alone, so only that flag remains set and the options set
        // just above are replaced.
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);


        // Both titles start as the activity's own title, and only setTitle changes currentTitle
        // after that.
        currentTitle = originalTitle = getTitle();
        // The quick recharge activities in this package open the same preferences file by the same
        // name.
        prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (ListView) findViewById(R.id.left_drawer);
        rightDrawer = (ListView) findViewById(R.id.right_drawer);


        // Icons and labels are parallel arrays: entry i of each forms row i, and the switch in
        // selectLeftDrawerItem follows the same order. Adding a row means adding to both arrays
        // and a case, because the loop indexes statusText by the length of statusIcons, so a
        // shorter label array would throw.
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

        IconItemAdapter statusAdapter = new IconItemAdapter(this, R.layout.list_view_item_row, statusCodes);

        leftDrawer.setAdapter(statusAdapter);
        leftDrawer.setOnItemClickListener(new PrivacyPolicySelectionListener(this));

        // The first label is the stored "name" value, or an empty label when none is saved; the
        // rest come from resources. The order matches the cases of selectRightDrawerItem, with
        // logout last at position 6.
        int statusIcon[] = {R.drawable.pro_setting36x36, R.drawable.order_history36x36, R.drawable.wallet36x36, R.drawable.customercare_icon36x36, R.drawable.mycoupon36x36, R.drawable.missedcallrecharges36x36, R.drawable.logout36x36};
        String statusMessage[] = {prefs.getString("name", ""), getResources().getString(R.string.orderhistory), getResources().getString(R.string.jrwallet), getResources().getString(R.string.customer_care), getResources().getString(R.string.mycoupons), getResources().getString(R.string.missedcall), getResources().getString(R.string.logout)};

        CodeMessageResult[] statusResults = new CodeMessageResult[statusMessage.length];

        // The loop runs over the length of statusMessage and indexes statusIcon with it, so the
        // two arrays must stay the same length (seven each now).
        for (int i = 0; i < statusMessage.length; i++) {
            statusResults[i] = new CodeMessageResult(statusIcon[i], statusMessage[i]);
        }

        IconListAdapter adapter = new IconListAdapter(this, R.layout.right_listview_item, statusResults);

        rightDrawer.setAdapter(adapter);
        rightDrawer.setOnItemClickListener(new PrivacyPolicyItemClickListener(this));


        // The toggle links the drawer layout to the action bar home button, and it is registered
        // as the drawer listener so that open and close events reach it.
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(PrivacyPolicyActivity.this, drawerLayout,
        		R.drawable.home36x36, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);

        /******** Menu Option *************/

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then installed as the action bar's custom view, which is the
        // only display option still set above.
        final View view = inflator.inflate(R.layout.custom_main_titlebar, null);
        menuIcon = (ImageView) view.findViewById(R.id.menuiconimg);
        loginIcon = (ImageView) view.findViewById(R.id.loginiconimg);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0076A8"));
        actionBar.setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setCustomView(view);

        // The login flag is stored as a string and only exactly "1" counts as logged in. A missing
        // key reads as "" and falls into the logged-out branch.
        if (prefs.getString("userloggedin", "").equals("1")) {

            loginIcon.setImageResource(R.drawable.login_after48x48);
        } else {
            loginIcon.setImageResource(R.drawable.login_before48x48);
            // For a logged-out user the right drawer is locked closed, so the account menu
            // stays closed.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));
        }

        menuIcon.setOnClickListener(new PrivacyPolicyOptionClickListener(this));
        loginIcon.setOnClickListener(new PrivacyPolicyLoginClickListener(this));


        useOfInfoTitle = (TextView) findViewById(R.id.useofinfo);
        userAccountTitle = (TextView) findViewById(R.id.useracnt);
        shareTitle = (TextView) findViewById(R.id.shar);
        cookTitle = (TextView) findViewById(R.id.cook);
        linkToTitle = (TextView) findViewById(R.id.linkto);
        changeTitle = (TextView) findViewById(R.id.change);
        communityTitle = (TextView) findViewById(R.id.communi);

        useOfInfoDesc = (TextView) findViewById(R.id.useofinfodesc);
        userAccountDesc = (TextView) findViewById(R.id.useracntdesc);
        shareDesc = (TextView) findViewById(R.id.shardesc);
        cookDesc = (TextView) findViewById(R.id.cookdesc);
        linkToDesc = (TextView) findViewById(R.id.linktodesc);
        changeDesc = (TextView) findViewById(R.id.changedesc);
        communityDesc = (TextView) findViewById(R.id.commudesc);

        privacyHead = (TextView) findViewById(R.id.pri_head);
        desc = (TextView) findViewById(R.id.desc);
        // Typeface.createFromAsset throws if DroidSans.ttf is missing from the assets, which would
        // end onCreate; this one instance is shared by every text view below.
        Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
        privacyHead.setTypeface(tf);

        desc.setTypeface(tf);

        // Every description starts collapsed, so the first descuserinfo call for a heading expands
        // it.
        useOfInfoDesc.setVisibility(View.GONE);
        userAccountDesc.setVisibility(View.GONE);
        shareDesc.setVisibility(View.GONE);
        cookDesc.setVisibility(View.GONE);
        linkToDesc.setVisibility(View.GONE);
        changeDesc.setVisibility(View.GONE);
        communityDesc.setVisibility(View.GONE);


        useOfInfoTitle.setTypeface(tf);
        userAccountTitle.setTypeface(tf);
        shareTitle.setTypeface(tf);
        cookTitle.setTypeface(tf);
        linkToTitle.setTypeface(tf);
        changeTitle.setTypeface(tf);
        communityTitle.setTypeface(tf);

        useOfInfoDesc.setTypeface(tf);
        userAccountDesc.setTypeface(tf);
        shareDesc.setTypeface(tf);
        cookDesc.setTypeface(tf);
        linkToDesc.setTypeface(tf);
        changeDesc.setTypeface(tf);
        communityDesc.setTypeface(tf);


    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at each menu item, so a home button tap opens or
        // closes the drawer before the default handling is tried.
        return drawerToggle.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);
    }

    /**
     * Starts the screen for a left drawer position with its transition. Position 4 starts a fresh
     * instance of this same activity, and position 5 uses the left_in/right_out animation where
     * the other positions use right_in/left_out.
     */
    void selectLeftDrawerItem(int position) {

        switch (position) {
            case 0:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 1:
                Intent aboutintent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutintent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;

            case 2:

                Intent contactus = new Intent(this, ContactUsActivity.class);
                startActivity(contactus);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);


                break;

            case 3:
                Intent termsandconditions = new Intent(this, TermsConditnFragment.class);
                startActivity(termsandconditions);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);


                break;


            case 4:
                Intent privacyPolicy = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyPolicy);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);


                break;

            case 5:
                Intent issues = new Intent(this, HaveIssueActivity.class);
                startActivity(issues);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

            case 6:

                Intent all = new Intent(this, DealsActivity.class);
                startActivity(all);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);


                break;


            default:

        }

        // This runs after every case, default included, so an unknown position still closes the
        // drawer without starting anything.
        drawerLayout.closeDrawer(leftDrawer);


    }

    /**
     * Restarts the slide_up animation on view: reset and clearAnimation drop any run in progress,
     * so a quick second tap starts from the beginning. A null view is ignored, and because the
     * method is static and takes a Context it works for any view.
     */
    public static void slideUp(Context ctx, View view) {

        Animation slideUpAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);

        if (slideUpAnimation != null) {
            slideUpAnimation.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slideUpAnimation);
            }
        }
    }

    /**
     * Same steps as slideUp but with slide_down; descuserinfo calls it after making a description
     * visible.
     */
    public static void slideDown(Context ctx, View view) {

        Animation slideDownAnimation = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);

        if (slideDownAnimation != null) {
            slideDownAnimation.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slideDownAnimation);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded so the drawer toggle can refresh its state after a configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Starts the account screen for a right drawer position, always with left_in/right_out, then
     * closes the right drawer. Position 6 logs out: it writes "userloggedin" as "0" with commit,
     * which writes synchronously, so the value is saved before MainActivity starts. Other
     * positions leave the preferences untouched.
     */
    final void selectRightDrawerItem(int position) {

        switch (position) {
            case 0:
                Intent profileset = new Intent(this, ProfileSettingActivity.class);
                startActivity(profileset);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 1:
                Intent orderHistory = new Intent(this, OrderhistoryActivity.class);
                startActivity(orderHistory);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);


                break;

            case 2:
                Intent cashwallet = new Intent(this, CashwalletActivity.class);
                startActivity(cashwallet);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

            case 3:
                Intent customercare = new Intent(this, CustomerCareActivity.class);
                startActivity(customercare);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

            case 4:
                Intent mycoupons = new Intent(this, MyCouponsActivity.class);
                startActivity(mycoupons);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

            case 5:
                Intent missedcallusers = new Intent(this, MissedCallUsersListActivity.class);
                startActivity(missedcallusers);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

            case 6:
                prefsEditor = prefs.edit();
                prefsEditor.putString("userloggedin", "0");
                prefsEditor.commit();
                Intent login = new Intent(this, MainActivity.class);
                startActivity(login);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);

                break;

            default:

        }

        drawerLayout.closeDrawer(rightDrawer);


    }

    @Override
    public void setTitle(CharSequence title) {

        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    // Expands or collapses the description below the tapped section heading.
    public void descuserinfo(View view) {
        
        // Each heading id is checked in turn, and an id that matches none of the seven leaves
        // every description as it is. isShown is also false when the view or an ancestor is not
        // visible, so such a description is treated as collapsed and gets expanded.
        if(view.getId()==R.id.useofinfo){
            if (useOfInfoDesc.isShown()) {

                slideUp(this, useOfInfoDesc);
                useOfInfoDesc.setVisibility(View.GONE);

            } else {
                // The view is made visible before slideDown starts so that the animation has
                // something to draw.
                useOfInfoDesc.setVisibility(View.VISIBLE);
                slideDown(this, useOfInfoDesc);
            }
        }

        else if(view.getId()==R.id.useracnt)
        {

            if (userAccountDesc.isShown()) {

                slideUp(this, userAccountDesc);
                userAccountDesc.setVisibility(View.GONE);

            } else {
                userAccountDesc.setVisibility(View.VISIBLE);
                slideDown(this, userAccountDesc);
            }

        }


        else if(view.getId()==R.id.shar)
        {

            if (shareDesc.isShown()) {

                slideUp(this, shareDesc);
                shareDesc.setVisibility(View.GONE);

            } else {
                shareDesc.setVisibility(View.VISIBLE);
                slideDown(this, shareDesc);
            }

        }

        else if(view.getId()==R.id.cook)
        {
            if (cookDesc.isShown()) {

                slideUp(this, cookDesc);
                cookDesc.setVisibility(View.GONE);

            } else {
                cookDesc.setVisibility(View.VISIBLE);
                slideDown(this, cookDesc);
            }


        }


        else if(view.getId()==R.id.linkto)
        {
            if (linkToDesc.isShown()) {

                slideUp(this, linkToDesc);
                linkToDesc.setVisibility(View.GONE);

            } else {
                linkToDesc.setVisibility(View.VISIBLE);
                slideDown(this, linkToDesc);
            }



        }


        else if(view.getId()==R.id.change)
        {
            if (changeDesc.isShown()) {

                slideUp(this, changeDesc);
                changeDesc.setVisibility(View.GONE);

            } else {
                changeDesc.setVisibility(View.VISIBLE);
                slideDown(this, changeDesc);
            }



        }
        else if(view.getId()==R.id.communi)
        {

            if (communityDesc.isShown()) {

                slideUp(this, communityDesc);
                communityDesc.setVisibility(View.GONE);

            } else {
                communityDesc.setVisibility(View.VISIBLE);
                slideDown(this, communityDesc);
            }


              }




    }

}
