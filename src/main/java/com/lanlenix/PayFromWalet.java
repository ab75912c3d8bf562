/*
 * An activity showing a payment summary for one pending payment, whose kind is chosen by the
 * stored "couponfor" value: mobile, dth or dc. onCreate reads numbers and amounts from the
 * "LanleNixWebserviceResponse" preferences, adds the stored coupon amount to the base amount, and
 * shows the result as the net and payable amount. It also joins the codes of
 * CouponActivity.selectedCoupons into one comma-separated string and hands this activity to
 * listener objects for the checkboxes, amount field, promo and pay buttons. Static helpers hash
 * text with SHA-256, draw a positive ten-digit id and label the active network.
 */
package com.lanlenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;
import com.lanlenix.ui.activity.CouponActivity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

@SuppressLint("ResourceAsColor")
public class PayFromWalet extends Activity {
	static int requestState;
	ViewFlipper viewFlipper;
	TextView cashBalanceView, rcForAmountView, payFromWalletAmountView,
			netBalanceView, promoText, balWalletView;
	CheckBox walletCheckBox, addWalletCheckBox;
	Button promoButton, payButton;
	EditText promoCodeField, addToWalletAmountField;
	ImageView backArrow;
	String deviceId;
	String recNum;
	NetworkChecker networkChecker;
	SharedPreferences loginPref;
	SharedPreferences.Editor editor;
	StringBuilder couponCodes;
	Animation rightIn, leftOut;
	/**
	 * walletBalance starts at 0 and is what onCreate shows as the pay-from-wallet amount; the
	 * other amounts are filled from preferences.
	 */
	int recamt, totamt, cri_amt = 0, camt, netbamt, payamt, amts,
			walletBalance = 0, addwalletbalans = 0;

	Boolean promoApplied = false;
	String jrStatusUp, jrStatusScdUp, jrHectStr, jrFtrStr, jrCoupnStrn,
			jrCoupnAmount, network_type;
	StringBuffer codetxt, suCoupnBuff;
	CouponState couponState;
	GoogleAnalytics analytics = null;
	Tracker tracker = null;
	/**
	 * Stays empty unless at least one coupon is selected when onCreate runs.
	 */
	String pathJRCoupnStrn = "";
	String version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payfromwalet);
		try {

			// Create tracker to go to Google Analytics.
			analytics = GoogleAnalytics.getInstance(getApplicationContext());
			tracker = analytics.getTracker("UA-XXXXXXXX-X");

			try {
				version = getPackageManager().getPackageInfo(getPackageName(),
						0).versionName;
				Log.d("vers", version);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}

			network_type = PayFromWalet.getNetworkType(this);
			couponState = new CouponState();

			codetxt = new StringBuffer();
			suCoupnBuff = new StringBuffer();

			cashBalanceView = (TextView) findViewById(R.id.cash_balance_amt);
			rcForAmountView = (TextView) findViewById(R.id.rc_for_amt);
			walletCheckBox = (CheckBox) findViewById(R.id.checkwallet);
			addWalletCheckBox = (CheckBox) findViewById(R.id.checkaddwallet);
			payFromWalletAmountView = (TextView) findViewById(R.id.payfrmwalt_amt);
			netBalanceView = (TextView) findViewById(R.id.net_balance_amt);
			payButton = (Button) findViewById(R.id.pay_button);
			balWalletView = (TextView) findViewById(R.id.bal_wal_amt);
			viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
			promoText = (TextView) findViewById(R.id.promotxt);
			promoButton = (Button) findViewById(R.id.promobutton);
			promoCodeField = (EditText) findViewById(R.id.promocode);
			addToWalletAmountField = (EditText) findViewById(R.id.addtowalt_amt);
			// The add-to-wallet amount field starts disabled, so nothing can be typed into it at
			// first.
			addToWalletAmountField.setEnabled(false);
			couponCodes = new StringBuilder();
			networkChecker = new NetworkChecker(getApplicationContext());
			try {
				// getDeviceId needs the phone-state permission; without it the SecurityException
				// is swallowed and deviceId stays null.
				deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
			} catch (SecurityException e) {
				// without the phone-state permission the device id stays unset
			}
			loginPref = getSharedPreferences("LanleNixWebserviceResponse",
					Context.MODE_PRIVATE);
			// The wallet balance is shown as the raw stored string, so an absent key shows only
			// the rupee sign.
			cashBalanceView.setText(" \u20B9 "
					+ loginPref.getString("cash_wallet_amount", ""));
			// If "couponfor" matches none of the three kinds, recNum stays null and payamt, and
			// with it totamt, stays 0.
			if (loginPref.getString("couponfor", "").equals("mobile")) {
				recNum = loginPref.getString("mrc_number", "");
				// The base amount and the coupon amount must both be stored as integer strings, or
				// parseInt throws and the outer catch skips all later setup. Example: mrc_amt
				// "100" and couponpayamt "20" give netbamt 120, shown as both net and recharge
				// amount, while recamt keeps 100.
				netbamt = Integer.parseInt(loginPref.getString("mrc_amt", ""))
						+ Integer.parseInt(loginPref.getString("couponpayamt",
								""));

				netBalanceView.setText("\u20B9 " + String.valueOf(netbamt));
				recamt = Integer.parseInt(loginPref.getString("mrc_amt", ""));
				rcForAmountView.setText("\u20B9 " + String.valueOf(netbamt));
				payamt = netbamt;
			} else if (loginPref.getString("couponfor", "").equals("dth")) {
				recNum = loginPref.getString("drc_number", "");
				netbamt = Integer.parseInt(loginPref.getString("drc_amt", ""))
						+ Integer.parseInt(loginPref.getString("couponpayamt",
								""));
				netBalanceView.setText("\u20B9 " + String.valueOf(netbamt));
				recamt = Integer.parseInt(loginPref.getString("drc_amt", ""));
				rcForAmountView.setText("\u20B9 " + String.valueOf(netbamt));
				payamt = netbamt;
			} else if (loginPref.getString("couponfor", "").equals("dc")) {
				recNum = loginPref.getString("dcrc_number", "");
				netbamt = Integer.parseInt(loginPref.getString("dcrc_amt", ""))
						+ Integer.parseInt(loginPref.getString("couponpayamt",
								""));
				netBalanceView.setText("\u20B9 " + String.valueOf(netbamt));
				recamt = Integer.parseInt(loginPref.getString("dcrc_amt", ""));
				rcForAmountView.setText("\u20B9 " + String.valueOf(netbamt));
				payamt = netbamt;
			}
			totamt = payamt;
			// camt keeps the wallet balance as an int; a missing or non-numeric value also ends
			// setup through the outer catch.
			camt = Integer.parseInt(loginPref.getString("cash_wallet_amount",
					""));
			payFromWalletAmountView.setText("\u20B9 "
					+ String.valueOf(walletBalance));
			balWalletView.setText("("
					+ getResources().getString(R.string.balancejr)
					+ "\u20B9 "
					+ loginPref.getString("cash_wallet_amount", "") + ")");

			backArrow = (ImageView) findViewById(R.id.back_arow);
			backArrow.setOnClickListener(new FinishOnClickListener(this));

			// Each time the screen opens, any earlier promo code and promo amount are cleared, and
			// the device id, possibly null, is stored.
			editor = loginPref.edit();
			editor.putString("promocode", "");
			editor.putString("device_id", deviceId);
			editor.putString("promocode_amt", "");
			editor.commit();

			rightIn = AnimationUtils.loadAnimation(this, R.anim.right_in);
			leftOut = AnimationUtils.loadAnimation(this, R.anim.left_out);

			viewFlipper.setInAnimation(rightIn);
			viewFlipper.setOutAnimation(leftOut);

			promoText.setOnClickListener(new ShowNextClickListener(this));

			LanleNixWebserviceResponse response = new LanleNixWebserviceResponse();

			// convert every coupon code into String with , operator.
			for (int i = 0; i < CouponActivity.selectedCoupons.size(); i++) {
				response = (LanleNixWebserviceResponse) CouponActivity.selectedCoupons.get(i);
				couponCodes.append(response.getValue50());
				couponCodes.append(",");
			}
			// The trailing comma is removed, so codes A and B become "A,B," and then "A,B".
			if (couponCodes.length() > 0) {
				couponCodes.deleteCharAt(couponCodes.length() - 1);
				pathJRCoupnStrn = couponCodes.toString();
			} else {
				pathJRCoupnStrn = "";
			}

			addWalletCheckBox
					.setOnCheckedChangeListener(new WalletCheckedChangeListener(
							this));
			addToWalletAmountField
					.addTextChangedListener(new AmountTextWatcher(this));

			walletCheckBox
					.setOnCheckedChangeListener(new WalletCheckListener(this));

			promoButton.setOnClickListener(new PromoButtonClickListener(this));

			payButton.setOnClickListener(new PayButtonClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Google Analytics code starts
	@Override
	protected void onStart() {
		super.onStart();
		// EasyTracker activityStart here must be paired with activityStop in onStop for the
		// analytics session to cover the visible period.
		EasyTracker.getInstance(this).activityStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stop the analytics tracking.
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Hashes the UTF-8 bytes of base and returns 64 lowercase hex characters, or null if the
	 * algorithm or the encoding is unavailable.
	 */
	static String sha256(String base) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(base.getBytes("UTF-8"));
			byte[] hash = digest.digest();

			return bytesToHex(hash);
		} catch (NoSuchAlgorithmException e) {

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Redraws 32-bit random ints until one has exactly ten digits and no minus sign, so the result
	 * lies between 1,000,000,000 and 2,147,483,647. Roughly half of all ints qualify, so the loop
	 * usually ends after a few draws.
	 */
	static int randomTenDigitId() {
		int id = 0;
		Random rn = new SecureRandom();

		boolean flag = true;
		while (flag) {
			id = rn.nextInt();
			if (Integer.toString(id).length() == 10
					&& !Integer.toString(id).startsWith("-")) {
				flag = false;
			}
		}
		return id;
	}

	/**
	 * Turns each byte into two hex digits, keeping leading zeros.
	 */
	private static String bytesToHex(byte[] b) {
		String result = "";
		StringBuffer buf = new StringBuffer();
		int i = 256;
		for (byte each : b) {
			// Masking gives 0 to 255, and adding 256 forces three hex digits, whose first digit is
			// dropped. Example: byte 0x0a gives 10 + 256 = 266, which is "10a" and becomes "0a".
			buf.append(Integer.toString((each & 0x000000ff) + i, 16)
					.substring(1));
		}
		result = buf.toString();
		return result;
	}

	/**
	 * Returns "-" when there is no connected active network, "WIFI" for wifi, "2G", "3G" or "4G"
	 * for the listed mobile subtypes, and "?" for any other network type or mobile subtype.
	 */
	public static String getNetworkType(Context context) {
		String specific = "?";
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			specific = "-"; // not connected
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			specific = "WIFI";
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			// Mobile subtypes are grouped by generation; a subtype not listed here falls through
			// the switch and keeps "?".
			switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				specific = "2G";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				specific = "3G";
				break;
			case TelephonyManager.NETWORK_TYPE_LTE: // 4G
				specific = "4G";
				break;
			}
		}
		return specific;
	}

}
