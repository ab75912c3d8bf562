package com.lanlenix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SpinnerItemAdapter extends ArrayAdapter<String>{

	final NetbankingFragment host;
	
	public SpinnerItemAdapter(NetbankingFragment netbankingFragment, Context context, int textViewResourceId,
			String[] objects) {
		
		super(context, textViewResourceId, objects);
		this.host=netbankingFragment;
		
	}
	
	 // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {
 
 
        // Inflates a new row on every call and ignores convertView, so rows are never recycled;
        // the label comes from host.bankNames, not from the adapter's own array.
        View row = host.getActivity().getLayoutInflater().inflate(
                R.layout.spinner_item_row, parent, false);
        // Set A title ( First Line )
        TextView banknames = (TextView) row.findViewById(R.id.textViewName);
        // position must be a valid index into host.bankNames, so that array needs at least as many
        // entries as the adapter was given.
        banknames.setText(host.bankNames[position]);
 
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
 
        return row;
    }
    
    @Override
    public View getDropDownView(int position, View convertView,
    		ViewGroup parent) {
    	
    	// The open drop-down list and the closed spinner share one row layout.
    	return getCustomView(position, convertView, parent);
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// here you could check position and return a different view
    	// depending on the value, for example position < 10 ... return row1
    	// else return row2
    	return getCustomView(position, convertView, parent);
    }

}
