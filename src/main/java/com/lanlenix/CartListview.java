/*
 * Shows the coupons chosen for a recharge as a cart, along with the recharge number and amount
 * read from shared preferences, and lets the user remove items or continue to payment. The cart
 * contents live in the static list CouponActivity.selectedCoupons. The adapter, the item count and
 * the saved preferences all read that list, so every screen that touches it sees the same cart.
 * onCreate must run before deleteCartitem, because it builds the ListView and the reused
 * confirmation dialog that this method relies on. Pressing back writes the cart size and bonus
 * into preferences before the screen closes.
 */
package com.lanlenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.ui.activity.CouponActivity;

import java.util.ArrayList;

public class CartListview extends Activity{
	
	//Declare objects
	ImageView filterIcon, backArrow;
	TextView rechargeNumberText, rechargeAmountText,cartCountText;
	Button checkoutButton;
	Dialog deleteDialog;
	
	ListView cartList;
	/**
	 * Raw list kept as a field; the adapter below is bound to CouponActivity.selectedCoupons instead.
	 */
	ArrayList cartItems = new ArrayList();
	CartListAdapter cartAdapter = null;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * selectedPosition holds the row chosen for deletion until the dialog is answered.
	 * selectedAmount is the recharge amount parsed in onCreate, and it stays 0 when couponfor
	 * matches none of the known types.
	 */
	int selectedIndex, selectedPosition, selectedAmount;
	
	/****************************************************************************************
	 * 
	 * This method is used to remove selected item from coupon list
	 * 
	***************************************************************************************/
	public void deleteCartitem(View Cartitem) {
		// getPositionForView finds the list row that contains the clicked view, so a control
		// inside any row maps back to that row's index; it returns ListView.INVALID_POSITION when
		// the view is not inside the list.
		selectedPosition = cartList.getPositionForView(Cartitem);		
		
		// DeleteConfirmClickListener reduces both coupon totals once the deletion is confirmed.
		deleteDialog.show();	
	}
	
	/*************************************************************************************************************
	 * 
	 * Closes the cart and stores the current cart state when back is pressed
	 * 
	 ************************************************************************************************************/
	@Override
	public void onBackPressed() {
		// finish only marks the activity for closing, so the preference writes below still run.
		finish();
		prefsEditor = prefs.edit();
		// cartview is set to 1, cartlist to the current cart size and coupamt to the selected
		// bonus, all stored as strings; commit writes them synchronously.
		prefsEditor.putString("cartview", "1");
		prefsEditor.putString("cartlist", String.valueOf(CouponActivity.selectedCoupons.size()));
		prefsEditor.putString("coupamt",String.valueOf(CouponActivity.selectedBonus));
		prefsEditor.commit();		
		// This is called right after finish, so the closing screen uses these animations instead
		// of the default transition.
		overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cartlist);
		
		cartList = (ListView)findViewById(R.id.coupon_list);
		rechargeNumberText = (TextView)findViewById(R.id.rechargingno);
		rechargeAmountText = (TextView)findViewById(R.id.forrsamt);
		backArrow = (ImageView)findViewById(R.id.back_arow);
		cartCountText = (TextView)findViewById(R.id.cart);
		checkoutButton = (Button)findViewById(R.id.cart_button);	
		
		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		
		selectedIndex = 0;
		
		backArrow.setOnClickListener(new CartViewClickListener(this));
		
		filterIcon = (ImageView)findViewById(R.id.filter);
		filterIcon.setOnClickListener(new CartFilterClickListener(this));			
		
		// couponfor chooses which preference pair supplies the number and amount: mobile reads the
		// mrc_ keys, dth reads the drc_ keys and dc reads the dcrc_ keys.
		if(prefs.getString("couponfor", "").equals("mobile")) {
			rechargeNumberText.setText(prefs.getString("mrc_number", ""));
			rechargeAmountText.setText("\u20B9 " + prefs.getString("mrc_amt", ""));
			// The stored amount must be an integer string; for example "150" becomes 150, and
			// Integer.parseInt throws NumberFormatException for a value it cannot parse.
			selectedAmount = Integer.parseInt(prefs.getString("mrc_amt", ""));
		}
		else if(prefs.getString("couponfor", "").equals("dth")) {
			rechargeNumberText.setText(prefs.getString("drc_number", ""));
			rechargeAmountText.setText("\u20B9 " + prefs.getString("drc_amt", ""));
			selectedAmount = Integer.parseInt(prefs.getString("drc_amt", ""));
		}
		else if(prefs.getString("couponfor", "").equals("dc")) {
			rechargeNumberText.setText(prefs.getString("dcrc_number", ""));
			rechargeAmountText.setText("\u20B9 " + prefs.getString("dcrc_amt", ""));
			selectedAmount = Integer.parseInt(prefs.getString("dcrc_amt", ""));
		}	
		
		// The label is the contpay string followed by the value of selectedAmount +
		// CouponActivity.selectedBonus.
		checkoutButton.setText(getResources().getString(R.string.contpay) + String.valueOf(selectedAmount + CouponActivity.selectedBonus));
		cartCountText.setText(String.valueOf(CouponActivity.selectedCoupons.size()));
		
		// The confirmation dialog is created once here and only shown later by deleteCartitem, so
		// its buttons keep the listeners set below for the whole life of the screen.
		deleteDialog = new Dialog(CartListview.this);
		deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);        
		deleteDialog.setContentView(R.layout.exit_dialog);
		
		TextView errorTitle = (TextView) deleteDialog.findViewById(R.id.err_title);
		TextView errorText = (TextView) deleteDialog.findViewById(R.id.err_text);
		
		//Setting Custom font for displaying text
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
		errorTitle.setTypeface(custom_font);
		errorText.setTypeface(custom_font);
		errorTitle.setText("Delete Coupon Item");								
		errorText.setText("Do you want to delete the selected item from the couponlist?");
		
		Button okButton = (Button) deleteDialog.findViewById(R.id.ok_button);	
		Button cancalButton = (Button) deleteDialog.findViewById(R.id.cancal_button);		
		
		okButton.setOnClickListener(new DeleteConfirmClickListener(this));				 
		cancalButton.setOnClickListener(new CartDismissListener(this));	
		
		// The adapter shares the static cart list, so edits to selectedCoupons appear in the list
		// after the adapter is notified.
		cartAdapter = new CartListAdapter(this,R.layout.cartlistview_adapter,CouponActivity.selectedCoupons);
		// The cart count text above and this list both reflect selectedCoupons as it stood when
		// onCreate ran.
		cartList.setAdapter(cartAdapter);
				
		//Setting onclick listener for calling payment activity
		checkoutButton.setOnClickListener(new CartCheckoutClickListener(this));
	}	
}
