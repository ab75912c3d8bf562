/*
 * Builds a tariff list from the "arraylist" parcelable argument, backed by TariffListAdapter, and
 * shows the empty-text view instead when that list is empty. The fragment also opens the
 * "LanleNixWebserviceResponse" preferences so that DthTariffSelectorItemClickListener can save the
 * tapped tariff into them and finish the activity.
 */
package com.lanlenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class DthTariffSelectorFragment extends Fragment {
	
	ArrayList tariffs=new ArrayList();
	TextView emptyText;
	ListView tariffList;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tarif, container, false);
        // Replaces the empty list the field starts with; only this list from the arguments is
        // shown.
        tariffs= getArguments().getParcelableArrayList("arraylist");
		tariffList = (ListView) v.findViewById(R.id.tarrif_list);
		
		emptyText=(TextView)v.findViewById(R.id.emptytxt);
		
		prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		
		// The branch only chooses between an empty view and an adapter; the item click listener is
		// registered after it in both cases.
		if(tariffs.isEmpty()){
        emptyText.setVisibility( View.VISIBLE);
        tariffList.setEmptyView(emptyText);
		}
		else
		{
			TariffListAdapter adapter=new TariffListAdapter(getActivity(), R.layout.tarrif_listview_row, tariffs);
			tariffList.setAdapter(adapter);
		}
		
		tariffList.setOnItemClickListener(new DthTariffSelectorItemClickListener(this));
		return v;
    }
}
