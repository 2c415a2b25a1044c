/*
 * When the reminder switch turns on while the sound button is blank, stores the preferred ringtone
 * URI, or the system default, as the button's tag and shows its title.
 */
package com.solsazo.mypartyplanner;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

class ReminderToneListener implements CompoundButton.OnCheckedChangeListener {
	final ActionListFragment host;
	ReminderToneListener(ActionListFragment fragment) {
		host = fragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked && (host.soundButton.getText().equals(""))) {
			Uri ringtone = Uri.parse(host.settings.getPreferences().getString(PreferencesActivity.ringtoneKey, Settings.System.DEFAULT_RINGTONE_URI.toString()));
			host.soundButton.setTag(ringtone.toString());
			Ringtone r = RingtoneManager.getRingtone(buttonView.getContext(), ringtone);
			// With no Ringtone found, the tag is still set but the text stays blank.
			if (r != null)
				host.soundButton.setText(r.getTitle(buttonView.getContext()));
		} else {
			host.soundButton.setText("");
		}
	}
}
