package com.amazon.device.ads;

import android.content.Context;

import java.io.File;

/**
 * Groups context, device info, cache directory and configuration in one place. The context and the
 * timeout can both be changed after creation.
 */
interface AppEnvironment {
	public void initialize();
	public DeviceInfo getDeviceInfo();
	public boolean isTestMode();
	public File getCacheDir();
	public AppInfo getAppInfo();
	public Context getContext();
	public void setContext(Context context);
	public void setTestMode(boolean testMode);
	
	public int getTimeoutRemaining();
	public void setTimeout(int seconds);
	public Configuration getConfig();
}
