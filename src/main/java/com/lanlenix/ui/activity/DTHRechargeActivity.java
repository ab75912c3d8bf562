/*
 * Collects a DTH customer number and recharge amount, checks them, and wires the screen's
 * listeners. onCreate reads the operator name passed in the intent, selects it in the spinner, and
 * maps it to a code through two parallel arrays. It then starts a tariff fetch task when the
 * network is up, or shows a no-internet dialog when it is not. validateInput is the check on
 * entered values: it shows one error dialog for the first problem it finds and returns true in
 * that case. Saved preferences hold the allowed amount range and a one-shot tariff amount that
 * onResume copies into the amount field.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlenix.NetworkChecker;
import com.lanlenix.R;

import java.util.ArrayList;

public class DTHRechargeActivity extends Activity {

	ImageView backButton;
	SharedPreferences prefs;
	TextView tariffText;
	Button rechargeButton;
	EditText customerNumberInput, amountInput;
	/**
	 * Parallel to operatorCodes: the name at index i has its code at the same index, so both
	 * arrays must keep the same order and length.
	 */
	String[] operatorNames = { "Airtel", "BIG TV", "DISH TV", "SUN TV",
			"Videocon D2h", "TATA SKY" };
	Spinner operatorSpinner;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Code for each operator in operatorNames, by position; for example "DISH TV" at index 2 maps
	 * to "28".
	 */
	String[] operatorCodes = { "51", "27", "28", "29", "30", "31" };
	String operatorCode;
	NetworkChecker networkChecker;
	Boolean isConnected = false;
	/**
	 * Set to 1 just before the tariff fetch task is started when a connection exists; stays 0 when
	 * offline.
	 */
	int dataLoadState = 0;
	ArrayList items = new ArrayList();
	String operatorName;
	String amountText;
	String planCategoryId;
	String planAmount;
	String planCategory;
	String planValidity;
	String customerNumber;
	String rechargeAmount;
	String planDescription;
	com.google.analytics.tracking.android.GoogleAnalytics defaultTracker = null;
	com.google.analytics.tracking.android.Tracker tracker = null;

	/**
	 * Returns true when the input is rejected and false when it passes, so callers should go on
	 * only on false. Checks run in a fixed order and stop at the first failure, each with its own
	 * dialog: both fields empty, then an empty number, then an empty or "0" amount, then an amount
	 * outside the stored range. Only the exact text "0" counts as zero here; "00" falls through to
	 * the range check.
	 */
	public boolean validateInput(String number, String amount) {
		boolean flag = false;
		// Both fields empty gives one combined message instead of two separate dialogs.
		if (number.equals("") && amount.equals("")) {
			final Dialog infodialog = new Dialog(DTHRechargeActivity.this);
			infodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			infodialog.setContentView(R.layout.customdialogbox);
			TextView title = (TextView) infodialog.findViewById(R.id.err_title);
			TextView text = (TextView) infodialog.findViewById(R.id.err_text);
			Button dialogButton = (Button) infodialog
					.findViewById(R.id.ok_button);
			Typeface face = Typeface.createFromAsset(getAssets(),
					"DroidSans.ttf");
			title.setTypeface(face);
			text.setTypeface(face);
			title.setText("DTH Recharge");
			text.setText("Please Enter Mobile number,recharge amount.");
			dialogButton
					.setOnClickListener(new DthCouponDialogDismissListener(this,
							infodialog));
			infodialog.show();
			flag = true;
		} else {
			if (number.equals("")) {
				final Dialog infodialog = new Dialog(DTHRechargeActivity.this);
				infodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				infodialog.setContentView(R.layout.customdialogbox);
				TextView title = (TextView) infodialog
						.findViewById(R.id.err_title);
				TextView text = (TextView) infodialog
						.findViewById(R.id.err_text);
				Button dialogButton = (Button) infodialog
						.findViewById(R.id.ok_button);
				Typeface face = Typeface.createFromAsset(getAssets(),
						"DroidSans.ttf");
				title.setTypeface(face);
				text.setTypeface(face);
				title.setText("DTH Recharge");
				text.setText("Please Enter Customer number");
				dialogButton
						.setOnClickListener(new DthSubmitDialogDismissListener(this,
								infodialog));
				infodialog.show();

				flag = true;
			} else {
				// From here on the number is non-empty, so only the amount is left to check.
				if (amount.equals("") || amount.equals("0")) {
					Dialog infodialog = new Dialog(DTHRechargeActivity.this);
					infodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					infodialog.setContentView(R.layout.customdialogbox);
					TextView title = (TextView) infodialog
							.findViewById(R.id.err_title);
					TextView text = (TextView) infodialog
							.findViewById(R.id.err_text);
					Button dialogButton = (Button) infodialog
							.findViewById(R.id.ok_button);
					Typeface face = Typeface.createFromAsset(getAssets(),
							"DroidSans.ttf");
					title.setTypeface(face);
					text.setTypeface(face);
					title.setText("DTH Recharge");
					text.setText("Please Enter amount");
					dialogButton
							.setOnClickListener(new DthDialogDismissListener(this,
									infodialog));
					infodialog.show();

					flag = true;
				} else {
					// Preconditions: the amount must parse as an int, and "dth_min_amount" and
					// "dth_max_amount" must hold int strings in prefs, or parseInt throws
					// NumberFormatException (the empty default included). Bounds are inclusive:
					// with min 100 and max 5000, the values 100 and 5000 pass while 99 and 5001
					// show the dialog.
					if (Integer.parseInt(amount) < Integer.parseInt(prefs
							.getString("dth_min_amount", ""))
							|| Integer.parseInt(amount) > Integer
									.parseInt(prefs.getString("dth_max_amount",
											""))) {
						Dialog infodialog = new Dialog(DTHRechargeActivity.this);
						infodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						infodialog.setContentView(R.layout.customdialogbox);
						TextView title = (TextView) infodialog
								.findViewById(R.id.err_title);
						TextView text = (TextView) infodialog
								.findViewById(R.id.err_text);
						Button dialogButton = (Button) infodialog
								.findViewById(R.id.ok_button);
						Typeface face = Typeface.createFromAsset(getAssets(),
								"DroidSans.ttf");
						title.setTypeface(face);
						text.setTypeface(face);
						title.setText("DTH Recharge");
						text.setText("Please Enter amount between "
								+ prefs.getString("dth_min_amount", "")
								+ " to "
								+ prefs.getString("dth_max_amount", ""));
						dialogButton
								.setOnClickListener(new DthInfoDialogDismissListener(
										this, infodialog));
						infodialog.show();
						flag = true;
					}
				}
			}
		}
		return flag;
	}
	
	
	/**
	 * Starts MainActivity instead of calling super, so the back key does not finish this activity
	 * and it stays in the back stack below the new screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(DTHRechargeActivity.this, MainActivity.class));
	}
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.activity_dthrecharge);
		  // Any exception during setup, such as getExtras returning null when the intent has no
		  // extras, is printed and the remaining setup steps are skipped, so later listeners may
		  // not be attached.
		  try {
			  
		//google analytics 
		   defaultTracker = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
		   tracker = defaultTracker.getTracker("UA-XXXXXXXX-X");
		   
		  operatorSpinner = (Spinner) findViewById(R.id.dth_op);
		  backButton = (ImageView) findViewById(R.id.back_arow);
		  // Shared preference file that holds the amount bounds and the tariff handoff values read
		  // in validateInput and onResume.
		  prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		  tariffText = (TextView) findViewById(R.id.tarriftxt);
		  rechargeButton = (Button) findViewById(R.id.dth_recharge_button);
		  customerNumberInput = (EditText) findViewById(R.id.dthno);
		  amountInput = (EditText) findViewById(R.id.drec_amt);
		  networkChecker = new NetworkChecker(getApplicationContext());
		  backButton.setOnClickListener(new DthBackClickListener(this));
		  // get operator name from intent
		  Intent intent = getIntent();
		  Bundle extras = intent.getExtras();
		  operatorName = extras.getString("dthoperator");
		  // operator name spinner
		  DthOperatorSpinnerAdapter adapter = new DthOperatorSpinnerAdapter(
				  DTHRechargeActivity.this,  DTHRechargeActivity.this,R.layout.spinner_item_row,
				  operatorNames);
		  operatorSpinner.setAdapter(adapter);
		  // getPosition returns -1 if the intent's operator is not one of operatorNames.
		  int position = ((ArrayAdapter)operatorSpinner.getAdapter()).getPosition(operatorName);
		  operatorSpinner.setSelection(position);

		  // Linear lookup by exact name; if no name matches, operatorCode keeps its previous
		  // value, which is null on the first create.
		  for (int i = 0; i < operatorNames.length; i++) {
			  if (operatorNames[i].equals(operatorName)) {
				  operatorCode = operatorCodes[i];
			  }
		  }
		  // operator name spinner end.
		  operatorSpinner.setOnItemSelectedListener(new DthOperatorSelectedListener(this));
		  customerNumberInput.addTextChangedListener(new DthOperatorTextWatcher(this));
		  amountInput.addTextChangedListener(new DthAmountTextWatcher(this));
		  // load data from the server when a connection is available
		  isConnected = networkChecker.isNetworkAvailable();
		  if (isConnected) {
			  dataLoadState = 1;
			  new DthTariffFetchTask(this,  DTHRechargeActivity.this).execute(new String[0]);

		  } else {
			  Dialog dialog = new Dialog(DTHRechargeActivity.this);
			  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dialog.setContentView(R.layout.customdialogbox);
			  TextView title = (TextView) dialog.findViewById(R.id.err_title);
			  TextView text = (TextView) dialog.findViewById(R.id.err_text);
			  Button dialogButton = (Button) dialog
					  .findViewById(R.id.ok_button);
			  Typeface face = Typeface.createFromAsset(getAssets(),
					  "DroidSans.ttf");
			  title.setTypeface(face);
			  text.setTypeface(face);
			  title.setText(getResources().getString(R.string.nointernet));
			  text.setText(getResources().getString(R.string.nointernettxt));
			  dialogButton
			  .setOnClickListener(new DthTariffDialogDismissListener(
					  this, dialog));
			  dialog.show();
		  }
		  // end internet check
		  tariffText.setOnClickListener(new DthTariffPlanClickListener(this));
		  rechargeButton.setOnClickListener(new DthSubmitClickListener(this));
		  }
		  catch (Exception e) {
			  e.printStackTrace();
			}
		 }

	@Override
	public void onResume() {
		super.onResume();

		// One-shot handoff: when the flag is "1", the stored tariff amount fills the amount field
		// and the flag is reset to "0". This stops a later return to the screen from overwriting
		// an amount the user has since edited. commit writes the change before onResume returns.
		if (prefs.getString("dthtarifentered", "").equals("1")) {
			amountInput.setText(prefs.getString("dthtarifamt", ""));
			prefsEditor = prefs.edit();
			prefsEditor.putString("dthtarifentered", "0");
			prefsEditor.commit();

		}

	}
	  /**
	   * EasyTracker start and stop are paired with onStart and onStop, so each visible period of
	   * the activity is reported.
	   */
	  @Override
	    protected void onStart() {
	        super.onStart();
	        // Report the activity start to analytics
	        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        // Stop the analytics tracking
	        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	    }

}
