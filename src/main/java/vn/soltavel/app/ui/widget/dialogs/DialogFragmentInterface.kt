package vn.soltavel.app.ui.widget.dialogs

/**
 * Interface to common functions of dialog fragments
 */
interface DialogFragmentInterface {
    /**
     * Listener for dialog click events
     */
    fun interface OnClickListener {
        /**
         * Handle dialog click event
         *
         * @param dialog The dialog that was clicked
         * @param which Which button was clicked
         */
        fun onClick(dialog: DialogFragmentInterface, which: Int)
    }

    /**
     * Cancel this dialog
     */
    fun cancel()

    /**
     * Dismiss this dialog
     */
    fun dismiss()

    /**
     * These values are what Builder.setButton matches on, so they must stay distinct.
     */
    companion object {
        /**
         * The identifier of the button that was pressed
         */
        const val BUTTON_POSITIVE = 0
        const val BUTTON_NEGATIVE = 1
        const val BUTTON_NEUTRAL = 2
    }
}
