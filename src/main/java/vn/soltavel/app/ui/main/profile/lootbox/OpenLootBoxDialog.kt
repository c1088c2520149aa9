/*
 * Shows a full-screen dialog for one loot box. It binds the box passed in its arguments, asks
 * OpenLootBoxPresenter for the user's lucky point and the box's current detail, and lets the user
 * open the box. The presenter answers through the OpenLootBoxView methods: it toggles progress,
 * refreshes the detail, reports an expired box or shows the no-network layout. After a successful
 * open, the box's animation plays once if there is one, then the reward layout takes its place;
 * the receive button passes the item's list position to openSuccessListener and closes. The
 * presenter is detached both when the view is destroyed and when the dialog is dismissed.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.facebook.drawee.view.SimpleDraweeView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.LootBoxDetail
import vn.soltavel.app.data.model.lootbox.LootBoxItemData
import vn.soltavel.app.data.model.lootbox.LootBoxRewardDetail
import vn.soltavel.app.ui.widget.CustomFontButton
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.fresco.SimpleAnimationListener

import com.facebook.fresco.animation.drawable.AnimatedDrawable2

class OpenLootBoxDialog : DialogFragment(), OpenLootBoxView {
    companion object {
        val TAG = OpenLootBoxDialog::class.java.simpleName
        /**
         * Packs the arguments into a Bundle so they survive recreation; readArguments reads them
         * back with the same keys. The position is not used here except to be handed back to
         * openSuccessListener on receive.
         */
        fun newInstance(position: Int, item: LootBoxItemData, canOpen: Boolean, iconUrl: String?, streamerId: Int): OpenLootBoxDialog {
            val dialog = OpenLootBoxDialog()
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            args.putParcelable(KEY_DATA, item)
            args.putBoolean(KEY_CAN_OPEN, canOpen)
            args.putString(KEY_ICON_URL, iconUrl)
            args.putInt(KEY_STREAMER_ID, streamerId)
            dialog.arguments = args
            return dialog
        }

        private const val KEY_DATA = "key_data"
        private const val KEY_CAN_OPEN = "key_can_open"
        private const val KEY_ICON_URL = "key_icon_url"
        private const val KEY_STREAMER_ID = "key_streamer_id"
        private const val KEY_POSITION = "key_position"
    }

    internal lateinit var itemData: LootBoxItemData
    private var iconUrl: String? = ""
    private var canOpen = false
    internal var streamerId: Int = 0
    /**
     * Runs after the dialog has been created, so its window exists and can be centered and sized
     * to fill the screen. Touches outside also cancel it, and so does the tap on the root view set
     * in setupListeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogFragmentTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_open_loot_box_dialog, container, false)
    }

    /**
     * The order matters: readArguments sets itemData before anything reads it, setupListeners
     * stores mainView, which bindLootBoxDetail and every view callback use, and loadData attaches
     * the presenter only once the view is ready for its callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupListeners(view)
        bindLootBoxDetail()
        loadData()
    }

    private lateinit var mainView: View
    private fun setupListeners(view: View) {
        view.setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.btnOK).setOnClickListener { dismiss() }

        view.findViewById<ImageView>(R.id.btnCloseDialog).setOnClickListener { dismiss() }
        // Starts the open request; progress, success, expiry and network errors come back through
        // the OpenLootBoxView callbacks below.
        view.findViewById<TextView>(R.id.btnOpenBox).setOnClickListener { presenter.openBox(streamerId, itemData.id) }
        // Reports the position given to newInstance, or -1 if it was absent, then closes.
        view.findViewById<Button>(R.id.btnReceive).setOnClickListener {
            openSuccessListener?.invoke(itemPosition)
            dismiss()
        }
        view.findViewById<CustomFontButton>(R.id.btn_retry).setOnClickListener(RetryClickListener(view, this))
        mainView = view
    }

    /**
     * Shows the detail parceled with the item straight away, before the presenter's fresh detail
     * arrives; if the item has no detail, the layout keeps the visibility it was inflated with.
     */
    private fun bindLootBoxDetail() {
        itemData.detail?.let {
            mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).let { view ->
                view.bindData(
                    it.avatar,
                    itemData.expiryTime,
                    haveAppropriateKey = canOpen,
                    icKeyItemUrl = iconUrl,
                    numberOfRequiredKeys = it.level,
                    rewards = it.randomTable?.rewardRandomTables,
                    boxName = it.name
                )
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Attaches before requesting so every callback has a view to reach; the detail request is
     * skipped when the item carries no detail, which leaves only the lucky point request.
     */
    private fun loadData() {
        presenter.attachView(this)
        presenter.getLuckyPoint(streamerId)
        itemData.detail?.let {
            presenter.getLootBoxDetail(it.id)
        }
    }

    private fun readArguments() {
        arguments?.let {
            (it.getParcelable<Parcelable>(KEY_DATA) as? LootBoxItemData)?.let { data ->
                itemData = data
            } ?: dismiss()
            // Defaults to -1 when absent, which matches the field's initial value.
            itemPosition = it.getInt(KEY_POSITION, -1)
            canOpen = it.getBoolean(KEY_CAN_OPEN)
            iconUrl = it.getString(KEY_ICON_URL)
            streamerId = it.getInt(KEY_STREAMER_ID)
        } ?: dismiss()

    }

    var openSuccessListener: ((pos: Int) -> Unit)? = null
    private var itemPosition = -1
    /**
     * Assigned in the init block below, so each dialog instance builds its own presenter and no
     * request state is shared between dialogs.
     */
    internal val presenter: OpenLootBoxPresenter

    private var rewardDetail: LootBoxRewardDetail? = null
    /**
     * Fires when the one-shot open animation stops and moves on to the reward view.
     */
    private val animationListener = object : SimpleAnimationListener() {
        override fun onAnimationStop(animatable: AnimatedDrawable2) {
            showResult()
        }
    }

    /**
     * Hides the animation and shows the stored reward; if rewardDetail is null, the dialog closes
     * instead.
     */
    private fun showResult() {
        mainView.findViewById<SimpleDraweeView>(R.id.animationView).visibility = View.GONE
        rewardDetail?.let {
            mainView.findViewById<OpenLootBoxResultLayout>(R.id.layoutResult).let { view ->
                view.visibility = View.VISIBLE
                view.bindData(it)
            }
        } ?: dismiss()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Clears the listener so the closed dialog no longer holds the caller's callback, and detaches
     * the presenter, whose detachView also cancels requests still pending.
     */
    override fun onDismiss(dialog: DialogInterface) {
        openSuccessListener = null
        presenter.detachView()
        super.onDismiss(dialog)

    }

    init {
        presenter = OpenLootBoxPresenter()
    }

    /**
     * Stores the reward first because showResult reads it, possibly later from animationListener.
     * With an animate list, the animation plays once and the early return leaves showResult to the
     * listener; with no detail or no animate list, the result shows at once.
     */
    override fun onOpenSuccess(reward: LootBoxRewardDetail) {
        rewardDetail = reward
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).let { it.visibility = View.GONE }
        itemData.detail?.let {
            it.animate?.let { list ->
                mainView.findViewById<SimpleDraweeView>(R.id.animationView).visibility = View.VISIBLE
                FrescoUtils.playAnimationOnce(mainView.findViewById<SimpleDraweeView>(R.id.animationView), list, animationListener)
                return
            }
        }
        showResult()
    }

    /**
     * Rebinds the detail layout with the server's detail; expiryTime still comes from the argument
     * item, and canOpen and iconUrl still come from the arguments, not from the response.
     */
    override fun updateLootBoxDetail(detail: LootBoxDetail) {
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).bindData(
            detail.avatar,
            itemData.expiryTime,
            haveAppropriateKey = canOpen,
            icKeyItemUrl = iconUrl,
            numberOfRequiredKeys = detail.level,
            rewards = detail.randomTable?.rewardRandomTables,
            boxName = detail.name
        )
    }

    override fun showOpenProgress() {
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).showProgressIndicator()
    }

    override fun hideOpenProgress() {
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).hideProgressIndicator()
    }

    /**
     * Swaps the detail layout for the error layout without dismissing, so the user closes the
     * dialog with its buttons or a tap.
     */
    override fun onLootBoxExpired() {
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).visibility = View.GONE
        mainView.findViewById<LinearLayout>(R.id.layoutBoxError).visibility = View.VISIBLE
        mainView.findViewById<TextView>(R.id.tvErrorMessage).text = getString(R.string.loot_box_open_expired_message)
    }

    override fun onGetLuckyPointSuccess(luckyPoint: Int) {
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).setLuckyPoint(luckyPoint)
    }

    /**
     * Only shows the retry layout over the current content; RetryClickListener hides it again.
     */
    override fun showNoNetworkLayout() {
        mainView.findViewById<View>(R.id.connectionFailedLayout).visibility = View.VISIBLE
    }
}
