/*
 * Presents the "arraylist" tariffs from the arguments in a ListView with TariffListAdapter rows,
 * falling back to an empty-text view when there are none. It keeps the
 * "LanleNixWebserviceResponse" preferences in a field; DthTariffPickerItemClickListener uses that
 * field to record the tapped tariff and then finishes the hosting activity.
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

public class DthTariffPickerFragment extends Fragment {
	
	ArrayList tariffs=new ArrayList();
	TextView emptyText;
	ListView tariffList;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tarif, container, false);
        // The arguments must contain a parcelable list under "arraylist"; it replaces the initial
        // empty list held in the field.
        tariffs= getArguments().getParcelableArrayList("arraylist");
		tariffList = (ListView) v.findViewById(R.id.tarrif_list);
		
		prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
		emptyText=(TextView)v.findViewById(R.id.emptytxt);
       
		// An empty list gets the empty view and no adapter, a non-empty one gets an adapter;
		// either way the click listener is set afterwards.
		if(tariffs.isEmpty()){
			 emptyText.setVisibility( View.VISIBLE);
		     tariffList.setEmptyView(emptyText);
		}
		else
		{
			TariffListAdapter adapter=new TariffListAdapter(getActivity(), R.layout.tarrif_listview_row, tariffs);
			tariffList.setAdapter(adapter);
		}
		tariffList.setOnItemClickListener(new DthTariffPickerItemClickListener(this));
		return v;
    }
}
