/*
 * Shows a deal description from the fragment arguments as HTML-formatted text in one scrollable
 * TextView, inflated from the deal options layout.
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

public class DealDescriptionFragment extends Fragment {
	
	String description;
	TextView descriptionView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deal_options, container, false);
        // The arguments bundle must hold a "description" string before the view is created, since
        // getArguments() returns null when no arguments were set.
        description= getArguments().getString("description");
       
		descriptionView=(TextView)v.findViewById(R.id.emptytxt);
       
        descriptionView.setText(Html.fromHtml(description));
        // Lets long descriptions scroll inside the TextView itself.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
		return v;
    }
}
