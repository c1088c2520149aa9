package vn.soltavel.app.ui.widget.numberpicker

/**
 * Clamp a value to the given range
 *
 * @param value The value to clamp
 * @param min The inclusive lower value
 * @param max The inclusive upper value
 * @return The clamped value
 */
internal fun Int.clamp(min: Int, max: Int): Int {
    // Assumes min <= max; otherwise 4.clamp(5, 3) returns 5.
    return if (this < min) {
        min
    }
    else if (this > max) {
        max
    }
    else {
        this
    }
}
