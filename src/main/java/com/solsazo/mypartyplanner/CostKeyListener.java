/*
 * Recomputes cost totals on each key event in a cost field. Per-person estimated fields give an
 * estimated total from invited guests, per-person actual fields give an actual total from coming
 * guests, and a key in either total field clears all four per-person fields.
 */
package com.solsazo.mypartyplanner;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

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
		// While the field is blank no total is recomputed.
		if (edittext.getText().toString().equalsIgnoreCase(""))
			return false;
		
		if ((view.getId() == R.id.editTextEstimatedCostPerAdult) || (view.getId() == R.id.editTextEstimatedCostPerKid))
		{
			String estimatedLabel = activity.util.getString(R.string.labelEstimated) + " " + activity.util.getString(R.string.labelCost);
			// The label names the field for parseDouble, with 0.0 as its default; a negative
			// result stops here without touching the total.
			double perAdult = activity.util.parseDouble(estimatedLabel + " " + activity.util.getString(R.string.labelPerAdult), activity.estimatedPerAdultText.getText().toString(), 0.0);
			if (perAdult < 0.0)
				return false;
			
			double perKid = activity.util.parseDouble(estimatedLabel + " " + activity.util.getString(R.string.labelPerKid), activity.estimatedPerKidText.getText().toString(), 0.0);
			if (perKid < 0.0)
				return false;
			
			// For example, 10 per adult and 5 per kid with 4 adults and 2 kids invited give 10*4 +
			// 5*2 = 50.
			double total = perAdult * activity.party.invitedAdults + perKid * activity.party.invitedKids;
			// A zero total leaves the total field as it was.
			if (total > 0.0)
				activity.estimatedTotalText.setText(AppUtils.formatShort(total));
			
			// When both actual per-person fields are empty, the actual total is cleared as well.
			if ((activity.actualPerAdultText.getText().toString().isEmpty()) && (activity.actualPerKidText.getText().toString().isEmpty()))
				activity.actualTotalText.setText("");
		}
		else
		{
			if ((view.getId() == R.id.editTextActualCostPerAdult) || (view.getId() == R.id.editTextActualCostPerKid))
			{
				String actualLabel = activity.util.getString(R.string.labelActual) + " " + activity.util.getString(R.string.labelCost);
				double perAdult = activity.util.parseDouble(actualLabel + " " + activity.util.getString(R.string.labelPerAdult), activity.actualPerAdultText.getText().toString(), 0.0);
				if (perAdult < 0.0)
					return false;
				
				double perKid = activity.util.parseDouble(actualLabel + " " + activity.util.getString(R.string.labelPerKid), activity.actualPerKidText.getText().toString(), 0.0);
				if (perKid < 0.0)
					return false;
				
				// Same sum as the estimate, but over coming rather than invited guests.
				double total = perAdult * activity.party.comingAdults + perKid * activity.party.comingKids;
				if (total > 0.0)
					activity.actualTotalText.setText(AppUtils.formatShort(total));
				
				if ((activity.estimatedPerAdultText.getText().toString().isEmpty()) && (activity.estimatedPerKidText.getText().toString().isEmpty()))
					activity.estimatedTotalText.setText("");
			}
			else if ((view.getId() == R.id.editTextEstimatedCostTotal) || (view.getId() == R.id.editTextActualCostTotal))
			{
				activity.estimatedPerAdultText.setText("");
				activity.estimatedPerKidText.setText("");
				activity.actualPerAdultText.setText("");
				activity.actualPerKidText.setText("");
			}
		}
		
		// Returning false lets the EditText still receive the key.
		return false;
	}
}
