/*
 * Shows one user's profile screen and lets the viewer follow, friend, report or block that user,
 * or edit their own status. onCreate builds a provisional Profile from intent extras and binds it
 * at once, then asks ProfileDetailPresenter for the full profile and channel metadata. The
 * presenter answers through the ProfileDetailView callbacks: onUpdateProfile replaces the profile
 * and rebinds, and the friend callbacks set friendStatus and the button text. The follow and
 * friend click listeners read that cached state to choose which presenter call to make. initView
 * must run before bindProfile, and attachView before refreshProfile.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.android.synthetic.main.activity_profile_detail_2.*

import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.Cover
import vn.soltavel.app.data.model.CoverSize
import vn.soltavel.app.data.model.UserGuildInfo
import vn.soltavel.app.data.model.profile2.GamiProfile
import vn.soltavel.app.data.model.profile2.Profile
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity
import vn.soltavel.app.ui.main.profile.ProfileActionReportMenuDialog
import vn.soltavel.app.ui.main.profile.editprofile.EditProfileActivity
import vn.soltavel.app.ui.main.profile.editprofile.EditProfileInfoDialog
import vn.soltavel.app.ui.main.profile.editprofile.SubmitEditResultCallback
import vn.soltavel.app.ui.main.profile.fans.FanActivity
import vn.soltavel.app.ui.main.profile.follow.FollowActivity
import vn.soltavel.app.ui.main.profile.friends.FriendActivity
import vn.soltavel.app.ui.main.profile.profiledetail2.medal.MedalActivity
import vn.soltavel.app.ui.main.profile.profiledetail2.report.ReportActivity
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileBadgesAdapter
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileBadgesItemDecoration
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileHonorAdapter
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileHonorItemDecoration
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.PlayStreamHelper
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.fresco.UriUtils

/**
 * Acts as the click listener for the report menu dialog's items (handed over through setListener)
 * and as the result callback of the status edit dialog.
 */
class ProfileDetailActivity : AppCompatActivity(), View.OnClickListener, SubmitEditResultCallback<String>,
    ProfileDetailView {
    companion object {
        @JvmStatic
        fun intentFor(context: Context, userId: Int): Intent {
            val intent = Intent(context, ProfileDetailActivity::class.java)
            intent.putExtra("key_user_id", userId)
            if (userId == UserManager.getCurrentUser().userId) {
                intent.putExtra("key_is_owner", true)
            } else {
                intent.putExtra("key_is_owner", false)
            }
            return intent
        }

        @JvmStatic
        fun intentFor(
            context: Context,
            userId: Int,
            displayName: String?,
            avatar: String?,
            level: Int,
            isFollow: Int,
            isVerified: Boolean
        ): Intent {
            val intent =
                Intent(
                    context,
                    ProfileDetailActivity::class.java
                )
            intent.putExtra("key_user_id", userId)
            intent.putExtra("key_display_name", displayName)
            intent.putExtra("key_avatar", avatar)
            intent.putExtra("key_level", level)
            intent.putExtra("key_is_follow", isFollow)
            intent.putExtra("key_is_verified", isVerified)
            if (userId == UserManager.getCurrentUser().userId) {
                intent.putExtra("key_is_owner", true)
            } else {
                intent.putExtra("key_is_owner", false)
            }
            return intent
        }

        @JvmStatic
        fun intentForOwner(context: Context): Intent {
            val intent =
                Intent(
                    context,
                    ProfileDetailActivity::class.java
                )
            intent.putExtra("key_user_id", UserManager.getCurrentUser().userId)
            intent.putExtra("key_is_owner", true)
            return intent
        }
    }

    /**
     * The three lateinit views are created in initView; bindProfile dereferences them, so calling
     * it before initView throws.
     */
    private lateinit var topFanViewController: TopFanViewController
    private lateinit var profileHonorAdapter: ProfileHonorAdapter
    private lateinit var profileBadgesAdapter: ProfileBadgesAdapter

    /**
     * Stays null until onCreate reads the intent and is then replaced whole by each
     * onUpdateProfile; click handlers read it at tap time, so they see the latest copy.
     */
    private var profile: Profile? = null
    /**
     * Only decides whether the empty-guild prompt is shown; other own-profile checks compare
     * profile.userId with currentUserId instead.
     */
    private var isOwner: Boolean = false

    /**
     * One dialog instance is reused for every opening of the settings menu.
     */
    private val reportMenuDialog: ProfileActionReportMenuDialog =
        ProfileActionReportMenuDialog()

    // 0: not friends, 1: friends, 2: request sent, 3: request received
    private var friendStatus = 0
    /**
     * Created anew on every tap of the status edit icon, so it stays uninitialized if the icon is
     * never tapped.
     */
    private lateinit var editProfileInfoDialog: EditProfileInfoDialog

    /**
     * Read once, when the activity object is constructed.
     */
    private var currentUserId: Int = UserManager.getCurrentUser().userId

    /**
     * Falls back to id 0 when no profile is set. Both requests use the same id. This runs from
     * onCreate, onResume, pull-to-refresh and both success callbacks, so a first launch fetches
     * twice (onCreate, then onResume).
     */
    private fun refreshProfile() {
        val userId = profile?.userId ?: 0
        presenter.fetchFullProfile(userId)
        presenter.fetchChannelMetadata(userId)
    }

    /**
     * Returns null only when the intent has no extras, which makes onCreate finish the activity.
     */
    private fun readProfileFromIntent(): Profile? {
        val extras = intent.extras
        if (extras != null) {
            // Only intentFor compares the id with the current user; intentForOwner sets this flag
            // with the current user's id.
            isOwner = extras.getBoolean("key_is_owner")
            val userId = extras.getInt("key_user_id", 0)
            // When CoverUtils.getCover returns null, Cover(0, 0, 0) is used so the covers list
            // always holds exactly one element.
            val covers = listOf(
                CoverUtils.getCover(extras.getString("key_avatar", ""), userId)
                    ?: Cover(0, 0, 0)
            )
            // Bundle.getString with a default returns that default both for a missing key and for
            // a key mapped to null, so the !! cannot throw here.
            val displayName = extras.getString("key_display_name", "")!!
            val level = extras.getInt("key_level", 0)
            val verified = extras.getBoolean("key_is_verified", false)
            // Fields the intent does not carry are left zero or empty; the first onUpdateProfile
            // replaces this whole object.
            val profile = Profile(
                covers,
                listOf(),
                userId,
                displayName,
                0,
                "",
                0,
                0,
                level,
                verified,
                GamiProfile()
            )
            // Only the value 1 means following; for example 0 or 2 gives false.
            val isFollowing = extras.getInt("key_is_follow", 0) == 1
            // Seeding extraInfo lets bindProfile show the right follow or unfollow button, and
            // lets FollowButtonClickListener pick an action before the fetch returns; isLive
            // starts false, so the live icon stays hidden.
            profile.extraInfo = UserProfileExtraInfoResponse(
                0,
                false,
                isFollowing,
                false,
                0,
                0,
                UserGuildInfo(),
                0
            )
            return profile
        } else {
            return null
        }
    }

    private fun dismissReportMenu() {
        DialogUtils.dismiss(this, reportMenuDialog)
    }

    /**
     * Clears all follow and friend controls and both dividers; used when the profile belongs to
     * the viewer.
     */
    private fun hideFriendActions() {
        hideUnfollowButton()
        hideFollowButton()
        unFriendBtn.visibility = View.GONE
        addFriendBtn.visibility = View.GONE
        divider2.visibility = View.GONE
        divider3.visibility = View.GONE
    }

    private fun hideFollowButton() {
        followBtn.visibility = View.GONE
    }

    private fun hideUnfollowButton() {
        unFollowBtn.visibility = View.GONE
    }

    /**
     * Wires lists and click handlers once; handlers that need the user read profile when tapped,
     * not when wired.
     */
    private fun initView() {
        topFanViewController = TopFanViewController(findViewById<View>(R.id.topFanView))

        profileHonorAdapter =
            ProfileHonorAdapter()
        honorList.adapter = profileHonorAdapter
        // ROW_REVERSE lays the honor icons out from the end of the row toward the start.
        honorList.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW_REVERSE)
        honorList.addItemDecoration(
            ProfileHonorItemDecoration(this)
        )

        profileBadgesAdapter =
            ProfileBadgesAdapter()
        badgesList.adapter = profileBadgesAdapter
        // reverseLayout is true, so the first badge is placed at the end of the horizontal row.
        badgesList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        badgesList.addItemDecoration(
            ProfileBadgesItemDecoration(this)
        )

        backBtn.setOnClickListener { finish() }
        icEdit.setOnClickListener {
            val intent = Intent(this, EditProfileActivity::class.java)
            startActivity(intent)
        }
        icSetting.setOnClickListener { showSettingsMenu() }
        topFanLayout.setOnClickListener {
            profile?.let {
                startActivity(TopFansActivity.intentFor(this, it.userId))
            }
        }
        // Builds a fresh dialog pre-filled with the current status text; the edited text returns
        // through onEditCompleted.
        editStatusIcon.setOnClickListener {
            editProfileInfoDialog =
                EditProfileInfoDialog.newInstance(
                    4,
                    status.text.toString()
                )

            editProfileInfoDialog.setCallback(this)
            DialogUtils.showDialogFragment(
                this,
                editProfileInfoDialog,
                "EditProfileInfoDialog"
            )
        }

        // Opens the guild page in the in-app web view, titled with R.string.guild_title.
        guildBackground.setOnClickListener {
            startActivity(
                HandlingUrlWebViewActivity.intentFor(
                    this,
                    "https://app.example/guild",
                    getString(R.string.guild_title),
                    false,
                    false
                )
            )
        }

        badgesBackground.setOnClickListener {
            profile?.let {
                val intent =
                    MedalActivity.intentFor(
                        this,
                        it
                    )
                startActivity(intent)
            }
        }

        friendBtnBackground.setOnClickListener(
            FriendButtonClickListener()
        )
        followBtnBackground.setOnClickListener(
            FollowButtonClickListener()
        )
        if (currentUserId == profile?.userId) {
            hideFriendActions()
        }
        // A tap opens the user's stream only when extraInfo reports isLive; otherwise it does
        // nothing.
        avatarView.setOnClickListener {
            profile?.extraInfo?.let {
                if (it.isLive) {
                    profile?.let {
                        PlayStreamHelper.playFromProfileDetail(
                            this,
                            profile!!.toProfileRetrofit()
                        )
                    }
                }
            }
        }
        // The spinner is driven by the presenter through showProgressDialog and
        // hideProgressDialog.
        refreshLayout.setOnRefreshListener {
            refreshProfile()
        }

        fansGroup.setOnClickListener {
            profile?.let { startActivity(FanActivity.intentFor(this, it.userId)) }
        }
        followGroup.setOnClickListener {
            profile?.let { startActivity(FollowActivity.intentFor(this, it.userId)) }
        }
        friendsGroup.setOnClickListener {
            profile?.let { startActivity(FriendActivity.intentFor(this, it.userId)) }
        }

    }

    /**
     * Does nothing without a profile. It is safe to call repeatedly: each call rewrites the
     * header, counts, lists and guild views from the current object.
     */
    private fun bindProfile() {
        val profile = this.profile ?: return
        Glide.with(this).load(
            CoverUtils.getAvatarUrl(
                profile,
                CoverSize.LARGE
            )
        ).placeholder(R.color.silver)
            .fallback(R.drawable.img_empty_avatar_512)
            .error(R.drawable.img_empty_avatar_512)
            .into(avatarView)
        level.text = profile.level.toString()
        level.setBackgroundResource(
            ResourceUtils.getChatGroupLevel(profile.level)
        )
        displayNameTxt.text = profile.displayName
        // Gender 1 shows the male icon and 2 the female icon; any other value, such as 0, hides
        // the icon.
        when (profile.gender) {
            1 -> {
                icGender.visibility = View.VISIBLE
                icGender.setImageResource(R.drawable.ic_male)
            }
            2 -> {
                icGender.visibility = View.VISIBLE
                icGender.setImageResource(R.drawable.ic_female)
            }
            else -> icGender.visibility = View.GONE
        }
        icVerified.visibility = if (profile.isIdol) View.VISIBLE else View.GONE
        userIdText.text = profile.userId.toString()
        tvTotalFansCount.text = NumberFormatUtils.formatIntegerNumber(profile.totalFollower.toDouble())
        tvTotalFollowCount.text = NumberFormatUtils.formatIntegerNumber(profile.totalFollowee.toDouble())
        topFanViewController.setTopFanData(profile.topFan)
        editStatusIcon.visibility = if (profile.userId == currentUserId) View.VISIBLE else View.GONE
        // An empty about text shows the R.string.about_update_not_yet message instead of a blank
        // line.
        status.text = if (profile.about.isNotEmpty()) profile.about else getString(R.string.about_update_not_yet)
        val honorList = profile.gamiProfile.profileHonorIcons
        // With no honors the list is only hidden; the adapter keeps whatever data it was last
        // given.
        if (!honorList.isNotEmpty()) {
            this.honorList.visibility = View.GONE
        } else {
            this.honorList.visibility = View.VISIBLE
            profileHonorAdapter.setData(honorList)
        }
        var profileBadges = profile.gamiProfile.badges
        if (profileBadges.isEmpty()) {
            badgesList.visibility = View.GONE
            emptyBadgesTxt.visibility = View.VISIBLE
        } else {
            badgesList.visibility = View.VISIBLE
            emptyBadgesTxt.visibility = View.GONE
            // Caps the badge row at three: five badges become subList(0, 3), the first three,
            // while three or fewer pass through unchanged.
            if (profileBadges.size >= 3) {
                profileBadges = profileBadges.subList(0, 3)
            }
            profileBadgesAdapter.setData(profileBadges)
        }

        // When extraInfo is null, the sent total, buttons, live icon, friend count and guild views
        // keep their earlier values.
        profile.extraInfo?.let {
            totalSent.text = NumberFormatUtils.formatToShortNumber(it.diamondSent.toLong())
            // Follow and friend buttons are set only when the viewer is looking at someone else's
            // profile.
            if (currentUserId != profile.userId) {
                updateFollowFriendButtons(it.isFollow, it.isFriend)
            }
            view_live_icon.visibility = if (it.isLive) View.VISIBLE else View.GONE
            tvTotalFriendsCount.text = it.totalFriend.toString()
            // Without a guild, the owner sees a prompt title and arrow that open the guild page,
            // and other viewers see neither.
            if (it.guildInfo.guildInfo == null) {
                guildInfo.visibility = View.GONE
                guideTitle.visibility = if (isOwner) View.VISIBLE else View.GONE
                guildArrow.visibility = guideTitle.visibility
                if (isOwner) {
                    guideTitle.text = getString(R.string.new_user_profile_popup_guild_empty_title)
                }
            } else {
                guildInfo.visibility = View.VISIBLE
                guideTitle.visibility = View.VISIBLE
                guildArrow.visibility = View.VISIBLE
                // Inside apply, guildInfo and role are fields of UserGuildInfo. A smart cast from
                // the null check above is not possible on another object's property, hence the
                // repeated !!.
                it.guildInfo.apply {

                    guildName.text = guildInfo!!.name
                    guildName.isSelected = true
                    // The title shows the user's guild role as localized text.
                    guideTitle.text = role.toLocalizedString(this@ProfileDetailActivity)
                    guildLevel.text = "Lv" + guildInfo!!.level
                    Glide.with(this@ProfileDetailActivity).load(guildInfo!!.avatar)
                        .fallback(R.drawable.img_empty_avatar_200)
                        .error(R.drawable.img_empty_avatar_200)
                        .placeholder(R.drawable.img_empty_avatar_200)
                        .into(guildAvatar)
                }
                // The animated border runs only when a guild is shown.
                FrescoUtils.playAnimationAuto(
                    guideAvatarBorder,
                    UriUtils.fromResource(R.drawable.ic_new_user_popup_guild_border)
                )
            }
        }
    }

    /**
     * Dismisses first so the reused fragment instance is not shown while already added.
     */
    private fun showSettingsMenu() {
        dismissReportMenu()
        DialogUtils.showDialogFragment(this, reportMenuDialog, "ProfileDetailMenuSettings")
    }

    /**
     * Sets each pair of buttons to opposite visibility and reveals both dividers; friendStatus and
     * the add-friend text are left untouched and change only through the show* callbacks.
     */
    private fun updateFollowFriendButtons(isFollow: Boolean, isFriend: Boolean) {
        followBtn.visibility = if (isFollow) View.GONE else View.VISIBLE
        unFollowBtn.visibility = if (isFollow) View.VISIBLE else View.GONE
        addFriendBtn.visibility = if (isFriend) View.GONE else View.VISIBLE
        unFriendBtn.visibility = if (isFriend) View.VISIBLE else View.GONE
        divider2.visibility = View.VISIBLE
        divider3.visibility = View.VISIBLE
    }

    private fun showFollowButton() {
        followBtn.visibility = View.VISIBLE
    }

    private fun showUnfollowButton() {
        unFollowBtn.visibility = View.VISIBLE
    }

    /**
     * requestCode is ignored; the new status text goes to the presenter, and success comes back
     * through notifyEditStatusSuccessful, which refetches.
     */
    override fun onEditCompleted(requestCode: Int, result: String) {
        presenter.editStatus(result)
    }

    /**
     * Handles the report menu items passed in through reportMenuDialog.setListener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_blocked -> {
                // Confirming makes no request from this activity: it returns RESULT_OK with an
                // empty intent to whoever started it for a result, and closes. Cancelling only
                // dismisses the dialog.
                DialogUtils.showDialogConfirm(
                    this,
                    getString(R.string.block_user_title),
                    getString(R.string.block_confirm),
                    getString(
                        R.string.dialog_positive_button
                    ),
                    getString(
                        R.string.dialog_negative_button
                    ),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            }
            // Uses id 0 when no profile is loaded.
            R.id.tv_report -> {
                startActivity(
                    ReportActivity.intentFor(
                        this,
                        profile?.userId ?: 0
                    )
                )
            }
        }
    }

    /**
     * Created with the activity, attached in onCreate and detached in onDestroy.
     */
    private val presenter = ProfileDetailPresenter()


    /**
     * Order matters: the layout must be inflated and initView must create the adapters before
     * bindProfile, and attachView must come before refreshProfile so the presenter's callbacks
     * have a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_detail_2)
        initView()

        profile = readProfileFromIntent()
        if (profile == null) {
            finish()
            return
        }
        bindProfile()
        // Routes the menu's item clicks to onClick.
        reportMenuDialog.setListener(this)
        // On the viewer's own profile, the edit icon replaces the settings and report icon.
        if (profile?.userId == currentUserId) {
            hideFriendActions()
            icEdit.visibility = View.VISIBLE
            icSetting.visibility = View.GONE
        } else {
            icEdit.visibility = View.GONE
            icSetting.visibility = View.VISIBLE
        }
        presenter.attachView(this)
        refreshProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // The isInitialized check is needed because reading an unset lateinit throws
        // UninitializedPropertyAccessException, and the dialog exists only after the edit icon has
        // been tapped.
        if (::editProfileInfoDialog.isInitialized && editProfileInfoDialog.isVisible) {
            DialogUtils.dismiss(this, editProfileInfoDialog)
        }
    }

    /**
     * Refetches each time the screen returns to the front, for example after EditProfileActivity
     * closes, so the changes appear.
     */
    override fun onResume() {
        super.onResume()
        refreshProfile()
    }

    /**
     * Storing isFollow lets the next tap choose between the confirm-unfollow dialog and a direct
     * follow; if extraInfo is null, the flag is not kept and the next tap follows.
     */
    override fun onUpdateFollowStatus(isFollowing: Boolean) {
        if (isFollowing) {
            hideFollowButton()
            showUnfollowButton()
        } else {
            hideUnfollowButton()
            showFollowButton()
        }
        profile?.extraInfo?.isFollow = isFollowing
    }

    /**
     * friendStatus is set even on the viewer's own profile; only the view changes are skipped
     * there.
     */
    override fun showAddFriend() {
        friendStatus = 0
        if (profile?.userId != currentUserId) {
            addFriendBtn.visibility = View.VISIBLE
            unFriendBtn.visibility = View.GONE
            addFriendBtn.text =
                getString(R.string.add_friend)
        }
    }

    override fun showUnfriend() {
        friendStatus = 1
        if (profile?.userId != currentUserId) {
            addFriendBtn.visibility = View.GONE
            unFriendBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Status 2 has no branch in FriendButtonClickListener, so taps on the button do nothing while
     * the request is pending.
     */
    override fun showPendingFriendRequest() {
        friendStatus = 2
        if (profile?.userId != currentUserId) {
            addFriendBtn.visibility = View.VISIBLE
            unFriendBtn.visibility = View.GONE
            addFriendBtn.text =
                getString(R.string.pending_friend_request)
        }
    }

    /**
     * Status 3 makes the next tap open the accept or deny dialog.
     */
    override fun showResponseFriendRequest() {
        friendStatus = 3
        if (profile?.userId != currentUserId) {
            addFriendBtn.visibility = View.VISIBLE
            unFriendBtn.visibility = View.GONE
            addFriendBtn.text =
                getString(R.string.response_friend_request)
        }
    }

    /**
     * Progress is shown as the pull-to-refresh spinner, not as a dialog.
     */
    override fun showProgressDialog() {
        refreshLayout.isRefreshing = true
    }

    override fun hideProgressDialog() {
        refreshLayout.isRefreshing = false
    }

    /**
     * After unfriending, the button returns to status 0, so a tap sends a new request.
     */
    override fun notifyUnfriendSucceeded() {
        showAddFriend()
    }

    override fun notifyUnfriendFailed() {
        AndroidUtilities.showToast(getString(R.string.unfriend_failed))
    }

    /**
     * A sent request moves the button to status 2, the pending state.
     */
    override fun notifySendFriendRequestSucceeded() {
        showPendingFriendRequest()
    }

    override fun notifySendFriendRequestFailed() {
        AndroidUtilities.showToast(R.string.send_friend_request_failed)
    }

    override fun responseFriendRequestFailed() {
        AndroidUtilities.showToast(R.string.response_friend_request_failed)
    }

    /**
     * Replaces the intent-seeded object entirely, extraInfo included, so later taps act on the
     * fetched data.
     */
    override fun onUpdateProfile(profile: Profile) {
        this.profile = profile
        bindProfile()
    }

    override fun notifyEditStatusSuccessful() {
        refreshProfile()
    }

    override fun reportSuccess() {
        AndroidUtilities.showToast(getString(R.string.reported))
    }

    /**
     * Refetches after a friend request is answered, so the counts and buttons match the new
     * relationship.
     */
    override fun notifyResponseSuccessfully() {
        refreshProfile()
    }

    /**
     * Chooses the action from the cached extraInfo.isFollow: true asks for confirmation before
     * unfollowing, and false or unknown follows at once. The outcome returns through
     * onUpdateFollowStatus.
     */
    private inner class FollowButtonClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // Ignores taps until a profile is set.
            val userId = profile?.userId ?: return
            if (profile?.extraInfo?.isFollow == true) {
                DialogUtils.showConfirmUnfollowDialog(
                    this@ProfileDetailActivity,
                    UnfollowConfirmListener(userId)
                )
            } else {
                presenter.follow(userId)
            }
        }

        /**
         * Holds the id captured when the dialog opened, so the unfollow targets that user even if
         * the profile is replaced meanwhile.
         */
        private inner class UnfollowConfirmListener(private val userId: Int) :
            DialogInterface.OnClickListener {

            override fun onClick(di: DialogInterface?, which: Int) {
                presenter.unfollow(userId)
            }
        }
    }

    /**
     * Maps friendStatus to one action: 0 sends a request, 1 unfriends with no confirmation, 3 asks
     * to accept or deny, and 2 does nothing.
     */
    private inner class FriendButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val userId = profile?.userId ?: return
            when (friendStatus) {
                0 -> {
                    presenter.sendFriendRequest(userId)
                }
                1 -> {
                    presenter.unfriend(userId)
                }
                3 -> {
                    // The dialog has an empty title; its message names the requesting user,
                    // falling back to an empty name when no profile is set.
                    DialogUtils.showDialogConfirm(
                        this@ProfileDetailActivity,
                        "",
                        getString(
                            R.string.response_friend_request_label,
                            profile?.displayName ?: ""
                        ),
                        getString(R.string.accept_friend_request),
                        getString(R.string.deny_friend_request),
                        AcceptFriendRequestListener(userId),
                        DenyFriendRequestListener(userId)
                    )
                }
            }
        }

        private inner class AcceptFriendRequestListener(private val userId: Int) :
            DialogInterface.OnClickListener {

            /**
             * Dismisses the dialog before asking the presenter to accept; success comes back
             * through notifyResponseSuccessfully.
             */
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                presenter.acceptFriendRequest(userId)
            }
        }

        private inner class DenyFriendRequestListener(private val userId: Int) :
            DialogInterface.OnClickListener {

            /**
             * Denying asks the presenter to delete the incoming request; a failure is reported
             * through responseFriendRequestFailed.
             */
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                presenter.deleteFriendRequest(userId)
            }
        }
    }
}
