package vn.soltavel.app.utils;

import java.text.DecimalFormatSymbols;

/**
 * Currency utility class
 */
public final class CurrencyUtil {

    /**
     * Vietnamese currency unit
     */
    public static final String VIETNAMESE_CURRENCY_UNIT = "VND";

    private CurrencyUtil() {
    }

    /**
     * Format a currency.
     *
     * @param decimalFormatSymbols symbols
     * @param currency             The amount
     * @param precision            The precision of the number
     * @param unit                 the currency
     * @return The formatted currency string
     */
    public static String formatCurrency(DecimalFormatSymbols decimalFormatSymbols,
                                        double currency,
                                        int precision,
                                        String unit) {
        // The result is the formatted number, one space, then the unit.
        return StringUtils.format(
                "%s %s",
                NumberFormatUtils.formatNumber(decimalFormatSymbols, currency, precision),
                unit);
    }

    /**
     * Format a currency by default formatter
     *
     * @param currency the amount
     * @return the formatted currency
     */
    public static String formatCurrency(double currency) {
        // Uses zero decimal places with the default symbols and the "VND" unit.
        return formatCurrency(NumberFormatUtils.DEFAULT_FORMAT_SYMBOL, currency, 0, VIETNAMESE_CURRENCY_UNIT);
    }
}
