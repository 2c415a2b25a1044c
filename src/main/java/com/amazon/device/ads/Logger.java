package com.amazon.device.ads;

/**
 * The logging interface used by the ads SDK
 */
interface Logger {
	void warning(final String tag, final String msg);
	/**
	 * Each level except info has two overloads. One logs msg as given, and the other takes a
	 * format string plus arguments. Info accepts only a plain message.
	 */
	void warning(final String tag, final String format, final Object... args);
	void error(final String tag, final String msg);
	void error(final String tag, final String format, final Object... args);
	void verbose(final String tag, final String msg);
	void verbose(final String tag, final String format, final Object... args);
	void debug(final String tag, final String msg);
	void debug(final String tag, final String format, final Object... args);
	void info(final String tag, final String msg);
}
