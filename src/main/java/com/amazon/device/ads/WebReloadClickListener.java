/*
 * Reload button handler that reloads the current page in the web browser host's WebView on each
 * click.
 */
package com.amazon.device.ads;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener
{
    final WebBrowserHost host;
    
    WebReloadClickListener(final WebBrowserHost host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        this.host.webView.reload();
    }
}
