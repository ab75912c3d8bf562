/*
 * Keeps the card number field formatted as groups of four digits joined by dashes, and caps its
 * length by the card type chosen on the owning fragment.
 */
package com.lanlenix;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

class CardNumberWatcher implements TextWatcher
{

	final CardPaymentFragment activity;
	
	CardNumberWatcher(CardPaymentFragment activity)
    {
    	this.activity=activity;
    }
	
		@Override
		public void afterTextChanged(Editable arg0) {
			
			 //Remove dashes that are out of place
           int spacingCount=0;
           
           // A dash may only sit at index 4, 9, 14 and so on, and never as the last character; any
           // other dash is deleted, and the index is not advanced, so the character that shifts
           // into place is checked next.
           while(spacingCount<arg0.length())
            {
            	
                   if ('-' == arg0.charAt(spacingCount) && ( (spacingCount+1)%5!=0 || ( (spacingCount+1) == arg0.length())))
                       {
                      
                       arg0.delete(spacingCount, spacingCount + 1);
                      
                       }
                   else spacingCount++;
            }

        //Insert a dash where needed.
            spacingCount=4;
           // A dash is then inserted at each of those indexes that holds a digit; for example,
           // 12345 becomes 1234-5.
           while(spacingCount < arg0.length())  
           {
                  char c = arg0.charAt(spacingCount);
                  
                  // Only if its a digit where there should be a dash we insert a dash
                   if ("0123456789".indexOf(c) >= 0 )
                          arg0.insert(spacingCount, "-");
                   
                   spacingCount+=5;
           }
			
			
			// cardType must be non-null here. 19 characters hold 16 digits plus three dashes, and
			// 23 hold 19 digits plus four.
			if(activity.cardType.equals("SBI Maestro"))
			{
				
				activity.cardNumberInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(23)});
			}
			else
			{
				
				activity.cardNumberInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(19)});
				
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
