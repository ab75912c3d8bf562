package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.NetworkChecker;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

/**
 * Recharge screen for one mobile number. The number passed in the "MobileNo" extra starts the
 * operator lookup; operator, circle and amount can then be changed by hand before submitting.
 */
public class MobileRechargeActivity extends Activity {

	EditText amountField, mobileNumberField;
	Spinner circleSpinner;
	ImageView operatorImage;
	TextView operatorNameView;
	RadioGroup rechargeTypeGroup;
	LinearLayout operatorSelectionLayout;
	ViewFlipper viewFlipper;
	/**
	 * Index-aligned: circle id i + 1 is the name at position i.
	 */
	static final String[] circleIds = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
			"13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23" };
	static final String[] circleNames = { "Andhra Pradesh", "Arunachal Pradesh", "Bihar and Jharkhand",
			"Chennai Metro", "Delhi Metro", "Gujarat", "Haryana", "Himachal Pradesh",
			"Jammu and Kashmir", "Karnataka", "Kerala", "Kolkata Metro",
			"Madhya Pradesh and Chhattisgarh", "Maharashtra", "Mumbai Metro", "North East India",
			"Odisha", "Punjab", "Rajasthan", "Tamil Nadu", "Uttar Pradesh (East)",
			"Uttar Pradesh (West) and Uttarakhand", "West Bengal" };
	/**
	 * operatorIds, operatorNames and operatorImages are parallel arrays; Aircel must stay first.
	 * AddNewMissCallUserActivity and DCRechargeActivity use the same lists.
	 */
	static final String[] operatorIds = { "1", "2", "3", "6", "7", "8", "9", "11", "12", "17", "18", "19", "20", "23" };
	static final String[] operatorNames = { "Aircel", "Airtel", "BSNL", "Loop Mobile", "IDEA", "MTNL TopUp", "MTS India",
			"Reliance GSM", "Reliance CDMA", "TATA INDICOM", "TATA DOCOMO", "Uninor", "Videocon", "Vodafone" };
	static final int[] operatorImages = { R.drawable.aircel96x96, R.drawable.airtel96x96, R.drawable.bsnl96x96,
			R.drawable.loop96x96, R.drawable.idea96x96, R.drawable.mtnl96x96, R.drawable.mts96x96,
			R.drawable.reliance_gsm96x96, R.drawable.reliance_cdma96x96, R.drawable.indicom96x96,
			R.drawable.tatadocomo96x96, R.drawable.uninor96x96, R.drawable.videocon96x96,
			R.drawable.vodafone96x96 };
	String circleId, circleName, operatorId, operatorName, mobileNumber;
	/**
	 * "1" top-up, "2" special recharge; sent as radiofs.
	 */
	String planType = "1";
	/**
	 * 1 = look up the number's operator and circle, 2 = fetch the tariff plans.
	 */
	int requestType = 0;
	String sortOrder, amount, talktime, validity, description;
	ArrayList<LanleNixWebserviceResponse> tariffList = new ArrayList<LanleNixWebserviceResponse>();
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	NetworkChecker connectionDetector;
	boolean hasInternet;

	private Dialog errorDialog(String text) {
		Dialog dialog = new Dialog(MobileRechargeActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialogbox);
		TextView title = (TextView) dialog.findViewById(R.id.err_title);
		TextView message = (TextView) dialog.findViewById(R.id.err_text);
		Typeface face = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
		title.setTypeface(face);
		message.setTypeface(face);
		title.setText("Mobile Recharge");
		message.setText(text);
		return dialog;
	}

	/**
	 * Returns true when the input is rejected and a dialog has been shown, false when the values
	 * may be submitted. Only the first failing check shows a dialog.
	 */
	public boolean validateInputs(String mobile, String operator, String amount) {
		Dialog dialog = null;
		if (mobile.equals("") && operator.equals("") && amount.equals("")) {
			dialog = errorDialog("Please Enter Mobile number,operator,recharge amount.");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DialogDismissListener2(this, dialog));
		} else if (mobile.equals("")) {
			dialog = errorDialog("Please Enter Mobile number");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DialogDismissListener22(this, dialog));
		} else if (mobile.length() != 10) {
			dialog = errorDialog("Please enter valid mobile number.");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DialogDismissListener3(this, dialog));
		} else if (operator.equals("")) {
			dialog = errorDialog("Please select operator");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DialogDismissListener4(this, dialog));
		} else if (amount.equals("") || amount.equals("0")) {
			dialog = errorDialog("Please Enter amount");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DialogDismissListener5(this, dialog));
		} else if (Integer.parseInt(amount) < Integer.parseInt(prefs.getString("mobile_min_amount", ""))
				|| Integer.parseInt(amount) > Integer.parseInt(prefs.getString("mobile_max_amount", ""))) {
			dialog = errorDialog("Please Enter amount between "
					+ prefs.getString("mobile_min_amount", "") + " to "
					+ prefs.getString("mobile_max_amount", ""));
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DialogDismissListener6(this, dialog));
		}
		if (dialog == null) {
			return false;
		}
		dialog.show();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobilerecharge);

		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		connectionDetector = new NetworkChecker(getApplicationContext());

		ImageView backButton = (ImageView) findViewById(R.id.back_arow);
		mobileNumberField = (EditText) findViewById(R.id.mobileno);
		LinearLayout operatorRow = (LinearLayout) findViewById(R.id.operator_row);
		operatorImage = (ImageView) findViewById(R.id.logo);
		operatorNameView = (TextView) findViewById(R.id.op_name);
		operatorSelectionLayout = (LinearLayout) findViewById(R.id.operator_layout);
		circleSpinner = (Spinner) findViewById(R.id.circle_spinner);
		rechargeTypeGroup = (RadioGroup) findViewById(R.id.radio_plantype);
		amountField = (EditText) findViewById(R.id.mrec_amt);
		TextView tariffText = (TextView) findViewById(R.id.tarriftxt);
		Button rechargeButton = (Button) findViewById(R.id.mobile_recharge_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		Gallery operatorGallery = (Gallery) findViewById(R.id.operator_gallery);

		backButton.setOnClickListener(new OpenMainActivityListener(this));
		// The operator row flips to the operator gallery; a pick there flips back.
		operatorRow.setOnClickListener(new ShowNextClickListener(this));
		operatorGallery.setAdapter(new OperatorGalleryAdapter(this, this));
		operatorGallery.setOnItemClickListener(new OperatorItemClickListener(this));
		circleSpinner.setAdapter(new OperatorSpinnerAdapter2(this, this, R.layout.spinner_item_row, circleNames));
		circleSpinner.setOnItemSelectedListener(new CircleSelectedListener(this));
		rechargeTypeGroup.setOnCheckedChangeListener(new PlanTypeCheckedListener(this));
		amountField.addTextChangedListener(new AmountTextWatcher2(this));
		tariffText.setOnClickListener(new StartLookupClickListener(this));
		rechargeButton.setOnClickListener(new RechargeSubmitListener(this));

		// The watcher is added first, so a ten-digit number from the intent starts the lookup.
		mobileNumberField.addTextChangedListener(new MobileNumberTextWatcher(this));
		mobileNumberField.setText(getIntent().getStringExtra("MobileNo"));
	}

	@Override
	public void onResume() {
		super.onResume();

		// A "1" flag is the hand-off from the tariff screen: the chosen amount is copied in once,
		// then the flag is reset so that later resumes don't overwrite what the user typed.
		if (prefs.getString("tarifentered", "").equals("1")) {
			amountField.setText(prefs.getString("tarifamt", ""));
			prefsEditor = prefs.edit();
			prefsEditor.putString("tarifentered", "0");
			prefsEditor.commit();
		}
	}
}
