/*
 * Diamond store screen. On create it binds its views; if the remote configs disable payment it
 * shows only the maintenance view, and otherwise it observes the view model and opens a billing
 * connection. When billing setup finishes, the setup listener asks the view model for the in-app
 * items, which are sorted by price into the adapter. Tapping an item creates an order, whose
 * result launches the purchase flow. A completed purchase is consumed and submitted, and the
 * submit result stores the new diamond total and shows a success dialog. Both billing listeners
 * hold the activity weakly and do nothing once it has been collected.
 */
package vn.soltavel.app.ui.main.profile.diamond

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.local.prefs.ApplicationConfigs
import vn.soltavel.app.data.model.ConfigsData
import vn.soltavel.app.data.model.DiamondProduct
import vn.soltavel.app.mangagers.BillingManager
import vn.soltavel.app.mangagers.isSuccess
import vn.soltavel.app.mangagers.isUserCancel
import vn.soltavel.app.ui.BaseActivity
import vn.soltavel.app.ui.widget.DiamondDividerDecoration
import vn.soltavel.app.ui.widget.EmptyDataLayout
import vn.soltavel.app.ui.widget.dialogs.AlertDialogFragment
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.Injector
import vn.soltavel.app.utils.Logger
import vn.soltavel.app.utils.NonceEventObserver
import vn.soltavel.app.utils.showDialog

class DiamondActivity2 : BaseActivity(), DiamondItemAdapter.OnPurchaseClickListener {

  private lateinit var loadingLayout: View

  private lateinit var listItem: RecyclerView

  private lateinit var emptyLayout: EmptyDataLayout

  private lateinit var connectionFailedLayout: View

  private lateinit var viewMaintenance: View

  private lateinit var adapter: DiamondItemAdapter
  private lateinit var billingManager: BillingManager

  /**
   * Diamond count of the product being bought. It is set on tap and again when the order is
   * created, and it is only read to fill in the success dialog text.
   */
  private var selectedDiamonds: Long = 0

  private val viewModelFactory = Injector.viewModelFactory()
  private val viewModelLazy = viewModels<DiamondStoreViewModel> { viewModelFactory }

  private val purchasesListener = PurchasesListener(this)
  private val billingSetupListener = BillingSetupListener(this)

  init {
    // launchWhenCreated waits until the lifecycle reaches CREATED, so the block runs after
    // onCreate returns, when billingManager may already have been assigned. The backlog
    // consumption then runs off the main thread on Dispatchers.Default.
    lifecycleScope.launchWhenCreated {
      withContext(Dispatchers.Default) {
        // billing is never started when payment is disabled
        if (::billingManager.isInitialized) {
          billingManager.consumeBacklogPurchases()
        }
      }
    }
  }

  //region Lifecycle methods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Views and the adapter must exist before bindViewModel, because the observers write to the
    // adapter and the overlay layouts.
    initViews()
    val configs: ConfigsData = ApplicationConfigs.getConfigs()
    if (configs.isPaymentDisable) {
      showSystemMaintenance()
    } else {
      bindViewModel()
      initBilling()
    }
  }

  override fun onDestroy() {
    // billingManager is only assigned by initBilling, which is skipped when payment is disabled,
    // so it may still be uninitialized here.
    if (::billingManager.isInitialized) {
      billingManager.endConnection()
    }
    super.onDestroy()
  }

  //endregion

  override fun showNoNetworkConnection() {
    connectionFailedLayout.visibility = View.VISIBLE
  }

  override fun hideNoNetworkConnection() {
    connectionFailedLayout.visibility = View.GONE
  }

  // region DiamondItemAdapter.OnPurchaseClickListener methods
  override fun onClickExchange(data: DiamondProduct) {
    // Stored before the order is created, so the success message can show the count after the
    // asynchronous purchase completes.
    selectedDiamonds = data.diamondData.diamonds
    if (billingManager.isFeatureSupported()) {
      getViewModel().createOrder(data)
    } else {
      featureNotSupported()
    }
  }
  // endregion

  //--------------------
  // butter knife for event on click
  @OnClick
  fun onClickFinish() {
    finish()
  }

  @OnClick
  fun onClickRetry() {
    // Reloads the item list through the billing manager and updates the diamond balance shown by
    // the adapter.
    getViewModel().getIapItems(billingManager)

    adapter.refreshDiamondNumber()
  }

  private fun getViewModel() = viewModelLazy.value

  private fun initViews() {
    setContentView(R.layout.activity_diamond)
    ButterKnife.bind(this)
    val toolbar = findViewById<View>(R.id.toolbar)
    loadingLayout = findViewById(R.id.loading_layout)
    listItem = findViewById(R.id.list_item)
    emptyLayout = findViewById(R.id.empty_layout)
    connectionFailedLayout = findViewById(R.id.connection_failed_layout)
    viewMaintenance = findViewById(R.id.view_system_maintenance)

    // Gives the loading, empty, connection-failed and maintenance layouts a 2dp elevation so they
    // draw above the list.
    AndroidUtilities.dp(2f).toFloat().let { d ->
      ViewCompat.setElevation(loadingLayout, d)
      ViewCompat.setElevation(emptyLayout, d)
      ViewCompat.setElevation(connectionFailedLayout, d)
      ViewCompat.setElevation(viewMaintenance, d)
    }

    // view group
    setupRecyclerView()
  }

  private fun bindViewModel() {
    // Each observer wraps its handler in NonceEventObserver; the loading flag toggles the loading
    // overlay.
    getViewModel().isLoading.observe(this, NonceEventObserver { value ->
      loadingLayout.visibility = if (value) View.VISIBLE else View.GONE
    })

    getViewModel().error.observe(this, NonceEventObserver {
      showError(it)
    })

    // Billing errors are already handled in PurchasesListener before this event is raised, so the
    // activity takes no further action here.
    getViewModel().submitBillingError.observe(this, NonceEventObserver {
    })

    getViewModel().iapItems.observe(this, NonceEventObserver { items ->
      val sortedItems = mutableListOf(*items.toTypedArray())
      sortedItems.sortWith(DiamondPriceComparator)
      adapter.setData(sortedItems)
      showEmptyLayoutIfNeeded()
    })

    // The result destructures into the SKU details and the product; the product's diamond count is
    // refreshed before the purchase flow starts.
    getViewModel().createOrderResult.observe(this, NonceEventObserver { (goSkuDetails, dgProduct) ->
      selectedDiamonds = dgProduct.diamondData.diamonds
      billingManager.launchPurchaseFlow(this, goSkuDetails, dgProduct)
    })

    // The second component is the diamond total. It is narrowed to Int before it is saved, and
    // then the adapter redraws the balance.
    getViewModel().submitOrderResult.observe(this, NonceEventObserver { (_, diamond) ->
      UserManager.saveDiamond(diamond.toInt())
      adapter.refreshDiamondNumber()

      // show success dialog
      showDialog(AlertDialogFragment.newBuilder()
              .setMessage(getString(R.string.iab_msg_adding_diamond_success, selectedDiamonds))
              .build()
      )
    })
  }

  private fun initBilling() {
    // The listeners were built at construction time, so they exist before the connection starts.
    billingManager = BillingManager.with(this, purchasesListener, billingSetupListener)
    billingManager.startConnection()
  }

  private fun setupRecyclerView() {
    adapter = DiamondItemAdapter(this)

    val divider = DiamondDividerDecoration(this, DividerItemDecoration.VERTICAL).apply {
      setDrawable(ContextCompat.getDrawable(this@DiamondActivity2, R.drawable.diamond_list_divider)!!)
    }

    listItem.run {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(this@DiamondActivity2)
      adapter = this@DiamondActivity2.adapter
      addItemDecoration(divider)
    }
  }

  private fun featureNotSupported() {
    showDialog(AlertDialogFragment.newBuilder()
            .setMessage(getString(R.string.iab_msg_dont_suppot_devices))
            .build())
  }

  /**
   * Handles purchase results. The weak reference lets the activity be collected while the billing
   * client still holds this listener.
   */
  private class PurchasesListener(activity: DiamondActivity2) : PurchasesUpdatedListener {

    private val activityRef = WeakReference(activity)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
      LOGGER2.d("onPurchaseUpdated\n"
              + "\tbillingResult = (${billingResult.responseCode}, ${billingResult.debugMessage})\n"
              + "\tpurchases: ${purchases?.joinToString(transform = { purchase -> purchase.originalJson })}")
      activityRef.get()?.run {
        when {
          billingResult.isSuccess -> {
            when {
              // A success code with no purchases is reported as an error instead of being ignored.
              purchases.isNullOrEmpty() -> showError(Exception("Empty purchases list"))
              else -> {
                // Only the first purchase in the list is examined.
                val purchase = purchases[0]
                when (purchase.purchaseState) {
                  Purchase.PurchaseState.PURCHASED -> {
                    // consume purchase
                    billingManager.consumeAsync(purchase)
                    // submit purchase
                    getViewModel().submitOrder(purchase)
                  }
                  // A pending purchase is neither consumed nor submitted; the user is only told
                  // about it.
                  Purchase.PurchaseState.PENDING -> showPendingPurchaseAlert()
                  else -> showError(Exception(getString(R.string.billing_error_unspecified_purchase)))
                }
              }
            }
          }
          // A user cancel hides the loading overlay and clears the current order without showing
          // an error.
          billingResult.isUserCancel -> {
            onPurchaseCanceled()
          }
          else -> {
            // For any other response code, the order state is reset and the purchases are passed
            // to the view model.
            resetOrderState()
            getViewModel().submitBillingError(purchases)
          }
        }
      }
    }
  }

  private class BillingSetupListener(activity: DiamondActivity2) : BillingClientStateListener {

    private val activityRef = WeakReference(activity)

    /**
     * Items are requested whatever the setup response code is.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
      activityRef.get()?.run {
        getViewModel().getIapItems(billingManager)
      }
    }

    override fun onBillingServiceDisconnected() {
    }
  }

  /**
   * Hides the loading overlay and drops the order held by the view model, so a new tap starts a
   * fresh order.
   */
  private fun resetOrderState() {
    loadingLayout.visibility = View.GONE
    getViewModel().clearCurrentOrder()
  }

  private fun onPurchaseCanceled() {
    loadingLayout.visibility = View.GONE
    getViewModel().clearCurrentOrder()
  }

  private fun showError(error: Throwable) {
    showDialog(AlertDialogFragment.newBuilder()
            .setMessage(getString(R.string.billing_error, error.toString()))
            .build()
    )
  }

  /**
   * Hides the loading overlay first, so the dialog is not covered by the spinner.
   */
  private fun showPendingPurchaseAlert() {
    loadingLayout.visibility = View.GONE
    showDialog(AlertDialogFragment.newBuilder()
            .setMessage(getString(R.string.billing_pending_purchase_alert))
            .build()
    )
  }

  private fun showSystemMaintenance() {
    viewMaintenance.visibility = View.VISIBLE
  }

  /**
   * Called right after setData, so itemCount reflects the newly sorted list.
   */
  private fun showEmptyLayoutIfNeeded() {
    if (adapter.itemCount == 0) {
      emptyLayout.visibility = View.VISIBLE
      emptyLayout.setEmptyText(getString(R.string.no_data))
    } else {
      emptyLayout.visibility = View.GONE
    }
  }

  /**
   * Orders products by ascending VND price. For example, 20000 against 50000 gives -30000, so the
   * cheaper item is listed first.
   */
  private object DiamondPriceComparator : Comparator<DiamondProduct> {
    override fun compare(f: DiamondProduct, s: DiamondProduct): Int =
            f.diamondData.currencyVnd - s.diamondData.currencyVnd
  }

  companion object {

    /**
     * Builds the explicit intent that callers use to open this screen.
     */
    fun intentFor(context: Context): Intent {
      return Intent(context, DiamondActivity2::class.java)
    }

    private val LOGGER2 = Logger.getLogger("ALiveBilling", false)
  }
}
