package com.solsazo.mypartyplanner;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

/**
 * Recomputes totals from the per-adult and per-kid fields on every key event. It always returns
 * false, so the key still reaches the EditText.
 */
class CostKeyListener implements View.OnKeyListener
{
	final ItemDetailActivity activity;

	CostKeyListener(ItemDetailActivity itemDetailActivity)
	{
		activity = itemDetailActivity;
	}

	@Override
	public boolean onKey(View view, int keycode, KeyEvent keyevent)
	{ 
		EditText edittext = (EditText)view;
		// An empty field leaves every total untouched.
		if (edittext.getText().toString().equalsIgnoreCase(""))
			return false;
		
		if ((view.getId() == R.id.editTextEstimatedCostPerAdult) || (view.getId() == R.id.editTextEstimatedCostPerKid))
		{
			String s1 = (new StringBuilder(String.valueOf(activity.util.getString(R.string.labelEstimated)))).append(" ").append(activity.util.getString(R.string.labelCost)).toString();
			double d2 = activity.util.parseDouble((new StringBuilder(String.valueOf(s1))).append(" ").append(activity.util.getString(R.string.labelPerAdult)).toString(), activity.estimatedPerAdultText.getText().toString(), 0.0D);
			// A negative result from parseDouble stops the update.
			if (d2 < 0.0D)
				return false;
			
			double d3 = activity.util.parseDouble((new StringBuilder(String.valueOf(s1))).append(" ").append(activity.util.getString(R.string.labelPerKid)).toString(), activity.estimatedPerKidText.getText().toString(), 0.0D);
			if (d3 < 0.0D)
				return false;
			
			// Estimated total is per-adult × invited adults + per-kid × invited kids. For example,
			// 10 × 4 + 5 × 2 = 50. A zero total leaves the field as it was.
			double d4 = d2 * activity.party.invitedAdults + d3 * activity.party.invitedKids;
			if (d4 > 0.0D)
				activity.estimatedTotalText.setText(AppUtils.formatShort(d4));
			
			// When neither actual per-person field has a value, the actual total is cleared too.
			if ((activity.actualPerAdultText.getText().toString().isEmpty()) && (activity.actualPerKidText.getText().toString().isEmpty()))
				activity.actualTotalText.setText("");
		}
		else
		{
			if ((view.getId() == R.id.editTextActualCostPerAdult) || (view.getId() == R.id.editTextActualCostPerKid))
			{
				String s = (new StringBuilder(String.valueOf(activity.util.getString(R.string.labelActual)))).append(" ").append(activity.util.getString(R.string.labelCost)).toString();
				double d = activity.util.parseDouble((new StringBuilder(String.valueOf(s))).append(" ").append(activity.util.getString(R.string.labelPerAdult)).toString(), activity.actualPerAdultText.getText().toString(), 0.0D);
				if (d < 0.0D)
					return false;
				
				double d1 = activity.util.parseDouble((new StringBuilder(String.valueOf(s))).append(" ").append(activity.util.getString(R.string.labelPerKid)).toString(), activity.actualPerKidText.getText().toString(), 0.0D);
				if (d1 < 0.0D)
					return false;
				
				// The actual total uses coming counts instead of invited counts. For example, 10 ×
				// 3 + 5 × 1 = 35.
				double d5 = d * activity.party.comingAdults + d1 * activity.party.comingKids;
				if (d5 > 0.0D)
					activity.actualTotalText.setText(AppUtils.formatShort(d5));
				
				if ((activity.estimatedPerAdultText.getText().toString().isEmpty()) && (activity.estimatedPerKidText.getText().toString().isEmpty()))
					activity.estimatedTotalText.setText("");
			}
			else if ((view.getId() == R.id.editTextEstimatedCostTotal) || (view.getId() == R.id.editTextActualCostTotal))
			{
				// Typing in either total field clears all four per-person fields, so they cannot
				// disagree with the total.
				activity.estimatedPerAdultText.setText("");
				activity.estimatedPerKidText.setText("");
				activity.actualPerAdultText.setText("");
				activity.actualPerKidText.setText("");
			}
		}
		
		return false;
	}
}
