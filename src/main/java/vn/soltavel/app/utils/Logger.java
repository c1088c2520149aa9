/*
 * Wraps android.util.Log with printf-style messages, formatted in Locale.US under one fixed tag
 * per instance. The tag comes from a class's simple name or from a given string, and is cut to 22
 * characters when it is longer than 23. Each level method checks Log.isLoggable for its level
 * before formatting, so a disabled level skips the String.format work. The wtf methods log without
 * that check.
 */
package vn.soltavel.app.utils;

import android.util.Log;

import java.util.Locale;

public final class Logger {
	private final String tag;

	private Logger(Class<?> clazz, boolean isTest) {
		String clsName = clazz.getSimpleName();
		// A 24-character name becomes its first 22 characters, while a name of exactly 23
		// characters is kept whole.
		tag = clsName.length() > 23 ? clsName.substring(0, 22) : clsName;
	}

	private static String format(final String format, final Object... args) {
		// Locale.US keeps digits and decimal points the same whatever the device locale is. A
		// format string that doesn't match its arguments makes String.format throw
		// IllegalFormatException here.
		return String.format(Locale.US, format, args);
	}

	public static Logger getLogger(Class<?> clazz, boolean isTest) {
		return new Logger(clazz, isTest);
	}

	public void d(final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, format(format, args));
		}
	}

	public void e(final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.ERROR)) {
			Log.e(tag, format(format, args));
		}
	}

	public void i(final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.INFO)) {
			Log.i(tag, format(format, args));
		}
	}

	public void v(final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.VERBOSE)) {
			Log.v(tag, format(format, args));
		}
	}

	public void w(final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.WARN)) {
			Log.w(tag, format(format, args));
		}
	}

	public void wtf(final String format, final Object... args) {
		// There is no isLoggable check here, so wtf messages are always formatted and sent.
		Log.wtf(tag, format(format, args));
	}

	public static Logger getLogger(String tag, boolean isTest) {
		return new Logger(tag, isTest);
	}

	private Logger(String tag, boolean isTest) {
		this.tag = tag.length() > 23 ? tag.substring(0, 22) : tag;
	}

	public void wtf(Throwable throwable, final String format, final Object... args) {
		Log.wtf(tag, format(format, args), throwable);
	}

	public void d(Throwable throwable, final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, format(format, args), throwable);
		}
	}

	public void e(Throwable throwable, final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.ERROR)) {
			Log.e(tag, format(format, args), throwable);
		}
	}

	public void i(Throwable throwable,final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.INFO)) {
			Log.i(tag, format(format, args), throwable);
		}
	}

	public void v(Throwable throwable,final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.VERBOSE)) {
			Log.v(tag, format(format, args), throwable);
		}
	}

	public void w(Throwable throwable, final String format, final Object... args) {
		if (Log.isLoggable(tag, Log.WARN)) {
			Log.w(tag, format(format, args), throwable);
		}
	}
}
