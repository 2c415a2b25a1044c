package com.solsazo.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.solsazo.colorpicker.ColorPickerDialog;
import com.solsazo.colorpicker.ColorPickerView;

/**
 * Base preference screen. Subclasses bind their preferences here, and values are stored through
 * helper.
 */
public class SettingsActivity extends PreferenceActivity implements ColorPickerView.OnColorChangedListener {

    public static String THEME_PREF_KEY = "themePref";
    public static String CALENDAR_PREF_KEY = "showCalendarInDatePickerPref";
    public static String CUSTOM_THEME_TITLE = "Custom Theme";
	protected AppUtils helper;

    /**
     * recreate() from ListPreferenceChangeListener reruns this method, so a new theme takes
     * effect.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Initialize the helper.
        this.helper = new AppUtils(this);

        // Set the theme from the pref.
        this.helper.applyTheme(this);

        // Call the super method after the theme was set.
        super.onCreate(savedInstanceState);
    }

	/**
	 * The key must name a ListPreference in the loaded screen, otherwise findPreference returns
	 * null and this throws.
	 */
	protected void bindListPreference(String key, final String defaultValue, boolean recreateOnChange) {
        final ListPreference listPreference = (ListPreference) findPreference(key);

        // Load the previous setting.
        this.loadListPreferenceValue(key, defaultValue, listPreference);

        // Set a listener to respond to changes by saving in the preference.
        listPreference.setOnPreferenceChangeListener(new ListPreferenceChangeListener(this, key, recreateOnChange));

        // Listen for the click to reload the stored value.
		listPreference.setOnPreferenceClickListener(new ListPreferenceClickListener(this, key, defaultValue));
    }

	/**
	 * The summary is set only when the stored value matches an entry. Otherwise it stays
	 * unchanged.
	 */
	void loadListPreferenceValue(String key, String defaultValue, ListPreference listPreference) {
        SharedPreferences preferences = this.helper.getPreferences();
        String value = preferences.getString(key, defaultValue);

        listPreference.setValue(value);

        // Set the summary text which will be equal to the value that
        // will be displayed to the user.
        int index = listPreference.findIndexOfValue(value);
        if (index >= 0) {
            listPreference.setSummary(listPreference.getEntries()[index]);
        }
    }

    /**
     * defaultColor is a string resource id with color text, parsed on click.
     */
    protected void bindColorPreference(String key, final int defaultColor) {
        final Preference prefColor = findPreference(key);

        final Resources resources = this.getResources();

        prefColor.setOnPreferenceClickListener(new ColorPreferenceClickListener(this, key, resources, defaultColor));
    }

	/**
	 * colorKey is needed because onColorChanged receives only the color. Only one picker can be
	 * open at a time.
	 */
	final void showColorPicker(String key, int savedColor) {
        // Remember which preference the picked color belongs to.
        this.colorKey = key;

        // Start the color picker dialog.
        ColorPickerDialog picker = new ColorPickerDialog(this, this, savedColor);

        // Picked colors can include transparency.
        picker.setAlphaSliderVisible(true);
        picker.show();
    }

	private String colorKey;

    @Override
    public void onColorChanged(int color) {
        // Save the color.
        this.helper.putInt(this.colorKey, color);

		// Keys starting with "widget" trigger a broadcast so widgets redraw.
		if (colorKey.startsWith("widget")) {
			this.sendWidgetUpdate();
		}
    }
    
	protected void setPreferenceEnabled(String key, boolean isEnabled) {
        final Preference preference = findPreference(key);
		preference.setEnabled(isEnabled);
    }

	protected ListPreference bindFloatPreferenceWithoutRefresh(String key, int defaultValue) {
        return bindFloatPreference(key, defaultValue, false);
    }
    
	/**
	 * The key must name a ListPreference. It is returned for further setup.
	 */
	protected ListPreference bindFloatPreference(String key, int defaultValue, boolean refreshWidget) {
		ListPreference floatPreference = (ListPreference) findPreference(key);
        floatPreference.setOnPreferenceChangeListener(new FloatPreferenceChangeListener(this, key, refreshWidget));
        floatPreference.setOnPreferenceClickListener(new FloatPreferenceClickListener(this, key, defaultValue));
		return floatPreference;
    }

	/**
	 * Receivers must filter on exactly this action string.
	 */
	protected void sendWidgetUpdate() {
        // Ask the widgets to update.
		Intent updateWidgetIntent = new Intent("com.solsazo.FORCE_WIDGET_UPDATE");
        sendBroadcast(updateWidgetIntent);
    }

}
