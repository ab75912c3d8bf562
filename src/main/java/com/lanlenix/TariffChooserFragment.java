/*
 * Lists tariffs passed in the arguments under "arraylist" through TariffListAdapter, or shows an
 * empty-text view when there are none. Tapping a row goes to TariffChooserItemListener, which
 * writes the choice into the preferences opened here and finishes the activity.
 */
package com.lanlenix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class TariffChooserFragment extends Fragment {
	
	ArrayList tariffs = new ArrayList();
	ListView tariffList;
	TextView emptyText;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_tarif, container,
				false);
	
		// getParcelableArrayList returns null when the key is missing, and the isEmpty check below
		// would then throw NullPointerException.
		tariffs = getArguments().getParcelableArrayList("arraylist");
		
		tariffList = (ListView) rootView.findViewById(R.id.tarrif_list);
		
		// prefs must be set before any row is tapped, because the item listener reads owner.prefs.
		prefs=getActivity().getSharedPreferences("LanleNixWebserviceResponse",
				getActivity().MODE_PRIVATE);
		
		emptyText=(TextView)rootView.findViewById(R.id.emptytxt);		

	if (tariffs.isEmpty()) {

	emptyText.setVisibility(View.VISIBLE);
	tariffList.setEmptyView(emptyText);
	} else {
	
		TariffListAdapter adapter = new TariffListAdapter(getActivity(), R.layout.tarrif_listview_row, tariffs);
		tariffList.setAdapter(adapter);
	}	
		
			
		
		// The listener is attached even when the list is empty, in which case it never fires.
		tariffList
				.setOnItemClickListener(new TariffChooserItemListener(TariffChooserFragment.this));
		
		
		return rootView;
	}
		
	}
