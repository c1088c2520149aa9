/*
 * Runs a diamond in-app purchase flow: it loads purchasable items from the server and resolves
 * them through the billing manager, creates a server order for a chosen product, then has the
 * server validate the finished store purchase. Results go out as one-shot NonceEvent values
 * through LiveData, while loading and error states go through StatefulViewModel's setLoading and
 * setError. The order that createOrder returns is kept in currentOrder and read by submitOrder, so
 * createOrder must succeed before a purchase is submitted. Each server request and the product
 * query run blocking inside withContext(Dispatchers.IO).
 */
package vn.soltavel.app.ui.main.profile.diamond

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.exception.ApiException
import vn.soltavel.app.data.model.DiamondProduct
import vn.soltavel.app.data.model.OrderDiamondData
import vn.soltavel.app.data.model.RequestResult
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.mangagers.BillingManager
import vn.soltavel.app.utils.NonceEvent
import vn.soltavel.app.utils.launch
import vn.soltavel.app.utils.viewmodel.StatefulViewModel

class DiamondStoreViewModel(
    private val userService: UserService
): StatefulViewModel() {

    /**
     * Fetched once when the view model is built, and every request reads accessToken from this
     * same object.
     */
    private val user = UserManager.getCurrentUser()

    private val mutableIapItems = MutableLiveData<NonceEvent<List<DiamondProduct>>>()
    private val mutableCreateOrderResult = MutableLiveData<NonceEvent<Pair<String, DiamondProduct>>>()
    private val mutableSubmitOrderResult = MutableLiveData<NonceEvent<Pair<Purchase, Long>>>()
    private val mutableSubmitBillingError = MutableLiveData<NonceEvent<Unit>>()
    private val mutableDoneOrderSubmitEvent = MutableLiveData<NonceEvent<Unit>>()

    /**
     * Set by a successful createOrder and cleared by a successful submitOrder or by
     * clearCurrentOrder; its signature goes into the validation request.
     */
    private var currentOrder: OrderDiamondData? = null

    fun getIapItems(billingClient: BillingManager) {
        launch {
            try {
                setLoading(true)

                // A non-2xx HTTP status throws ApiException with that status, which the catch
                // below reports. A 2xx reply with no body gives null, which is reported as
                // ApiException(-2).
                val resp = withContext(Dispatchers.IO) {
                    val call = userService.callGetListPurchaseItem(user.accessToken)
                    val resp = call.execute()
                    if (!resp.isSuccessful) {
                        throw ApiException(resp.code())
                    } else {
                        resp.body()
                    }
                }

                if (resp == null) {
                    setError(ApiException(-2))
                    return@launch
                }
                // This is the body's own success flag, separate from the HTTP status checked
                // above; its code and message become the error.
                if (!resp.isSuccessful()) {
                    setLoading(false)
                    setError(ApiException(resp.code, resp.message))
                    return@launch
                }

                // The item data from the server is handed to the billing manager, which returns
                // either a Success with the DiamondProduct list or an Error carrying a throwable.
                val result = withContext(Dispatchers.IO) { billingClient.queryProductsSync(resp.data) }

                if (result is RequestResult.Success) {
                    mutableIapItems.value = NonceEvent(result.data)
                } else if (result is RequestResult.Error) {
                    setError(result.throwable)
                }
                setLoading(false)
            } catch (ex : Exception) {
                setLoading(false)
                setError(ex)
            }
        }
    }

    fun createOrder(product : DiamondProduct) {
        launch {
            try {
                setLoading(true)

                val resp = withContext(Dispatchers.IO) {
                    val diamondData = product.diamondData
                    val call = userService.callCreateOrderDiamond(
                        user.accessToken,
                        diamondData.itemId,
                        diamondData.priceAmount.toString(),
                        diamondData.currencyCode
                    )
                    val resp = call.execute()
                    if (!resp.isSuccessful) {
                        throw ApiException(resp.code())
                    } else {
                        resp.body()
                    }
                }

                if (resp == null) {
                    setLoading(false)
                    setError(ApiException(-2))
                } else if (!resp.isSuccessful()) {
                    setLoading(false)
                    setError(ApiException(resp.code, resp.message))
                } else {
                    // Loading stays set after this success; a successful submitOrder is what
                    // clears it.
                    currentOrder = resp.data
                    mutableCreateOrderResult.value = NonceEvent(Pair(resp.data.signature, product))
                }
            } catch (ex : Exception) {
                setLoading(false)
                setError(ex)
            }
        }
    }

    fun submitOrder(purchase : Purchase) {
        // Copied into a local so the coroutine keeps using this order even if clearCurrentOrder
        // runs while it is in flight.
        val orderData = currentOrder
        if (orderData == null) {
            // With no stored order, no validation request is sent, and observers only get the done
            // event.
            mutableDoneOrderSubmitEvent.postValue(NonceEvent(Unit))
            return
        }
        launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    // Sends the store's order id and purchase token together with the signature of
                    // the server order.
                    val call = userService.callValidateDiamond(
                        user.accessToken,
                        purchase.orderId,
                        orderData.signature,
                        purchase.purchaseToken
                    )
                    val resp = call.execute()
                    if (!resp.isSuccessful) {
                        throw ApiException(resp.code())
                    } else {
                        resp.body()
                    }
                }

                if (resp == null) {
                    setLoading(false)
                    setError(ApiException(-2))
                } else if (!resp.isSuccessful()) {
                    setLoading(false)
                    setError(ApiException(resp.code, resp.message))
                    // A rejected validation still posts the done event, but currentOrder is kept.
                    mutableDoneOrderSubmitEvent.postValue(NonceEvent(Unit))
                } else {
                    currentOrder = null

                    // Pairs the purchase with the diamonds count that the server returned.
                    mutableSubmitOrderResult.postValue(NonceEvent(Pair(purchase, resp.data.diamonds)))
                    mutableDoneOrderSubmitEvent.postValue(NonceEvent(Unit))
                    setLoading(false)
                }
            } catch (ex: Exception) {
                setLoading(false)
                setError(ex)
            }
        }
    }

    fun submitBillingError(list: List<Purchase>?) {
    }

    /**
     * Each public property exposes its mutable backing field as read-only LiveData.
     */
    val iapItems: LiveData<NonceEvent<List<DiamondProduct>>>
        get() = mutableIapItems

    val createOrderResult: LiveData<NonceEvent<Pair<String, DiamondProduct>>>
        get() = mutableCreateOrderResult

    val submitOrderResult: LiveData<NonceEvent<Pair<Purchase, Long>>>
        get() = mutableSubmitOrderResult

    val submitBillingError: LiveData<NonceEvent<Unit>>
        get() = mutableSubmitBillingError

    val doneOrderSubmitEvent: LiveData<NonceEvent<Unit>>
        get() = mutableDoneOrderSubmitEvent

    /**
     * After this call, submitOrder finds no order and only posts the done event.
     */
    fun clearCurrentOrder() {
        currentOrder = null
    }
}
