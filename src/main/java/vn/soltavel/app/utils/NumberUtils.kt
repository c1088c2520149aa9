/*
 * Formats counts into short strings such as 1.2K or 3.4M. The value is divided by the largest
 * threshold it reaches and floored to at most one decimal.
 */
package vn.soltavel.app.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object NumberUtils {

    @JvmStatic
    fun Long?.unboxWithDefault(defaultValue: Long) = this ?: defaultValue

    enum class ShortNumberDefinition(val floorValue: Long, val postFix: String) {
        BILLION(1_000_000_000, "B"),
        MILLION(1_000_000, "M"),
        THOUSAND(1_000, "K"),
        NONE(1, "");

        companion object {
            /**
             * Thresholds are checked from largest to smallest; zero and negative values fall to
             * NONE and stay undivided.
             */
            fun fromValue(value: Long): ShortNumberDefinition {
                return when {
                    value >= BILLION.floorValue -> BILLION
                    value >= MILLION.floorValue -> MILLION
                    value >= THOUSAND.floorValue -> THOUSAND
                    else -> NONE
                }
            }
        }
    }

    fun formatToShortNumber(value: Int) = formatValue(value.toLong())

    private fun formatValue(value: Long): String {
        val def = ShortNumberDefinition.fromValue(value)

        // For example, 1,250,000 → MILLION → 1.25 → floored "1.2" → "1.2M", while 999 → "999";
        // dividing by a power of ten always terminates, so BigDecimal.divide does not throw.
        return "${createFormatter().format(BigDecimal.valueOf(value).divide(BigDecimal.valueOf(def.floorValue)))}${def.postFix}"
    }

    /**
     * A new formatter is made on each call, and the decimal separator is forced to '.' whatever
     * the locale.
     */
    private fun createFormatter(): DecimalFormat {
        return DecimalFormat("###,###.#").apply {
            this.decimalFormatSymbols = DecimalFormatSymbols().apply {
                decimalSeparator = '.'
            }

            this.roundingMode = RoundingMode.FLOOR
        }
    }
}
