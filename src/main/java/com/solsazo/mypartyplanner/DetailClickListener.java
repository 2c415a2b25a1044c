package com.solsazo.mypartyplanner;

import android.view.View;

class DetailClickListener implements android.view.View.OnClickListener
{

    final ItemDetailActivity activity;

    DetailClickListener(ItemDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    /**
     * Every click goes to the activity's image source chooser.
     */
    public void onClick(View v)
    {
        activity.showImageSourceDialog();
    }

}
