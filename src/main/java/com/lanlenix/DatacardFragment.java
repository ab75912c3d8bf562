/*
 * Builds the datacard number screen: it inflates the layout, animates the number field, the
 * contact-pick icon and the labels into place, and shows the quick recharge link only when the
 * saved login flag is "1". Three helpers do the work. DatacardNumberWatcher reacts to the number,
 * PickContactClickListener opens the phone contact picker, and QuickRechargeClickListener opens
 * quick recharge. The picked contact comes back through onActivityResult, which either normalises
 * the number into the field, and so fires the watcher, or shows an error dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class DatacardFragment extends Fragment {
/**
 * This must equal the request code that PickContactClickListener passes to startActivityForResult,
 * or onActivityResult ignores the picked contact.
 */
public final int pickContactRequest = 2015;
public DatacardFragment() {
}
SharedPreferences prefs;
/**
 * Assigned by QuickRechargeClickListener from prefs just before it writes.
 */
SharedPreferences.Editor prefsEditor;
Animation animFadein;
EditText dcnumTip;
TextView picktxt;
TextView pick;
TextView qrchargetxt;
TextView utxt;
ImageView pickContact;
String selectedNumber;
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.activity_datacard, container,
            false);
    dcnumTip = (EditText) rootView.findViewById(R.id.dcno);
    pickContact = (ImageView) rootView.findViewById(R.id.pick_contact);
    pick = (TextView) rootView.findViewById(R.id.pick);
    picktxt = (TextView) rootView.findViewById(R.id.picktxt);
    qrchargetxt = (TextView) rootView.findViewById(R.id.qrcharge);
    // The same preferences file is used by the helpers through the prefs field, so it must be
    // loaded before any listener can run.
    prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
    // Slides the field down from 200 pixels above into its own position over one second;
    // setFillAfter keeps it at the end position.
    TranslateAnimation txtanimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 0);
    txtanimation.setDuration(1000);
    txtanimation.setFillAfter(true);
    dcnumTip.startAnimation(txtanimation);
    dcnumTip.setVisibility(View.VISIBLE);
    utxt = (TextView) rootView.findViewById(R.id.or);
    qrchargetxt.setVisibility(View.GONE);
    // A missing key yields "", so the quick recharge link stays hidden unless the flag is exactly
    // "1".
    if (prefs.getString("userloggedin", "").equals("1")) {
        qrchargetxt.setVisibility(View.VISIBLE);
    } else {
        qrchargetxt.setVisibility(View.GONE);
    }
    animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
    utxt.startAnimation(animFadein);
    qrchargetxt.startAnimation(animFadein);
    // Lifts the pick icon and its labels 40 pixels and keeps them there once the animation ends.
    TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -40.0f);
    anim.setDuration(1000);
    anim.setFillAfter(true);
    pickContact.startAnimation(anim);
    picktxt.startAnimation(anim);
    pick.startAnimation(anim);
    pickContact.setVisibility(View.VISIBLE);
    pick.setVisibility(View.VISIBLE);
    picktxt.setVisibility(View.VISIBLE);
    qrchargetxt.setOnClickListener(new QuickRechargeClickListener(this));
    pickContact.setOnClickListener(new PickContactClickListener(this));
    // Text set later by onActivityResult also passes through this watcher, so a picked
    // 10-character number starts the recharge at once.
    dcnumTip.addTextChangedListener(new DatacardNumberWatcher(this));
    return rootView;
}
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == pickContactRequest) {
        if (resultCode == getActivity().RESULT_OK) {
            Uri uri = data.getData();
            // The URI points at the single picked phone row; moveToFirst positions the cursor on
            // it before the NUMBER column is read.
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String phoneNumber = cursor.getString(column);
            // The leading 0 is dropped and whitespace removed, so "0 98765 43210" becomes
            // "9876543210". The text is set whatever its length; only a 10-character result makes
            // the watcher move on.
            if (phoneNumber.charAt(0) == '0') {
                selectedNumber = phoneNumber.substring(1);
                selectedNumber = selectedNumber.replaceAll("\\s+", "");
                dcnumTip.setText(selectedNumber);
            } else if (phoneNumber.contains("+91")) {
                // substring(3) drops the first three characters, so "+91 98765 43210" becomes "
                // 98765 43210" and then "9876543210" once whitespace is removed.
                selectedNumber = phoneNumber.substring(3);
                selectedNumber = selectedNumber.replaceAll("\\s+", "");
                dcnumTip.setText(selectedNumber);
            } else if (phoneNumber.replaceAll("\\s+", "").length() == 10) {
                String removeWhitespace = phoneNumber.replaceAll("\\s+", "");
                if (removeWhitespace.length() == 10) {
                    dcnumTip.setText(removeWhitespace);
                }
            } else if (phoneNumber.replaceAll("\\s+", "").length() != 10) {
                String removeWhitespace = phoneNumber.replaceAll("\\s+", "");
                if (removeWhitespace.length() == 10) {
                    dcnumTip.setText(removeWhitespace);
                } else {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.customdialogbox);
                    TextView title = (TextView) dialog.findViewById(R.id.err_title);
                    TextView text = (TextView) dialog.findViewById(R.id.err_text);
                    // The font is loaded from the app's assets each time this dialog is built.
                    Typeface myTypeface1 = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
                    title.setTypeface(myTypeface1);
                    text.setTypeface(myTypeface1);
                    title.setText("Pick Contact");
                    text.setText("Please select datacard number only...");
                    Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
                    dialogButton.setOnClickListener(new DatacardErrorDismissListener(this, dialog));
                    dialog.show();
                }
            }
        }
    }
}
}
