/*
 * Shows a full-screen dialog for one loot box. The user can open the box here and see what it
 * gives. The box id arrives through the fragment arguments. onViewCreated attaches the presenter
 * and requests the box details, and the presenter answers through the OpenLootBoxInventoryView
 * callbacks. onShowLootBoxInfo stores the box, and the open button and opening animation depend on
 * it. A successful open plays the opening animation once and then shows the first reward. On
 * teardown the presenter is detached, and the parent fragment is told either to refresh or to show
 * the count, depending on whether any open succeeded.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.fresco.animation.drawable.AnimatedDrawable2

import kotlinx.android.synthetic.main.fragment_open_user_inventory.*
import kotlinx.android.synthetic.main.fragment_open_user_inventory.view.*

import vn.soltavel.app.R
import vn.soltavel.app.data.model.BoxReward
import vn.soltavel.app.data.model.LootBoxInventory
import vn.soltavel.app.ui.widget.DiscoverHorizontalListDecoration
import vn.soltavel.app.utils.NumberUtils
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.clickWithDebounce
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.fresco.SimpleAnimationListener

/**
 * Bundle key shared by newInstance, which writes the id, and onCreate, which reads it.
 */
private const val LOOT_BOX_ID_KEY = "key_loot_box_id"

class OpenLootBoxInventoryDialog : DialogFragment(), OpenLootBoxInventoryView {

    companion object {
        val TAG: String = OpenLootBoxInventoryDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(lootBoxId: Int): OpenLootBoxInventoryDialog {
            val rankingFragment = OpenLootBoxInventoryDialog()
            // Passing the id through arguments rather than a constructor lets the fragment manager
            // restore it when the dialog is recreated.
            rankingFragment.arguments = bundleOf(LOOT_BOX_ID_KEY to lootBoxId)
            return rankingFragment
        }
    }

    /**
     * Set by any successful open, even one that returns no rewards; onDestroyView uses it to pick
     * the parent callback.
     */
    private var rewardsOpened = false
    /**
     * Stays null until onShowLootBoxInfo runs, and while it is null the open button does nothing.
     */
    private var lootBoxInventory: LootBoxInventory? = null
    /**
     * Zero means no id was given; neither loading nor retry will call the presenter then.
     */
    private var lootBoxId = 0
    private val presenter = LootBoxInventoryPresenter()
    private val rewardsAdapter = RewardsAdapter()
    /**
     * Holds the latest non-empty open result so showOpenResult can read it after the animation
     * ends.
     */
    private var resultRewards = emptyList<BoxReward>()

    override fun hideErrorLayout() {
        connectionFailedLayout.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Matching the parent on both sides, with a null background and no dim, makes the inflated
        // layout cover the whole screen instead of the default dialog frame.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)

            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, height)
            setBackgroundDrawable((null))

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt yields 0 when the key is absent, and the elvis operator covers missing arguments,
        // so lootBoxId falls back to 0.
        lootBoxId = arguments?.getInt(LOOT_BOX_ID_KEY) ?: 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_open_user_inventory, container, false)
    }

    override fun onDestroyView() {
        presenter.detachView()

        (parentFragment as? InventoryInfoAction)?.apply {
            if (rewardsOpened) {
                onInventoryRefresh()
            } else {
                onShowCount()
            }
        }
        super.onDestroyView()
    }

    override fun onOpenSuccess(rewards: List<BoxReward>) {
        rewardsOpened = true
        // An empty result leaves the screen as it was, although rewardsOpened is already true.
        if (rewards.isNotEmpty()) {
            resultRewards = rewards
            val openingAnimation = lootBoxInventory?.boxOpeningAnimation
            // Without an opening animation the result shows at once; otherwise the content is
            // hidden while the animation plays once, and webpAnimationListener shows the result
            // when it stops.
            if (openingAnimation == null) {
                showOpenResult()
            } else {
                viewContent.visibility = View.GONE
                animatedLootBox.visibility = View.VISIBLE
                FrescoUtils.playAnimationOnce(
                    animatedLootBox,
                    openingAnimation,
                    webpAnimationListener
                )
            }
        }

    }

    override fun onShowLootBoxInfo(info: LootBoxInventory) {
        viewContent.visibility = View.VISIBLE
        lootBoxInventory = info
        waitingGroup.visibility = View.VISIBLE

        ivKey.setImageURI(info.keyIcon)
        FrescoUtils.playAnimationAuto(ivKey, info.keyIcon)

        animatedLootBox.setImageURI(info.boxWaitingAnimation)
        FrescoUtils.playAnimationAuto(
            animatedLootBox,
            info.boxWaitingAnimation
        )

        amount.text =
            amount.context.resources.getString(R.string.remaining_amount, info.boxAmount)

        // The horizontal list shows the rewards the box can contain, not the result of an open.
        rewardsAdapter.setData(info.boxRewards)
    }

    override fun onShowingInsufficientKeyError() {
        tvError.text =
            tvError.context.resources.getString(R.string.insufficient_key)
        showInsufficientState()
    }

    override fun onShowingNoSuchBoxError() {
        tvError.text =
            tvError.context.resources.getString(R.string.insufficient_box)
        // Written as a bare "0" rather than through the remaining_amount format used in
        // onShowLootBoxInfo.
        amount.text = "0"
        showInsufficientState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The request goes out before the list is configured; the presenter's reply later fills
        // the adapter that is set below.
        loadLootBoxDetail()
        listRewards.adapter = rewardsAdapter
        listRewards.layoutManager =
            LinearLayoutManager(listRewards.context, RecyclerView.HORIZONTAL, false)
        listRewards.addItemDecoration(
            DiscoverHorizontalListDecoration(
                0,
                listRewards.context.dp(14f)
            )
        )

        actionInfoBtn.text = actionInfoBtn.context.resources.getString(R.string.open_button)

        actionInfoBtn.clickWithDebounce(2000L) {
            // Opens by the id of the loaded box rather than lootBoxId; after a result is shown,
            // the same button opens the same box again.
            lootBoxInventory?.apply {
                presenter.openLootBox(this.id)
            }

        }

        exitInfoBtn.setOnClickListener {
            dismiss()
        }

        // Retry repeats only the detail request, not a failed open.
        btn_retry.setOnClickListener {
            if (lootBoxId != 0) presenter.getLootBoxDetail(
                lootBoxId
            )
        }
    }

    override fun showGeneralError() {
        // Hides the content and shows the shared error layout; hideErrorLayout only hides that
        // layout again and does not restore viewContent.
        viewContent.visibility = View.GONE
        connectionFailedLayout.apply {
            visibility = View.VISIBLE
            text_error_message.text =
                context.getString(R.string.exception_generic)
        }
    }

    override fun showNoNetworkLayout() {
        viewContent.visibility = View.GONE
        connectionFailedLayout.apply {
            visibility = View.VISIBLE
            text_error_message.text =
                context.getString(R.string.connection_failed_messages)
        }
    }

    private fun loadLootBoxDetail() {
        // The view is attached before the request so that the presenter's replies have somewhere
        // to go.
        presenter.attachView(this)
        if (lootBoxId != 0) presenter.getLootBoxDetail(lootBoxId)
    }

    // Shows the first reward once the box opening animation has finished.
    private val webpAnimationListener = object : SimpleAnimationListener() {
        override fun onAnimationStop(animation: AnimatedDrawable2) {
            showOpenResult()
        }
    }

    private fun showOpenResult() {
            animatedLootBox.visibility = View.GONE
            viewContent.visibility = View.VISIBLE
            resultGroup.visibility = View.VISIBLE
            waitingGroup.visibility = View.GONE

            // Only the first reward is shown. Index 0 exists because this is only reached for a
            // non-empty list.
            ivReward.setImageURI(resultRewards[0].icon)
            FrescoUtils.playAnimationAuto(ivReward, resultRewards[0].icon)
            tvCount.text =
                NumberUtils.formatToShortNumber(resultRewards[0].amount)
            actionInfoBtn.text =
                actionInfoBtn.context.resources.getString(R.string.open_next_button)
            exitInfoBtn.text =
                actionInfoBtn.context.resources.getString(R.string.close_button_inventory)
    }

    /**
     * Keeps the box visible with the error text, and removes the open button so only the back/exit
     * button remains.
     */
    private fun showInsufficientState() {
        viewContent.visibility = View.VISIBLE
        waitingGroup.visibility = View.VISIBLE
        resultGroup.visibility = View.GONE
        insufficientView.visibility = View.VISIBLE
        exitInfoBtn.text =
            actionInfoBtn.context.resources.getString(R.string.back_button)
        actionInfoBtn.visibility = View.GONE
    }

}
