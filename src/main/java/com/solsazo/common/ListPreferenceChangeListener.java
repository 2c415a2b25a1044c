package com.solsazo.common;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Saves the chosen value through the helper, then returns true so the preference keeps the change
 * as well.
 */
class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	final SettingsActivity settings;
	final String key;
	final boolean recreateOnChange;

	ListPreferenceChangeListener(SettingsActivity settings, String key, boolean recreateOnChange) {
		this.settings = settings;
		this.key = key;
		this.recreateOnChange = recreateOnChange;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Get the value that was chosen in the list box.
		String newValueString = newValue.toString();

		// Store the new value (key).
		settings.helper.putString(key, newValueString);

		// Set the summary text which will be equal to the value that
		// will be displayed to the user. The preference still holds the old value here, so the
		// entry is looked up from the new one.
		ListPreference listPreference = (ListPreference) preference;
		preference.setSummary(listPreference.getEntries()[listPreference.findIndexOfValue(newValueString)]);

		// Check if we should restart the activity if the value changed. Note
		// the recreate() requires SDK level 11 or newer.
		if (recreateOnChange && AppUtils.isAtLeastHoneycomb()) {
			// Recreating reruns SettingsActivity.onCreate, which applies a changed theme.
			settings.recreate();
		}
		return true;
	}
}
