/*
 * Pairs one ad adapter with its request options, and tracks a position index and the latest ad
 * error for it. The adapter is built from a source object and wrapped according to the source's
 * type. The config and the error listener are both read through that adapter.
 */
package com.amazon.device.ads;

class AdAdapterHolder
{
    private final AdAdapter adapter;
    private AdError current;
    private int index;
    private final AdOptions options;
    
    AdAdapterHolder(final AdAdapter adapter, final AdOptions options) {
        this.adapter = adapter;
        this.options = options;
    }
    
    public AdAdapterHolder(final AdAdapterSource adAdapterSource, final AdOptions adOptions) {
        this(createAdapter(adAdapterSource), adOptions);
    }
    
    /**
     * Picks the wrapper by source type. A source of any other kind yields null, and the holder
     * then stores a null adapter.
     */
    static AdAdapter createAdapter(final AdAdapterSource adAdapterSource) {
        if (adAdapterSource instanceof LegacyAdSource) {
            return new AdControllerWrapper((LegacyAdSource)adAdapterSource);
        }
        if (adAdapterSource instanceof AdManager) {
            return new AdManagerAdapter((AdManager)adAdapterSource);
        }
        return null;
    }
    
    AdProperties getConfig() {
        return this.adapter.getAdProperties();
    }
    
    void setIndex(final int index) {
        this.index = index;
    }
    
    void setCurrent(final AdError current) {
        this.current = current;
    }
    
    AdError getCurrent() {
        return this.current;
    }
    
    AdErrorListener getContainer() {
        return this.adapter.getErrorListener();
    }
    
    public AdOptions getOptions() {
        return this.options;
    }
    
    AdAdapter getAdapter() {
        return this.adapter;
    }
    
    int getIndex() {
        return this.index;
    }
}
