/*
 * Forward button handler for the host's WebView. It moves forward one page only when a forward
 * entry exists, and otherwise does nothing.
 */
package com.amazon.device.ads;

import android.view.View;

class WebForwardClickListener implements View.OnClickListener
{
    final WebBrowserHost host;
    
    WebForwardClickListener(final WebBrowserHost host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.host.webView.canGoForward()) {
            this.host.webView.goForward();
        }
    }
}
