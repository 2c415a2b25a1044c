/*
 * On click, sets a list preference's selection to the float stored under its key, so the list
 * opens on the saved value.
 */
package com.solsazo.common;

import android.preference.ListPreference;
import android.preference.Preference;

class FloatPreferenceClickListener implements Preference.OnPreferenceClickListener {
	private final SettingsActivity settings;
	private final String key;
	private final int defaultValue;

	FloatPreferenceClickListener(SettingsActivity settings, String key, int defaultValue) {
		this.settings = settings;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		ListPreference listPreference = (ListPreference) preference;
		// The int default is widened to float, so a default of 2 gives the text "2.0" and a stored
		// 1.5 gives "1.5"; the entry values must be written in this form to match.
		String value = Float.toString(settings.helper.getPreferences().getFloat(key, defaultValue));
		listPreference.setValue(value);
		return true;
	}
}
