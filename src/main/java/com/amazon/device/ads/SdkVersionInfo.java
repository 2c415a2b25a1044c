/*
 * Supplies the SDK version string and a user agent built from it.
 */
package com.amazon.device.ads;

class SdkVersionInfo
{
    private static String devSuffix;
    private static String sdkVersion;
    private static String userAgent;
    private static String userAgentPrefix;
    
    static {
        SdkVersionInfo.userAgentPrefix = "amznAdSDK-android-";
        SdkVersionInfo.devSuffix = "(DEV)";
        SdkVersionInfo.sdkVersion = "5.3.22";
    }
    
    /**
     * A version ending in x gets the dev suffix, so "5.3.x" becomes "5.3.x(DEV)". A null or empty
     * version becomes "(DEV)" alone. The shown version is returned as is.
     */
    public static String getVersion() {
        String s = SdkVersionInfo.sdkVersion;
        if (s != null && !s.equals("")) {
            if (s.endsWith("x")) {
                s += SdkVersionInfo.devSuffix;
            }
        }
        else {
            s = SdkVersionInfo.devSuffix;
        }
        return s;
    }
    
    public static String getUserAgent() {
        // Built once on the first call, giving "amznAdSDK-android-5.3.22", then cached.
        if (SdkVersionInfo.userAgent == null) {
            SdkVersionInfo.userAgent = SdkVersionInfo.userAgentPrefix + getVersion();
        }
        return SdkVersionInfo.userAgent;
    }
}
