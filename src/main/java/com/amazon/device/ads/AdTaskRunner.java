/*
 * Wraps a LegacyAdSource as a Runnable so that running it calls execute.
 */
package com.amazon.device.ads;

class AdTaskRunner implements Runnable {
	final LegacyAdSource legacyAdSource;
	
	AdTaskRunner(LegacyAdSource legacyAdSource) {
		this.legacyAdSource = legacyAdSource;
	}

	@Override
	public void run() {
		legacyAdSource.execute();
	}
}
