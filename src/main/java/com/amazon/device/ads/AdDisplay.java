package com.amazon.device.ads;

/**
 * Contract for a shown ad: size, readiness, URL handling and teardown.
 */
interface AdDisplay
{
    void destroy();
    
    AdSizing.AdSize getAdSize();
    
    int getHeight();
    
    boolean isLoaded();
    
    boolean isReady();
    
    boolean shouldOverrideUrl(final String url);
}
