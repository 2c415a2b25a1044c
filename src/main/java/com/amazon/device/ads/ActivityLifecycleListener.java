package com.amazon.device.ads;

import android.app.Activity;

/**
 * Interface for components that must listen for Activity-related changes
 */
interface ActivityLifecycleListener {
	
	/** Notification that the hosting Activity has been created. */
	public void onCreate();
	
	/** Notification that the hosting Activity has started. */
	public void onStart();
	
	/** Notification that the hosting Activity has resumed. */
	public void onResume();
	
	/** Notification that the hosting Activity has paused. */
	public void onPause();
	
	/** Notification that the hosting Activity has stopped. */
	public void onStop();
	
	/**
	 * Gives the listener a reference to the currently active Activity.
	 * 
	 * @param newActivity the Activity
	 */
	public void setActivity(Activity newActivity);
}
