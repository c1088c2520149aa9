/*
 * Starts BillingManager.consumeBacklogPurchases in the activity's lifecycle scope, either held
 * until the activity is started or at once; both are cancelled with that scope.
 */
package vn.soltavel.app.ui.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import vn.soltavel.app.mangagers.BillingManager

object MainActivityExtension {
    fun setupConsumeBacklogPurchase(activity: MainActivity, billingClient: BillingManager) {
        // launchWhenStarted suspends the block while the activity is below the STARTED state.
        activity.lifecycleScope.launchWhenStarted {
            billingClient.consumeBacklogPurchases()
        }
    }

    fun consumeBacklogPurchase(activity: MainActivity, billingClient: BillingManager) {
        activity.lifecycleScope.launch {
            billingClient.consumeBacklogPurchases()
        }
    }
}
