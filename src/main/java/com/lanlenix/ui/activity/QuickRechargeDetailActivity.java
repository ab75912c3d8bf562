/*
 * Shows one saved quick recharge entry passed in through intent extras: its number, its short name
 * and three preset amounts, along with an amount field and a proceed button. The recharge kind
 * comes from the shared "qctype" preference. For datacard the tariff link is hidden; for mobile or
 * dth, when online, rechargeType is set to 1 or 2 and a TariffFetchTask is started with this
 * activity. onResume copies an amount left in preferences under the tariff keys into the amount
 * field once. Clicks on the amounts, the tariff link, proceed and back go to listener objects
 * built with this activity.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.NetworkChecker;
import com.lanlenix.R;

import java.util.ArrayList;

public class QuickRechargeDetailActivity extends Activity {

    TextView numberText,shortNameText,firstValueText,secondValueText,thirdValueText,tariffText;
    EditText amountEdit;
    Button proceedButton;
    NetworkChecker networkChecker;
    ImageView backArrow;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Boxed Boolean that defaults to false and holds the result of the connectivity check made in
     * onCreate for non-datacard entries.
     */
    Boolean isOnline=false;
    String qrcNumber,shortName,firstValue,secondValue,thirdValue,operatorId,circleId,detailExtra,spareOne,spareFour,spareThree,spareTwo;
    String operatorName,circleName;
    /**
     * Stays 0 until onCreate picks a kind: 1 for mobile and 2 for dth, set before the
     * TariffFetchTask starts. Datacard and unknown kinds keep 0.
     */
    int rechargeType=0;
    ArrayList items=new ArrayList();

    com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
    com.google.analytics.tracking.android.Tracker tracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qcdetail_row);

        // All setup runs in one try block. Any exception, such as a missing extra that makes an
        // equals call fail, is printed and the remaining steps are skipped, so later views may be
        // left without listeners.
        try{
            analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
            tracker = analytics.getTracker("UA-XXXXXXXX-X");

            numberText=(TextView)findViewById(R.id.numbr_rc);
            shortNameText=(TextView)findViewById(R.id.numbr_txt);
            firstValueText=(TextView)findViewById(R.id.firstval);
            secondValueText=(TextView)findViewById(R.id.secondval);
            thirdValueText=(TextView)findViewById(R.id.thirdval);
            amountEdit=(EditText)findViewById(R.id.newamt);
            tariffText=(TextView)findViewById(R.id.tarriftxtqc);
            proceedButton=(Button)findViewById(R.id.qc_proceed_button);
            networkChecker=new NetworkChecker(getApplicationContext());
            prefs=getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);

            // Each getString returns null for an absent key, so the short name and all three
            // amounts must be present because they are compared with equals below.
            qrcNumber=this.getIntent().getExtras().getString("qrcnumber");
            shortName=this.getIntent().getExtras().getString("qcshortnam");
            firstValue=this.getIntent().getExtras().getString("firstvalue");
            secondValue=this.getIntent().getExtras().getString("secondval");
            thirdValue=this.getIntent().getExtras().getString("thirdval");
            operatorId=this.getIntent().getExtras().getString("qcop_id");
            circleId=this.getIntent().getExtras().getString("qccircle_id");
            operatorName=this.getIntent().getExtras().getString("qcop_name");
            circleName=this.getIntent().getExtras().getString("qccircle_name");


            backArrow=(ImageView)findViewById(R.id.back_arow);

            backArrow.setOnClickListener(new CloseDetailListener(this));

            numberText.setText(qrcNumber);

            // The text "null" marks an unset value, and here it shows the placeholder "Short Name"
            // in place of the short name.
            if(shortName.equals("null"))
            {
                shortNameText.setText("Short Name");

            }
            else
            {
                shortNameText.setText(shortName);
            }

            // An unset amount shows as zero: a firstvalue of "null" gives "₹ 0", while "199" gives
            // "₹ 199".
            if(firstValue.equals("null")){

                firstValueText.setText("₹ "+"0");
            }
            else{
                firstValueText.setText("₹ "+firstValue);
            }
            if(secondValue.equals("null"))
            {
                secondValueText.setText("₹ "+"0");
            }
            else {
                secondValueText.setText("₹ " + secondValue);
            }
            if(thirdValue.equals("null"))
            {
                thirdValueText.setText("₹ "+"0");
            }
            else {
                thirdValueText.setText("₹ " + thirdValue);
            }

            // A datacard entry has no tariff plans, so its tariff link is hidden.
            if(prefs.getString("qctype","").equals("datacard"))
            {
                tariffText.setVisibility(View.GONE);


            }

            else {

                // Connectivity is checked only for non-datacard kinds. A kind that is neither
                // mobile nor dth starts no task even when online.
                isOnline=networkChecker.isConnected();
                if(isOnline) {
                    if (prefs.getString("qctype", "").equals("mobile")) {
                        rechargeType=1;
                        new TariffFetchTask(this,this).execute(new String[0]);
                    }

                    else if (prefs.getString("qctype", "").equals("dth")) {

                        rechargeType=2;
                        new TariffFetchTask(this,this).execute(new String[0]);

                    }
                }
                else
                {
                    // When offline, a customdialogbox dialog shows the no-internet texts in
                    // DroidSans, and its OK button gets a listener holding this activity and the
                    // dialog.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.customdialogbox);
                    TextView createTitle=(TextView)dialog.findViewById(R.id.err_title);
                    TextView createText=(TextView)dialog.findViewById(R.id.err_text);
                    Typeface ta= Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
                    createTitle.setTypeface(ta);
                    createText.setTypeface(ta);
                    createTitle.setText(getResources().getString(R.string.nointernet));
                    createText.setText(getResources().getString(R.string.nointernettxt));
                    Button ok_dialog = (Button) dialog.findViewById(R.id.ok_button);

                    ok_dialog.setOnClickListener(new DetailDialogDismissListener(this, dialog));
                    dialog.show();


                }
                // The tariff link is made visible whether or not the network was reachable and
                // whether or not a fetch was started.
                tariffText.setVisibility(View.VISIBLE);

            }

            firstValueText.setOnClickListener(new SelectAmountOneListener(this));

            secondValueText.setOnClickListener(new SelectAmountTwoListener(this));

            thirdValueText.setOnClickListener(new SelectAmountThreeListener(this));

            tariffText.setOnClickListener(new TariffPlanOpenListener(this));
            proceedButton.setOnClickListener(new ProceedRechargeListener(this));


        }catch(Exception e){
            e.printStackTrace();
        }


    }

        /**
         * The mobile keys are checked first, so if both flags are "1" only the mobile amount is
         * applied and the dth flag stays set until the next resume. Resetting a flag to "0" with
         * commit makes each stored amount fill the field once instead of on every resume.
         */
        @Override
        public void onResume(){


            super.onResume();
            if(prefs.getString("tarifentered","").equals("1"))
            {
                amountEdit.setText(prefs.getString("tarifamt",""));
                prefsEditor = prefs.edit();
                prefsEditor.putString("tarifentered", "0");
                prefsEditor.commit();

            }
            else
            {

                if(prefs.getString("dthtarifentered","").equals("1"))
                {
                    amountEdit.setText(prefs.getString("dthtarifamt", ""));

                    prefsEditor = prefs.edit();
                    prefsEditor.putString("dthtarifentered","0");

                    prefsEditor.commit();

                }


            }

        }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with activityStop in onStop so that analytics records the period this screen is
        // visible.
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);

    }


    }
