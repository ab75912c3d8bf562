/*
 * Supplies a grid with one cell per label, each cell showing the label and the icon found at the
 * same index in two parallel arrays.
 */
package com.lanlenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class loads operators for dth recharge
 */
public class OperatorGridAdapter extends BaseAdapter{
	private Context context;
	private final int[] iconIds;
	private final String[] labels;

	public OperatorGridAdapter(Context context, String[] labels, int[] iconIds) {
		this.context = context;
	    this.iconIds = iconIds;
	    this.labels = labels;
	}

	@Override
	public int getCount() {
	    // The count comes from labels alone, so iconIds must be at least as long or getView throws
	    // ArrayIndexOutOfBoundsException.
	    return labels.length;
	}

	@Override
	public Object getItem(int position) {
	    return null;
	}

	@Override
	public long getItemId(int position) {
	    return 0;
	}

	// Returns the manually inflated View object
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View gridView = convertView;
	   
	    // A recycled convertView is reused as it is; a new cell is inflated from grid_dth_operator
	    // only when none is given.
	    if(convertView == null){
	        gridView = new View(context);
	        
	        gridView = inflater.inflate(R.layout.grid_dth_operator, null);
	    }
	 
	    TextView textView = (TextView) gridView.findViewById(R.id.grid_op_text);
	    ImageView imageView = (ImageView) gridView.findViewById(R.id.grid_op_image);
	 
	    // Both views are refilled on every call because a reused cell still shows the values of
	    // its previous position.
	    textView.setText(labels[position]);
	    imageView.setImageResource(iconIds[position]);
	    
	    return gridView;
	}

}
