/*
 * Opens the color picker for one color preference when it is clicked, starting from the color
 * stored for its key.
 */
package com.solsazo.common;

import android.content.res.Resources;
import android.graphics.Color;
import android.preference.Preference;

class ColorPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity settingsActivity;
	final String key;
	final Resources resources;
	final int defaultColor;

	ColorPreferenceClickListener(SettingsActivity settingsActivity, String key, Resources resources, int defaultColor) {
		this.settingsActivity = settingsActivity;
		this.key = key;
		this.resources = resources;
		this.defaultColor = defaultColor;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// defaultColor is a string resource id holding color text, parsed with Color.parseColor
		// and used only when nothing is stored under the key.
		int savedColor = settingsActivity.helper.getPreferences().getInt(key,
				Color.parseColor(resources.getString(defaultColor)));

		settingsActivity.showColorPicker(key, savedColor);
		// Returning true marks the click as handled.
		return true;
	}
}
