/*
 * List adapter for budget items: it takes each row the base adapter builds and fills the line
 * under the item with its estimated and actual cost as currency.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class ItemCostAdapter extends ItemListAdapter {

    public ItemCostAdapter(Context context, int textViewResourceId,
                           List<PartyItem> objects, ListStorage dataSource, Party event) {
        super(context, textViewResourceId, objects, dataSource, event);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        final PartyItem item = getItem(position);

        // Every item given to this adapter must be a CostedItem, or this cast throws.
        CostedItem costItem = (CostedItem) item;
        TextView detailText = (TextView) convertView.findViewById(R.id.textViewUnderItem);

        String stat = "";

        // Per-person costs are worked out against the party through estimatedCost and actualCost;
        // otherwise the stored totals are used.
        double estimate = costItem.isCostPerPerson() ?  costItem.estimatedCost(event)
                : costItem.getEstimatedTotal();

        // Amounts of zero or less are left out: with estimate 40 and actual 0 only the estimate
        // shows, and with both 0 the line is empty.
        if(estimate > 0) {
            stat = prefs.getString(R.string.labelEstimated) + ": " +
                    AppUtils.formatCurrency(estimate) + "  ";
        }

        double actual = costItem.isCostPerPerson() ?  costItem.actualCost(event)
                : costItem.getActualTotal();
        if(actual > 0) {
            stat += prefs.getString(R.string.labelActual) + ": " +
                    AppUtils.formatCurrency(actual);
        }
        detailText.setText(stat);
        return convertView;
    }
}
