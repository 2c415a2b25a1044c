// Stand-in for the Amazon ad SDK's debug properties: a Java system property, else the default.
package com.amazon.device.ads;

class DebugProperties {
  static boolean getBoolean(String key, boolean defaultValue) {
    String value = System.getProperty(key);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }
}
