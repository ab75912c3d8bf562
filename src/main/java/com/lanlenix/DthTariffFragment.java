/*
 * Lists the tariffs passed in through the "arraylist" parcelable argument using TariffListAdapter,
 * or shows the empty-text view when there are none. It opens the shared
 * "LanleNixWebserviceResponse" preferences and keeps them in fields, so that
 * DthTariffItemClickListener can store the tapped tariff there and then close the hosting
 * activity.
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

public class DthTariffFragment extends Fragment {
	
	ArrayList tariffs=new ArrayList();
	TextView emptyText;
	ListView tariffList;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tarif, container, false);
        // This replaces the field's initial empty list before anything is displayed.
        tariffs= getArguments().getParcelableArrayList("arraylist");
		tariffList = (ListView) v.findViewById(R.id.tarrif_list);
		
		prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		emptyText=(TextView)v.findViewById(R.id.emptytxt);
       
		// Only the empty case sets an empty view, and only the non-empty case gets an adapter; the
		// click listener is attached either way.
		if(tariffs.isEmpty()){
			emptyText.setVisibility( View.VISIBLE);
			tariffList.setEmptyView(emptyText);
		}
		else
		{
			TariffListAdapter adapter=new TariffListAdapter(getActivity(), R.layout.tarrif_listview_row, tariffs);
			tariffList.setAdapter(adapter);
		}
		
		tariffList.setOnItemClickListener(new DthTariffItemClickListener(this));
		return v;
    }
}
