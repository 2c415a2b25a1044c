/*
 * Renders each party as a list row showing its name, location and short date, styled from the
 * user's theme, color and text size settings. The theme flags are read once when the adapter is
 * built, while colors and text sizes are read again on every getView call.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class PartyListAdapter extends ArrayAdapter<Party> {
    Context context;
    int layoutId;
    AppUtils settings;
    boolean darkTheme, lightTheme;

    public PartyListAdapter(Context context, int layoutResourceId, List<Party> objects) {
        super(context, layoutResourceId, objects);

        this.context = context;
        layoutId = layoutResourceId;
        settings = new AppUtils(context);
        darkTheme = settings.isCustomTheme();
        lightTheme = settings.isLightTheme();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        Party event = getItem(position);

        // With no recycled view, the layout is inflated into a new LinearLayout wrapper; a
        // recycled row is reused as is, and every field is set again below.
        if (convertView == null) {
            row = new LinearLayout(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(layoutId, (LinearLayout) row, true);
        } else {
            row = convertView;
        }

        LinearLayout layout = (LinearLayout) row.findViewById(R.id.listLinearLayout);
        TextView eventName = (TextView) row.findViewById(R.id.eventName);
        eventName.setText(event.getName());

        // Despite its name, eventTime holds the location text, and it is hidden with GONE when the
        // location is null or empty.
        TextView eventTime = (TextView) row.findViewById(R.id.eventLocation);
        eventTime.setText(event.getLocation());

        TextView eventDate = (TextView) row.findViewById(R.id.eventDate);
        String formattedDate = "";
        // A party with no date shows an empty date field.
        if (event.getDateTime() != null) {
            formattedDate = CalendarDate.format(CalendarDate.DateFormatStyle.ShortDate, event.getDateTime());
        }

        // Visibility is set on every call, not only when hiding, because a recycled row may still
        // be hidden from an earlier party.
        int visibility = View.VISIBLE;
        if (event.getLocation()==null || event.getLocation().equalsIgnoreCase("")) {
            visibility = View.GONE;
        } else {
            eventTime.setText(event.getLocation());
        }
        eventTime.setVisibility(visibility);

        eventDate.setText(formattedDate);

        //change party items' color per user setting
        int textColor;

        // When isCustomTheme is on, the background and text colors come from the user's color
        // preferences, with resource colors as defaults; otherwise the stock light or dark system
        // colors are used.
        if (darkTheme) {
            layout.setBackgroundColor(settings.getColorPref(PreferencesActivity.listBackgroundColorKey,
                    R.color.group_background));
            textColor = settings.getColorPref(PreferencesActivity.listTextColorKey,
                    R.color.normal_text);
        } else {
            if (lightTheme) {
                layout.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
                textColor = context.getResources().getColor(android.R.color.secondary_text_light);
            } else {
                layout.setBackgroundColor(context.getResources().getColor(android.R.color.background_dark));
                textColor = context.getResources().getColor(android.R.color.secondary_text_dark);
            }
        }
        eventName.setTextColor(textColor);
        eventDate.setTextColor(textColor);
        eventTime.setTextColor(textColor);

        //change font size per user setting
        eventName.setTextSize(settings.getPreferences().getFloat(PreferencesActivity.itemTextSizeKey,
                18));

        // The location and date lines share the under-item size preference, defaulting to 14,
        // while the name above defaults to 18.
        eventTime.setTextSize(settings.getPreferences().getFloat(PreferencesActivity.underItemTextSizeKey,
                14));
        eventDate.setTextSize(settings.getPreferences().getFloat(PreferencesActivity.underItemTextSizeKey,
                14));
        return row;
    }
}
