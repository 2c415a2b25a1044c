/*
 * Turns a JSON array of integer option codes into three support flags (banner, full-screen,
 * native) and at most one creative type. Codes the switch doesn't list are ignored, and so are
 * entries that can't be read as ints.
 */
package com.amazon.device.ads;

import org.json.JSONArray;
import org.json.JSONException;

public class AdResponse {

	public enum CreativeType {
		IMAGE_BANNER("Image Banner"),
		MRAID_1("MRAID 1.0"),
		MRAID_2("MRAID 2.0"),
		INTERSTITIAL("Interstitial", "i");

		private final String displayName;
		private final String shortCode;

		/**
		 * Types built through this constructor get a null short code; INTERSTITIAL is the only
		 * type that has one.
		 */
		CreativeType(final String displayName) {
			this(displayName, null);
		}

		CreativeType(final String displayName, final String shortCode) {
			this.displayName = displayName;
			this.shortCode = shortCode;
		}

		String getShortCode() {
			return shortCode;
		}

		@Override
		public String toString() {
			return displayName;
		}

	}

	/**
	 * Stays null unless one of the creative-type codes appears in the array.
	 */
	private CreativeType creativeType;
	private boolean hasFullScreenType = false;
	private boolean hasBannerType = false;
	private boolean hasNativeType = false;

	/**
	 * A null array leaves every flag false and the creative type null.
	 */
	AdResponse(JSONArray jsonSupportedOptions) {
		if (jsonSupportedOptions == null) {
			return;
		}

		for (int i = 0; i < jsonSupportedOptions.length(); i++) {
			try {
				CreativeType detectedCreativeType = null;
				// getInt throws for an entry it can't convert to an int; the catch below logs it
				// and the loop moves on to the next entry.
				int val = jsonSupportedOptions.getInt(i);
				switch (val) {
					case 1001:
					case 1002:
						hasBannerType = true;
						break;
					case 1003:
					case 1004:
						hasFullScreenType = true;
						break;
					case 1007: // Image Banner
						detectedCreativeType = CreativeType.IMAGE_BANNER;
						break;
					case 1008: // Interstitial
						detectedCreativeType = CreativeType.INTERSTITIAL;
						break;
					case 1014: // Native
						hasNativeType = true;
						break;
					case 1016:
						detectedCreativeType = CreativeType.MRAID_1;
						break;
					case 1017:
						detectedCreativeType = CreativeType.MRAID_2;
						break;
				}

				// The last creative type found wins
				if (detectedCreativeType != null) {
					// Example: the array [1016, 1001, 1017] sets hasBannerType and ends with
					// MRAID_2, because the flag-only code 1001 leaves the creative type as it was.
					creativeType = detectedCreativeType;
				}

			} catch (JSONException e) {
				AdsLog.warnFormatted("AdProperties", "Unable to parse creative type: %s",
					e.getMessage());
			}
		}
	}
}
