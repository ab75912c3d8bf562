/*
 * Clears the AddNewHome mobile number field and then opens the system picker over phone-contact
 * rows.
 */
package com.lanlenix;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class PickContactListener implements View.OnClickListener {
    final AddNewHome home;

    PickContactListener(AddNewHome home) {

        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.mobileNoField.setText("");
        Intent pickContact = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // The result comes back to AddNewHome's onActivityResult, which must check request code
        // 2015 to tell this pick apart from others.
        home.startActivityForResult(pickContact, 2015);
    }
}
