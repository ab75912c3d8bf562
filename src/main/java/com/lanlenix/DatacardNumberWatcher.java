/*
 * Watches the datacard number field. Once it holds exactly 10 characters, it opens
 * DCRechargeActivity with the number as the "DcNo" extra. A lone "0" instead brings up an error
 * dialog, whose OK button (CreateAccountDismissListener) clears the field. Text set in code, such
 * as a picked contact, goes through the same checks.
 */
package com.lanlenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlenix.ui.activity.DCRechargeActivity;

class DatacardNumberWatcher implements TextWatcher {
    final DatacardFragment fragment;

    DatacardNumberWatcher(DatacardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked here. Each edit that ends at 10 characters, for example
        // deleting and retyping the last digit, launches the activity again.
        if (s.length() == 10) {
            Intent intent = new Intent(fragment.getActivity(), DCRechargeActivity.class);
            intent.putExtra("DcNo", fragment.dcnumTip.getText().toString());
            fragment.startActivity(intent);
            // Replaces the default activity transition with a slide from the bottom.
            fragment.getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.top_out);

        } else if (s.length() == 1 && fragment.dcnumTip.getText().toString().equals("0")) {
            final Dialog dialog = new Dialog(fragment.getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialogbox);
            TextView title = (TextView) dialog.findViewById(R.id.err_title);
            TextView text = (TextView) dialog.findViewById(R.id.err_text);
            Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "DroidSans.ttf");
            title.setTypeface(myTypeface);
            text.setTypeface(myTypeface);
            title.setText("Create Account");
            text.setText("Please enter valid datacard number.");
            Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
            dialogButton.setOnClickListener(new CreateAccountDismissListener(this, dialog));
            dialog.show();
        }
    }
}
