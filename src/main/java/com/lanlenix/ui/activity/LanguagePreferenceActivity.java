/*
 * Shows a language choice screen with English and Hindi radio buttons, inside a custom action bar
 * and two navigation drawers. onCreate reads shared preferences to preselect the saved language
 * and to decide whether the user counts as logged in. It fills the left drawer with general pages
 * and the right drawer with account pages from icon and label arrays, then wires the item-click,
 * radio-change and icon listeners. navigateLeftDrawer and navigateRightDrawer turn a clicked row
 * position into a screen change and then close that drawer. setAppLanguage swaps the app's
 * resource locale and relaunches MainActivity.
 */
package com.lanlenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlenix.R;
import com.lanlenix.TermsConditnFragment;
import com.lanlenix.CodeMessageResult;
import com.lanlenix.IconItemAdapter;
import com.lanlenix.IconListAdapter;
import com.lanlenix.StatusCodeMessage;

import java.util.Locale;

/**
 * drawerLayout, leftDrawer, rightDrawer and drawerToggle are assigned only in onCreate, and the
 * navigation, configuration-change and options methods dereference them, so those methods must not
 * run before onCreate.
 */
public class LanguagePreferenceActivity extends android.support.v7.app.AppCompatActivity {
    android.support.v7.app.ActionBar actionBar;
    RadioGroup languageGroup;
    RadioButton englishButton, hindiButton;
    SharedPreferences preferences;
    /**
     * Both titles start as the activity title in onCreate; setTitle afterwards updates only
     * currentTitle, so originalTitle keeps the first value.
     */
    private CharSequence originalTitle, currentTitle;
    DrawerLayout drawerLayout;
    ListView leftDrawer, rightDrawer;
    android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    ImageView menuIcon, loginIcon;
    /**
     * A new editor is taken from preferences.edit() at each use rather than being kept open
     * between writes.
     */
    SharedPreferences.Editor preferencesEditor;
    /**
     * Holds the Locale most recently applied by setAppLanguage; it stays null until that method
     * runs.
     */
    Locale locale;
    /**
     * position is the row index in the left drawer array built in onCreate: 0 home, 1 about us, 2
     * contact us, 3 terms, 4 privacy, 5 have issue, 6 deals. Reordering that array without
     * changing these cases opens the wrong screens. Any other position starts nothing.
     */
    void navigateLeftDrawer(int position) {
        switch (position) {
            case 0:
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 1:
                Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 2:
                Intent contactUsIntent = new Intent(this, ContactUsActivity.class);
                startActivity(contactUsIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 3:
                Intent termsIntent = new Intent(this, TermsConditnFragment.class);
                startActivity(termsIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 4:
                Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case 5:
                Intent issueIntent = new Intent(this, HaveIssueActivity.class);
                startActivity(issueIntent);
                // Unlike the other left-drawer rows, the issue screen uses the left_in/right_out
                // transition, the one the right drawer rows use.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 6:
                Intent dealsIntent = new Intent(this, DealsActivity.class);
                startActivity(dealsIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }

        // Runs after every case, including positions outside 0–6, so the drawer closes even when
        // no screen was started.
        drawerLayout.closeDrawer(leftDrawer);

    }


    /**
     * position indexes the right drawer array from onCreate: 0 profile settings (labelled with the
     * saved name), 1 order history, 2 wallet, 3 customer care, 4 coupons, 5 missed-call list, 6
     * logout.
     */
    final void navigateRightDrawer(int position) {
        switch (position) {

            case 0:
                Intent i = new Intent(this, ProfileSettingActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 1:
                Intent orderHistoryIntent = new Intent(this, OrderhistoryActivity.class);
                startActivity(orderHistoryIntent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

            case 2:
                Intent walletIntent = new Intent(this, CashwalletActivity.class);
                startActivity(walletIntent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 3:
                Intent customerCareIntent = new Intent(this, CustomerCareActivity.class);
                startActivity(customerCareIntent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 4:
                Intent couponsIntent = new Intent(this, MyCouponsActivity.class);
                startActivity(couponsIntent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 5:
                Intent missedCallIntent = new Intent(this, MissedCallUsersListActivity.class);
                startActivity(missedCallIntent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case 6:
                // Logout writes "0" to the same userloggedin key that onCreate compares with "1".
                // commit() returns only after the write is stored, so the value is saved before
                // MainActivity is launched.
                preferencesEditor = preferences.edit();
                preferencesEditor.putString("userloggedin", "0");
                preferencesEditor.commit();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;

        }

        drawerLayout.closeDrawer(rightDrawer);

    }

    /**
     * Builds a Locale from the given language name, for example new Locale("en") for "en", and
     * puts it into the Resources configuration. Strings loaded after updateConfiguration use it,
     * but views already drawn keep their old text, which is why MainActivity is started afresh.
     * The choice is not written to preferences here, and this activity is not finished.
     */
    public void setAppLanguage(String locale_Name) {
        locale = new Locale(locale_Name);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle needs the new configuration, for example after a rotation, to keep its
        // indicator in step with the drawer.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multilang);
        // Kept as a field because the background colour and display option are set later; other
        // calls use getSupportActionBar() directly.
        actionBar = getSupportActionBar();
        languageGroup = (RadioGroup) findViewById(R.id.radiolang);
        englishButton = (RadioButton) findViewById(R.id.radioeng);
        hindiButton = (RadioButton) findViewById(R.id.radiohindi);
        // The same preferences file the login screen uses. This screen reads the "language",
        // "userloggedin" and "name" keys from it.
        preferences = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
        final Typeface TF = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // cusview is installed as the custom view further down.
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        // Both fields start from the activity's own title.
        currentTitle = originalTitle = getTitle();


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (ListView) findViewById(R.id.left_drawer);
        rightDrawer = (ListView) findViewById(R.id.right_drawer);

        // The order of this array fixes the positions that navigateLeftDrawer switches on.
        StatusCodeMessage[] iconItemList = {
                new StatusCodeMessage(R.drawable.home36x36, getResources().getString(R.string.home)),
                new StatusCodeMessage(R.drawable.about_us_36x36, getResources().getString(R.string.aboutus)),
                new StatusCodeMessage(R.drawable.contact36x36, getResources().getString(R.string.contactus)),
                new StatusCodeMessage(R.drawable.t_c_36x36, getResources().getString(R.string.tc)),
                new StatusCodeMessage(R.drawable.privacy36x36, getResources().getString(R.string.pp)),
                new StatusCodeMessage(R.drawable.issuemenuicon36x36, getResources().getString(R.string.haveissue)),
                new StatusCodeMessage(R.drawable.deals36x36, getResources().getString(R.string.deals)),
        };
        IconItemAdapter adapter1 = new IconItemAdapter(this, R.layout.list_view_item_row, iconItemList);
        leftDrawer.setAdapter(adapter1);
        leftDrawer.setOnItemClickListener(new LanguageItemClickListener(this));

        //creating right layout of drawer
        CodeMessageResult[] result = {
                new CodeMessageResult(R.drawable.pro_setting36x36, preferences.getString("name", "")),
                new CodeMessageResult(R.drawable.order_history36x36, getResources().getString(R.string.orderhistory)),
                new CodeMessageResult(R.drawable.wallet36x36, getResources().getString(R.string.jrwallet)),
                new CodeMessageResult(R.drawable.customercare_icon36x36, getResources().getString(R.string.customer_care)),
                new CodeMessageResult(R.drawable.mycoupon36x36, getResources().getString(R.string.mycoupons)),
                new CodeMessageResult(R.drawable.missedcallrecharges36x36, getResources().getString(R.string.missedcall)),
                new CodeMessageResult(R.drawable.logout36x36, getResources().getString(R.string.logout)),

        };

        // The order of the right-drawer array fixes the positions in navigateRightDrawer. Its
        // first row is labelled with the stored "name", which is an empty string when no name has
        // been saved.
        IconListAdapter adapter2 = new IconListAdapter(this, R.layout.right_listview_item, result);
        rightDrawer.setAdapter(adapter2);
        rightDrawer.setOnItemClickListener(new LanguagePositionClickListener(this));
        // Links the drawer to the action bar home button. R.drawable.home36x36 is the drawer
        // image, and app_name serves as both the open and the close content description. It is
        // registered as the drawer listener so it follows drawer slides.
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(LanguagePreferenceActivity.this, drawerLayout,
        		R.drawable.home36x36, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);

        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root layout params are not applied until setCustomView
        // attaches the view to the action bar.
        View cusview = layoutInflater.inflate(R.layout.custom_main_titlebar, null);
        menuIcon = (ImageView) cusview.findViewById(R.id.menuiconimg);
        loginIcon = (ImageView) cusview.findViewById(R.id.loginiconimg);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
        getSupportActionBar().setCustomView(cusview);
        // If user is already logged In
        if (preferences.getString("userloggedin", "").equals("1")) {
            // Only the exact string "1" counts as logged in. A missing key reads as "" and takes
            // the else branch.
            loginIcon.setImageResource(R.drawable.login_after48x48);
        } else {
            loginIcon.setImageResource(R.drawable.login_before48x48);
            // Lock the right drawer closed while nobody is logged in
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_drawer));

        }

        // Button image as in the action bar
        menuIcon.setOnClickListener(new LanguageToggleClickListener(this));
        // A missing value or "english" checks English, and "hindi" checks Hindi. Any other stored
        // value leaves both buttons unchecked.
        if (preferences.getString("language", "").equals("") || preferences.getString("language", "").equals("english")) {
            englishButton.setChecked(true);

        } else if (preferences.getString("language", "").equals("hindi")) {
            hindiButton.setChecked(true);

        }


        loginIcon.setOnClickListener(new LanguageLoginCheckClickListener(this));
        // Registered after the initial setChecked calls above, so preselecting the saved language
        // does not fire the change listener.
        languageGroup.setOnCheckedChangeListener(new LanguageRadioChangeListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home/up item to open or close the drawer. Every other item falls
        // through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void setTitle(CharSequence title) {
        // setDisplayOptions in onCreate leaves only DISPLAY_SHOW_CUSTOM on, so the title set here
        // is stored but not shown in the action bar.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }
}
