/*
 * Draws a dish row on top of the base item row. After the base view is built, it adds guest names
 * to the title, puts unfinished action names under the title, shows the dish type on the right,
 * and shows or hides the browser and shopping icons. Each browser icon gets a new listener that
 * opens the dish URL in the help dialog.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class DishListAdapter extends ItemListAdapter
{


    public DishListAdapter(Context context, int layoutResourceId, List<PartyItem> items, ListStorage partyStore, Party party)
    {
        super(context, layoutResourceId, items, partyStore, party);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The base adapter has already themed the row and set the plain name, the info icon and
        // the photo icon; the code below overwrites or adds to that.
        View listItemView = super.getView(position, convertView, parent);
        final Dish item = (Dish) getItem(position);

        TextView textViewItemName = (TextView) listItemView.findViewById(R.id.textViewItemName);
        TextView textViewUnderItem = (TextView) listItemView.findViewById(R.id.textViewUnderItem);
        TextView textViewRightSide = (TextView) listItemView.findViewById(R.id.textViewRightSide);

        String actionItems = "", guestItems = "";

        if (item.getItems(PartyItem.ItemType.Action) != null && item.getItems(PartyItem.ItemType.Action).size() > 0)
        {
           for(PartyItem action : item.getItems(PartyItem.ItemType.Action))
           {
               if (!((ToDoItem)action).isChecked())
               {
                    if (!actionItems.equalsIgnoreCase(""))
                       actionItems += "; ";
                    actionItems += action.getName();
               }
            }
        }

        if (item.getItems(PartyItem.ItemType.Guest) != null && item.getItems(PartyItem.ItemType.Guest).size() > 0)
        {
            for (PartyItem guest : item.getItems(PartyItem.ItemType.Guest))
            {
                if (!guestItems.equalsIgnoreCase(""))
                   guestItems += "; ";
                guestItems += guest.getName();
            }

            // Guests X and Y give the title "Dish(X; Y)"; with no guests the base name stays as it
            // is.
            guestItems = "(" + guestItems + ")";
        }

        if (!guestItems.isEmpty())
            textViewItemName.setText(item.getName() + guestItems);

        // Text longer than 30 characters is cut, so a 45-character list shows its first 30
        // characters followed by "...".
        if (actionItems.length() > 30)
           textViewUnderItem.setText(actionItems.subSequence(0,30) + "...");
        else  textViewUnderItem.setText(actionItems);

        // The dish type must be set, or name() throws NullPointerException.
        textViewRightSide.setText(item.getDishType().name());


        ImageView browserIcon = (ImageView)listItemView.findViewById(R.id.browserImageView);

        if (item.getUrl() != null && !item.getUrl().equalsIgnoreCase(""))
        {
            browserIcon.setVisibility(View.VISIBLE);
            browserIcon.setColorFilter(tintColor);
        }
        else
        {
            browserIcon.setVisibility(View.GONE);
        }

        // The listener is set on every call, which replaces any listener a recycled row still held
        // for an earlier dish.
        browserIcon.setOnClickListener(new BrowserClickListener(this,item));

        ImageView buyIcon = (ImageView)listItemView.findViewById(R.id.buyImageView);

        if (item.isInShoppingList())
        {
            buyIcon.setVisibility(View.VISIBLE);
            buyIcon.setColorFilter(tintColor);
        }
        else
        {
            buyIcon.setVisibility(View.GONE);
        }

        return (View) listItemView;
    }

}
