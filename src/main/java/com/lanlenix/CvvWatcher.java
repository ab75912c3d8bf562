package com.lanlenix;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

class CvvWatcher implements TextWatcher
{

	final CardPaymentFragment activity;

	CvvWatcher(CardPaymentFragment activity)
	{
		this.activity=activity;
	}

		@Override
		public void afterTextChanged(Editable arg0) {

			//debit cards with a cvv (VISA, Mastercard, Maestro) have a 3 digit cvv
			activity.cvvInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});

			if(arg0.length()==3)
			{
				activity.cvvMessage.setVisibility(View.GONE);
			}
			else
			{
				activity.cvvMessage.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

}
