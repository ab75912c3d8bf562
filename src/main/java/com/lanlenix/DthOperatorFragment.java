/*
 * Shows a grid of DTH operators built from two parallel arrays, plus a quick recharge link that is
 * visible only when the stored "userloggedin" value is "1". A tap on a cell is handled by
 * DthOperatorClickListener, and a tap on the link by QuickRechargeClickListener2. Both listeners
 * read this fragment's fields.
 */
package com.lanlenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

public class DthOperatorFragment extends Fragment
{
	GridView gridView;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	TextView qrChargeText;

	/**
	 * Index i of operatorNames and operatorLogos describes the same operator, so both arrays must
	 * keep the same length and order.
	 */
	String[] operatorNames = {
    		"Airtel","BIG TV","DISH TV","SUN TV","Videocon D2h","TATA SKY"
    };
    int[] operatorLogos = {
            R.drawable.airtel_digital72x72,
            R.drawable.big_tv72x72,
            R.drawable.dish_tv72x72,	           
            R.drawable.sun_direct72x72,
            R.drawable.videocon_d2h72x72,
            R.drawable.tata_sky72x72
    };


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater
				.inflate(R.layout.activity_dth, container, false);
	    
	    OperatorGridAdapter adapter = new OperatorGridAdapter(getActivity(), operatorNames, operatorLogos);
		
		gridView = 	(GridView) v.findViewById(R.id.grid);
		qrChargeText = (TextView) v.findViewById(R.id.qrcharge);
		
		// Kept in a field because QuickRechargeClickListener2 writes to these preferences through
		// this fragment. A missing "userloggedin" key reads as empty, which keeps the link hidden.
		prefs=getActivity().getSharedPreferences("LanleNixWebserviceResponse",Context.MODE_PRIVATE);

		qrChargeText.setVisibility(View.GONE);
		
		if(prefs.getString("userloggedin","").equals("1"))	{
			qrChargeText.setVisibility(View.VISIBLE);
		}
		else	{
			qrChargeText.setVisibility(View.GONE);
		}
		
		
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new DthOperatorClickListener(this));
		qrChargeText.setOnClickListener(new QuickRechargeClickListener2(this));

		return v;
	}
	
}
