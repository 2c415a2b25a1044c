/*
 * Runnable that sends one enabled network request to a fixed URL when run. A page load failure is
 * swallowed, so callers get neither a result nor an error.
 */
package com.amazon.device.ads;

final class DeferredSetupTask implements Runnable
{
    final String url;
    
    DeferredSetupTask(final String url) {
        this.url = url;
    }
    
    @Override
    public void run() {
        final NetworkRequest request = NetworkRequest.create();
        request.setEnabled(true);
        request.setUrl(this.url);
        try {
            request.execute();
        }
        catch (NetworkRequest.PageLoadException ex) {
            // failures are ignored
        }
    }
}
