/*
 * Shows one category's gifts in a four-column grid with a wheel picker for quantity, and sends the
 * chosen gift through GiftStoreContentPresenter. The parent feeds the full gift list through
 * updateGiftList, which filters it by category. Selections and quantity changes report the total
 * price upward through GiftStoreEventListener. The send button checks free-gift counts or the
 * candy or diamond balance before calling the presenter, whose results come back through the
 * GiftStoreContentView methods. The adapter, alert controller and picker are set up in
 * onViewCreated, so they must not be used before it runs.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.DiamondData
import vn.soltavel.app.data.model.GiftStoreItemData
import vn.soltavel.app.ui.main.AlertController
import vn.soltavel.app.ui.main.ShowEventState
import vn.soltavel.app.ui.main.streaming.StreamNavigator
import vn.soltavel.app.ui.widget.CustomAlertView
import vn.soltavel.app.ui.widget.numberpicker.WheelPicker
import vn.soltavel.app.utils.AnimatedGiftRepository
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.Injector
import vn.soltavel.app.utils.getFont

class GiftStoreContentFragment : Fragment(), GiftStoreContentView {

    companion object {

        val TAG: String = GiftStoreContentFragment::class.java.simpleName

        /**
         * Puts the category and room id in the arguments bundle so onCreate can read them back
         * after the fragment is recreated; a null category makes updateGiftList return without
         * showing anything.
         */
        fun newInstance(category: String?, roomId: Int): GiftStoreContentFragment {
            val fragment = GiftStoreContentFragment()
            fragment.arguments = bundleOf(
                "bundle_key_category" to category,
                "bundle_key_room_id" to roomId
            )
            return fragment
        }
    }

    lateinit var appContext: Context
    var category: String? = null
    private var roomId: Int? = null
    private lateinit var adapter: GiftListAdapter
    private var selectedGift: GiftStoreItemData? = null
    private lateinit var alertController: AlertController
    private val quantityAdapter = GiftQuantityAdapter()
    /**
     * Stops the quantity list from being rebuilt when onCreateView runs again on the same fragment
     * instance.
     */
    private var quantityLoaded = false
    private val presenter = GiftStoreContentPresenter()
    private val webpGifts = Injector.provideAnimatedWebpGifts()

    /**
     * Reads the quantity from the wheel picker; if the lookup or conversion throws, it falls back
     * to the first entry of the quantity list.
     */
    private fun selectedQuantity(): Int {
        return try {
            requireView().findViewById<WheelPicker>(R.id.numberPicker).currentItem.toInt()
        } catch (e: Exception) {
            quantityAdapter.getValue(0).toInt()
        }
    }

    private fun showGifts(list: List<GiftStoreItemData>?) {
        requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.VISIBLE
        // A null or empty list asks the parent to remove this category's tab instead of showing an
        // empty grid.
        if (list.isNullOrEmpty()) {
            val selected = category ?: return
            (parentFragment as? GiftStoreEventListener)?.onEventRemoveTabCategory(selected)
        } else {
            adapter.setData(list)
            // Registers the adapter for animated gift status updates; onDestroy removes it again.
            AnimatedGiftRepository.instance.addStatusListener(adapter)
        }
    }

    private fun sendFreeGift(data: GiftStoreItemData) {
        val quantity = selectedQuantity()
        // A free gift is sent only when its remaining free count covers the chosen quantity; for
        // example, count 3 with quantity 5 shows the not-enough alert.
        when {
            data.count <= 0 -> // Chưa hoàn thành hành động tặng quà miễn phí
                DialogUtils.showDialogAlert(
                    appContext, appContext.getString(R.string.message_rule_send_gift_free)
                )
            data.count < quantity -> // Số lượt tặng quà miễn phí chưa đủ
                DialogUtils.showDialogAlert(
                    appContext, appContext.getString(R.string.message_rule_send_gift_free_not_enough)
                )
            else ->
                roomId?.let { presenter.sendGift(it, data.giftId, quantity, true) }
        }
    }

    private fun sendPaidGift(data: GiftStoreItemData) {
        val quantity = selectedQuantity()
        // The cost is unit price times quantity, for example price 20 and quantity 10 gives 200,
        // and it is compared with the candy or diamond balance depending on isCandy.
        val total: Int = data.priceByPriceUnit * quantity
        if (data.isCandy) {
            if (total > UserManager.getCandy()) {
                showNotEnoughCandy()
                return
            }
        } else {
            if (total > UserManager.getDiamond()) {
                showNotEnoughDiamond()
                return
            }
        }
        // Sent with free set to false, so a successful response does not lower any free count.
        roomId?.let { presenter.sendGift(it, data.giftId, quantity, false) }
    }

    private fun showNotEnoughCandy() {
        DialogUtils.showDialogConfirm(
            appContext,
            getString(R.string.message_popup_send_not_enough_candy), null, null
        )
    }

    /**
     * Called by the presenter after a free gift is sent, so the adapter lowers that gift's
     * remaining free count by the quantity sent.
     */
    override fun decreaseFreeCount(giftId: Int, count: Int) = adapter.decreasingFreeCount(giftId, count)

    override fun increaseFreeCount(giftId: Int) = adapter.increasingFreeCount(giftId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = requireContext()
        // roomId is set whenever arguments exist; Bundle.getInt returns 0 if the key is absent.
        arguments?.apply {
            category = getString("bundle_key_category")
            getInt("bundle_key_room_id").also {
                roomId = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the picker labels from the GiftQuantity integer array and zero-pads values below
        // 10 to two digits, so 5 becomes 05 and 99 stays 99; selectedQuantity turns 05 back into
        // 5. The typed array is recycled after it is read.
        if (!quantityLoaded) appContext.resources?.obtainTypedArray(R.array.GiftQuantity)?.apply {
            val list = ArrayList<String>()
            for (i in 0 until length()) {
                val value = getInt(i, 0)
                if (value < 10) {
                    val s = String.format("%02d", value)
                    list.add(s)
                } else {
                    val s = value.toString()
                    list.add(s)
                }
            }
            quantityAdapter.setData(list)
            quantityLoaded = true
            recycle()
        }
        return inflater.inflate(R.layout.fragment_gift_store_content, container, false)
    }

    override fun onDestroy() {
        // Undoes the registrations made in onViewCreated and showGifts: the alert listener, the
        // presenter's view together with its pending requests, and the animated-gift listener.
        alertController.unRegisterShowEventListener()
        presenter.detachView()
        AnimatedGiftRepository.instance.removeStatusListener(adapter)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Clears the gift selection and resets the picker each time the fragment pauses.
        adapter.deselectItem()
        requireView().findViewById<WheelPicker>(R.id.numberPicker).reset()
        super.onPause()
    }

    override fun onSendGiftSuccess(data: DiamondData?) {
        // Notify to other views when user success perform sent gift
        if (data != null) {
            (parentFragment as? GiftStoreEventListener)?.onSendGiftSuccess(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        alertController = AlertController(requireView().findViewById<CustomAlertView>(R.id.viewAlert))
        // The content is visible only while the alert view is hidden; an error or any other alert
        // state hides it.
        alertController.registerShowEventListener {
            when (it) {
                ShowEventState.HIDDEN ->  {
                    requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.VISIBLE
                }
                ShowEventState.ERROR_SHOW -> {
                    requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.GONE
                }
            }
        }

        requireView().findViewById<WheelPicker>(R.id.numberPicker).apply {
            setAdapter(quantityAdapter)
            appContext.getFont(R.font.sfui_text_regular)?.also {
                setTypeface(it)
            }
            // Reports the price again when the quantity changes; with no gift selected, the
            // reported price is 0.
            setOnValueChangedListener { _, _, _ ->
                val quantity = selectedQuantity()
                (parentFragment as? GiftStoreEventListener)?.onGiftSelected(
                    selectedGift?.priceByPriceUnit?.times(
                        quantity
                    ) ?: 0
                )
            }
        }

        adapter = GiftListAdapter()
        // Selecting a gift shows the send controls, reports unit price times quantity and turns
        // off the parent's refresh; a null selection hides the controls, reports -1 and turns
        // refresh back on. selectedGift is updated only when the parent implements
        // GiftStoreEventListener.
        adapter.giftSelectedListener = { data ->
            (parentFragment as? GiftStoreEventListener)?.apply {
                if (data != null) {
                    requireView().findViewById<MaterialButton>(R.id.sendBtn).isEnabled = true
                    requireView().findViewById<LinearLayout>(R.id.buttonLayout).visibility =
                        View.VISIBLE
                    selectedGift = data
                    val quantity = selectedQuantity()
                    onGiftSelected(data.priceByPriceUnit * quantity)
                    enableRefreshLayout(false)
                } else {
                    requireView().findViewById<MaterialButton>(R.id.sendBtn).isEnabled = false
                    requireView().findViewById<LinearLayout>(R.id.buttonLayout).visibility =
                        View.GONE
                    selectedGift = null
                    onGiftSelected(-1)
                    enableRefreshLayout(true)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.listView).apply {
            this.adapter = this@GiftStoreContentFragment.adapter
            layoutManager = GridLayoutManager(appContext, 4)
            addItemDecoration(GiftItemDecoration(appContext))
        }

        requireView().findViewById<MaterialButton>(R.id.sendBtn).setOnClickListener {
            selectedGift?.also { data ->
                if (data.webpGiftUrl?.let { webpGifts.isWaitingForPrefetching(it) } == true) {
                    return@setOnClickListener
                }
                if (data.isFree) {
                    sendFreeGift(data)
                } else {
                    sendPaidGift(data)
                }
            }
        }

    }

    override fun setError(e: Throwable?) = alertController.showError(e)

    override fun showNoNetworkConnection() = alertController.showNoNetConnection()

    /**
     * Offers to open the diamond purchase screen; the presenter also calls this when the server
     * answers with a not-enough-diamond code.
     */
    override fun showNotEnoughDiamond() {
        DialogUtils.showDialogConfirm(
            appContext,
            getString(R.string.message_popup_send_not_enough_diamond),
            { _, _ -> StreamNavigator.toBuyDiamond(appContext) }, null
        )
    }

    /**
     * Keeps only the gifts of this fragment's category; a null list stays null and, like an empty
     * result, makes showGifts remove the tab.
     */
    fun updateGiftList(list: List<GiftStoreItemData>?) {
        val selected = category ?: return
        val filteredList = list?.filter { it.category == selected }
        showGifts(filteredList)
    }

}
