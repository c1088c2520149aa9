package vn.soltavel.app.ui.widget.numberpicker

/**
 * Values shown by a WheelPicker. Call notifyDataSetChanged after the values change.
 */
abstract class WheelAdapter {

    internal var picker: WheelPicker? = null

    abstract fun getSize(): Int

    abstract fun getValue(position: Int): String

    abstract fun getPosition(vale: String): Int

    /**
     * The widest value, used to measure the picker.
     */
    abstract fun getTextWithMaximumLength(): String

    fun notifyDataSetChanged() {
        picker?.onDataChanged()
    }
}
