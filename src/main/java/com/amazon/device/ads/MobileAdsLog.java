package com.amazon.device.ads;

public final class MobileAdsLog
{
	/**
	 * The message becomes the runtime config's app key.
	 */
	public static final void log(String message)
	{
		AdRuntime.getInstance().getConfig().setAppKey(message);
	}
}
