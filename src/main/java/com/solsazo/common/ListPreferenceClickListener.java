/*
 * On click, reloads a list preference's stored value and summary through SettingsActivity, so the
 * list shows what is saved under its key.
 */
package com.solsazo.common;

import android.preference.ListPreference;
import android.preference.Preference;

class ListPreferenceClickListener implements Preference.OnPreferenceClickListener {
	private final SettingsActivity settings;
	private final String key;
	private final String defaultValue;

	ListPreferenceClickListener(SettingsActivity settings, String key, String defaultValue) {
		this.settings = settings;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Load the stored value.
		ListPreference listPreference = (ListPreference) preference;

		// Falls back to defaultValue when nothing is stored; the summary changes only when the
		// value matches one of the entries.
		settings.loadListPreferenceValue(key, defaultValue, listPreference);

		return true;
	}
}
