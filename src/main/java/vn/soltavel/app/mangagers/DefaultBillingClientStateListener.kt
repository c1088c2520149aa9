/*
 * Billing connection listener that ignores both setup completion and disconnection, for callers
 * needing a listener without any reaction.
 */
package vn.soltavel.app.mangagers

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

@Suppress("EmptyMethod")
internal class DefaultBillingClientStateListener : BillingClientStateListener {
	override fun onBillingSetupFinished(result: BillingResult) {
		// NO-OPERATION
	}

	override fun onBillingServiceDisconnected() {
		// NO-OPERATION
	}
}
