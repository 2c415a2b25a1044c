/*
 * Static helpers shared across the ad SDK: screen rotation lookup, time unit conversion, URL
 * encoding, string checks, SHA-1 hashing, and guarded WebView and permission setup. Two static
 * flags cache a positive outcome. Once the INTERNET permission is found, or the old WebView cache
 * database has been opened, later calls return true at once. Neither flag is ever set back to
 * false.
 */
package com.amazon.device.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class AdSdkUtils {
    public static final String LOG_TAG;
    private static boolean internetPermissionGranted;
    // Screen orientation per display rotation; row 1 is for devices whose natural orientation is landscape.
    private static int[][] rotationTable;
    private static boolean webViewCacheReady;

    static {
        LOG_TAG = "Eb";
        rotationTable = new int[][] { { 1, 0, 9, 8 }, { 0, 9, 8, 1 } };
    }

    /**
     * Uses the current orientation and the raw rotation to tell whether the device is naturally
     * landscape, then picks that row of rotationTable. Rotation is used as the column index, so it
     * must be 0 to 3. Example: portrait orientation with rotation 1 means the device was turned
     * from landscape, so the result is rotationTable[1][1] = 9.
     */
    public static int getDisplayRotation(final Activity activity) {
        final int rotation = DeviceUtils.getRotation(activity.getWindowManager().getDefaultDisplay());
        final int orientation = activity.getResources().getConfiguration().orientation;
        boolean naturalLandscape = false;
        if (orientation == 1) {
            naturalLandscape = (rotation == 1 || rotation == 3);
        }
        else if (orientation == 2) {
            naturalLandscape = (rotation == 0 || rotation == 2);
        }
        return AdSdkUtils.rotationTable[naturalLandscape ? 1 : 0][rotation];
    }

    /**
     * Integer division truncates: 1,999,999 ns gives 1 ms.
     */
    public static final long nanosToMillis(final long nanos) {
        return nanos / 1000000L;
    }

    public static final String getDisabledAppName() {
        return "DISABLED_APP";
    }

    /**
     * Example: URLEncoder turns "a b*~" into "a+b*%7E", and the replacements then give
     * "a%20b%2A~". A literal plus in the input is already %2B before the replace, so only spaces
     * become %20. On an encoding error the raw value is returned.
     */
    public static final String urlEncode(final String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        }
        catch (UnsupportedEncodingException ex) {
            AdsLog.debug(AdSdkUtils.LOG_TAG, "getURLEncodedString threw: %s", ex);
            return value;
        }
    }

    public static boolean isSdkVersionAtLeast(final int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean initWebViewCache(final Context context) {
        // Only API level 8 and lower need the cache database check; a true flag from an earlier
        // call also skips it.
        if (Build.VERSION.SDK_INT > 8 || AdSdkUtils.webViewCacheReady) {
            return true;
        }
        if (WebViewDatabase.getInstance(context) == null) {
            return false;
        }
        final SQLiteDatabase openOrCreateDatabase;
        try {
            openOrCreateDatabase = context.openOrCreateDatabase("webviewCache.db", 0, null);
        }
        catch (SQLiteException ex) {
            // A locked database counts as success, but the flag stays false, so the next call
            // tries again.
            return isDatabaseLocked(ex);
        }
        if (openOrCreateDatabase != null) {
            openOrCreateDatabase.close();
        }
        AdSdkUtils.webViewCacheReady = true;
        return true;
    }

    /**
     * logTag is a log tag; null suppresses the missing-permission warning. Only a positive result
     * is cached, so a missing permission is checked again on every call.
     */
    public static final boolean checkInternetPermission(final Context context, final String logTag) {
        if (AdSdkUtils.internetPermissionGranted) {
            return true;
        }
        // Below API level 8, and wherever the manifest cannot be read, the check passes by
        // returning true after a debug log.
        if (Build.VERSION.SDK_INT < 8) {
            return logPermissionsUnread();
        }
        final String apkPath = DeviceUtils.getApkPath(context);
        if (apkPath == null) {
            return logPermissionsUnread();
        }
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return logPermissionsUnread();
        }
        final PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_PERMISSIONS);
        if (packageArchiveInfo == null) {
            return logPermissionsUnread();
        }
        final String[] requestedPermissions = packageArchiveInfo.requestedPermissions;
        if (requestedPermissions == null) {
            return logPermissionsUnread();
        }
        for (int i = 0; i < requestedPermissions.length; ++i) {
            if (requestedPermissions[i].equals("android.permission.INTERNET")) {
                // Sets the cache flag and returns true in one step.
                return AdSdkUtils.internetPermissionGranted = true;
            }
        }
        if (logTag != null) {
            AdsLog.warn(logTag, "Network task cannot commence because the INTERNET permission is missing from the app's manifest.");
        }
        return false;
    }

    protected static boolean isDatabaseLocked(final SQLiteException ex) {
        // API level 11 and up defer to DeviceUtils; older levels match the message text.
        if (Build.VERSION.SDK_INT >= 11) {
            return DeviceUtils.isDatabaseLocked(ex);
        }
        // The cast selects the Exception overload. Without it the call would resolve to this
        // method again and recurse.
        return isDatabaseLocked((Exception)ex);
    }

    protected static boolean isDatabaseLocked(final Exception ex) {
        return ex != null && ex.getMessage() != null && ex.getMessage().contains("database is locked");
    }

    @SuppressLint({ "SetJavaScriptEnabled" })
    public static final boolean setJavaScriptEnabled(final boolean javaScriptEnabled, final WebView webView, final String logTag) {
        try {
            // A null webView or null settings throws NullPointerException, which becomes a false
            // result.
            webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
            return true;
        }
        catch (NullPointerException ex) {
            AdsLog.warn(logTag, "Could not set JavaScriptEnabled because a NullPointerException was encountered.");
            return false;
        }
    }

    public static final long secondsToNanos(final long seconds) {
        // Example: 2 seconds gives 2,000,000,000 ns. The result overflows long for seconds beyond
        // about 9.2 billion.
        return 1000000000L * seconds;
    }

    private static final boolean logPermissionsUnread() {
        AdsLog.debug(AdSdkUtils.LOG_TAG, "App permissions were not read.");
        // Unreadable permissions are treated as granted, so network work is not blocked.
        return true;
    }

    public static final boolean hasInternetPermission(final Context context) {
        return checkInternetPermission(context, null);
    }

    public static final boolean isNullOrEmpty(final String value) {
        return value == null || value.equals("");
    }

    public static final boolean isBlank(final String value) {
        // Example: "   " trims to empty, so it counts as blank.
        return isNullOrEmpty(value) || value.trim().equals("");
    }

    /**
     * value must not be null; a null value throws NullPointerException, which is not caught. The
     * bytes use the platform default charset.
     */
    public static String sha1Hex(final String value) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(value.getBytes());
            final byte[] digest = instance.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                // OR with 0x100 forces three hex digits, and dropping the first keeps a two-digit,
                // zero-padded byte: 0x0A becomes "10a", then "0a". The result is 40 hex
                // characters.
                sb.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1));
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException ex) {
            // Returns an empty string if SHA-1 is unavailable.
            return "";
        }
    }
}
