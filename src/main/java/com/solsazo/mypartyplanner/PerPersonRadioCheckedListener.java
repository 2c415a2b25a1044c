/*
 * Switches cost entry between per-person and total mode: checking the per-adult radio unchecks the
 * total radio and enables only the per-adult and per-kid fields, and unchecking it reverses all of
 * these.
 */
package com.solsazo.mypartyplanner;

import android.widget.CompoundButton;

class PerPersonRadioCheckedListener implements CompoundButton.OnCheckedChangeListener 
{
	final ItemDetailActivity activity;

	PerPersonRadioCheckedListener(ItemDetailActivity itemDetailActivity)
	{
		activity = itemDetailActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		activity.totalRadio.setChecked(!flag);
		activity.estimatedTotalText.setEnabled(!flag);
		activity.estimatedPerAdultText.setEnabled(flag);
		activity.estimatedPerKidText.setEnabled(flag);
		activity.actualTotalText.setEnabled(!flag);
		activity.actualPerAdultText.setEnabled(flag);
		activity.actualPerKidText.setEnabled(flag);
	}
}
