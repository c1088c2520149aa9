/*
 * Shows a bottom-anchored gift store dialog for a live room and fills it from
 * GiftStoreDialogPresenter, which calls back into the GiftStoreDialogView methods here. Loading
 * first asks for the user's level and the gift categories. A non-empty category list builds one
 * pager tab per category, and only then is the gift list requested and handed to the pager
 * adapter. An AlertController listener hides the tabs and pager while any alert is shown and
 * restores them when it hides. Diamond and candy balances are read from the cached current user
 * and rewritten after a gift is sent.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import androidx.appcompat.app.AppCompatDialogFragment

import kotlinx.android.synthetic.main.dialog_fragment_gift_store.*

import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.DiamondData
import vn.soltavel.app.data.model.GiftCategory
import vn.soltavel.app.data.model.GiftStoreItemData
import vn.soltavel.app.data.model.LevelDetailData
import vn.soltavel.app.ui.main.AlertController
import vn.soltavel.app.ui.main.ShowEventState
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick
import vn.soltavel.app.ui.main.streaming.StreamNavigator
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.ResourceUtils

class GiftStoreDialogFragment : AppCompatDialogFragment(), GiftStoreDialogView, GiftStoreEventListener {

    private lateinit var appContext: Context
    /**
     * Set from the arguments in onCreate; when it is null, setupPager builds neither the adapter
     * nor the tabs.
     */
    private var roomId: Int? = null
    /**
     * Cached user object whose profile balances are both displayed by updateBalances and
     * overwritten by onSendGiftSuccess.
     */
    private val user = UserManager.getCurrentUser()

    private lateinit var alertController: AlertController
    private val presenter = GiftStoreDialogPresenter()

    /**
     * Refilled in place by setupPager and shrunk by onEventRemoveTabCategory, so its positions
     * match the tabs the adapter was built with.
     */
    private val categories = ArrayList<GiftCategory>()
    private lateinit var adapter: GiftStorePagerAdapter
    private var tabMediator: TabLayoutMediator? = null

    private var clickDailyCallback: LiveViewOnClick.OnClickDailyMission? = null

    /**
     * Shared by first display, the alert retry button and pull-to-refresh; the gift list is not
     * requested here but from setGiftCategories, once a pager exists to receive it.
     */
    private fun loadData() {
        presenter.getLevelData()
        presenter.getGiftCategories()
    }

    private fun setupPager(list: List<GiftCategory>) {
        categories.clear()
        categories.addAll(list)

        alertController.hideAlertView()
        roomId?.let {
            adapter = GiftStorePagerAdapter(categories, this, it)
            giftStorePager.adapter = adapter
            // Sets the page limit to the page count, so every category page is kept instead of
            // only the pages next to the current one.
            giftStorePager.offscreenPageLimit = adapter.itemCount

            // Each refresh calls setupPager again, so the previous mediator is detached before a
            // new one binds the same tab layout and pager.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(tabLayout, giftStorePager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = adapter.getPageTitle(position)
            }).also { it.attach() }
        }
    }

    private fun updateBalances() {
        diamondBalance.text = NumberFormatUtils.formatIntegerNumber(user.profile.diamond.toDouble())
        candyBalance.text = NumberFormatUtils.formatToShortNumber(user.profile.candy)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setGravity(Gravity.BOTTOM)

        // The fallback -2 is the value of WRAP_CONTENT in window layout params.
        val height = context?.resources?.getDimensionPixelSize(R.dimen.gift_store_2_height) ?: -2
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)

        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.windowAnimations = R.style.LiveDialogAnimation
        // Removing the dim flag keeps the screen behind the dialog undarkened.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.LiveDialogTheme)
        roomId = arguments?.getInt(KEY_ROOM_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.dialog_fragment_gift_store, container, false)

    override fun onDestroy() {
        // Detaching the presenter clears its subscriptions, so replies still in flight are not
        // delivered to this fragment.
        alertController.unRegisterShowEventListener()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onEventRemoveTabCategory(giftCategory: String) {
        // Only the first category with that name is removed; no match does nothing. The same index
        // goes to the adapter so both lists lose the same position.
        categories.firstOrNull { it.category == giftCategory }?.let { category ->
            val index = categories.indexOf(category)
            categories.removeAt(index)
            adapter.removeCategoryTab(giftCategory, index)
        }
    }

    override fun onGiftSelected(experience: Int) {
        // -1 hides the experience label. Otherwise, 5000 is below 99999 and uses the full integer
        // format, while 150000 uses the short number format.
        if (experience != -1) {
            val expText = if (experience < 99999) {
                NumberFormatUtils.formatIntegerNumber(experience.toDouble())
            } else {
                NumberFormatUtils.formatToShortNumber(experience.toLong())
            }
            this.experience.text = "+$expText exp"
            this.experience.visibility = View.VISIBLE
        } else {
            this.experience.visibility = View.GONE
        }
    }

    /**
     * Copies the balances returned by the send call into the cached profile, which updateBalances
     * reads, and the diamonds into the balance the gift check reads.
     */
    override fun onSendGiftSuccess(balanceData: DiamondData) {
        user.profile.diamond = balanceData.diamonds.toInt()
        UserManager.saveDiamond(balanceData.diamonds.toInt())
        user.profile.candy = balanceData.candy
        updateBalances()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext()
        presenter.attachView(this)

        alertController = AlertController(viewAlert)
        // Only HIDDEN shows the tabs and pager; ERROR_SHOW and every other state hide them, so
        // alerts are never drawn over the store.
        alertController.registerShowEventListener { event ->
            when (event) {
                ShowEventState.HIDDEN -> {
                    tabLayout.visibility = View.VISIBLE
                    giftStorePager.visibility = View.VISIBLE
                }
                ShowEventState.ERROR_SHOW -> {
                    tabLayout.visibility = View.GONE
                    giftStorePager.visibility = View.GONE
                }
                else -> {
                    tabLayout.visibility = View.GONE
                    giftStorePager.visibility = View.GONE
                }
            }
        }
        viewAlert.retryClickListener = {
            loadData()
        }

        refreshLayout.setOnRefreshListener {
            loadData()
        }

        loadData()
        // Shows the cached balances straight away, before any gift is sent.
        updateBalances()

        candyBalanceBg.setOnClickListener { clickDailyCallback?.onClickDailyMission() }
        diamondBalance.setOnClickListener { StreamNavigator.toBuyDiamond(appContext) }

        // Pull-to-refresh is only allowed while the pager is not being swiped
        giftStorePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                enableRefreshLayout(state == ViewPager2.SCROLL_STATE_IDLE)
            }
        })
    }

    fun setClickDailyCallback(clickDailyCallback: LiveViewOnClick.OnClickDailyMission) {
        this.clickDailyCallback = clickDailyCallback
    }

    override fun setGiftCategories(list: List<GiftCategory>?) {
        // An empty or missing category list shows the empty alert and never requests gifts, so the
        // previous pager, if any, stays as it was.
        if (list.isNullOrEmpty()) {
            val message = appContext.getString(R.string.gift_store_gift_category_empty_alert)
            alertController.showEmptyDataAlertView(message)
        } else {
            setupPager(list)
            presenter.getGiftList()
        }
    }

    override fun setLoading(loading: Boolean) {
        refreshLayout.isRefreshing = loading
    }

    override fun showError(error: Throwable?) {
        alertController.showError(error)
    }

    override fun showNoNetworkConnection() {
        alertController.showNoNetConnection()
    }

    override fun updateGiftList(list: List<GiftStoreItemData>?) {
        // Reached only after setGiftCategories has built the pager, since getGiftList is called
        // from there.
        adapter.updateGiftList(list)
    }

    override fun updateUserLevel(levelDetail: LevelDetailData) {
        level.text = "Lv${levelDetail.level}"
        level.setBackgroundResource(ResourceUtils.getTopFanLevelBadgeImageRes(levelDetail.level))
        levelProgress.progress = levelDetail.nextLevelPercent
    }

    override fun enableRefreshLayout(enable: Boolean) {
        refreshLayout.isEnabled = enable
    }

    /**
     * Forwards free-count changes for the gift at this adapter position.
     */
    fun notifyDecreasingGiftFreeCount(position: Int, freeCount: Int) {
        adapter.notifyDecreasingGiftFreeCount(position, freeCount)
    }

    fun notifyIncreasingGiftFreeCount(position: Int) {
        adapter.notifyIncreasingGiftFreeCount(position)
    }

    companion object {
        const val TAG = "GiftStoreDialogFragment"
        const val KEY_ROOM_ID = "bundle_key_room_id"

        @JvmStatic
        fun newInstance(roomId: Int): GiftStoreDialogFragment {
            val args = bundleOf(KEY_ROOM_ID to roomId)
            val instance = GiftStoreDialogFragment()
            instance.arguments = args
            return instance
        }
    }
}
