/*
 * Flags a BillingResult as success on response code 0 or user cancel on code 1, and defines app
 * billing error codes.
 */
@file:JvmName("BillingManagerKt")

package vn.soltavel.app.mangagers

import com.android.billingclient.api.BillingResult

val BillingResult.isSuccess get() = responseCode == 0

val BillingResult.isUserCancel get() = responseCode == 1

const val BILLING_ERROR_NOT_SUPPORTED = 1000

const val BILLING_ERROR_NOT_READY = 1001

const val BILLING_ERROR_QUERY_SKU = 1002

const val BILLING_INVALID_ORDER_TOKEN = 1003
