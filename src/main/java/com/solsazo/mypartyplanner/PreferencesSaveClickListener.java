package com.solsazo.mypartyplanner;

import android.content.DialogInterface;
import android.widget.CheckBox;

class PreferencesSaveClickListener implements DialogInterface.OnClickListener {

    final ActionListFragment owner;
    final CheckBox vibrateCheckBox;

    PreferencesSaveClickListener(ActionListFragment fragment, CheckBox checkBox) {
        owner = fragment;
        vibrateCheckBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ringtone comes from the sound button's tag; no tag (silent) is stored as "". The
        // settings are applied only after all three values are stored.
        owner.settings.putBoolean(PreferencesActivity.reminderSoundKey, owner.soundCheckBox.isChecked());
        owner.settings.putBoolean(PreferencesActivity.reminderVibrateKey, vibrateCheckBox.isChecked());
        owner.settings.putString(PreferencesActivity.ringtoneKey, owner.soundButton.getTag() == null ? "" : owner.soundButton.getTag().toString());
        owner.app.rebuildAlarms();
    }
}
