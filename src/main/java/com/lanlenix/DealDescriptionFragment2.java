/*
 * Shows a deal description, passed in the fragment arguments, as HTML-formatted text that scrolls
 * inside its own TextView.
 */
package com.lanlenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DealDescriptionFragment2 extends Fragment {
	
	String description;
	TextView descriptionView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_deal_options, container,
				false);

		// The arguments Bundle must be set; without it getArguments returns null and this line
		// throws NullPointerException.
		description = getArguments().getString("get_deal_description");
		
		descriptionView=(TextView)rootView.findViewById(R.id.emptytxt);
		descriptionView.setText(Html.fromHtml(description));
		// ScrollingMovementMethod lets the TextView scroll long content without a surrounding
		// ScrollView.
		descriptionView.setMovementMethod(new ScrollingMovementMethod());

		return rootView;
	}
}
