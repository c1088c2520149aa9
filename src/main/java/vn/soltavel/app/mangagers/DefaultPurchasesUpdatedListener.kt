/*
 * Purchase update listener that discards every result and purchase list, including a null list, so
 * updates have no effect.
 */
package vn.soltavel.app.mangagers

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

@Suppress("EmptyMethod")
internal class DefaultPurchasesUpdatedListener : PurchasesUpdatedListener {
	override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
		// NO-OPERATION
	}
}
