/*
 * Holds per-request ad options: size limits, a test-mode flag and string extras.
 */
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

public class AdOptions
{
    private Map<String, String> extras;
    private int maxHeight;
    private int maxWidth;
    private boolean testMode;
    
    public AdOptions() {
        // Both size limits start at -1, and no method here changes them.
        this.maxHeight = -1;
        this.maxWidth = -1;
        this.testMode = false;
        this.extras = new HashMap<String, String>();
    }
    
    public int getMaxHeight() {
        return this.maxHeight;
    }
    
    public int getMaxWidth() {
        return this.maxWidth;
    }
    
    public boolean isTestMode() {
        return this.testMode;
    }
    
    /**
     * Returns this instance so calls can be chained.
     */
    public AdOptions setTestMode(final boolean testMode) {
        this.testMode = testMode;
        return this;
    }
    
    /**
     * Returns a new map on each call, so edits by the caller never reach the stored extras.
     */
    HashMap<String, String> getExtras() {
        return new HashMap<String, String>(this.extras);
    }
}
