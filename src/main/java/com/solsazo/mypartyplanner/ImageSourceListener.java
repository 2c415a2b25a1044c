/*
 * Sends the choice from an image-source dialog to the activity: item 0 picks an existing image,
 * item 1 captures a new one, and any other index does nothing.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class ImageSourceListener implements DialogInterface.OnClickListener {
	final ItemDetailActivity activity;

	ImageSourceListener(ItemDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case (0):
			activity.pickImage();
			break;

		case (1):
			activity.captureImage();
			break;
		}
	}
}
