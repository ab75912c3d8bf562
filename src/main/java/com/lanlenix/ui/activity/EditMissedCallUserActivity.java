/*
 * Lets the user edit one missed-call recharge entry passed in through Intent extras. onCreate
 * fills the mobile number, amount, limit, nickname, operator name and logo, and status spinner
 * from those extras. It also wires the back arrow, tariff text, spinner and recharge button to
 * listener objects that receive this activity. validateRechargeForm checks the amount, limit and
 * status against bounds stored in the LanleNixWebserviceResponse shared preferences and shows at
 * most one error dialog. onResume copies an amount held in the same preferences into the amount
 * field when the tarifentered flag is 1, then clears the flag.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.lanlenix.R;

import java.util.ArrayList;

public class EditMissedCallUserActivity extends Activity
{
	EditText rechargeAmountEdit;
	EditText rechargeLimitEdit;
	EditText nicknameEdit;
	String mobileNo;
	String rechargeAmount;
	String rechargeLimit;
	String nickname;
	String status;
	String operatorId;
	TextView mobileNoText;
	TextView operatorNameText;
	ImageView operatorLogo;
	ImageView backArrow;
	TextView tariffText;
	String missedCallId;
	/**
	 * operatorCodes, operatorNames and operatorLogos are parallel arrays of 14 entries each, where
	 * index i gives one operator's code, display name and logo drawable, so an entry added to one
	 * array must be added at the same index in the other two.
	 */
	String[] operatorCodes = { "1","2","3","6","7","8","9","11","12","17","18","19","20","23" };
	String[] operatorNames = { "Aircel","Airtel","BSNL","Loop Mobile","IDEA","MTNL TopUp","MTS India","Reliance GSM","Reliance CDMA","TATA INDICOM","TATA DOCOMO","Uninor","Videocon","Vodafone" };
	Integer[] operatorLogos=  { R.drawable.aircel96x96, R.drawable.airtel96x96,	R.drawable.bsnl96x96, R.drawable.loop96x96, R.drawable.idea96x96, R.drawable.mtnl96x96, R.drawable.mts96x96, R.drawable.reliance_gsm96x96, R.drawable.reliance_cdma96x96, R.drawable.indicom96x96, R.drawable.tatadocomo96x96, R.drawable.uninor96x96, R.drawable.videocon96x96, R.drawable.vodafone96x96 };
	ArrayList selectedItems=new ArrayList();
	Button rechargeButton;
	int operatorIndex=0;

	String tariffTextValue,status1,rechargeLimitText,amountText;
	String operatorCode,circleId;
	Spinner statusSpinner;
	String[] statusOptions;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	
	//FOR ERROR HANDLING
	public boolean validateRechargeForm(String rechamt,String reclimit,String status)
	{
		// Returns true when a dialog was shown, meaning the form failed, and false when every
		// check passed. Checks run in order and stop at the first failure: all three inputs empty,
		// then an empty or 0 amount, then an amount outside the preference min..max range, then a
		// positive limit lower than the amount, and last a status still equal to the Status
		// placeholder.
		boolean dialogShown=false;
		// Fires only when the status is also empty; an empty amount with a filled status falls
		// through to the next branch instead.
		if(rechamt.equals("") && reclimit.equals("") && status.equals(""))
		{
			Dialog dialog = new Dialog(EditMissedCallUserActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView title=(TextView)dialog.findViewById(R.id.err_title);
			TextView errortv=(TextView)dialog.findViewById(R.id.err_text);
			Typeface face=Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
			title.setTypeface(face);
			errortv.setTypeface(face);
			title.setText("UPDATE USER");
			errortv.setText("Please Enter recharge amount.");

			Button okbutton = (Button) dialog.findViewById(R.id.ok_button);
			okbutton.setOnClickListener(new EditMissedCallErrorDismissListener(EditMissedCallUserActivity.this,dialog));
			dialog.show();
			dialogShown=true;
		}
		else if(rechamt.equals("") || rechamt.equals("0"))
		{
			Dialog dialog = new Dialog(EditMissedCallUserActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.customdialogbox);
			TextView title=(TextView)dialog.findViewById(R.id.err_title);
			TextView errortv=(TextView)dialog.findViewById(R.id.err_text);
			Typeface face=Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
			title.setTypeface(face);
			errortv.setTypeface(face);
			title.setText("UPDATE USER");
			errortv.setText("Please Enter amount");

			Button okbutton = (Button) dialog.findViewById(R.id.ok_button);
			okbutton.setOnClickListener(new EditMissedCallInfoDismissListener(EditMissedCallUserActivity.this,dialog));
			dialog.show();
			dialogShown=true;
		}
		else if(!rechamt.equals("") && !rechamt.equals("0"))
		{
			// Reached whenever the amount is non-empty and not 0. The amount and both preference
			// bounds must be integer strings, since Integer.parseInt throws NumberFormatException
			// on text such as "12.5" or an empty string.
			int amt = Integer.parseInt(rechamt);
			int minamt = Integer.parseInt(prefs.getString("mobile_min_amount", ""));
			// Bounds are inclusive: with min 10 and max 1000, an amount of 10 or 1000 passes while
			// 9 or 1001 shows the range dialog.
			if(amt < minamt || amt > Integer.parseInt(prefs.getString("mobile_max_amount", "")))
			{
				Dialog dialog = new Dialog(EditMissedCallUserActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView title=(TextView)dialog.findViewById(R.id.err_title);
				TextView errortv=(TextView)dialog.findViewById(R.id.err_text);
				Typeface face=Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
				title.setTypeface(face);
				errortv.setTypeface(face);
				title.setText("UPDATE USER");
				errortv.setText("Please Enter amount between "+prefs.getString("mobile_min_amount", "")+" to "+prefs.getString("mobile_max_amount", ""));

				Button okbutton = (Button) dialog.findViewById(R.id.ok_button);
				okbutton.setOnClickListener(new EditMissedCallWarnDismissListener(EditMissedCallUserActivity.this,dialog));
				dialog.show();

				dialogShown=true;
			}
			else if(reclimit.length() > 0 && Integer.parseInt(reclimit) > 0)
			{
				int reclim=Integer.parseInt(reclimit);
				int ramt=Integer.parseInt(rechamt);
				if(reclim < ramt)
				{
					Dialog dialog = new Dialog(EditMissedCallUserActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialogbox);
					TextView title=(TextView)dialog.findViewById(R.id.err_title);
					TextView errortv=(TextView)dialog.findViewById(R.id.err_text);
					Typeface face=Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
					title.setTypeface(face);
					errortv.setTypeface(face);
					title.setText("UPDATE USER");
					errortv.setText("Recharge amount exceed than recharge limit amount");

					Button okbutton = (Button) dialog.findViewById(R.id.ok_button);
					okbutton.setOnClickListener(new EditMissedCallAlertDismissListener(EditMissedCallUserActivity.this,dialog));
					dialog.show();

					dialogShown=true;
				}
			}
			// The status check runs only inside this branch and only when no earlier dialog was
			// shown, so a form whose amount is rejected reports the amount problem first.
			if(!dialogShown && status.equals("Status"))
			{
				Dialog dialog = new Dialog(EditMissedCallUserActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialogbox);
				TextView title=(TextView)dialog.findViewById(R.id.err_title);
				TextView errortv=(TextView)dialog.findViewById(R.id.err_text);
				Typeface face=Typeface.createFromAsset(getAssets(),"DroidSans.ttf");
				title.setTypeface(face);
				errortv.setTypeface(face);
				title.setText("UPDATE USER");
				errortv.setText("Please select the status of the user");

				Button okbutton = (Button) dialog.findViewById(R.id.ok_button);
				okbutton.setOnClickListener(new EditMissedCallNoticeDismissListener(EditMissedCallUserActivity.this,dialog));
				dialog.show();
				dialogShown=true;
			}

		}

		return dialogShown;
	}
	

@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_editmissedcalluser);
	
	mobileNoText=(TextView)findViewById(R.id.mobileno);
	operatorNameText=(TextView)findViewById(R.id.op_name);
	operatorLogo=(ImageView)findViewById(R.id.logo);
	rechargeAmountEdit=(EditText)findViewById(R.id.mrec_amt);
	rechargeLimitEdit=(EditText)findViewById(R.id.mrec_limit);
	nicknameEdit=(EditText)findViewById(R.id.nickname);
	// getExtras() must be non-null, and reclimit, nickname and status must be present, because
	// equals is called on them below and a missing extra comes back as null.
	missedCallId=getIntent().getExtras().getString("missedcallid");
	mobileNo=getIntent().getExtras().getString("mobileno");
	rechargeAmount=getIntent().getExtras().getString("recamount");
	rechargeLimit=getIntent().getExtras().getString("reclimit");
	nickname=getIntent().getExtras().getString("nickname");
	operatorId=getIntent().getExtras().getString("operatorid");
	status=getIntent().getExtras().getString("status");
	rechargeButton=(Button)findViewById(R.id.mobile_recharge_button);
	circleId=getIntent().getExtras().getString("circleid");
	backArrow=(ImageView) findViewById(R.id.back_arow);
	
	tariffText=(TextView)findViewById(R.id.tarriftxt);
	statusSpinner=(Spinner)findViewById(R.id.status_spinner);

	 prefs = getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);	
	
	backArrow.setOnClickListener(new EditMissedCallCancelListener(EditMissedCallUserActivity.this));
	
	mobileNoText.setText(mobileNo);
	rechargeAmountEdit.setText(rechargeAmount);
	// Scans every code with no early exit; the codes are distinct, so at most one index matches,
	// and an unknown operatorId leaves the layout's default name and logo in place.
	for(int i=0;i<operatorCodes.length;i++)
	{
		if(operatorCodes[i].equals(operatorId))
		{
			operatorLogo.setImageResource(operatorLogos[i]);
			operatorNameText.setText(operatorNames[i]);
		}
	}
	if(rechargeLimit.equals(""))
	{
		rechargeLimitEdit.setText("");
	}
	else
	{
		rechargeLimitEdit.setText(rechargeLimit);
	}
	if(nickname.equals(""))
	{
		nicknameEdit.setText("");
	}
	else
	{
		nicknameEdit.setText(nickname);
	}
	
	tariffText.setOnClickListener(new EditMissedCallSaveListener(this));
	
	//SET STATUS SPINNER
	statusOptions=getResources().getStringArray(R.array.statuslist);
	OperatorSpinnerAdapter adapter = new OperatorSpinnerAdapter(EditMissedCallUserActivity.this,this,R.layout.spinner_item_row, statusOptions);
	statusSpinner.setAdapter(adapter);
    // The saved status is matched by text against the statuslist entries. The cast assumes
    // OperatorSpinnerAdapter is an ArrayAdapter, and a status not in the list makes getPosition
    // return -1.
    if(!status.equals(""))
    	statusSpinner.setSelection(((ArrayAdapter<CharSequence>)statusSpinner.getAdapter()).getPosition(status));
    // The selection listener is attached only after the initial selection has been set from the
    // saved status.
    statusSpinner.setOnItemSelectedListener(new EditMissedCallOperatorListener(this));
	
	rechargeButton.setOnClickListener(new EditMissedCallSubmitListener(this));
}

@Override
public void onResume()
{
	super.onResume();
	
	// tarifentered acts as a one-shot flag: when it is 1, the stored tarifamt replaces the amount
	// field. Resetting it to 0 with a synchronous commit keeps later resumes from overwriting the
	// user's edits again.
	if(prefs.getString("tarifentered", "").equals("1"))
	{
		rechargeAmountEdit.setText(prefs.getString("tarifamt", ""));
		prefsEditor = prefs.edit();
		prefsEditor.putString("tarifentered", "0");
		prefsEditor.commit();
	}
}
}
