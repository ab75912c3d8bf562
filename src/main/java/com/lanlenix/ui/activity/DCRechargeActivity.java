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
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanlenix.R;

/**
 * Recharge screen for one datacard number, passed in the "DcNo" extra. The operator is picked
 * from a gallery before the amount is submitted.
 */
public class DCRechargeActivity extends Activity {

	EditText amountField, numberInput;
	TextView operatorNameInput;
	ImageView operatorIconView;
	ViewFlipper viewFlipper;
	/**
	 * imageResIds, operatorNames and operatorCodes are parallel arrays, in gallery order.
	 */
	int[] imageResIds = MobileRechargeActivity.operatorImages;
	String[] operatorNames = MobileRechargeActivity.operatorNames;
	String[] operatorCodes = MobileRechargeActivity.operatorIds;
	String selectedOperatorCode;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private Dialog errorDialog(String text) {
		Dialog dialog = new Dialog(DCRechargeActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialogbox);
		TextView title = (TextView) dialog.findViewById(R.id.err_title);
		TextView message = (TextView) dialog.findViewById(R.id.err_text);
		Typeface face = Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
		title.setTypeface(face);
		message.setTypeface(face);
		title.setText("DC Recharge");
		message.setText(text);
		return dialog;
	}

	/**
	 * Returns true when the input is rejected and a dialog has been shown, false when the values
	 * may be submitted. Only the first failing check shows a dialog.
	 */
	public boolean validateInput(String number, String operator, String amount) {
		Dialog dialog = null;
		if (number.equals("") && operator.equals("") && amount.equals("")) {
			dialog = errorDialog("Please Enter datacard number,operator,recharge amount.");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DCRechargeDialogDismissListener(this, dialog));
		} else if (number.equals("")) {
			dialog = errorDialog("Please Enter datacard number");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DcAlertDialogDismissListener(this, dialog));
		} else if (operator.equals("")) {
			dialog = errorDialog("Please select operator");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DcDialogDismissListener(this, dialog));
		} else if (amount.equals("") || amount.equals("0")) {
			dialog = errorDialog("Please Enter amount");
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DcInfoDialogDismissListener(this, dialog));
		} else if (Integer.parseInt(amount) < Integer.parseInt(prefs.getString("datacard_min_amount", ""))
				|| Integer.parseInt(amount) > Integer.parseInt(prefs.getString("datacard_max_amount", ""))) {
			dialog = errorDialog("Please Enter amount between "
					+ prefs.getString("datacard_min_amount", "") + " to "
					+ prefs.getString("datacard_max_amount", ""));
			((Button) dialog.findViewById(R.id.ok_button))
					.setOnClickListener(new DcNoticeDialogDismissListener(this, dialog));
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
		setContentView(R.layout.activity_dcrecharge);

		prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

		ImageView backButton = (ImageView) findViewById(R.id.back_arow);
		numberInput = (EditText) findViewById(R.id.dcno);
		LinearLayout operatorRow = (LinearLayout) findViewById(R.id.operator_row);
		operatorIconView = (ImageView) findViewById(R.id.logo);
		operatorNameInput = (TextView) findViewById(R.id.op_name);
		amountField = (EditText) findViewById(R.id.dcrec_amt);
		Button rechargeButton = (Button) findViewById(R.id.dc_recharge_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		Gallery operatorGallery = (Gallery) findViewById(R.id.operator_gallery);

		numberInput.setText(getIntent().getStringExtra("DcNo"));

		backButton.setOnClickListener(new DCRechargeMainClickListener(this));
		// The operator row flips to the operator gallery; a pick there flips back.
		operatorRow.setOnClickListener(new DCRechargeNextClickListener(this));
		operatorGallery.setAdapter(new DcImageAdapter(this, this));
		operatorGallery.setOnItemClickListener(new DCRechargeItemClickListener(this));
		amountField.addTextChangedListener(new DCRechargeAmountWatcher(this));
		rechargeButton.setOnClickListener(new DcRechargeClickListener(this));
	}
}
