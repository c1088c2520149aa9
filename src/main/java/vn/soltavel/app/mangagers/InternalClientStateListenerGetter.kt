/*
 * Property reference bound to a BillingManager; get casts the bound receiver back and returns its
 * internalClientStateListener as it is at call time.
 */
package vn.soltavel.app.mangagers

import kotlin.jvm.internal.PropertyReference0Impl

@Suppress("FunctionName", "PropertyName", "unused")
internal class InternalClientStateListenerGetter(manager: BillingManager) :
	PropertyReference0Impl(
		manager,
		BillingManager::class.java,
		"internalClientStateListener",
		"getInternalClientStateListener()Lcom/android/billingclient/api/BillingClientStateListener;",
		0
	) {
	override fun get(): Any? {
		return (this.receiver as BillingManager).internalClientStateListener
	}
}
