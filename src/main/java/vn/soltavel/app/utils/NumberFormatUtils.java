/*
 * Formats numbers as text in two ways. Full numbers use DecimalFormat with '.' grouping and ','
 * decimals. Short forms like "1.2M" divide by the largest power of a thousand that fits.
 */
package vn.soltavel.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class NumberFormatUtils {

	public static final DecimalFormatSymbols DEFAULT_FORMAT_SYMBOL = new DecimalFormatSymbols();

	static {
		DEFAULT_FORMAT_SYMBOL.setDecimalSeparator(',');
		DEFAULT_FORMAT_SYMBOL.setGroupingSeparator('.');
	}

	private NumberFormatUtils() {
	}

	public static String formatIntegerNumber(double value) {
		return formatNumber(DEFAULT_FORMAT_SYMBOL, value, 0);
	}

	public static String formatNumber(DecimalFormatSymbols symbol, double data, int maxFractionDigit) {
		// maxFractionDigit overrides the pattern's two fraction places. With the default symbols,
		// 1234.5 and 2 give "1.234,5".
		DecimalFormat formatter = new DecimalFormat("#,###.##", symbol);
		formatter.setMaximumFractionDigits(maxFractionDigit);
		return formatter.format(data);
	}

	public static String formatToShortNumber(long number) {
		Magnitude magnitude = Magnitude.forValue(number);
		String result;
		if (magnitude == Magnitude.NONE) {
			result = String.valueOf(number);
		} else {
			// Dividing by a power of ten always terminates, so divide needs no MathContext. 999950
			// gives 999.95, rounds to 1000.0 and prints "1000K". The BigDecimal output always uses
			// '.' as its decimal point.
			result = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(magnitude.floorValue)).setScale(1, RoundingMode.HALF_UP)
					.stripTrailingZeros().toPlainString().concat(magnitude.postFix);
		}
		return result;
	}

	enum Magnitude {
		BILLION(1000000000L, "B"),
		MILLION(1000000L, "M"),
		THOUSAND(1000L, "K"),
		NONE(1L, "");

		/**
		 * Checks run from the largest magnitude down, so negatives and values under 1000 fall to
		 * NONE.
		 */
		public static Magnitude forValue(long value) {
			if (value >= Magnitude.BILLION.floorValue) {
				return BILLION;
			} else if (value >= Magnitude.MILLION.floorValue) {
				return MILLION;
			} else if (value >= Magnitude.THOUSAND.floorValue) {
				return THOUSAND;
			}
			return NONE;
		}

		private final long floorValue;
		private final String postFix;

		private Magnitude(long floorValue, String postFix) {
			this.floorValue = floorValue;
			this.postFix = postFix;
		}
	}
}
