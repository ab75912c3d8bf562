/*
 * Shows the notifications screen, whose empty-state text gets the custom font, inside a layout
 * with two navigation drawers and a custom action-bar title. onCreate fills the left drawer with
 * five general pages and the right drawer with six account entries, the first labeled with the
 * stored user name, and hands clicks to listener objects. selectLeftDrawerItem and
 * selectRightDrawerItem turn a row position into the activity to start and its transition. The row
 * order in each array fixes the positions those switch statements expect, so reordering items
 * means changing both places. The ActionBarDrawerToggle built in onCreate is also fed
 * configuration changes, and logout clears the userloggedin flag before returning to MainActivity.
 */
package com.lanlenix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.ui.activity.AboutUsActivity;
import com.lanlenix.ui.activity.CashwalletActivity;
import com.lanlenix.ui.activity.ContactUsActivity;
import com.lanlenix.ui.activity.CustomerCareActivity;
import com.lanlenix.ui.activity.MainActivity;
import com.lanlenix.ui.activity.OrderhistoryActivity;
import com.lanlenix.ui.activity.PrivacyPolicyActivity;
import com.lanlenix.ui.activity.ProfileSettingActivity;

public class FragmentNotifications extends android.support.v7.app.AppCompatActivity {

        DrawerLayout drawerLayout;
        ListView leftDrawerList;
        ListView rightDrawerList;
        /**
         * Created at the end of onCreate and used by onConfigurationChanged, which depends on
         * onCreate having run first.
         */
        ActionBarDrawerToggle drawerToggle;
        private CharSequence originalTitle;
        private CharSequence currentTitle;
        android.support.v7.app.ActionBar actionBar;
        
        TextView emptyText, emptySubText;
        ImageView menuIcon, loginIcon;
        
        //SharedPreference object for storing the data in the mobile phone
    	SharedPreferences prefs;
    	SharedPreferences.Editor prefsEditor;
    	
    	/**
    	 * Maps a left-drawer row to its page, matching leftDrawerItems: 0 Home, 1 About Us, 2
    	 * Contact Us, 3 Terms and Conditions, 4 Privacy Policy. Any other position starts nothing
    	 * but still closes the drawer.
    	 */
    	void selectLeftDrawerItem(int position) {           
		   
    		switch(position) {
    		case 0:
    			startActivity(new Intent(FragmentNotifications.this,MainActivity.class));
    			overridePendingTransition(R.anim.right_in, R.anim.left_out);
    			break;
    		case 1:
    			startActivity(new Intent(FragmentNotifications.this,AboutUsActivity.class));
    			overridePendingTransition(R.anim.right_in, R.anim.left_out);
    			break;
    		case 2:
    			startActivity(new Intent(FragmentNotifications.this,ContactUsActivity.class));
    			overridePendingTransition(R.anim.right_in, R.anim.left_out);
    			break;
    		case 3:
    			startActivity(new Intent(FragmentNotifications.this,TermsConditnFragment.class));
    			overridePendingTransition(R.anim.right_in, R.anim.left_out);
    			break;
    		case 4:
    			startActivity(new Intent(FragmentNotifications.this,PrivacyPolicyActivity.class));
    			overridePendingTransition(R.anim.right_in, R.anim.left_out);
    			break;
    		}      
    		drawerLayout.closeDrawer(leftDrawerList);
    	}
    	
    	/**
    	 * Maps a right-drawer row to its action in the order of rightDrawerItems: profile, order
    	 * history, wallet, notifications, customer care and logout. Positions outside 0 to 5 skip
    	 * the switch and only reach the closing call.
    	 */
    	final void selectRightDrawerItem(int position) {  
    		switch(position) {
    		case 0:
    			startActivity(new Intent(this,ProfileSettingActivity.class));	
    			overridePendingTransition(R.anim.left_in, R.anim.right_out);
    			break;
    		case 1:
    			startActivity(new Intent(this,OrderhistoryActivity.class));
    			overridePendingTransition(R.anim.left_in, R.anim.right_out);
    			break;
    		case 2:
    			startActivity(new Intent(this,CashwalletActivity.class));
    			overridePendingTransition(R.anim.left_in, R.anim.right_out);
    			break;
    		case 3:
    			// Notifications is this screen itself, so choosing it starts this activity again.
    			startActivity(new Intent(FragmentNotifications.this,FragmentNotifications.class));
    			overridePendingTransition(R.anim.left_in, R.anim.right_out);
    			break;
    		case 4:
    			startActivity(new Intent(this,CustomerCareActivity.class));
    			overridePendingTransition(R.anim.left_in, R.anim.right_out);
    			break;
    		case 5:
    			/*************************************************************************
    			 * 
    			 * This code is used to logout from our application.
    			 * 
    			 ************************************************************************/
    			prefsEditor = prefs.edit();
    			// Logout writes userloggedin as "0" and commits it synchronously, so the flag is
    			// stored before MainActivity opens.
    			prefsEditor.putString("userloggedin", "0");
    			prefsEditor.commit();
    			
    			startActivity(new Intent(this,MainActivity.class));	
    			overridePendingTransition(R.anim.left_in, R.anim.right_out);
    			break;

    		}
    		drawerLayout.closeDrawer(leftDrawerList);    		
    	}  	    
    	
    	@Override
        public void onConfigurationChanged(Configuration newConfig) {
       	 super.onConfigurationChanged(newConfig);
       	 // Forwarding the change lets the toggle refresh its state after a rotation or another
       	 // configuration change.
       	 drawerToggle.onConfigurationChanged(newConfig);
        }
    
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        	super.onCreate(savedInstanceState);
       	 setContentView(R.layout.notification);
       	
       	 emptyText = (TextView)findViewById(R.id.emptytxt);
       	 emptySubText = (TextView)findViewById(R.id.emptytxtunder);
       	
       	 //Setting Custom font for displaying text
       	 Typeface custom_font = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
       	 emptySubText.setTypeface(custom_font);
       	
       	 // actionBar and getSupportActionBar refer to the same action bar, and the code below uses
       	 // both.
       	 actionBar = getSupportActionBar();
       	 prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
       	
       	 // Configure the action bar display options.
       	 getSupportActionBar().setHomeButtonEnabled(true);
       	 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       	 getSupportActionBar().setDisplayShowTitleEnabled(false);
       	 getSupportActionBar().setDisplayShowHomeEnabled(false);
       	 getSupportActionBar().setDisplayShowCustomEnabled(true);       
       	
       	 // Show the custom title view.
            actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
   	       
            // Keep a reference to the current title.
            currentTitle = originalTitle = getTitle();        
	       
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            
            leftDrawerList = (ListView) findViewById(R.id.left_drawer);
            // Each left item pairs a drawable resource with a label; its index in this array is
            // the position selectLeftDrawerItem switches on.
            StatusCodeMessage[] leftDrawerItems = { new StatusCodeMessage( R.drawable.home36x36, "Home"),
                                                     new StatusCodeMessage( R.drawable.about_us_36x36, "About Us"),
                                                     new StatusCodeMessage( R.drawable.contact36x36, "Contact Us"),
                                                     new StatusCodeMessage( R.drawable.t_c_36x36, "Terms & Conditions"),
                                                     new StatusCodeMessage( R.drawable.privacy36x36, "Privacy Policy"),
                                                 };
              
           IconItemAdapter leftDrawerAdapter = new IconItemAdapter(this, R.layout.list_view_item_row, leftDrawerItems);
           leftDrawerList.setAdapter(leftDrawerAdapter);
            
           // Left-drawer clicks go to NotificationItemClickListener, which receives this activity.
           leftDrawerList.setOnItemClickListener(new NotificationItemClickListener(this)); 
                    
           rightDrawerList = (ListView)findViewById(R.id.right_drawer);  
           // The first right item is labeled with the name saved in preferences, so prefs must be
           // opened before this array is built, as it is above.
           CodeMessageResult[] rightDrawerItems = { new CodeMessageResult( R.drawable.pro_setting36x36, prefs.getString("name", "")),              		                            
        	   										new CodeMessageResult( R.drawable.order_history36x36, "Order History"),
	                                                 new CodeMessageResult( R.drawable.wallet36x36, "JR Wallet"),
	                                                 new CodeMessageResult( R.drawable.notification36x36, "Notifications"),
	                                                 new CodeMessageResult( R.drawable.customercare_icon36x36, "Customer Care"),
	                                                 new CodeMessageResult( R.drawable.logout36x36, "Logout"),
	                                           };
	        
           IconListAdapter rightDrawerAdapter = new IconListAdapter(this, R.layout.right_listview_item, rightDrawerItems);
		
           rightDrawerList.setAdapter(rightDrawerAdapter);
	       
           // Right-drawer clicks go to NotificationSelectListener, and the order of
           // rightDrawerItems fixes the positions selectRightDrawerItem expects.
           rightDrawerList.setOnItemClickListener(new NotificationSelectListener(this));
	        
           // The toggle uses home36x36 as its drawer image and app_name for both the open and the
           // close accessibility descriptions.
           drawerToggle = new ActionBarDrawerToggle(FragmentNotifications.this, drawerLayout,
           		R.drawable.home36x36, R.string.app_name, R.string.app_name);
           // Registering the toggle as the drawer listener lets it respond as the drawer opens and
           // closes.
           drawerLayout.setDrawerListener(drawerToggle);
	       
           LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           // The title bar is inflated without a parent, so the layout_ attributes on its root are
           // not applied; its icons are looked up in this view before it is set on the action bar.
           View v = inflator.inflate(R.layout.custom_main_titlebar, null);
	       
           menuIcon = (ImageView)v.findViewById(R.id.menuiconimg);
           loginIcon = (ImageView)v.findViewById(R.id.loginiconimg);
	       
           actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0076A8")));
           // The inflated view becomes the action bar's custom view, which is what
           // DISPLAY_SHOW_CUSTOM displays.
           getSupportActionBar().setCustomView(v);
           
           // Both title-bar icons pass their clicks to listeners that receive this activity.
           menuIcon.setOnClickListener(new NotificationToggleListener(this));
           loginIcon.setOnClickListener(new LoginRedirectListener(this));       	   
       }
}
