/*
 * Shows a grid of the user's owned items for one equipment category and lets the user equip one
 * into a given slot. newInstance stores the title, preselected item id, category type and slot
 * order in the arguments, and onCreate reads them back. onViewCreated attaches the presenter,
 * requests the items and wires the views. The presenter reports back through updateData,
 * updateProgress, toastText and onEquippingItemSuccess, each of which uses the view. On success
 * the dialog closes and notifies its EquippingPersonalizedAction listener.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import vn.soltavel.app.R
import vn.soltavel.app.data.local.PersonalizeResource
import vn.soltavel.app.data.model.EquipmentCategoryType
import vn.soltavel.app.ui.widget.GridSpacingItemDecoration
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.dp

class UserEquipmentDialog : DialogFragment(), UserEquipmentDialogView {

    private var title: String = ""
    private var showType: EquipmentCategoryType? = null

    private lateinit var appContext: Context

    private val itemAdapter: UserEquipmentItemAdapter = UserEquipmentItemAdapter()
    private val presenter: UserEquipmentDialogPresenter = UserEquipmentDialogPresenter()
    private var listener: EquippingPersonalizedAction? = null
    /**
     * Starts as the item id passed in key_selected_equipment and is replaced by the adapter's item
     * clicks; 0 means nothing is chosen.
     */
    private var selectedIndex: Int = 0

    companion object {
        val TAG: String = UserEquipmentDialog::class.java.simpleName

        fun newInstance(title: String, selectedEquipment: Int, showType: EquipmentCategoryType, orderInType: Int): UserEquipmentDialog {
            return UserEquipmentDialog().apply {
                arguments = bundleOf("key_title" to title,
                        "key_selected_equipment" to selectedEquipment,
                        "key_show_type" to showType,
                        "key_order" to orderInType
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_equipment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            // Sizes the window relative to the screen; for example, a 1080px-wide screen gives a
            // window of 950 by 1425 pixels.
            val dialogWidth = (resources.displayMetrics.widthPixels * 0.88f).toInt()
            val dialogHeight = (dialogWidth * 1.5f).toInt()
            it.setLayout(dialogWidth, dialogHeight)
            // Clears the window's own background, so only the layout's drawing shows.
            it.setBackgroundDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("key_title") ?: ""
        selectedIndex = arguments?.getInt("key_selected_equipment") ?: 0
        showType = arguments?.getSerializable("key_show_type") as EquipmentCategoryType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext()
        // Attached before the request so the presenter has a view to deliver results to.
        presenter.attachView(this)
        showType?.let { presenter.getUserEquipment(it) }
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onEquippingItemSuccess() {
        dismiss()
        listener?.onEquippingSuccess()
    }

    private fun setupViews() {
        requireView().apply {
            findViewById<ImageView>(R.id.closeBtn).setOnClickListener{ dismiss() }
            findViewById<RecyclerView>(R.id.equipmentList).apply {
                adapter = itemAdapter
                layoutManager = GridLayoutManager(appContext, 3)
                setHasFixedSize(true)
                // Three columns with 10dp spacing, matching the span count of the grid layout.
                addItemDecoration(GridSpacingItemDecoration(3, appContext.dp(10.0f), true, 0))
            }
            itemAdapter.itemClickListener = {
                selectedIndex = it
            }

            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
                // Pull-to-refresh repeats the same fetch that runs at start-up.
                setOnRefreshListener {
                    showType?.let { presenter.getUserEquipment(it) }
                }
            }

            findViewById<TextView>(R.id.equipmentCategory).apply {
                text = title
            }

            findViewById<TextView>(R.id.chooseBtn).setOnClickListener {
                // Equipping requires a chosen item and a slot order; with no item chosen, a toast
                // is shown instead.
                if (selectedIndex !== 0) {

                    val index = arguments?.getInt("key_order") ?: -1
                    if (index != -1 && showType != null) {
                        // The presenter receives the chosen item id, the 1-based slot order and
                        // the category type.
                        presenter.equippingItem(selectedIndex, index, showType!!)
                    }
                } else {
                    Toast.makeText(appContext, appContext.getString(R.string.equipment_item_not_selected), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun setListener(listener: EquippingPersonalizedAction) {
        this.listener = listener
    }

    override fun toastText(text: String) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
    }

    override fun updateData(list: List<PersonalizeResource>?) {
        // Uses the same expiry rule as the equipment screen, where an expireAt of zero or less
        // never expires.
        val notExpireList = list?.filter { it.expireAt <= 0 || !DateUtil.isExpired(it.expireAt)}
                ?.toMutableList()
        // A null or fully expired list shows the empty state, naming the category, instead of the
        // grid.
        if (notExpireList == null || notExpireList.isEmpty()) {
            requireView().apply {
                findViewById<Group>(R.id.userEquipmentGroup).visibility = View.GONE
                findViewById<Group>(R.id.emptyGroup).visibility = View.VISIBLE
                findViewById<TextView>(R.id.emptyText).text = appContext.getString(R.string.equipment_empty_text, showType?.getName(appContext) ?: "")

            }
        } else {
            requireView().apply {
                findViewById<Group>(R.id.userEquipmentGroup).visibility = View.VISIBLE
                findViewById<Group>(R.id.emptyGroup).visibility = View.GONE
            }
            // The current selection is passed to the adapter along with the filtered items.
            itemAdapter.setData(notExpireList, selectedIndex)
        }
    }

    override fun updateProgress(show: Boolean) {
        // Shows or hides the swipe-refresh spinner as the presenter requests.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = show
    }
}
