package com.lanlenix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of page labels above the Payment_Options pager; the label of the page shown is highlighted.
 */
public class PageIndicator extends LinearLayout {

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void selectPage(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
			getChildAt(i).setBackgroundColor(i == index ? Color.parseColor("#0076A8") : Color.TRANSPARENT);
		}
	}
}
