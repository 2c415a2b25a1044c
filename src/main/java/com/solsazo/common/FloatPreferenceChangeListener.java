/*
 * Saves a list preference's newly chosen value as a float under the given key and, when asked,
 * broadcasts a widget update.
 */
package com.solsazo.common;

import android.preference.Preference;

class FloatPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	private final SettingsActivity settings;
	private final String key;
	private final boolean refreshWidget;

	FloatPreferenceChangeListener(SettingsActivity settings, String key, boolean refreshWidget) {
		this.settings = settings;
		this.key = key;
		this.refreshWidget = refreshWidget;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The list value is text, so it is parsed here; a value that is not a number makes
		// parseFloat throw NumberFormatException.
		settings.helper.putFloat(key, Float.parseFloat(newValue.toString()));

		if (refreshWidget) {
			settings.sendWidgetUpdate();
		}
		// Returning true lets the preference accept the new value.
		return true;
	}
}
