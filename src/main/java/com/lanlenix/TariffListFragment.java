/*
 * Shows a list of tariffs taken from the fragment arguments and hands the tapped row back through
 * shared preferences by way of TariffItemClickListener. onCreateView sets every field that the
 * listener later reads or writes.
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

public class TariffListFragment extends Fragment {
    ArrayList tariffs = new ArrayList();
    ListView tariffList;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView emptyView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tarif, container, false);
        // The arguments bundle must hold a parcelable list under "arraylist". That list replaces
        // the empty one from the field initialiser.
        tariffs = getArguments().getParcelableArrayList("arraylist");
        tariffList = (ListView) rootView.findViewById(R.id.tarrif_list);
        prefs = getActivity().getSharedPreferences("LanleNixWebserviceResponse", Context.MODE_PRIVATE);
        emptyView = (TextView) rootView.findViewById(R.id.emptytxt);

        // With no tariffs, the empty text view is made visible and no adapter is set. The click
        // listener is still attached, but there are no rows to tap.
        if (tariffs.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            tariffList.setEmptyView(emptyView);
        } else {
            TariffListAdapter adapter = new TariffListAdapter(getActivity(), R.layout.tarrif_listview_row, tariffs);
            tariffList.setAdapter(adapter);
        }

        // The listener gets this fragment so that it can reach prefs, prefsEditor and the hosting
        // activity.
        tariffList.setOnItemClickListener(new TariffItemClickListener(this));

        return rootView;
    }
}
