/*
 * Passes a click on the add-image control to the detail activity, which then shows its dialog for
 * choosing an image source.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class AddImageClickListener implements android.view.View.OnClickListener
{

    final ItemDetailActivity activity;

    AddImageClickListener(ItemDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    public void onClick(View v)
    {
        activity.showImageSourceDialog();
    }

}
