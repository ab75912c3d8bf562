/*
 * Closes a no-internet dialog for either PromoButtonClickListener or PromoCodeApplyListener. Each
 * constructor sets one of parent and owner and leaves the other null, and onClick only dismisses
 * the dialog.
 */
package com.lanlenix;

import android.app.Dialog;
import android.view.View;

class PromoNoInternetDismissListener implements View.OnClickListener {

	final PromoButtonClickListener parent;
	final PromoCodeApplyListener owner;
	final Dialog dialog;

	PromoNoInternetDismissListener(PromoButtonClickListener parent, Dialog dialog) {

		this.parent = parent;
		this.owner = null;
		this.dialog = dialog;

	}

    PromoNoInternetDismissListener(final PromoCodeApplyListener ownerRef, final Dialog dialogRef) {
        this.parent = null;
        this.owner = ownerRef;
        this.dialog = dialogRef;
    }

		@Override
		public void onClick(View v){

			dialog.dismiss();

		}

}
