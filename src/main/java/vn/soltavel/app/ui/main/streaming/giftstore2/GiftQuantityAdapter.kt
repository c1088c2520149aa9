/*
 * Supplies quantity strings to a wheel number picker, giving its size, the value at an index and
 * the index of a value.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import vn.soltavel.app.ui.widget.numberpicker.WheelAdapter
import vn.soltavel.app.ui.widget.numberpicker.clamp
import vn.soltavel.app.utils.rangeCheck

class GiftQuantityAdapter : WheelAdapter() {

    companion object

    private val _values = mutableListOf<String>()

    /**
     * Appends to the existing values rather than replacing them.
     */
    fun setData(quantityList: List<String>) {
        _values.addAll(quantityList)
        notifyDataSetChanged()
    }

    override fun getSize(): Int {
        return _values.size
    }

    /**
     * The last entry is taken as the widest text.
     */
    override fun getTextWithMaximumLength(): String {
        return _values.lastOrNull() ?: ""
    }

    /**
     * An out-of-range index yields "1".
     */
    override fun getValue(position: Int): String {
        return if (rangeCheck(_values, position)) _values[position] else 1.toString()
    }

    /**
     * An unknown value gives -1 from indexOf, which is clamped to 0.
     */
    override fun getPosition(vale: String): Int {
        return _values.indexOf(vale).clamp(0, getSize() - 1)
    }
}
