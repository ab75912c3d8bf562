/*
 * Binds each saved user entry to a row with an operator logo, mobile number, name, amount,
 * recharge limit and status. The logo comes from two arrays indexed together: operatorIds is
 * matched against the entry's Value44, and operatorImages holds the drawable at the same index.
 */
package com.lanlenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenix.model.webserviceobjects.LanleNixWebserviceResponse;

import java.util.ArrayList;

public class ExistingUserAdapter extends ArrayAdapter {
    Context context;
    /**
     * The two arrays must keep the same length and order. For example, "6" sits at index 3, so it
     * shows the fourth drawable.
     */
    String[] operatorIds = {"1", "2", "3", "6", "7", "8", "9", "11", "12", "17", "18", "19", "20", "23"};
    Integer[] operatorImages = {R.drawable.aircel72x72, R.drawable.airtel72x72, R.drawable.bsnl72x72, R.drawable.loop72x72, R.drawable.idea72x72, R.drawable.mtnl72x72, R.drawable.mts72x72, R.drawable.reliance_gsm72x72, R.drawable.reliance_cdma72x72, R.drawable.indicom72x72, R.drawable.tatadocomo72x72, R.drawable.telenor72x72, R.drawable.videocon72x72, R.drawable.vodafone72x72};
    int resource;
    ArrayList items;


    public ExistingUserAdapter(Context context, int resourceId, ArrayList items) {
        super(context, resourceId, items);
        this.context = context;
        this.resource = resourceId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(R.layout.exuserlistviewadapter, null);
        }

        ImageView operImg = (ImageView) view.findViewById(R.id.oper_img);
        TextView profileMobile = (TextView) view.findViewById(R.id.profilemobile);
        TextView addname = (TextView) view.findViewById(R.id.addname);
        TextView ordr = (TextView) view.findViewById(R.id.ordr);
        TextView stats = (TextView) view.findViewById(R.id.stats);
        TextView statstxt = (TextView) view.findViewById(R.id.statstxt);
        ImageView statusImage = (ImageView) view.findViewById(R.id.status_img);

        LanleNixWebserviceResponse item = (LanleNixWebserviceResponse) items.get(position);


        // The image is cleared first, so an id with no match shows no logo in a recycled row.
        operImg.setImageDrawable(null);
        // All ids are checked in order. The ids are distinct, so at most one match sets the image.
        for (int i = 0; i < operatorIds.length; i++) {
            if (operatorIds[i].equals(item.getValue44())) {
                operImg.setImageResource(operatorImages[i]);
            }
        }

        profileMobile.setText(item.getValue42());
        // Name and status are upper-cased, so a null Value47 or Value49 throws
        // NullPointerException. The amount has no space after the rupee sign, so "100" reads
        // "AMOUNT : ₹100".
        addname.setText("NAME : " + item.getValue47().toUpperCase());
        ordr.setText("AMOUNT : " + "\u20B9" + item.getValue43());
        stats.setText("RECHARGE LIMIT : " + "\u20B9" + item.getValue48());
        statstxt.setText("STATUS : " + item.getValue49().toUpperCase());

        return view;
    }


}
