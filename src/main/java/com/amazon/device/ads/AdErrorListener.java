package com.amazon.device.ads;

/**
 * Receives dismissal and failure callbacks for an ad.
 */
interface AdErrorListener {

	public void onAdDismissed();

	/**
	 * Called with the error of a failed ad.
	 * 
	 * @param adError
	 *            an {@link AdError} containing the error code and error message for this failure
	 */
	public void onAdError(final AdError adError);
}
