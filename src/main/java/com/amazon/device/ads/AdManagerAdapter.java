/*
 * Exposes an AdManager through the AdAdapter interface by forwarding the slot-count, settings and
 * config calls to the wrapped instance unchanged.
 */
package com.amazon.device.ads;

class AdManagerAdapter implements AdAdapter {
	private final AdManager adManager;
	
	AdManagerAdapter(final AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public int getSlotCount(AdSizes.AdSize slot) {
		return adManager.getSlotCount(slot);
	}

	@Override
	public AdErrorListener getSettings() {
		return adManager.getSettings();
	}

	@Override
	public AdProperties getConfig() {
		return adManager.getConfig();
	}
}
