/*
 * Clears the activity's attached image view at once when the item has no image path; otherwise it
 * asks for confirmation first and leaves the clearing to a ClearImageListener.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {
	final ItemDetailActivity activity;
	final PartyItem attribute;

	DeleteImageClickListener(ItemDetailActivity activity, PartyItem attribute) {
		this.activity = activity;
		this.attribute = attribute;
	}

	public void onClick(View v) {
		if (attribute.getImagePath() == null || attribute.getImagePath().equalsIgnoreCase("")) {
			activity.attachedImageView.setImageBitmap(null);
			return;
		}

		activity.util.showDeleteConfirm("this image", null, new ClearImageListener(this));
	}
}
