package com.lanlenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

/**
 * Payment screen: debit card, netbanking and credit card pages in a pager, with a promocode entry
 * above them.
 */
public class Payment_Options extends FragmentActivity {
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	EditText promoField;
	String promoCode;
	Button nextButton;
	ViewFlipper flipper;
	PageIndicator pageIndicator;
	NetworkChecker networkChecker;
	boolean connected;
	String deviceId;
	String couponData = "";
	String rechargeAmount;
	String termsText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_options);
		try {
			prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
			networkChecker = new NetworkChecker(getApplicationContext());
			rechargeAmount = prefs.getString("netpayamt", "");

			flipper = (ViewFlipper) findViewById(R.id.viewflipper);
			promoField = (EditText) findViewById(R.id.promocode);
			nextButton = (Button) findViewById(R.id.promobutton);
			TextView promoText = (TextView) findViewById(R.id.promotxt);
			pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
			ViewPager pager = (ViewPager) findViewById(R.id.payment_pager);

			flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
			promoText.setOnClickListener(new PaymentNextClickListener(this));
			nextButton.setOnClickListener(new PromoCodeApplyListener(this));

			// the coupon ids joined with ",", as the payment pages send them
			StringBuilder couponIds = new StringBuilder();
			for (int i = 0; i < CouponActivity.selectedCoupons.size(); i++) {
				LanleNixWebserviceResponse coupon = (LanleNixWebserviceResponse) CouponActivity.selectedCoupons.get(i);
				couponIds.append(coupon.getValue50());
				couponIds.append(",");
			}
			if (couponIds.length() > 0) {
				couponIds.deleteCharAt(couponIds.length() - 1);
				couponData = couponIds.toString();
			}

			pager.setAdapter(new ServicePagerAdapter(getSupportFragmentManager()));
			pager.addOnPageChangeListener(new PaymentPageChangeListener(this));
			pageIndicator.selectPage(0);
			deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
