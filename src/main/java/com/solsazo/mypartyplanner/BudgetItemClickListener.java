/*
 * Row click listener for the budget list: a tap on any row opens that budget item for editing
 * through the fragment's editItem, using the row position as the item index.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

class BudgetItemClickListener
    implements
    AdapterView.OnItemClickListener
{

    final BudgetFragment budgetFragment;


    BudgetItemClickListener(BudgetFragment budgetFragment)
    {
        this.budgetFragment = budgetFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View parent, int index,
                            long date)
    {
        budgetFragment.editItem(index, PartyItem.ItemType.Budget);
    }
}
