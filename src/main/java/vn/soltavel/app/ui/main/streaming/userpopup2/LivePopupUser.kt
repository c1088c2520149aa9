/*
 * Shows a bottom-sheet popup for one user in a live stream, with avatar, level, honors, badges,
 * guild and follow and friend actions. The fragment reads user and stream ids from its arguments
 * and builds an initial profile to draw right away. It then asks the presenter for the full
 * profile and channel metadata. Presenter callbacks redraw the data, set the friend state and flip
 * the follow buttons. Button taps send follow, friend, report and block actions back to the
 * presenter or to other screens.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.appcompat.app.AppCompatDialogFragment
import kotlinx.android.synthetic.main.live_popup_user_layout_2.*
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.local.PersonalizeItemsManager
import vn.soltavel.app.data.model.Cover
import vn.soltavel.app.data.model.CoverSize
import vn.soltavel.app.data.model.PersonalizeClickData
import vn.soltavel.app.data.model.profile2.GamiProfile
import vn.soltavel.app.data.model.profile2.Profile
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity
import vn.soltavel.app.ui.main.profile.ProfileActionReportMenuDialog
import vn.soltavel.app.ui.main.profile.profiledetail2.report.ReportActivity
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick
import vn.soltavel.app.ui.main.streaming.PlayStreamInterface
import vn.soltavel.app.ui.main.streaming.StreamNavigator
import vn.soltavel.app.ui.main.streaming.controluser.ControlUserDialog
import vn.soltavel.app.ui.main.streaming.userpopup2.medal.MedalDialog
import vn.soltavel.app.ui.widget.WebViewDialog
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.fresco.UriUtils

class LivePopupUser : AppCompatDialogFragment(), LivePopupUserView, View.OnClickListener {

    /**
     * Set in onViewCreated before any view setup or presenter call, so all later code that uses it
     * runs after that point.
     */
    private lateinit var appContext: Context

    /**
     * Holds one of the FriendStatus constants. It stays NOT_FRIEND until a presenter callback such
     * as showUnfriend replaces it, and the friend button's click handler chooses its action from
     * this value.
     */
    private var friendStatus = FriendStatus.NOT_FRIEND
    /**
     * -1 means the argument was missing; readArguments returns false when either id is still -1.
     */
    private var userId: Int = -1
    private var streamId: Int = -1

    /**
     * Created with the fragment, attached in onViewCreated and detached in onDestroy.
     */
    private val presenter = LivePopupUserPresenter()

    private lateinit var profileHonorAdapter: ProfileHonorAdapter
    private lateinit var profileBadgesAdapter: ProfileBadgesAdapter
    /**
     * One menu instance is kept for the fragment's lifetime and shown again on each report tap.
     */
    private val reportMenuDialog: ProfileActionReportMenuDialog = ProfileActionReportMenuDialog()
    /**
     * Created lazily on the first tap of the control icon and reused after that.
     */
    private var controlUserDialog: ControlUserDialog? = null

    private var onUserPopupListener: LiveViewOnClick.OnUserPopupListener? = null
    private var onUserPopupUpdateFollowStatusListener: LiveViewOnClick.OnUserPopupUpdateFollowStatusListener? = null

    private val personalizeItemsCache = PersonalizeItemsManager.instance.cache
    /**
     * The signed-in user, read once when the fragment is built. Comparing its id with userId and
     * streamId decides which controls the viewer sees.
     */
    private val user = UserManager.getCurrentUser()
    private var avatarUrl: String = ""

    /**
     * Both requests are keyed by the popup user's id. Their results come back through
     * onUpdateProfile and the friend-state callbacks.
     */
    private fun loadProfileData() {
        presenter.fetchFullProfile(userId)
        presenter.fetchChannelMetadata(userId)
    }

    /**
     * True when the popup user is the streamer, because the two ids are equal.
     */
    private fun isSameStream(): Boolean = userId == streamId

    private fun dismissReportMenu() {
        DialogUtils.dismiss(activity, reportMenuDialog)
    }

    /**
     * Used when the viewer opens their own popup, so no follow or friend controls appear.
     */
    private fun hideFriendControls() {
        hideUnFollowButton()
        hideFollowButton()

        addFriendBtn.visibility = View.GONE
        unFriendBtn.visibility = View.GONE
        divider3.visibility = View.GONE
    }

    private fun hideFollowButton() {
        followBtn.visibility = View.GONE
    }

    private fun hideUnFollowButton() {
        unFollowBtn.visibility = View.GONE
    }


    /**
     * Connects adapters, layout managers and click handlers to the inflated views, applies the
     * own-profile rules, then draws the current profile. It must run after onViewCreated because
     * the synthetic view references need the inflated layout.
     */
    private fun setupViews() {
        // Setup honor
        profileHonorAdapter = ProfileHonorAdapter()
        honorList.run {
            adapter = profileHonorAdapter
            // ROW_REVERSE makes honor icons flow from the right edge toward the left.
            val flexboxLayoutManager = FlexboxLayoutManager(appContext, FlexDirection.ROW_REVERSE)
            flexboxLayoutManager.alignItems = 2
            layoutManager = flexboxLayoutManager
            addItemDecoration(ProfileHonorItemDecoration(appContext))
        }

        // Setup badges
        profileBadgesAdapter = ProfileBadgesAdapter()
        badgesList.run {
            adapter = profileBadgesAdapter
            // reverseLayout is true, so badges also start from the right end.
            layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, true)
            val itemDecoration = ProfileBadgesItemDecoration(appContext)
            addItemDecoration(itemDecoration)
        }

        // set Listener
        reportIcon.setOnClickListener {
            // A tap that arrives after the fragment has detached from its activity is ignored.
            activity ?: return@setOnClickListener
            showReportMenu()
        }

        controlUserIcon.setOnClickListener {
            // The dialog is built for this stream and user the first time only, then cached in the
            // field.
            if (controlUserDialog == null) {
                controlUserDialog = ControlUserDialog.newInstance(streamId, userId)
            }
            // The cached instance is passed to dismiss before it is shown again, so every tap
            // reuses one dialog object.
            DialogUtils.dismiss(activity, controlUserDialog)
            DialogUtils.showDialogFragment(activity, controlUserDialog, "ControlUserDialog")
        }

        avatarView.setOnClickListener {
            // The tap does nothing while the profile id is 0 or when the viewer is the streamer.
            if (profile.userId == 0 || user.userId == streamId) return@setOnClickListener

            // The follow argument is passed as 0 when isFollow is true and as 1 otherwise,
            // including when extraInfo is null. activityLauncher receives the result of the opened
            // screen.
            StreamNavigator.toProfileDetail(
                appContext,
                profile.userId,
                profile.displayName,
                CoverUtils.getAvatarUrl(profile, CoverSize.LARGE).orEmpty(),
                profile.level,
                if (profile.extraInfo?.isFollow == true) 0 else 1,
                profile.isIdol,
                activityLauncher
            )
        }

        guildBackground.setOnClickListener {
            activity?.let {
                // Adds the stream id as a query parameter, so for stream 42 the URL ends with
                // streamId=42.
                val url = Uri.parse("https://social.example/guild")
                    .buildUpon()
                    .appendQueryParameter("streamId", "$streamId")
                    .build().toString()
                // The streamer sees the guild page in a dialog over the stream. Any other viewer
                // gets a separate web view activity.
                if (streamId == user.userId) {
                    // show the guild page in a dialog
                    DialogUtils.showDialogFragment(it, WebViewDialog.newInstance(url, true, true, true), "WebViewDialog")
                } else {
                    // open group into new web view activity
                    startActivity(
                        HandlingUrlWebViewActivity.intentFor(
                            appContext,
                            url,
                            getString(R.string.guild_title),
                            false,
                            false
                        )
                    )
                }
            }
        }

        badgesBackground.setOnClickListener {
            activity?.let {
                DialogUtils.showDialogFragment(it, MedalDialog.newInstance(profile), "")
            }
        }

        friendBtnBackground.setOnClickListener {
            // Example: with friendStatus PENDING a tap does nothing, while RESPONSE opens an
            // accept or deny dialog. Any value outside the four constants also does nothing.
            when (friendStatus) {
                FriendStatus.FRIEND -> {
                    presenter.unfriend(userId)
                }
                FriendStatus.PENDING -> {
                    // pending, do nothing
                }
                FriendStatus.RESPONSE -> {
                    // Positive button accepts the request and negative button deletes it. Each
                    // closes the dialog before calling the presenter.
                    DialogUtils.showDialogConfirm(appContext, "",
                        appContext.getString(R.string.response_friend_request_label, profile.displayName),
                        appContext.getString(R.string.accept_friend_request),
                        appContext.getString(R.string.deny_friend_request),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            presenter.acceptFriendRequest(userId)
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            presenter.deleteFriendRequest(userId)
                        })
                }
                FriendStatus.NOT_FRIEND -> {
                    presenter.sendFriendRequest(userId)
                }
            }
        }

        followBtnBackground.setOnClickListener {
            // Unfollowing needs confirmation first. Following is sent at once.
            // onUpdateFollowStatus later writes the new state back into profile.extraInfo, so the
            // next tap takes the other branch.
            if (profile.extraInfo?.isFollow == true) {
                DialogUtils.showConfirmUnfollowDialog(appContext, DialogInterface.OnClickListener { _, _ ->
                    presenter.unfollow(userId)
                })
            } else {
                presenter.follow(userId)
            }
        }

        // if your profile
        if (user.userId == userId) {
            hideFriendControls()
            reportIcon.visibility = View.GONE
            // On their own popup, the viewer sees the control icon only when they are also the
            // streamer.
            controlUserIcon.visibility = if (streamId != userId) View.GONE else View.VISIBLE
        }

        // Draws the initial profile built from the arguments. It is redrawn when onUpdateProfile
        // delivers the fetched one.
        setData()
    }

    /**
     * Shared listener that only closes the dialog, used as the negative action of the block
     * confirmation.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Copies the ids, avatar and personalization lists out of the arguments and builds the initial
     * profile from them. It returns true only when arguments exist and both ids are set. Lists
     * missing from the bundle become empty lists, and missing ints become 0.
     */
    private fun readArguments(): Boolean {
        arguments?.let {
            userId = it.getInt(BUNDLE_USER_ID, -1)
            streamId = it.getInt(BUNDLE_STREAM_ID, -1)
            // getString with a default returns "" both when the key is absent and when a null
            // avatar was stored, as the two-id newInstance does.
            avatarUrl = it.getString(BUNDLE_AVATAR, "")

            if (userId != -1 && streamId != -1) {
                // When CoverUtils finds no cover for the avatar URL, a default Cover is used so
                // the covers list always has one entry.
                profile = Profile(
                    covers = listOf(CoverUtils.getCover(avatarUrl, userId) ?: Cover(0, 0, 0)),
                    userId = userId,
                    gamiProfile = GamiProfile(
                        badges = it.getIntegerArrayList(BUNDLE_BADGES) ?: emptyList(),
                        profileHonorIcons = it.getIntegerArrayList(BUNDLE_PROFILE_HONORS) ?: emptyList(),
                        equipments = it.getIntegerArrayList(BUNDLE_EQUIPMENTS) ?: emptyList(),
                        avatarBorder = it.getInt(BUNDLE_AVATAR_BORDER, 0),
                        achievement = it.getInt(BUNDLE_ACHIEVEMENT, 0)
                    )
                )
                return true
            }
        }
        return false
    }

    /**
     * An empty list hides the badge row entirely instead of showing an empty strip.
     */
    private fun updateBadges(badgeIds: List<Int>) {
        if (badgeIds.isEmpty()) {
            badgesList.visibility = View.GONE
        } else {
            badgesList.visibility = View.VISIBLE
            profileBadgesAdapter.setData(badgeIds)
        }
    }

    /**
     * Same rule as updateBadges: the honor row is shown only when there is at least one id.
     */
    private fun updateHonors(honorIds: List<Int>) {
        if (honorIds.isEmpty()) {
            honorList.visibility = View.GONE
        } else {
            honorList.visibility = View.VISIBLE
            profileHonorAdapter.setData(honorIds)
        }
    }

    private fun showReportMenu() {
        // The menu is dismissed before being shown again, and here the fragment itself is the
        // host.
        dismissReportMenu()
        DialogUtils.showDialogFragment(
            this,
            reportMenuDialog,
            "ProfileDetailMenuSettings"
        )
    }

    /**
     * Each pair shows exactly one button, so follow and unfollow are never visible together, and
     * neither are add and unfriend.
     */
    private fun updateFriendAndFollowButtons(isFollowed: Boolean, isFriend: Boolean) {
        followBtn.visibility = if (!isFollowed) View.VISIBLE else View.GONE
        unFollowBtn.visibility = if (isFollowed) View.VISIBLE else View.GONE

        addFriendBtn.visibility = if (!isFriend) View.VISIBLE else View.GONE
        unFriendBtn.visibility = if (isFriend) View.VISIBLE else View.GONE

        divider2.visibility = View.VISIBLE
        divider3.visibility = View.VISIBLE
    }

    private fun showFollowButton() {
        followBtn.visibility = View.VISIBLE
    }

    private fun showUnFollowButton() {
        unFollowBtn.visibility = View.VISIBLE
    }

    // Data region
    private var profile: Profile = Profile()

    /**
     * Writes every visible field from profile. It can run many times and overwrites all views each
     * time. Follow, friend and guild views change only when extraInfo is present.
     */
    private fun setData() {
        // Setup avatar
        Glide.with(appContext).load(CoverUtils.getAvatarUrl(profile))
            .placeholder(R.color.silver)
            .error(R.drawable.img_empty_avatar_200)
            .fallback(R.drawable.img_empty_avatar_200)
            .into(avatarView)

        // setup avatar border
        val border = personalizeItemsCache.avatarBorderResource.getPersonalizeResourceFrom(profile.gamiProfile.avatarBorder)
        // The border resource is looked up by the avatarBorder id from the personalization cache.
        FrescoUtils.playAnimationAuto(avatarBorder, border.popupAvatarBorder)

        // Setup level
        level.run {
            text = profile.level.toString()
            setBackgroundResource(ResourceUtils.getChatGroupLevel(profile.level))
        }

        // Setup display name
        displayName.text = profile.displayName

        // Setup verify icon
        icVerified.visibility = if (profile.isIdol) View.VISIBLE else View.GONE

        // Update honors
        updateHonors(profile.gamiProfile.profileHonorIcons)

        // Update userId
        userIdTxt.text = profile.userId.toString()

        // Update badges
        updateBadges(profile.gamiProfile.badges)
        // Update badge achievement
        badgesAchievement.text = when {
            // Values of 2 or more use the plural string and anything lower uses the singular one.
            // So 1 gives the singular text, and 0 does too.
            profile.gamiProfile.achievement >= 2 -> appContext.getString(R.string.new_user_profile_popup_badges_achievements, profile.gamiProfile.achievement)
            else -> appContext.getString(R.string.new_user_profile_popup_badges_achievement, profile.gamiProfile.achievement)
        }

        // Update totalSent
        profile.extraInfo?.let { extraInfo ->

            // Update diamond sent
            totalSent.text = NumberFormatUtils.formatToShortNumber(extraInfo.diamondSent.toLong())
            // show follow or unfollow
            if (user.userId != userId) {
                // Skipped on the viewer's own popup, where setupViews already hid these controls.
                updateFriendAndFollowButtons(extraInfo.isFollow, extraInfo.isFriend)
            }

            // Update Guild info
            if (extraInfo.guildInfo.guildInfo == null) {
                // With no guild, the title and arrow appear only on the viewer's own popup,
                // showing the empty-guild title.
                guildInfo.visibility = View.GONE
                guideTitle.visibility = if (user.userId == userId) View.VISIBLE else View.GONE
                guildArrow.visibility = guideTitle.visibility
                if (user.userId == userId) {
                    guideTitle.text = getString(R.string.new_user_profile_popup_guild_empty_title)
                }
            } else {
                guildInfo.visibility = View.VISIBLE
                guideTitle.visibility = View.VISIBLE
                guildArrow.visibility = View.VISIBLE
                guildName.run {
                    text = extraInfo.guildInfo.guildInfo!!.name
                    isSelected = true
                }
                guideTitle.text = extraInfo.guildInfo.role.toLocalizedString(
                    appContext)
                // Level 5 is shown as "Lv5".
                guildLevel.text = "Lv${extraInfo.guildInfo.guildInfo!!.level}"
                Glide.with(appContext).load(extraInfo.guildInfo.guildInfo!!.avatar)
                    .fallback(R.drawable.img_empty_avatar_200)
                    .error(R.drawable.img_empty_avatar_200)
                    .placeholder(R.drawable.img_empty_avatar_200)
                    .into(guildAvatar)

                FrescoUtils.playAnimationAuto(guideAvatarBorder, UriUtils.fromResource(R.drawable.ic_new_user_popup_guild_border))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pins the dialog window to the bottom at full width and content height. The animation
        // style is set by editing the window's attribute object.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            val p = this.attributes
            p.windowAnimations = R.style.LiveDialogAnimation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The no-title style with the live theme has to be set in onCreate, before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveDialogTheme)

        // Missing ids close the popup right away.
        if (!readArguments()) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.live_popup_user_layout_2, container)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops presenter callbacks from reaching a destroyed fragment.
        presenter.detachView()
    }

    /**
     * Swaps the follow and unfollow buttons to match the new state and stores it in the profile.
     * It then notifies both listeners.
     */
    override fun onUpdateFollowStatus(follow: Boolean) {
        // update button follow/unfollow
        if (follow) {
            hideFollowButton()
            showUnFollowButton()
        } else {
            hideUnFollowButton()
            showFollowButton()
        }

        profile.extraInfo?.isFollow = follow
        onUserPopupUpdateFollowStatusListener?.let {
            // The follow-status listener is called only when the profile has a non-zero id.
            profile.userId.takeIf { userId -> userId != 0 }?.let { userId ->
                it.onUserPopupUpdateFollowStatus(userId, follow)
            }
        }

        // The popup listener hears about follow changes only when the popup user is the streamer.
        if (onUserPopupListener != null && isSameStream()) {
            onUserPopupListener?.onUpdateFollowState(follow)
        }
    }

    override fun onUpdateProfile(profile: Profile) {
        profile?.let {
            this.profile = it
            setData()
        }
    }

    /**
     * Order matters: appContext is read by setupViews, and the presenter is attached before
     * loading, so its responses have a view to call back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appContext = requireContext()
        presenter.attachView(this)
        // The fragment is passed to the report menu as its listener.
        reportMenuDialog.setListener(this)

        loadProfileData()
        setupViews()
    }

    override fun reportSuccess() {
        AndroidUtilities.showToast(getString(R.string.reported))
    }

    override fun responseFriendRequestFailed() {
        AndroidUtilities.showToast(R.string.response_friend_request_failed)
    }

    fun setOnUserPopupListener(listener: LiveViewOnClick.OnUserPopupListener) {
        onUserPopupListener = listener
    }

    fun setOnUserPopupUpdateFollowStatusListener(listener: LiveViewOnClick.OnUserPopupUpdateFollowStatusListener) {
        onUserPopupUpdateFollowStatusListener = listener
    }

    private object FriendStatus {
        const val NOT_FRIEND = 0
        const val FRIEND = 1
        const val PENDING = 2
        const val RESPONSE = 3
    }

    override fun showAddFriend() {
        friendStatus = FriendStatus.NOT_FRIEND
        if (userId != user.userId) {
            addFriendBtn.visibility = View.VISIBLE
            unFriendBtn.visibility = View.GONE

            addFriendBtn.text = appContext.getString(R.string.add_friend)
        }
    }

    override fun showPendingFriendRequest() {
        friendStatus = FriendStatus.PENDING
        if (userId != user.userId) {
            addFriendBtn.visibility = View.VISIBLE
            unFriendBtn.visibility = View.GONE

            addFriendBtn.text = appContext.getString(R.string.pending_friend_request)
        }
    }

    override fun showResponseFriendRequest() {
        friendStatus = FriendStatus.RESPONSE
        if (userId != user.userId) {
            addFriendBtn.visibility = View.VISIBLE
            unFriendBtn.visibility = View.GONE

            addFriendBtn.text = appContext.getString(R.string.response_friend_request)
        }
    }

    override fun showUnfriend() {
        friendStatus = FriendStatus.FRIEND
        if (userId != user.userId) {
            addFriendBtn.visibility = View.GONE
            unFriendBtn.visibility = View.VISIBLE
        }
    }

    /**
     * A sent request moves the state to PENDING, so further taps on the friend button do nothing.
     */
    override fun notifySendFriendRequestSucceeded() {
        showPendingFriendRequest()
    }

    /**
     * After unfriending, the state goes back to NOT_FRIEND and the add button shows again.
     */
    override fun notifyUnfriendSucceeded() {
        showAddFriend()
    }

    /**
     * Accepting or deleting a request reloads both profile and metadata instead of changing the
     * state here.
     */
    override fun notifyResponseSuccessfully() {
        loadProfileData()
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment is created, as
     * the AndroidX result API needs. A RESULT_OK from the profile screen asks the host activity to
     * leave the stream when it implements PlayStreamInterface.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (activity as? PlayStreamInterface)?.onLeaveStreamAfterReport()
            }
        }

    /**
     * Dispatches on view id and handles only the block and report ids. Any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_blocked -> {
                val title = appContext.getString(R.string.block_user_title)
                val message = appContext.getString(R.string.block_confirm)
                val posBtn = appContext.getString(R.string.dialog_positive_button)
                val negBtn = appContext.getString(R.string.dialog_negative_button)
                DialogUtils.showDialogConfirm(appContext, title, message, posBtn, negBtn,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // Confirming a block closes the dialog and this popup, then asks the host
                        // activity to leave the stream.
                        dismiss()
                        (activity as? PlayStreamInterface)?.onLeaveStreamAfterReport()
                    }, DismissClickListener)
            }
            R.id.tv_report -> {
                // Does nothing when the fragment has no context.
                context?.run { startActivity(ReportActivity.intentFor(appContext, this@LivePopupUser.userId)) }
            }
        }
    }

    companion object {
        private const val BUNDLE_USER_ID = "bundle_user_id"
        private const val BUNDLE_STREAM_ID = "bundle_stream_id"
        private const val BUNDLE_BADGES = "bundle_badges"
        private const val BUNDLE_PROFILE_HONORS = "bundle_profile_honors"
        private const val BUNDLE_EQUIPMENTS = "bundle_equipments"
        private const val BUNDLE_ACHIEVEMENT = "bundle_achievement"
        private const val BUNDLE_AVATAR = "bundle_avatar"
        private const val BUNDLE_AVATAR_BORDER = "bundle_avatar_border"

        const val TAG = "LivePopupUser"

        @JvmStatic
        fun newInstance(userId: Int, streamId: Int): LivePopupUser = LivePopupUser().apply {
            arguments = bundleOf(
                BUNDLE_USER_ID to userId,
                BUNDLE_STREAM_ID to streamId
            )
        }

        @JvmStatic
        fun newInstance(userId: Int, streamId: Int, avatarUrl: String?): LivePopupUser =
            LivePopupUser().apply {
                arguments = bundleOf(
                    BUNDLE_USER_ID to userId,
                    BUNDLE_STREAM_ID to streamId,
                    BUNDLE_AVATAR to avatarUrl
                )
            }

        @JvmStatic
        fun newInstance(
            userId: Int,
            streamId: Int,
            avatarUrl: String?,
            personalizeClickData: PersonalizeClickData
        ): LivePopupUser =
            LivePopupUser().apply {
                // The lists are copied into ArrayList because the bundle's integer-list setter
                // takes that type. The initial popup can then show honors, badges, border and
                // achievement before any network reply.
                val bundle = Bundle()
                bundle.run {
                    putInt(BUNDLE_USER_ID, userId)
                    putInt(BUNDLE_STREAM_ID, streamId)
                    putString(BUNDLE_AVATAR, avatarUrl)

                    putIntegerArrayList(
                        BUNDLE_PROFILE_HONORS,
                        ArrayList(personalizeClickData.profileHonorIconIdsList)
                    )
                    putIntegerArrayList(
                        BUNDLE_BADGES,
                        ArrayList(personalizeClickData.badgeIds)
                    )
                    putIntegerArrayList(
                        BUNDLE_EQUIPMENTS,
                        ArrayList(personalizeClickData.equipmentIds)
                    )
                    putInt(BUNDLE_ACHIEVEMENT, personalizeClickData.achievement)
                    putInt(BUNDLE_AVATAR_BORDER, personalizeClickData.avatarBorderId)
                }
                arguments = bundle
            }
    }
}
