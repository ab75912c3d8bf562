/*
 * Clears the datacard field and opens the system picker over phone number contacts. The code 2015
 * matches DatacardFragment.pickContactRequest, so the picked row returns to that fragment's
 * onActivityResult.
 */
package com.lanlenix;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class PickContactClickListener implements View.OnClickListener {
    final DatacardFragment fragment;

    PickContactClickListener(DatacardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dcnumTip.setText("");
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        fragment.startActivityForResult(intent, 2015);
    }
}
