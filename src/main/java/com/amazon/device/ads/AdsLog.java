/*
 * Sends SDK log messages through a replaceable Logger and puts "AmazonMobileAds " in front of
 * every tag. A message is dropped unless logging is enabled or the caller sets forceLog. Each
 * public method has an overload without forceLog that passes false. Whether logging is enabled
 * depends on the debug.logging debug property, with debugEnabled as the default. The Android
 * logger splits long messages into pieces of 1000 characters and writes each piece as a separate
 * entry under the same tag.
 */
package com.amazon.device.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class AdsLog {
	/**
	 * The most characters passed to a single android.util.Log call; a longer message becomes
	 * several consecutive entries.
	 */
	private static final int MAX_LOG_LENGTH = 1000;
	private static boolean debugEnabled = false;

	/**
	 * All of the static methods share this logger; isLoggingEnabled treats a null logger as
	 * logging turned off.
	 */
	private static Logger logger = new AndroidLogger();

	private static class AndroidLogger implements Logger {
		@Override
		public void warning(String tag, String msg) {
			for (String chunk : splitIntoChunks(msg, MAX_LOG_LENGTH)) {
				Log.w(tag, chunk);
			}
		}

		@Override
		public void warning(String tag, String format, Object... args) {
			// Formatting happens before splitting, so the length limit applies to the finished
			// text.
			warning(tag, String.format(format, args));
		}

		@Override
		public void error(String tag, String msg) {
			for (String chunk : splitIntoChunks(msg, MAX_LOG_LENGTH)) {
				Log.e(tag, chunk);
			}
		}

		@Override
		public void error(String tag, String format, Object... args) {
			error(tag, String.format(format, args));
		}

		@Override
		public void verbose(String tag, String msg) {
			for (String chunk : splitIntoChunks(msg, MAX_LOG_LENGTH)) {
				Log.v(tag, chunk);
			}
		}

		@Override
		public void verbose(String tag, String format, Object... args) {
			verbose(tag, String.format(format, args));
		}

		@Override
		public void debug(String tag, String msg) {
			for (String chunk : splitIntoChunks(msg, MAX_LOG_LENGTH)) {
				Log.d(tag, chunk);
			}
		}

		@Override
		public void debug(String tag, String format, Object... args) {
			debug(tag, String.format(format, args));
		}

		@Override
		public void info(String tag, String msg) {
			for (String chunk : splitIntoChunks(msg, MAX_LOG_LENGTH)) {
				Log.i(tag, chunk);
			}
		}
	}

	/**
	 * Returns an empty list for null or empty input, so nothing is logged. Example: a
	 * 2500-character string with chunkSize 1000 gives the ranges [0,1000), [1000,2000) and
	 * [2000,2500); Math.min shortens the last one.
	 */
	static Iterable<String> splitIntoChunks(String str, int chunkSize) {
		List<String> breakUpStrings = new ArrayList<String>();
		if (str == null || str.length() == 0) {
			return breakUpStrings;
		}

		for (int offset = 0; offset < str.length(); offset += chunkSize) {
			int length = str.length();
			breakUpStrings.add(str.substring(offset, Math.min(length, offset + chunkSize)));
		}
		return breakUpStrings;
	}

	public static void verbose(String tag, String msg) {
		verbose(false, tag, msg);
	}

	public static void verbose(boolean forceLog, String tag, String msg) {
		// forceLog skips the enabled check, so the message is written even when debug logging is
		// off.
		if (isLoggingEnabled() || forceLog) {
			logger.verbose("AmazonMobileAds " + tag, msg);
		}
	}

	public static void verboseFormatted(String tag, String msg, Object... args) {
		verboseFormatted(false, tag, msg, args);
	}

	public static void verboseFormatted(boolean forceLog, String tag, String msg, Object... args) {
		if (isLoggingEnabled() || forceLog) {
			logger.verbose("AmazonMobileAds " + tag, msg, args);
		}
	}

	public static void debug(String tag, String msg) {
		debug(false, tag, msg);
	}

	public static void debug(boolean forceLog, String tag, String msg) {
		if (isLoggingEnabled() || forceLog) {
			logger.debug("AmazonMobileAds " + tag, msg);
		}
	}

	public static void debugFormatted(String tag, String msg, Object... args) {
		debugFormatted(false, tag, msg, args);
	}

	public static void debugFormatted(boolean forceLog, String tag, String msg, Object... args) {
		if (isLoggingEnabled() || forceLog) {
			logger.debug("AmazonMobileAds " + tag, msg, args);
		}
	}

	public static void info(String tag, String msg) {
		info(false, tag, msg);
	}

	public static void info(boolean forceLog, String tag, String msg) {
		if (isLoggingEnabled() || forceLog) {
			logger.info("AmazonMobileAds " + tag, msg);
		}
	}

	public static void errorFormatted(String tag, String msg, Object... args) {
		errorFormatted(false, tag, msg, args);
	}

	public static void errorFormatted(boolean forceLog, String tag, String msg, Object... args) {
		if (isLoggingEnabled() || forceLog) {
			logger.error("AmazonMobileAds " + tag, msg, args);
		}
	}

	public static void warn(String tag, String msg) {
		warn(false, tag, msg);
	}

	public static void warn(boolean forceLog, String tag, String msg) {
		if (isLoggingEnabled() || forceLog) {
			logger.warning("AmazonMobileAds " + tag, msg);
		}
	}

	public static void warnFormatted(String tag, String msg, Object... args) {
		warnFormatted(false, tag, msg, args);
	}

	public static void warnFormatted(boolean forceLog, String tag, String msg, Object... args) {
		if (isLoggingEnabled() || forceLog) {
			logger.warning("AmazonMobileAds " + tag, msg, args);
		}
	}

	public static boolean isLoggingEnabled() {
		if (logger == null) {
			return false;
		}
		// The property is read on each call rather than cached in this class; debugEnabled is
		// passed only as the default value.
		return DebugProperties.getBoolean("debug.logging",
				debugEnabled);
	}

	public static void error(String tag, String msg) {
		error(false, tag, msg);
	}

	public static void error(boolean forceLog, String tag, String msg) {
		if (isLoggingEnabled() || forceLog) {
			logger.error("AmazonMobileAds " + tag, msg);
		}
	}

}
