/*
 * Pairs a DiamondData record with a Google Play Billing SkuDetails object.
 */
package vn.soltavel.app.data.model

import com.android.billingclient.api.SkuDetails

 class DiamondProduct(
   val diamondData: DiamondData,
   val skuDetails: SkuDetails
)
