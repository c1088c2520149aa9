/*
 * Callback contract for reporting WheelPicker scroll-state changes, using the three SCROLL_STATE
 * constants.
 */
package vn.soltavel.app.ui.widget.numberpicker

interface OnScrollListener
{
    fun onScrollStateChange(view: WheelPicker?, scrollState: Int)

    companion object
    {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_FLING = 2
        const val SCROLL_STATE_TOUCH_SCROLL = 1
    }
}
