/*
 * Renders each to-do row of a party list and lets the user tick it off. getView starts from the
 * base adapter's row and returns separator rows unchanged. For other rows it hides checked items
 * when the show-completed preference is off, then fills in the checkbox, the reminder icon, the
 * name with its helper, the due label and a "for" detail line. updateDueLabel builds the due text.
 * Each checkbox tap goes through CheckedItemClickListener to updateItemState, which flips the
 * item, cancels its notification, restyles the row and saves the party.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class ActionItemAdapter
    extends
    ItemListAdapter
{

    public ActionItemAdapter(Context context, int resourceId,
                             List<PartyItem> items, ListStorage dataSource,
                             Party party)
    {
        super(context, resourceId, items, dataSource, party);
    }


    /**
     * Builds the right-hand text of a to-do row. It shows an overdue label for an unfinished past
     * item, a start time or start-end range when a time applies, or a bare duration for an undated
     * item. In any other case the label is left empty.
     */
    private void updateDueLabel(ToDoItem item, TextView nameLabel,
                                TextView dateTimeLabel)
    {
        // Resets the color first, because a reused row view may still carry the overdue color from
        // an earlier binding.
        dateTimeLabel.setTextColor(context.getResources().getColor(
                                                                   R.color.lighter_text));

        String label = "";
        if (item.getDueDate() != null)
        {
            // Only unchecked items count as overdue; a checked item with a past date falls through
            // to the time display below.
            if (item.getDueDate().isBefore(CalendarDate.now(), false)
                    && !item.isChecked())
            {
                label = prefs.getString(R.string.labelOverdue);
                dateTimeLabel
                        .setTextColor(prefs
                                              .getColorPref(PreferencesActivity.overdueTextColorKey,
                                                            R.color.overdue_text));
            }
            else
            {
                //display time if party date
                //or time is set
                if (item.getDueDate().isSameDay(this.event.getDateTime(),
                                                true)
                        || (item.getDueHour() >= 0 && item.getDueMinute() >= 0))
                {
                    // dt starts at the due moment and is then moved forward by the duration to
                    // give the end time, so the label reads start - end.
                    CalendarDate dt = new CalendarDate(
                            item.getDueDate().getDate());
                    label += CalendarDate.formatTime(true, dt);

                    //ADD DURATION
                    if (item.getDurationNumber() > 0
                            && item.getDurationUnit() != null)
                    {
                        // Only Minutes and Hours move dt; any other unit leaves dt unchanged, so
                        // the range shows the same time twice. For example, a 9:00 due time with
                        // 45 Minutes gives an end time of 9:45.
                        switch (item.getDurationUnit())
                        {
                            case Minutes:
                                dt.addMinutes(item.getDurationNumber());
                                break;
                            case Hours:
                                dt.addHours(item.getDurationNumber());
                                break;
                            default:
                                break;
                        }

                        label += " - " + CalendarDate.formatTime(true, dt);
                    }
                }
            }
        }
        else
        {
            if (item.getDurationNumber() > 0
                    && item.getDurationUnit() != null)
            {
                // Undated items show only the duration, using the enum constant's name as it
                // stands: 2 with Hours gives "(2 Hours)".
                label = "(" + Integer.toString(item.getDurationNumber()) + " "
                        + item.getDurationUnit().name() + ")";
            }
        }

        dateTimeLabel.setText(label);
    }


    /**
     * Called from CheckedItemClickListener after it has toggled the checkbox view; this flips the
     * model flag so the two match.
     */
    protected void updateItemState(ToDoItem item, TextView nameLabel,
                                   LinearLayout layout, TextView dueDateLabel,
                                   TextView forLabel)
    {
        item.setChecked(!item.isChecked());

        if (item.getDueDate() != null)
        {
            // Cancels the notification keyed by the item's sort key on every toggle, whether
            // checking or unchecking; undated items have none to cancel.
            prefs.cancelNotification(item.getSortKey());
        }

        applyCheckedStyle(item.isChecked(), nameLabel, layout, dueDateLabel,
                          forLabel);

        // Saves the party's item list under the party name after every toggle, so each tap is
        // persisted at once.
        dataSource.saveItemListNotified(this.event.getName(), this.event);
    }


    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        View v = super.getView(index, convertView, parent);

        final ToDoItem item = (ToDoItem) getItem(index);

        // Separator rows are matched by name, ignoring case, and returned as the base adapter
        // built them, with no checkbox, labels or listeners set here.
        if (item.getName().equalsIgnoreCase("[SEPARATOR]"))
            return v;

        LinearLayout layout = (LinearLayout) v
                .findViewById(R.id.listLinearLayout);
        // The show-completed preference defaults to true, so checked items are hidden only when it
        // is explicitly turned off.
        if (item.isChecked()
                && !prefs.getPreferences()
                        .getBoolean(PreferencesActivity.showCompletedToDoKey,
                                    true))
        {
            layout.setVisibility(LinearLayout.GONE);
        }
        else
        {
            // VISIBLE is set explicitly because a reused row may still be GONE from a hidden
            // checked item.
            layout.setVisibility(LinearLayout.VISIBLE);
        }

        final CheckedTextView itemCheckbox = (CheckedTextView) v
                .findViewById(R.id.checkedTextViewItem);
        itemCheckbox.setVisibility(CheckedTextView.VISIBLE);

        itemCheckbox.setChecked(item.isChecked());

        //reminder image        
        ImageView reminderIcon = (ImageView) v
                .findViewById(R.id.reminderImageView);
        if (item.isReminderSet())
        {
            reminderIcon.setVisibility(View.VISIBLE);
            reminderIcon.setColorFilter(this.tintColor);
        }
        else
            reminderIcon.setVisibility(View.GONE);

        TextView itemLabel = (TextView) v.findViewById(R.id.textViewItemName);
        TextView dueDateLabel = (TextView) v
                .findViewById(R.id.textViewRightSide);
        TextView forLabel = (TextView) v.findViewById(R.id.textViewUnderItem);

        // Appends the helper in parentheses, so "Buy cake" with helper X becomes "Buy cake(X) ".
        // With no helper, the name text is not changed here.
        if (item.getHelper() != null && !item.getHelper().isEmpty())
            itemLabel.setText(item.getName() + "(" + item.getHelper() + ") ");

        this.updateDueLabel(item, itemLabel, dueDateLabel);

        // Entries and items are joined with no separator and then prefixed with the labelFor
        // string. When both are empty, the label is set to empty text.
        String detail_text = "";
        if (item.getForEntries() != null && !item.getForEntries().isEmpty())
            detail_text = item.getForEntries();
        if (item.getForItems() != null && !item.getForItems().isEmpty())
            detail_text += item.getForItems();
        if (detail_text != null && !detail_text.isEmpty())
            detail_text = prefs.getString(R.string.labelFor) + detail_text;

        forLabel.setText(detail_text);

        // Listeners are created anew on every bind so they refer to this row's current item and
        // views, not those of an earlier binding of a reused row.
        dueDateLabel.setOnClickListener(new DueDateEditListener(this, item));

        // Styling runs after all texts are set, on the same views that the checkbox listener
        // restyles later.
        this.applyCheckedStyle(item.isChecked(), itemLabel, layout,
                               dueDateLabel, forLabel);

        itemCheckbox.setOnClickListener(new CheckedItemClickListener(this,
                                                                     itemCheckbox,
                                                                     item,
                                                                     itemLabel,
                                                                     layout,
                                                                     dueDateLabel,
                                                                     forLabel));

        return v;
    }
}
