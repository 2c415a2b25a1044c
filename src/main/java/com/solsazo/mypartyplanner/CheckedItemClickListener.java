/*
 * Click listener for a to-do row's checkbox, holding the row views that will be restyled. onClick
 * toggles the checkbox view first, then calls the adapter's updateItemState, which flips the
 * item's checked flag, cancels its notification if it has a due date, restyles the row and saves
 * the party. In this way the view and the model change together.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CheckedItemClickListener
    implements
    View.OnClickListener
{

    final ActionItemAdapter adapter;
    final CheckedTextView   checkBox;
    final ToDoItem          item;
    final TextView          nameView;
    final LinearLayout      layout;
    final TextView          rightView;
    final TextView          underView;


    CheckedItemClickListener(ActionItemAdapter adapter,
                             CheckedTextView checkBox, ToDoItem item,
                             TextView nameView, LinearLayout layout,
                             TextView rightView, TextView underView)
    {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
        this.nameView = nameView;
        this.layout = layout;
        this.rightView = rightView;
        this.underView = underView;
    }


    @Override
    public void onClick(View v)
    {
        checkBox.toggle();
        adapter.updateItemState(item, nameView, layout, rightView, underView);
    }
}
