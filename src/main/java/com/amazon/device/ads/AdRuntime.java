/*
 * Holds process-wide ad state behind the static instance from getInstance: the application
 * context, files directory, app info, cache, id store, test flag, scheduler and a timeout.
 * setContext fills the context-derived fields on its first call only. initialize builds the
 * scheduler from app info and cache, so setContext must run before it. setTimeout stores a
 * duration and a deadline, which getTimeoutRemaining counts down and clears once the deadline has
 * passed.
 */
package com.amazon.device.ads;

import android.content.Context;

import java.io.File;

class AdRuntime implements AppEnvironment {
  /**
   * Created when the class loads, so the constructor's SystemProperties and user-agent setup
   * happens at that point.
   */
  private static AppEnvironment instance = new AdRuntime();
  protected Context appContext;
  private AppInfo appInfo;
  private AdCache cache;
  private File filesDir;
  private IdStore idStore;
  private boolean initialized;
  private boolean testMode = false;
  private AdScheduler scheduler;

  /**
   * Both fields are zero when no timeout is pending; every write sets or clears them together.
   */
  private int timeoutDuration;
  private long timeoutDeadline;

  protected AdRuntime() {
    SystemProperties.init();
    SdkVersionInfo.getUserAgent();
    idStore = new IdStore();
  }

  public static AppEnvironment getInstance() {
    return instance;
  }

  @Override
  public IdStore getConfig() {
    return idStore;
  }

  /**
   * Clamps to MraidController's maximum. timeoutDuration holds the wait in milliseconds. Example:
   * 5 with a max of at least 5 gives 5000 and a deadline 5000 ms from now. Zero clears both
   * fields.
   */
  @Override
  public void setTimeout(final int seconds) {
    int maxWaitSeconds = MraidController.getMaxWaitSeconds();
    int waitSeconds = seconds;

    if (waitSeconds > maxWaitSeconds) {
      waitSeconds = maxWaitSeconds;
    }

    // A negative input passes through unchanged and gives a deadline already in the past, so
    // getTimeoutRemaining clears it and returns 0.
    if (waitSeconds == 0) {
      timeoutDuration = 0;
      timeoutDeadline = 0;
    } else {
      timeoutDuration = waitSeconds * 1000;
      timeoutDeadline = System.currentTimeMillis() + timeoutDuration;
    }
  }

  @Override
  public synchronized void setContext(Context context) {
    if (!initialized) {
      // The flag is set before the init steps, so if a call throws part way, later calls still do
      // nothing.
      initialized = true;
      initAppContext(context);
      initFilesDir(context);
      PersistentStore.getInstance().init(context);
      initAppInfo(context);
      initCache(context);
    }
  }

  @Override
  public void setTestMode(boolean testMode) {
    this.testMode = testMode;
  }

  /**
   * Returns the milliseconds left before the deadline set by setTimeout, or 0.
   */
  @Override
  public int getTimeoutRemaining() {
    if (timeoutDuration != 0 && timeoutDeadline != 0) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis < timeoutDeadline) {
        // Example: a 5000 ms timeout with 1200 ms elapsed returns 3800.
        return (int) (timeoutDeadline - currentTimeMillis);
      } else {
        timeoutDuration = 0;
        timeoutDeadline = 0;
      }
    }
    return 0;
  }

  protected void initAppInfo(Context context) {
    appInfo = new AppInfo(context);
  }

  @Override
  public AdCache getDeviceInfo() {
    return cache;
  }

  protected void initCache(Context context) {
    cache = new AdCache(context);
  }

  @Override
  public File getCacheDir() {
    return filesDir;
  }

  protected void initAppContext(Context context) {
    // Keeps the application context rather than the caller's context, which may be an Activity.
    appContext = context.getApplicationContext();
  }

  @Override
  public void initialize() {
    // The scheduler is built once from appInfo and cache, which stay null until setContext runs;
    // start() runs on every call.
    if (scheduler == null) {
      scheduler = new AdScheduler(appInfo, cache, idStore);
    }
    scheduler.start();
  }

  protected void initFilesDir(Context context) {
    filesDir = context.getFilesDir();
  }

  @Override
  public AppInfo getAppInfo() {
    return appInfo;
  }

  @Override
  public boolean isTestMode() {
    return testMode;
  }

  @Override
  public Context getContext() {
    return appContext;
  }
}
