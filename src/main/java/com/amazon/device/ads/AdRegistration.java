package com.amazon.device.ads;

public final class AdRegistration
{
	/**
	 * Registers the app key in the runtime config.
	 */
	public static final void setAppKey(String appKey)
	{
		AdRuntime.getInstance().getConfig().setAppKey(appKey);
	}
}
