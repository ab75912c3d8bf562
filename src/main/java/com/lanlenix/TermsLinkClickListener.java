/*
 * Opens the terms web page in an outside viewer when the fragment's network checker reports a
 * connection, storing that result in the fragment's flag. Without a connection, it shows a
 * no-internet message dialog instead.
 */
package com.lanlenix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TermsLinkClickListener implements View.OnClickListener {
	final TermsConditnFragment fragment;

	TermsLinkClickListener(TermsConditnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.flag = fragment.networkChecker.isConnected();
		if (fragment.flag) {
			Uri webpage = Uri.parse("https://www.mobiletopup.example/terms");
			Intent webintent = new Intent(Intent.ACTION_VIEW, webpage);
			fragment.startActivity(webintent);
		} else {
			fragment.showMessageDialog(fragment, "No Internet Connection",
					"You don't have an internet connection.", false);
		}
	}
}
