/*
 * Lists saved quick recharges for the kind stored under "qctype" (mobile, dth or datacard) and
 * sets the screen title to match. When online, onCreate sets fetchMode to 1 and starts a
 * QuickRechargeTask with this activity; when offline it shows a no-internet dialog instead. A
 * delete confirmation dialog and a short-name edit dialog are built once in onCreate and reused.
 * getDeleteName and getEditName take a view inside a list row, find that row's entry in items,
 * store its name fields and then show the matching dialog.
 */
package com.lanlenix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenix.NetworkChecker;
import com.lanlenix.QuickRechargeAdapter;
import com.lanlenix.R;
import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

public class QuickrechargeActivity extends Activity {

    NetworkChecker networkChecker;
    TextView emptyText,titleText;
    ListView listView;
    ImageView backArrow;
    Button newButton;
    SharedPreferences prefs;
    Boolean isOnline=false;
    /**
     * Raw list that is handed to the adapter. getDeleteName and getEditName cast its entries back
     * to LanleNixWebserviceResponse by row position, so any other type stored here would fail the
     * cast.
     */
    ArrayList items = new ArrayList();
    /**
     * Set to 1 just before the QuickRechargeTask is started, and stays 0 when offline.
     */
    int fetchMode=0;
    Dialog deleteDialog,editNameDialog;
    com.google.analytics.tracking.android.GoogleAnalytics analytics = null;
    com.google.analytics.tracking.android.Tracker tracker = null;
    QuickRechargeAdapter adapter=null;
    /**
     * selectedName and selectedCircle are filled by getDeleteName, and editName by getEditName,
     * before their dialogs show, so these fields hold the last tapped row while a dialog is open.
     */
    String selectedName,selectedCircle,editName,spareName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_quickrecharge);
        // Any exception during setup is printed and the remaining steps are skipped, so an early
        // failure leaves later fields such as the dialogs unset.
        try{
            analytics = com.google.analytics.tracking.android.GoogleAnalytics.getInstance(getApplicationContext());
            tracker = analytics.getTracker("UA-XXXXXXXX-X");

            listView=(ListView)findViewById(R.id.qr_list);
            emptyText=(TextView)findViewById(R.id.emptytxt);
            titleText=(TextView)findViewById(R.id.tab_title);
            prefs=getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
            newButton=(Button)findViewById(R.id.new_button);
            backArrow=(ImageView)findViewById(R.id.back_arow);
            backArrow.setOnClickListener(new QuickrechargeBackListener(this ));

            // A qctype other than the three known values leaves titleText unchanged.
            if(prefs.getString("qctype","").equals("mobile")) {
                titleText.setText(getResources().getString(R.string.mblqr));
            }
            else if(prefs.getString("qctype","").equals("dth")){

                titleText.setText(getResources().getString(R.string.dthqr));
            }
            else if(prefs.getString("qctype","").equals("datacard"))
            {

                titleText.setText(getResources().getString(R.string.dcqr));
            }

            // The adapter receives items together with the quickrecharge_listitem row layout.
            adapter = new QuickRechargeAdapter(this, R.layout.quickrecharge_listitem, items);

            newButton.setOnClickListener(new QuickrechargeCancelListener(this));

            networkChecker=new NetworkChecker(getApplicationContext());

            isOnline=networkChecker.isConnected();
            if(isOnline) {

                fetchMode=1;
                new QuickRechargeTask(this,this).execute(new String[0]);
            }
            else
            {


                // When offline, the no-internet dialog is shown and no fetch starts, but the
                // delete and edit dialogs below are still built.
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

                ok_dialog.setOnClickListener(new QuickrechargeDialogDismissListener(this, dialog));
                dialog.show();


            }

            // Built once here and shown by getDeleteName. Its buttons get listener objects holding
            // this activity, and those can read selectedName and selectedCircle because the fields
            // are package-visible.
            deleteDialog = new Dialog(QuickrechargeActivity.this);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setContentView(R.layout.exit_dialog);
            TextView createTitle=(TextView)deleteDialog.findViewById(R.id.err_title);
            TextView createText=(TextView)deleteDialog.findViewById(R.id.err_text);
            Typeface ta= Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            createTitle.setTypeface(ta);
            createText.setTypeface(ta);
            createTitle.setText(getResources().getString(R.string.delet));
            createText.setText(getResources().getString(R.string.deletetxt));
            Button ok_dialog = (Button) deleteDialog.findViewById(R.id.ok_button);
            Button cancel = (Button) deleteDialog.findViewById(R.id.cancal_button);

            cancel.setOnClickListener(new  QuickRechargeCancelListener(this));
            ok_dialog.setOnClickListener(new QuickRechargeDeleteListener(this));

            // Uses the shortname_dialog layout with fixed title and prompt texts. The extra
            // message line starts hidden, and both that line and the text field are handed to the
            // OK listener.
            editNameDialog = new Dialog(QuickrechargeActivity.this);
            editNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editNameDialog.setContentView(R.layout.shortname_dialog);
            TextView exittitle = (TextView) editNameDialog.findViewById(R.id.err_title);
            TextView exitDesc = (TextView) editNameDialog.findViewById(R.id.err_text);
            TextView descMessage = (TextView) editNameDialog.findViewById(R.id.err_textmsg);
            final EditText otpText = (EditText) editNameDialog.findViewById(R.id.otptext);

            Typeface tan= Typeface.createFromAsset(getAssets(), "DroidSans.ttf");
            exittitle.setTypeface(tan);
            exitDesc.setTypeface(tan);

            exittitle.setText("Short Name");
            exitDesc.setText("Edit your shortname");
            descMessage.setVisibility(View.GONE);

            Button ok = (Button) editNameDialog.findViewById(R.id.ok_button);
            Button cancelDiaog = (Button) editNameDialog.findViewById(R.id.cancal_button);

            cancelDiaog.setOnClickListener(new HideViewOnClickListener( this,descMessage));

            ok.setOnClickListener(new QuickRechargeSubmitListener(this,otpText,descMessage));

        }catch(Exception e){
            e.printStackTrace();
        }

    }


    public void getDeleteName(View view) {

        // getPositionForView returns the adapter position of the row that holds view, or
        // ListView.INVALID_POSITION (-1) when view is not in a visible row, in which case
        // items.get throws.
        int pos = listView.getPositionForView(view);

        // The saved pair is used only when both values are present; otherwise the default pair
        // is used.
        if ((((LanleNixWebserviceResponse) items.get(pos)).getValue61()!= null)&&(((LanleNixWebserviceResponse) items.get(pos)).getValue59() != null)) {
            selectedName = ((LanleNixWebserviceResponse) items.get(pos)).getValue61().toString();
            selectedCircle = ((LanleNixWebserviceResponse) items.get(pos)).getValue59().toString();

        }
        else
        {
            // The default pair is used even when only one saved value is missing, and getValue3
            // and getValue1 must both be non-null or toString throws.
            selectedName = ((LanleNixWebserviceResponse) items.get(pos)).getValue3().toString();
            selectedCircle = ((LanleNixWebserviceResponse) items.get(pos)).getValue1().toString();}


        deleteDialog.show();
        // Logs the chosen name and circle joined with no separator under the tag "view".
        Log.d("view", selectedName + selectedCircle);

    }

    /**
     * Uses the same position lookup as getDeleteName, with the same failure for a view outside the
     * list. The saved name is stored in editName before the edit dialog is shown.
     */
    public void getEditName(View view) {

        int pos = listView.getPositionForView(view);

        // The saved name is used when it is present; otherwise the default name is used.
        if (((LanleNixWebserviceResponse) items.get(pos)).getValue61()!= null) {
            editName = ((LanleNixWebserviceResponse) items.get(pos)).getValue61().toString();

        }
        else
        {   editName = ((LanleNixWebserviceResponse) items.get(pos)).getValue3().toString();
            }
        editNameDialog.show();


    }

    @Override
    protected void onStart() {
        super.onStart();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);

    }


}
