/*
 * Counts taps toward switching the app environment. Each countDown() uses up one of 10 taps, and a
 * toast shows the remaining count once fewer than 5 are left. When the count reaches zero it
 * resets to 10, switches the environment and notifies the optional callback.
 */
package vn.soltavel.app.utils

import vn.soltavel.app.Environment
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R

class SwitchVariantController(private val callback: SwitchVariantCallback?) {
    interface SwitchVariantCallback {
        fun onSwitchVariant()
    }

    companion object

    private var remainingTaps = 10

    fun countDown() {
        remainingTaps--

        if (remainingTaps < 5) {
            // The toast appears from the sixth tap on, showing 4, 3, 2, 1 and then 0.
            AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.switch_variant_hit_count, remainingTaps))
        }

        if (clamp(remainingTaps, 0, 10) == 0) {
            remainingTaps = 10

            Environment.switchEnvironment()

            callback?.onSwitchVariant()
        }
    }
}
