/*
 * Shows the deal options text passed in the fragment's arguments, rendered from HTML in a
 * scrollable TextView.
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

public class DealOptionsFragment extends Fragment {
String dealsOptions;
TextView txt;
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_deal_options,
            container, false);
    // The fragment must be created with an argument bundle holding "dealsopt"; without a bundle,
    // getArguments returns null and this line throws.
    dealsOptions = getArguments().getString("dealsopt");
    txt = (TextView) rootView.findViewById(R.id.emptytxt);
    txt.setText(Html.fromHtml(dealsOptions));
    // This lets long text scroll inside the TextView itself instead of needing an outer
    // ScrollView.
    txt.setMovementMethod(new ScrollingMovementMethod());
    return rootView;
}
}
