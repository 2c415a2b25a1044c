/*
 * Each click rotates the attached image 90 degrees and keeps the result in the activity's
 * pendingBitmap, so later clicks turn the last rotation further instead of reloading the saved
 * file.
 */
package com.solsazo.mypartyplanner;

import android.graphics.Bitmap;
import android.view.View;

class RotateImageClickListener implements View.OnClickListener {
	final ItemDetailActivity activity;
	final PartyItem attribute;

	RotateImageClickListener(ItemDetailActivity activity, PartyItem attribute) {
		this.activity = activity;
		this.attribute = attribute;
	}

	public void onClick(View v) {
		Bitmap toPreview = null;
		if (activity.pendingBitmap != null) {
			toPreview = activity.pendingBitmap;
		} else {
			toPreview = activity.util.loadBitmap(attribute.getImagePath());
		}

		// When loadBitmap returns null, the view and pendingBitmap stay as they were.
		if (toPreview != null) {
			// rotate by 90 degrees
			activity.pendingBitmap = activity.util.rotateBitmap(toPreview, 90);
			activity.attachedImageView.setImageBitmap(activity.pendingBitmap);
		}
	}
}
