/*
 * Wraps a Play Billing client for in-app diamond products. It connects and reconnects, queries SKU
 * details, launches the purchase flow and consumes purchases. The isReady flag is set only by
 * internalClientStateListener, and it gates queryProductsSync and consumeBacklogPurchases, so
 * startConnection must run first. consumeBacklogPurchases sends each purchased, unacknowledged
 * item through the app's server: it creates an order, validates it, stores the returned diamond
 * count and then consumes the item. Instances come only from the companion's with, which passes
 * the application context.
 */
package vn.soltavel.app.mangagers

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.exception.ApiException
import vn.soltavel.app.data.model.DiamondData
import vn.soltavel.app.data.model.DiamondProduct
import vn.soltavel.app.data.model.RequestResult
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.utils.Logger

@Suppress("DEPRECATION")
class BillingManager private constructor(
    private val context: Context,
    purchasesUpdatedListener: PurchasesUpdatedListener,
    clientStateListener: BillingClientStateListener
) {

    private val billingClient: BillingClient

    init {
        // Every purchase update from the client goes to the given purchasesUpdatedListener. The
        // context is already an application context because with() converts it.
        billingClient =
            BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build() // Đừng truyền Activity/Fragment vào đây → sẽ leak
    }

    /**
     * Starts false, becomes true whenever setup finishes (whatever the result code) and false
     * again on disconnect.
     */
    private var isReady = false
    private val logger: Logger = Logger.getLogger("ALiveBilling", true)

    private val consumeListener: ConsumeResponseListener = NoOpConsumeListener

    /**
     * Held weakly so the manager does not keep the caller's listener alive; once it is collected,
     * forwarded callbacks are silently dropped.
     */
    private val listenerRef = WeakReference(clientStateListener)

    // Mất kết nối thì báo cho listener rồi kết nối lại
    internal val internalClientStateListener: BillingClientStateListener =
        object : BillingClientStateListener {
            // Passes this same object when reconnecting, so later setup results still update
            // isReady before reaching the caller.
            override fun onBillingServiceDisconnected() {
                isReady = false
                listenerRef.get()?.onBillingServiceDisconnected()
                billingClient.startConnection(this)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isReady = true
                listenerRef.get()?.onBillingSetupFinished(billingResult)
            }
        }

    fun startConnection() {
        billingClient.startConnection(internalClientStateListener)
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    /**
     * Checks run in order: manager readiness (1001), then client readiness (1000), and only then
     * an empty input, which returns an empty success. For example, if diamonds holds A and B and
     * the store returns details only for B, the result contains one product. Products follow the
     * order of skuDetailsList, not of diamonds.
     */
    suspend fun queryProductsSync(diamonds: List<DiamondData>?): RequestResult<List<DiamondProduct>> {
        if (!isReady) {
            return RequestResult.Error(ApiException(1001))
        }
        if (!isFeatureSupported()) {
            return RequestResult.Error(
                ApiException(
                    1000,
                    context.getString(R.string.billing_not_supported)
                )
            )
        }

        if (diamonds.isNullOrEmpty()) return RequestResult.Success(emptyList())

        val params = SkuDetailsParams.newBuilder().setSkusList(diamonds.map { it.itemId }).setType("inapp").build()

        val result = billingClient.querySkuDetails(params)

        return if (result.billingResult.isSuccess) {
            val products = ArrayList<DiamondProduct>()
            result.skuDetailsList!!.let {
                for (item in it) {
                    // Linear search: if diamonds repeats an itemId, the first entry wins, and
                    // store SKUs with no matching entry are dropped.
                    val data = diamonds.firstOrNull { d -> d.itemId == item.sku }
                    if (data != null) {
                        products.add(DiamondProduct(data, item))
                    }
                }
            }
            RequestResult.Success(products)
        } else {
            // Only the debug message is logged; the caller gets error 1002 with the response code
            // formatted into the string.
            logger.d(result.billingResult.debugMessage)
            RequestResult.Error(
                ApiException(
                    1002,
                    context.getString(
                        R.string.billing_query_sku_error,
                        result.billingResult.responseCode
                    )
                )
            )
        }
    }

    /**
     * Cold flow: each collection runs a new query and emits exactly one result.
     */
    fun queryProducts(diamonds: List<DiamondData>?): Flow<RequestResult<List<DiamondProduct>>> {
        return flow {
            val result = queryProductsSync(diamonds)
            emit(result)
        }
    }

    /**
     * Reports the client's own connection state, which can differ from isReady between a
     * disconnect callback and reconnection.
     */
    fun isFeatureSupported() = billingClient.isReady

    /**
     * Reads the client's cached purchases and starts one fire-and-forget GlobalScope coroutine per
     * purchase. Every returned purchase is consumed whatever its state, with no server validation,
     * and the consume results are ignored.
     */
    fun consumeAll() {
        val result = billingClient.queryPurchases("inapp")
        if (result.billingResult.isSuccess) {
            result.purchasesList?.forEach { item ->
                GlobalScope.launch {
                    billingClient.consumePurchase(
                        ConsumeParams.newBuilder().setPurchaseToken(item.purchaseToken).build()
                    )
                }
            }
        }
    }

    /**
     * The outcome goes to NoOpConsumeListener, so success or failure is not observed here.
     */
    fun consumeAsync(purchase: Purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(), consumeListener)
    }

    suspend fun consumeBacklogPurchases() {
        // Polls every 15 seconds; if the client never becomes ready, this suspends until the
        // coroutine is cancelled.
        while (!isReady) {
            delay(15 * 1000)
        }
        val dataSource = ServiceProvider.getUserService()
        val accessToken = UserManager.getCurrentUser().accessToken
        val response = billingClient.queryPurchases("inapp")
        val purchases = response.purchasesList
        logger.d(
            "[consumeBacklogPurchases] queryPurchases\n" +
                "\tbillingResultCode = ${response.billingResult.responseCode}\n" +
                "\tbillingResultDebugMessage = ${response.billingResult.debugMessage}\n" +
                "\tpurchases: ${purchases?.joinToString { purchase -> purchase.originalJson }}"
        )
        // Pending purchases and already acknowledged ones are skipped; only PURCHASED,
        // unacknowledged items go through the server steps.
        purchases?.forEach { purchase ->
            if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Tạo đơn hàng, xác thực với máy chủ rồi tiêu thụ khoản mua

                val params =
                    SkuDetailsParams.newBuilder()
                        .setSkusList(listOf(purchase.skus[0]))
                        .setType("inapp")
                        .build()

                // Only the first SKU of the purchase is looked up. If the query fails or is empty,
                // the order is created with null price and currency.
                val productDetails = billingClient.querySkuDetails(params)
                val md = productDetails.skuDetailsList
                val skuDetails = if (productDetails.billingResult.isSuccess && !md.isNullOrEmpty()) {
                    md[0]
                } else {
                    null
                }

                // Blocking Retrofit-style execute calls run on the IO dispatcher. signature stays
                // null on an HTTP failure or a missing body field, and then the purchase is left
                // unconsumed for a later run.
                val signature =
                    withContext(Dispatchers.IO) {
                        val execute = dataSource.callCreateOrderDiamond(
                            accessToken,
                            purchase.skus[0],
                            skuDetails?.originalPrice,
                            skuDetails?.priceCurrencyCode
                        ).execute()
                        if (execute.isSuccessful) execute.body()?.data?.signature else null
                    }

                // Once a signature exists, the purchase is consumed whether or not the validation
                // call succeeded.
                signature?.let {
                    withContext(Dispatchers.IO) {
                        val execute =
                            dataSource.callValidateDiamond(
                                accessToken,
                                purchase.orderId,
                                signature,
                                purchase.originalJson
                            ).execute()
                        // Stores the server's diamond total, converted to Int, as the user's
                        // balance.
                        if (execute.isSuccessful) {
                            execute.body()?.let { body ->
                                UserManager.saveDiamond(body.data.diamonds.toInt())
                            }
                        }
                    }

                    billingClient.consumePurchase(
                        ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    )
                    logger.d("[consumeBacklogPurchases] try consume completed: ${purchase.originalJson}")
                }
            }
        }
    }

    /**
     * The signature is only checked for being non-empty and is not put into the flow parameters.
     * The launch result is ignored, and the purchase outcome arrives through
     * purchasesUpdatedListener.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        signature: String?,
        product: DiamondProduct
    ) {
        if (signature.isNullOrEmpty()) {
            throw IllegalArgumentException("Order token is null or empty")
        }
        val flowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(product.skuDetails)
                .build()
        billingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * Shared stateless object used as the consume callback for consumeAsync.
     */
    private object NoOpConsumeListener : ConsumeResponseListener {
        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
            // Không làm gì cả - dùng cho những trường hợp không cần phản hồi tiêu thụ
        }
    }

    companion object {
        /** Tạo BillingManager với applicationContext của context */
        @JvmOverloads
        fun with(
            context: Context,
            purchasesUpdatedListener: PurchasesUpdatedListener = DefaultPurchasesUpdatedListener(),
            clientStateListener: BillingClientStateListener =
                DefaultBillingClientStateListener()
        ): BillingManager {
            // Converting to applicationContext here keeps an Activity from being held by the
            // billing client.
            return BillingManager(context.applicationContext, purchasesUpdatedListener, clientStateListener)
        }
    }
}
