/*
 * Hosts the equipment screen: it inflates the layout, attaches itself to an EquipmentPresenter and
 * asks it for the user's equipping category, then hands the root view to an
 * EquipmentViewController and builds a tabbed ViewPager2 of inventory pages. The presenter answers
 * through EquipmentFragmentView: a category response goes to the controller's setData, and a
 * refreshed profile goes to its updateTotalBonus. When an equipping action succeeds,
 * onEquippingSuccess asks the presenter for both again. Inside an EquipmentDialog the pager height
 * is recalculated from the screen height, and the presenter is detached when the fragment is
 * destroyed.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.res.ResourcesCompat
import vn.soltavel.app.R
import vn.soltavel.app.data.remote.rest.responsev2.UserEquippingCategoryResponse
import vn.soltavel.app.ui.main.streaming.equipment.inventory.UserInventoryPagerAdapter
import androidx.core.os.bundleOf

class EquipmentFragment : Fragment(), EquippingPersonalizedAction,
    EquipmentFragmentView {

    /**
     * Created with the fragment, attached in onViewCreated and detached in onDestroy, so presenter
     * callbacks can reach this fragment between those two points.
     */
    private val presenter: EquipmentPresenter = EquipmentPresenter()

    /**
     * Assigned just after the category request is sent; onUpdateEquippingCategory and
     * onUpdateTotalBonus both use it, so neither may run before onViewCreated has finished.
     */
    private lateinit var equipmentViewController: EquipmentViewController

    private lateinit var appContext: Context

    private lateinit var userInventoryPagerAdapter: UserInventoryPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.equipment_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext()
        presenter.attachView(this)
        presenter.getEquippingCategory()
        // The controller gets this fragment as the EquippingPersonalizedAction it can call back.
        equipmentViewController =
            EquipmentViewController(
                this,
                view.findViewById(R.id.rootView),
                appContext
            )

        setupViewPager()
    }

    /**
     * Relies on view already being set, which holds once onViewCreated runs; the !! calls below
     * throw if the layout lacks either the pager or the tab id.
     */
    private fun setupViewPager() {
        userInventoryPagerAdapter =
            UserInventoryPagerAdapter(childFragmentManager, lifecycle)
        view?.findViewById<ViewPager2>(R.id.userInventoryPager)?.apply {
            adapter = userInventoryPagerAdapter
            // Keeps up to three pages on each side of the current one created, so nearby inventory
            // pages are not rebuilt on every swipe.
            offscreenPageLimit = 3
            // The pager's own state, such as the current page, is not saved or restored with the
            // view hierarchy.
            isSaveEnabled = false
        }

        TabLayoutMediator(
            view?.findViewById<TabLayout>(R.id.userInventoryTab)!!,
            view?.findViewById<ViewPager2>(R.id.userInventoryPager)!!
        ) { tab: TabLayout.Tab, position: Int ->
            val tabLayout =
                LayoutInflater.from(appContext)
                    .inflate(R.layout.layout_user_inventory_tab_items, null).apply {
                        // The layout is inflated with a null parent, so layout_* attributes on its
                        // root are ignored and the tab sizes the view itself.
                        findViewById<TextView>(R.id.tabText)?.text =
                            userInventoryPagerAdapter.getPageTitle(position)
                    }
            tab.customView = tabLayout
        }.attach()

        // Draw a thin divider between the tabs
        (view?.findViewById<TabLayout>(R.id.userInventoryTab)?.getChildAt(0) as? LinearLayout)?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable =
                GradientDrawable().also { drawable ->
                    drawable.setColor(
                        ResourcesCompat.getColor(
                            this@EquipmentFragment.resources,
                            R.color.gray_equipment,
                            null
                        )
                    )
                    // An intrinsic size of 2 by 1 pixels gives the divider between neighbouring
                    // tabs a width of 2 pixels.
                    drawable.setSize(2, 1)
                }
            dividerDrawable = drawable
        }

        // Passes a list holding only the item category title; the tab callback above reads its
        // titles from this adapter through getPageTitle.
        userInventoryPagerAdapter.setData(
            mutableListOf(
                requireContext().getString(
                    R.string.item_category
                )
            )
        )
    }

    /**
     * Reloads the category and the profile data; the profile result returns through
     * onUpdateTotalBonus.
     */
    override fun onEquippingSuccess() {
        presenter.getEquippingCategory()
        presenter.updatePersonalizedData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the pager's params are not ConstraintLayout params.
        val pvUserInventoryLayoutParams =
            view?.findViewById<ViewPager2>(R.id.userInventoryPager)?.layoutParams as ConstraintLayout.LayoutParams
        val metrics = resources.displayMetrics


        val dialogParent = parentFragment
        // The pager is resized only when the parent fragment is an EquipmentDialog; otherwise the
        // XML height stays.
        if (dialogParent is EquipmentDialog) {
            val pvUserInventoryTopPercentage = 0.6f
            val selectedCategoryHeightPercentageBaseOnScreenHeight = 0.35f
            // This is 0.35 × 0.6 = 21% of the screen height: with heightPixels 2000, 2000 × 0.6 =
            // 1200 and 1200 × 0.35 = 420 pixels.
            val categoryHeightPercentage =
                selectedCategoryHeightPercentageBaseOnScreenHeight * (metrics.heightPixels * pvUserInventoryTopPercentage)

            val newLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                categoryHeightPercentage.toInt()
            )
            // Only the top margin and these two vertical constraints are carried over from the old
            // params; any other constraint or margin is dropped.
            newLayoutParams.topMargin = pvUserInventoryLayoutParams.topMargin
            newLayoutParams.bottomToBottom = pvUserInventoryLayoutParams.bottomToBottom
            newLayoutParams.topToBottom = pvUserInventoryLayoutParams.topToBottom

            view?.findViewById<ViewPager2>(R.id.userInventoryPager)?.layoutParams =
                newLayoutParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onUpdateEquippingCategory(response: UserEquippingCategoryResponse) {
        equipmentViewController.setData(response)
    }

    override fun onUpdateTotalBonus() {
        equipmentViewController.updateTotalBonus()
    }

    companion object {
        val TAG: String = EquipmentFragment::class.java.simpleName

        fun newInstance(): EquipmentFragment {
            return EquipmentFragment().apply {
                // Arguments are an empty bundle; the fragment reads none.
                arguments = bundleOf()
            }
        }
    }
}
