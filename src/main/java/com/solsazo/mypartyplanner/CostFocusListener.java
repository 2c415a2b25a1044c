/*
 * Keeps the cost mode radios in step with focus: when a per-adult or per-kid cost field gains
 * focus the per-adult radio is checked, and when a total field gains focus the total radio is
 * checked. Losing focus changes nothing.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.RadioButton;

import com.solsazo.mypartyplannerlite.R;

class CostFocusListener implements View.OnFocusChangeListener
{
	final ItemDetailActivity activity;

	CostFocusListener(ItemDetailActivity itemDetailActivity)
	{
		activity = itemDetailActivity;
	}

	@Override
	public void onFocusChange(View view, boolean flag)
	{
		if (flag)
			if ((view.getId() == R.id.editTextEstimatedCostPerAdult) || (view.getId() == R.id.editTextEstimatedCostPerKid) || (view.getId() == R.id.editTextActualCostPerAdult) || (view.getId() == R.id.editTextActualCostPerKid))
			{
				if (!activity.perAdultRadio.isChecked())
					activity.perAdultRadio.setChecked(true);
			}
			else if (((view.getId() == R.id.editTextEstimatedCostTotal) || (view.getId() == R.id.editTextActualCostTotal)) && !activity.totalRadio.isChecked())
				activity.totalRadio.setChecked(true);
	}
}
