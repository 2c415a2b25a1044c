package com.amazon.device.ads;

import android.content.Context;

import java.io.File;

/**
 * Groups context, device info, cache directory and configuration in one place. The context and the
 * window flags can both be changed after creation.
 */
interface AppEnvironment {
	public void initialize();
	public DeviceInfo getDeviceInfo();
	public boolean isLoggingEnabled();
	public File getCacheDir();
	public AppInfo getMetrics();
	public Context getContext();
	public void setContext(Context context);
	public void setInterstitialMode(boolean newMode);
	
	public int getWindowFlags();
	public void setWindowFlags(int newFlags);
	public Configuration getConfig();
}
