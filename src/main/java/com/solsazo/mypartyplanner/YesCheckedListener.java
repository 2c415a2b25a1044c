/*
 * When the yes button becomes checked, it clears the no and no-response buttons, leaving yes as
 * the only one of the three checked; unchecking yes changes nothing.
 */
package com.solsazo.mypartyplanner;

import android.widget.CompoundButton;

class YesCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final ItemDetailActivity activity;
	YesCheckedListener(ItemDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		if (isChecked) 
		{
			activity.noButton.setChecked(false);
			activity.noResponseButton.setChecked(false);
		}					
	}
}
