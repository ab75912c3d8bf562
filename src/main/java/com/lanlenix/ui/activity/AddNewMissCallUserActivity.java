package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
 * Screen for adding one missed-call recharge user: the number comes in the "MobileNo" extra, the
 * operator and circle are looked up from it, and the form is sent by OperatorLookupTask2.
 */
public class AddNewMissCallUserActivity extends Activity {

	EditText numberField, confirmField, amountField, rechargeLimitEditText, shortNameEditText;
	TextView operatorText;
	ImageView operatorImage;
	Spinner circleSpinner;
	RadioGroup radioGroup;
	LinearLayout operatorSelectionLayout;
	ViewFlipper viewFlipper;

	/**
	 * operatorIds, operatorNames and operatorImages are parallel arrays, the mobile recharge screen's.
	 */
	String[] operatorIds = MobileRechargeActivity.operatorIds;
	String[] operatorNames = MobileRechargeActivity.operatorNames;
	int[] operatorImages = MobileRechargeActivity.operatorImages;
	/**
	 * circleIds and circleNames are parallel arrays; circle id n is circleNames[n - 1].
	 */
	String[] circleIds = MobileRechargeActivity.circleIds;
	String[] circleNames = MobileRechargeActivity.circleNames;

	String circleType = "";
	String operatorId, circleId, circleName, operatorName, mobileNumber;
	String planSortOrder, planAmount, planTalktime, planValidity, planDescription;
	ArrayList<LanleNixWebserviceResponse> tariffList = new ArrayList<LanleNixWebserviceResponse>();
	// 1: operator lookup, 2: tariff plans, 3: add the user
	int requestType;
	boolean isOnline;
	NetworkChecker networkChecker;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * Returns true when the input is rejected and a dialog has been shown, false when the values
	 * may be submitted. Only the first failing check shows a dialog.
	 */
	public boolean validateInput(String number, String operator, String amount, String confirm) {
		String message = null;
		Dialog dialog = new Dialog(AddNewMissCallUserActivity.this);
		View.OnClickListener okListener = null;
		if (number.equals("") && amount.equals("") && confirm.equals("")) {
			message = "Please Enter Mobile number,recharge amount.";
			okListener = new AddMissCallDismissListener(this, dialog);
		} else if (number.length() != 10) {
			message = "Please Enter valid Mobile number";
			okListener = new AddMissCallUserDismissListener(this, dialog);
		} else if (!confirm.equals(number)) {
			message = "Mobile number and confirm mobile number do not match";
			okListener = new AddNewMissCallDismissListener(this, dialog);
		} else if (operator.equals("")) {
			message = "Please select operator";
			okListener = new AddNewMissCallDismissListener2(this, dialog);
		} else if (amount.equals("") || amount.equals("0")) {
			message = "Please Enter amount";
			okListener = new DialogDismissListener7(this, dialog);
		} else {
			// The bounds come from the "mobile_min_amount" and "mobile_max_amount" preferences, as
			// in EditMissedCallUserActivity.
			int amt = Integer.parseInt(amount);
			String limit = rechargeLimitEditText.getText().toString();
			if (amt < Integer.parseInt(prefs.getString("mobile_min_amount", ""))
					|| amt > Integer.parseInt(prefs.getString("mobile_max_amount", ""))) {
				message = "Please Enter amount between " + prefs.getString("mobile_min_amount", "")
						+ " to " + prefs.getString("mobile_max_amount", "");
				okListener = new DismissDialogListener2(this, dialog);
			} else if (limit.length() > 0 && Integer.parseInt(limit) > 0 && Integer.parseInt(limit) < amt) {
				message = "Recharge amount exceed than recharge limit amount";
				okListener = new MissCallDismissListener(this, dialog);
			}
		}
		if (message == null) {
			return false;
		}
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialogbox);
		TextView title = (TextView) dialog.findViewById(R.id.err_title);
		TextView text = (TextView) dialog.findViewById(R.id.err_text);
		Typeface face = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
		title.setTypeface(face);
		text.setTypeface(face);
		title.setText("ADD NEW USER");
		text.setText(message);
		Button okButton = (Button) dialog.findViewById(R.id.ok_button);
		okButton.setOnClickListener(okListener);
		dialog.show();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addnewmisscalluser);

		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		networkChecker = new NetworkChecker(getApplicationContext());

		ImageView backArrow = (ImageView) findViewById(R.id.back_arow);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		numberField = (EditText) findViewById(R.id.mobileno);
		confirmField = (EditText) findViewById(R.id.cnfrm_mobileno);
		operatorImage = (ImageView) findViewById(R.id.logo);
		operatorText = (TextView) findViewById(R.id.op_name);
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		operatorSelectionLayout = (LinearLayout) findViewById(R.id.circle_layout);
		circleSpinner = (Spinner) findViewById(R.id.circle_spinner);
		amountField = (EditText) findViewById(R.id.mrec_amt);
		TextView tariffText = (TextView) findViewById(R.id.tarriftxt);
		rechargeLimitEditText = (EditText) findViewById(R.id.mrec_limit);
		shortNameEditText = (EditText) findViewById(R.id.nickname);
		Button submitButton = (Button) findViewById(R.id.mobile_recharge_button);
		Gallery operatorGallery = (Gallery) findViewById(R.id.operator_gallery);

		backArrow.setOnClickListener(new MissCallCloseListener(this));
		operatorText.setOnClickListener(new ShowNextClickListener2(this));
		operatorGallery.setAdapter(new ImageAdapter(this, this));
		operatorGallery.setOnItemClickListener(new OperatorItemClickListener2(this));
		radioGroup.setOnCheckedChangeListener(new CircleRadioCheckedListener(this));
		circleSpinner.setAdapter(new CircleSpinnerAdapter(this, this, R.layout.spinner_item_row, circleNames));
		circleSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener2(this));
		amountField.addTextChangedListener(new AmountTextWatcher3(this));
		tariffText.setOnClickListener(new AddNewMissCallStartListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));

		// The watcher is added before the number is filled in, so a 10-digit number from
		// AddNewHome starts the operator lookup at once.
		numberField.addTextChangedListener(new MobileNumberTextWatcher2(this));
		numberField.setText(getIntent().getStringExtra("MobileNo"));
	}

	@Override
	public void onResume() {
		super.onResume();

		// The tariff screen leaves "tarifentered" at "1" together with "tarifamt"; the amount is
		// copied once and the flag reset, as in EditMissedCallUserActivity.
		if (prefs.getString("tarifentered", "").equals("1")) {
			amountField.setText(prefs.getString("tarifamt", ""));
			editor = prefs.edit();
			editor.putString("tarifentered", "0");
			editor.commit();
		}
	}
}
