/*
 * Finishes the host activity whether a close controller reports finishing or cancelling, so both
 * outcomes close the screen alike.
 */
package com.amazon.device.ads;

class ActivityCloseListenerImpl implements CloseController.CloseListener
{
    final ActivityHost host;
    
    ActivityCloseListenerImpl(final ActivityHost host) {
        this.host = host;
    }
    
    @Override
    public void onFinished() {
        this.host.activity.finish();
    }
    
    @Override
    public void onCancelled() {
        this.host.activity.finish();
    }
}
