/*
 * Fills a guest row on top of the shared item row from ItemListAdapter. It sets a line under the
 * name with the head count and linked names, shows the RSVP text on the right, and applies the
 * checked style to guests who declined.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class GuestItemAdapter extends ItemListAdapter {

    public GuestItemAdapter(Context context,
                            int layoutResourceId,
                            List<PartyItem> objects,
                            ListStorage source,
                            Party event) {
        super(context, layoutResourceId, objects, source, event);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        GuestItem item = (GuestItem) getItem(position);
        TextView itemTextView = (TextView) row.findViewById(R.id.textViewItemName);

        //show number of adults and kids on under line
        TextView underItemTextView = (TextView) row.findViewById(R.id.textViewUnderItem);
        // text1 collects the counts and text2 the linked names; zero counts are skipped, so 2
        // adults and 0 kids gives '2 <adults label>' with no comma.
        String text1 = "", text2;
        if (item.getAdults() > 0) {
            text1 = Integer.toString(item.getAdults()) + " " + prefs.getString(R.string.labelAdults);
        }
        if (!text1.isEmpty() && item.getKids() > 0)
            text1 += ", ";
        if (item.getKids() > 0) {
            text1 += Integer.toString(item.getKids()) + " " + prefs.getString(R.string.labelKids);
        }

        text2 = (item.getForEntries() == null || item.getForEntries().isEmpty())? "" : item.getForEntries();
        if (item.getForItems() != null && !item.getForItems().isEmpty()) {
            // A separator is added only when forEntries does not already end in one, so forEntries
            // 'Salad; ' and forItems 'Wine' give 'Salad; Wine' rather than a doubled separator.
            if (!text2.isEmpty() && !text2.trim().endsWith(PartyItem.listSeparator.trim()))
                text2 += PartyItem.listSeparator + " ";
            text2 += item.getForItems();
        }
        // The linked names are wrapped in parentheses and appended straight after the counts.
        if (text2!= null && !text2.isEmpty())
            text1 += "(" + text2 + ")";
        underItemTextView.setText(text1);

        //show rsvp on the right side
        TextView rightSideItemTextView = (TextView) row.findViewById(R.id.textViewRightSide);
        // A null RSVP falls into the last branch and shows the no-response label, just like
        // NotYetReplied.
        rightSideItemTextView.setText(item.getRsvp() == GuestItem.RsvpStatus.Yes?
                        prefs.getString(R.string.labelYes) :
                item.getRsvp() == GuestItem.RsvpStatus.No?
                        prefs.getString(R.string.labelNo) :
                        prefs.getString(R.string.labelNoResponse)
        );

        //gray out guests that declined rsvp
        applyCheckedStyle(item.getRsvp() == GuestItem.RsvpStatus.No,
                itemTextView, null, rightSideItemTextView, underItemTextView);

        return row;
    }
}
