/*
 * Click listener that ends the item detail activity with RESULT_CANCELED. setResult is called
 * before finish so that this result is the one reported back to the caller.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.view.View;

class CancelClickListener
    implements
    View.OnClickListener
{

    final ItemDetailActivity activity;


    CancelClickListener(ItemDetailActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
