package com.solsazo.common;

/**
 * Escapes values written inside single-quoted XML attributes, and reverses that on read.
 */
public final class XmlUtils {
  /**
   * The attribute that holds an item's or a category's id.
   */
  public static final String ID = "id";

  /**
   * A null value gives "". The ampersand goes first, so the entities added after it stay intact.
   */
  public static String escape(String value) {
    if (value == null) {
      return "";
    }
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("'", "&apos;").replace("\"", "&quot;");
  }

  /**
   * The reverse of escape, with the ampersand last. A null value stays null.
   */
  public static String unescape(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("&lt;", "<").replace("&gt;", ">").replace("&apos;", "'")
        .replace("&quot;", "\"").replace("&amp;", "&");
  }
}
