package com.solsazo.mypartyplanner;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ringtone picker on the tone that the sound button holds in its tag. The fragment's
 * onActivityResult takes the picked tone under request code 21.
 */
class SoundButtonClickListener implements View.OnClickListener {
	final ActionListFragment host;

	SoundButtonClickListener(ActionListFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
		// A null tag is the silent choice, which the picker shows as such.
		Object tone = host.soundButton.getTag();
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, tone == null ? null : Uri.parse(tone.toString()));
		host.startActivityForResult(intent, 21);
	}
}
