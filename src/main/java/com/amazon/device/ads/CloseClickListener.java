/*
 * Click handler that finishes the activity held by the web browser host, closing that browser
 * screen.
 */
package com.amazon.device.ads;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final WebBrowserHost host;
    
    CloseClickListener(final WebBrowserHost host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        this.host.activity.finish();
    }
}
