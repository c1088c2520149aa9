/*
 * Shows the user's inventory as a four-column grid and switches between loading, content, empty
 * and error states as an InventoryPresenter reports back. The fragment attaches itself to the
 * presenter when its view is created and detaches in onDestroyView. Between those two points the
 * presenter can call the view methods here. Loading starts with getInventory, which the retry
 * button and onInventoryRefresh also call. Results come back through onSetInventoryData, and
 * failures through showGeneralError or showNoNetworkLayout. Tapping an item opens an
 * InventoryInfoDialog for it.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.R
import vn.soltavel.app.data.model.InventoryItem
import vn.soltavel.app.ui.widget.CustomFontButton
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.DialogUtils

class UserInventoryFragment : Fragment(), InventoryView, UserInventoryAction {
    /**
     * Created once with the fragment and kept across view re-creation; only its attachment follows
     * the view lifecycle.
     */
    private val presenter = InventoryPresenter()
    /**
     * Assigned in onViewCreated, so every new view gets a fresh adapter; showInventory relies on
     * it being set.
     */
    private lateinit var adapter: InventoryListAdapter

    companion object {
        val TAG = UserInventoryFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): UserInventoryFragment {
            return UserInventoryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_inventory, container, false)
    }

    override fun onDestroyView() {
        // Detach happens before super so the presenter stops calling into methods that use
        // requireView, which throws once the view is gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches the presenter to this view and starts the first request.
        loadInventory()
        // Four columns, vertical scrolling, items not reversed.
        val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        adapter = InventoryListAdapter()
        // A tapped item is passed to the dialog factory and shown through DialogUtils under the
        // dialog's tag.
        adapter.inventorySelectedListener = {
            val dialog = InventoryInfoDialog.newInstance(it)
            DialogUtils.showDialogFragment(this, dialog, InventoryInfoDialog.TAG)
        }
        view.findViewById<RecyclerView>(R.id.inventoryList).apply {
            this.adapter = this@UserInventoryFragment.adapter
            this.layoutManager = layoutManager
            // The list does not take part in nested scrolling with a scrolling parent.
            isNestedScrollingEnabled = false
            // Item spacing of 10dp and a divider of 1dp, converted to pixels by the dp extension,
            // configure the grid decoration.
            val itemSpacing = this.context.dp(10f)
            val dividerWidth = this.context.dp(1f)
            addItemDecoration(GridInventoryItemDecoration(itemSpacing, dividerWidth, this.context))
        }
        requireView().findViewById<CustomFontButton>(R.id.btn_retry)
            .setOnClickListener {
                // Retry only requests again and leaves the error layout as it is; hiding it is
                // left to the hideErrorLayout callback.
                presenter.getInventory()
            }
    }

    private fun loadInventory() {
        presenter.attachView(this)
        presenter.getInventory()
    }

    override fun onInventoryRefresh() {
        presenter.getInventory()
    }

    override fun onSetInventoryData(inventoryItemData: List<InventoryItem>) {
        showInventory(inventoryItemData)
    }

    private fun showInventory(inventoryItemData: List<InventoryItem>) {
        // The content container is shown even for an empty list, because the empty-bag group sits
        // alongside the grid. This also reverses the GONE set by the error methods.
        requireView().findViewById<NestedScrollView>(R.id.contentContainer).visibility =
            View.VISIBLE

        // An empty list shows the empty-bag group and hides the grid; any other list does the
        // reverse.
        if (inventoryItemData.isEmpty()) {
            requireView().findViewById<Group>(R.id.groupEmptyBag).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.inventoryList).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.groupEmptyBag).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.inventoryList).visibility = View.VISIBLE
        }

        // The adapter receives the list in both branches, and the spinner is hidden only after
        // that.
        adapter.setData(inventoryItemData)
        hideLoading()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.loadingView).visibility =
            View.VISIBLE
    }

    private fun hideLoading() {
        // Safe calls make this do nothing when there is no view, unlike showLoading, which throws
        // through requireView.
        view?.findViewById<ProgressBar>(R.id.loadingView)?.visibility = View.GONE
    }

    override fun hideErrorLayout() {
        requireView().findViewById<LinearLayout>(R.id.connection_failed_layout)
            .apply { visibility = View.GONE }
    }

    override fun showGeneralError() {
        // Both error methods hide the content and show the same failure layout; only the message
        // text differs (generic here, connection failure below).
        requireView().findViewById<NestedScrollView>(R.id.contentContainer).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.connection_failed_layout)
            .apply {
                visibility = View.VISIBLE
                findViewById<CustomFontTextView>(R.id.text_error_message).text =
                    context.getString(R.string.exception_generic)
            }
    }

    override fun showNoNetworkLayout() {
        requireView().findViewById<NestedScrollView>(R.id.contentContainer).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.connection_failed_layout)
            .apply {
                visibility = View.VISIBLE
                findViewById<CustomFontTextView>(R.id.text_error_message).text =
                    context.getString(R.string.connection_failed_messages)
            }
    }
}
