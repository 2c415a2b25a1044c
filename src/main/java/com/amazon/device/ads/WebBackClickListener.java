/*
 * Back button handler for the host's WebView. It steps back one page, and does nothing when there
 * is no history.
 */
package com.amazon.device.ads;

import android.view.View;

class WebBackClickListener implements View.OnClickListener
{
    final WebBrowserHost host;
    
    WebBackClickListener(final WebBrowserHost host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.host.webView.canGoBack()) {
            this.host.webView.goBack();
        }
    }
}
