/*
 * Shows one inventory item in a dialog pinned to the bottom of the screen: its image, name, amount
 * and description. The item comes from the Parcelable that newInstance puts into the arguments.
 * onCreate reads it back, and onViewCreated fills the views from it. A loot box also gets an
 * action button that opens OpenLootBoxInventoryDialog with the box id. Through
 * InventoryInfoAction, onShowCount brings the count back. onInventoryRefresh hides the count,
 * passes the reload on to a parent UserInventoryAction and closes the dialog.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import kotlinx.android.synthetic.main.dialog_inventory_info.*
import vn.soltavel.app.R
import vn.soltavel.app.data.model.InventoryItem
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.clickWithDebounce
import vn.soltavel.app.utils.fresco.FrescoUtils

class InventoryInfoDialog : DialogFragment(), InventoryInfoAction {

    /**
     * Null if the arguments carry no item; onViewCreated then leaves every view unfilled.
     */
    private var inventoryItem: InventoryItem? = null
    /**
     * Set only when the shown item is a loot box; while it is null, the action button click does
     * nothing.
     */
    private var lootBoxId: Int? = null

    /**
     * The window is adjusted here, once the dialog exists: bottom gravity, full width, height that
     * wraps the content, and the live-dialog animation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.LiveDialogAnimation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveDialogTheme)
        inventoryItem = arguments?.getParcelable(KEY_INVENTORY_DATA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_inventory_info, container, false)
    }

    /**
     * Does nothing unless the parent fragment implements UserInventoryAction; only then does it
     * hide the count, ask the parent to reload and dismiss.
     */
    override fun onInventoryRefresh() {
        val fragment = parentFragment
        if (fragment != null && fragment is UserInventoryAction) {
            count.visibility = View.GONE
            fragment.onInventoryRefresh()
            dismiss()
        }
    }

    override fun onShowCount() {
        count.visibility = View.VISIBLE
    }

    /**
     * The suppression covers the amount, which is written to count as a bare string template.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close label comes from a string resource rather than from the layout.
        view.findViewById<Button>(R.id.exitInfoBtn).text = view.findViewById<Button>(R.id.actionInfoBtn).context.resources.getString(R.string.close_button_inventory)

        inventoryItem?.let { data ->
            ivInfoInventory.setImageURI(data.icon)
            FrescoUtils.playAnimationAuto(ivInfoInventory, data.icon)

            title.text = data.name
            count.text = "${data.amount}"
            description.text = data.description

            // Only loot boxes keep their id and show the action button; other items hide it.
            if (data.isLootBox()) {
                lootBoxId = data.id
                actionInfoBtn.visibility = View.VISIBLE
            } else {
                actionInfoBtn.visibility = View.GONE
            }
        }

        // Clicks pass through clickWithDebounce with 600 ms. The count is hidden before the
        // open-box dialog is shown, and onShowCount can restore it later.
        actionInfoBtn.clickWithDebounce(600L) {
            lootBoxId?.apply {
                count.visibility = View.GONE
                // This dialog is passed to DialogUtils as the first argument, next to the new
                // dialog and its tag.
                DialogUtils.showDialogFragment(this@InventoryInfoDialog, OpenLootBoxInventoryDialog.newInstance(this), OpenLootBoxInventoryDialog.TAG)
            }
        }


        exitInfoBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = InventoryInfoDialog::class.java.simpleName
        private const val KEY_INVENTORY_DATA = "key_inventory_data"

        /**
         * The item is stored as a fragment argument under KEY_INVENTORY_DATA, so the framework
         * restores it when the dialog is recreated.
         */
        @JvmStatic
        fun newInstance(inventoryItem: InventoryItem): InventoryInfoDialog {
            val dialog = InventoryInfoDialog()

            val bundle = Bundle().apply {
                putParcelable(KEY_INVENTORY_DATA, inventoryItem)
            }

            dialog.arguments = bundle
            return dialog
        }
    }
}
