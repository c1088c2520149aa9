// Stand-in for the coroutine extensions of com.android.billingclient:billing-ktx 4.0.0, which the
// registry does not serve: the two suspend calls the app makes, built on the callback API of the
// real billing client (billing 4.0.0).
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (continuation.isActive) continuation.resume(SkuDetailsResult(billingResult, skuDetailsList))
        }
    }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { continuation ->
        consumeAsync(params) { billingResult, purchaseToken ->
            if (continuation.isActive) continuation.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
