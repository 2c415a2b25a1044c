/*
 * Builds each row of a party item list. It chooses a separator or item layout, sets colors and
 * text sizes from saved preferences, and shows the info and photo icons. The theme flags and
 * accent tint are read once in the constructor, so preference changes only affect adapters created
 * later. Subclasses such as DishListAdapter call getView first and then fill in their own fields.
 * Separator rows are items named "[SEPARATOR]" whose note holds two labels separated by "|".
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class ItemListAdapter extends ArrayAdapter<PartyItem>
{
    protected ListStorage dataSource;
    protected Context context;
    protected AppUtils prefs;
    protected Party event;
    /**
     * Read once from preferences; in applyTheme, customTheme takes priority over lightTheme.
     */
    boolean customTheme, lightTheme;
    int layoutResource;
    /**
     * Accent color used to tint the info and photo icons here, and the browser and buy icons in
     * DishListAdapter.
     */
    protected int tintColor;

    public ItemListAdapter(Context context, int layoutResource, List<PartyItem> items, ListStorage partyStore, Party party)
    {
        super(context, layoutResource, items);

        this.context = context;
        this.layoutResource = layoutResource;
        this.dataSource = partyStore;
        this.event = party;

        prefs = new AppUtils(context);
        customTheme = prefs.isCustomTheme();
        lightTheme = prefs.isLightTheme();

        tintColor = prefs.getAccentColor();
    }

    /**
     * Uses custom colors from preferences (with resource fallbacks) when the custom theme is on,
     * otherwise the platform's light or dark palette; the right-side and under-item views are
     * skipped when null.
     */
    private void applyTheme(LinearLayout listLinearLayout, TextView textViewItemName, TextView textViewRightSide, TextView textViewUnderItem)
    {
        if (customTheme)
        {
            listLinearLayout.setBackgroundColor(prefs.getColorPref(PreferencesActivity.itemBackgroundColorKey, R.color.group_background));
            textViewItemName.setTextColor(prefs.getColorPref(PreferencesActivity.itemTextColorKey, R.color.normal_text));
            if (textViewRightSide != null)
                textViewRightSide.setTextColor(prefs.getColorPref(PreferencesActivity.rightSideTextColorKey, R.color.lighter_text));
            if (textViewUnderItem != null)
                textViewUnderItem.setTextColor(prefs.getColorPref(PreferencesActivity.underItemTextColorKey, R.color.lighter_text));

        }
        else if (lightTheme)
        {
            listLinearLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.background_light));
            textViewItemName.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_light));
            if (textViewRightSide != null)
                textViewRightSide.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_light));
            if (textViewUnderItem != null)
                textViewUnderItem.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_light));
        }
        else
        {
            listLinearLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.background_dark));
            textViewItemName.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_dark));
            if (textViewRightSide != null)
                textViewRightSide.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_dark));
            if (textViewUnderItem != null)
                textViewUnderItem.setTextColor(ContextCompat.getColor(context, android.R.color.secondary_text_dark));
        }
    }

    /**
     * A checked row gets strike-through and the checked text color on every given text view; an
     * unchecked row loses strike-through and gets its theme colors back.
     */
    protected void applyCheckedStyle(boolean checked, TextView textViewItemName, LinearLayout listLinearLayout, TextView textViewRightSide, TextView textViewUnderItem)
    {
        int checkedTextColor;
        if (checked)
        {
            textViewItemName.setPaintFlags(textViewItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            checkedTextColor = prefs.getColorPref(PreferencesActivity.checkedTextColorKey, R.color.checked_text);
            textViewItemName.setTextColor(checkedTextColor);
            if (textViewRightSide!=null)
                textViewRightSide.setTextColor(checkedTextColor);
            if (textViewUnderItem != null)
                textViewUnderItem.setTextColor(checkedTextColor);
        }
        else
        {
            // Clearing the flag with AND NOT leaves the other paint flags alone, and removes
            // strike-through that a recycled view may still carry.
            textViewItemName.setPaintFlags(textViewItemName.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));

            // The right-side and under-item views are passed as null, so only the background and
            // the name color are reset here.
            if (listLinearLayout != null)
                applyTheme(listLinearLayout, textViewItemName, null, null);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LinearLayout listItemView;
        TextView textViewItemName, textViewRightSide, textViewUnderItem;
        LinearLayout listLinearLayout;
        ImageView infoIcon;

        final PartyItem item = getItem(position);

        LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled view is reused only when its kind matches the item: the tag "[SEPARATOR]"
        // marks a separator view and an empty tag marks an item view. Any other pairing is
        // rebuilt. Every recycled view must carry a tag, as the views built below do.
        if (convertView == null || ((convertView.getTag().toString().equalsIgnoreCase("[SEPARATOR]")&& !item.getName().equalsIgnoreCase("[SEPARATOR]")) || (convertView.getTag().toString().equalsIgnoreCase("") && item.getName().equalsIgnoreCase("[SEPARATOR]"))))
        {
            listItemView = new LinearLayout(getContext());
            int layout;
            if (item.getName().equalsIgnoreCase("[SEPARATOR]"))
            {
                // set separator layout
                layout = R.layout.separator;
                // The tag records what kind of view this is, for the reuse test above.
                listItemView.setTag(item.getName());
            }
            else
            {
                layout = layoutResource;
                listItemView.setTag("");
            }
            // Inflating with attach set to true places the layout inside the wrapper LinearLayout,
            // so the row is always that wrapper, which the cast on reuse relies on.
            vi.inflate(layout, listItemView, true);
        }
        else
        {
            listItemView = (LinearLayout)convertView;
        }

        if (item.getName().equalsIgnoreCase("[SEPARATOR]"))
        {
            // The note must contain "|": "Starters | 3" gives "Starters" on the left and "3" on
            // the right. A note without "|" makes labels[1] throw ArrayIndexOutOfBoundsException.
            String[] labels = item.getNote().split("\\|");
            TextView textView = (TextView)listItemView.findViewById(R.id.separatorLeftTextView);
            textView.setText(labels[0].trim());
            TextView textView2 = (TextView)listItemView.findViewById(R.id.separatorRightTextView);
            textView2.setText(labels[1].trim());

            // Only the light theme changes separator text, using the platform's dark-theme primary
            // text color.
            if (lightTheme)
            {
                int colorId = ContextCompat.getColor(context, android.R.color.primary_text_dark);
                textView.setTextColor(colorId);
                textView2.setTextColor(colorId);
            }
            return (View) listItemView;
        }

        listLinearLayout = (LinearLayout) listItemView.findViewById(R.id.listLinearLayout);

        textViewItemName = (TextView) listItemView.findViewById(R.id.textViewItemName);
        textViewRightSide = (TextView) listItemView.findViewById(R.id.textViewRightSide);
        textViewUnderItem = (TextView) listItemView.findViewById(R.id.textViewUnderItem);
        infoIcon = (ImageView) listItemView.findViewById(R.id.infoImageView);

        textViewItemName.setText(item.getName());

        // Theming runs on every call, so a recycled row drops the colors it had for its previous
        // item.
        applyTheme(listLinearLayout, textViewItemName, textViewRightSide, textViewUnderItem);

        // Let's also apply text sizes
        float size;

        // Sizes come from preferences with defaults of 18 for the name, 14 for the right side and
        // 12 for the under-item text; setTextSize with a single float uses scaled pixels.
        size = prefs.getPreferences().getFloat(PreferencesActivity.itemTextSizeKey, 18);
        textViewItemName.setTextSize(size);
        if (textViewRightSide != null)
        {
            size = prefs.getPreferences().getFloat(PreferencesActivity.rightSideTextSizeKey, 14);
            textViewRightSide.setTextSize(size);
        }

        if (textViewUnderItem != null)
        {
            size = prefs.getPreferences().getFloat(PreferencesActivity.underItemTextSizeKey, 12);
            textViewUnderItem.setTextSize(size);
        }

        if (item.getNote() != null && !item.getNote().equalsIgnoreCase(""))
        {
            infoIcon.setImageResource(R.drawable.info);
            infoIcon.setVisibility(View.VISIBLE);
            infoIcon.setColorFilter(tintColor);
        }
        else
        {
            infoIcon.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is hidden, and InfoClickListener itself
        // ignores empty notes.
        infoIcon.setOnClickListener(new InfoClickListener(this,item, infoIcon));

        ImageView picIcon = (ImageView)listItemView.findViewById(R.id.photoImageView);
        // Only some layouts have a photo icon, so this view can be missing.
        if (picIcon != null)
        {
            if (item.getImagePath() != null && !item.getImagePath().equalsIgnoreCase(""))
            {
                picIcon.setVisibility(View.VISIBLE);
                picIcon.setColorFilter(tintColor);
            }
            else
            {
                picIcon.setVisibility(View.GONE);
            }
        }
        return (View) listItemView;
    }


}
