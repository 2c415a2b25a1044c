/*
 * Declares what an ad controller offers its callers: loading an ad for a placement, reporting
 * size, readiness, visibility and expansion, and setting timeout, refresh interval and listener,
 * plus stop, clear and destroy for teardown.
 */
package com.amazon.device.ads;

import java.util.HashMap;

interface AdController {

	public LegacyAdSource getAdView();

	/**
	 * Takes the placement id together with a map of string statuses and reports the outcome as a
	 * boolean.
	 */
	public boolean loadAd(final String placementId, final HashMap<String, String> mpStatusMap);

	public boolean isReady();

	public int getHeight();

	public int getWidth();

	public void setTimeout(final long timeout);

	public void stop();

	public void setSize(final int width, final int height);

	public void setAdResponse(final AdResponse adResponse);

	public void destroy();

	public void setAdListener(final AdListener defaultAdListener);

	public ItemAdapter.AdSize getState();

	public int getRetryCount();

	public void clear();

	public void setRefreshInterval(final int interval);

	public boolean isVisible();

	public boolean isExpanded();
}
