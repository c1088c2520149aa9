/*
 * Shows a user's profile page: a header, a bio body, a two-column grid of the user's short videos,
 * and a footer of follow and friend buttons that is hidden when the viewer owns the profile.
 * onCreate binds the views, builds the grid adapter, creates and attaches a ProfileDetailPresenter
 * that shares the paging object, and reads a starting Profile from the intent extras. With no
 * extras at all it finishes at once. The presenter talks back through the ProfileDetailView
 * methods, which push a fresh profile, video pages, follow and friend footer states, progress, and
 * action results. Every resume, pull-to-refresh and success callback goes through
 * refreshProfileData, which refetches another user's data but rereads the owner's from
 * UserManager.
 */
package vn.soltavel.app.ui.main.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.main.profile.editprofile.EditProfileActivity;
import vn.soltavel.app.ui.main.profile.editprofile.EditProfileInfoDialog;
import vn.soltavel.app.ui.main.profile.fans.FanActivity;
import vn.soltavel.app.ui.main.profile.follow.FollowActivity;
import vn.soltavel.app.ui.main.profile.friends.FriendActivity;
import vn.soltavel.app.ui.main.profile.shortvideo.picker.VideoPickerActivity;
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;
import vn.soltavel.app.ui.main.streaming.video.cache.FeedCache;
import vn.soltavel.app.ui.main.streaming.video.cache.VideoFeedCacheProvider;
import vn.soltavel.app.ui.main.videofeed.VideoFeedAdapter;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.LastIndexPaging;
import vn.soltavel.app.ui.widget.ProfileDetailBodyLayout;
import vn.soltavel.app.ui.widget.ProfileDetailHeaderLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class ProfileDetailActivity extends BaseActivity implements ProfileDetailView,
        View.OnClickListener, ProfileDetailHeaderLayout.OnFollowInfoClickListener,
        VideoFeedAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        ProfileDetailBodyLayout.EditStatusClickListener {

    /**
     * Request code used when launching the edit screen. When the activity comes back, onResume's
     * refreshProfileData rereads the owner's profile.
     */
    public static final int REQUEST_CODE_EDIT_PROFILE = 1001;
    /**
     * Confirm action given to the unfollow dialog. It reads this.profile when it runs, so the
     * reused dialog always unfollows the profile that is bound at that moment.
     */
    private final Runnable unfollowAction = () -> {
        if (this.presenter != null) {
            this.presenter.unFollow(this.profile.getUserId());
        }
    };

    /**
     * ButterKnife.bind in onCreate sets these views, and unbind in onDestroy sets them back to
     * null, so the footer show* methods guard mViewFooter with a null check.
     */
    @BindView(R.id.view_header) ProfileDetailHeaderLayout mViewHeader;

    @BindView(R.id.view_content) ProfileDetailBodyLayout mViewBody;

    @BindView(R.id.view_footer) ProfileFooterLayout mViewFooter;

    @BindView(R.id.upload_video_button) View mUploadViewButton;

    @BindView(R.id.video_feed_list) RecyclerView mVideoRecyclerView;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.scroll_view) NestedScrollView mScrollView;

    @BindView(R.id.view_follow) ViewGroup mFollowBtn;

    @BindView(R.id.view_open_chat) ViewGroup mOpenChatBtn;

    @BindView(R.id.view_add_friend) ViewGroup mFriendControlBtn;

    @BindView(R.id.setting) View mSetting;

    /**
     * The presenter created in onCreate receives this same instance.
     */
    private final LastIndexPaging<VideoFeed> paging = new LastIndexPaging<>(20, null);

    private Unbinder unbinder;

    private VideoFeedAdapter videoFeedAdapter;

    private Dialog progressDialog;
    /**
     * Each dialog is kept so a repeat tap can check whether it is already showing, and so
     * onDestroy can dismiss it.
     */
    private Dialog unfollowDialog;
    private Dialog notSupportedDialog;

    private Dialog responseFriendRequestDialog;

    private EditProfileInfoDialog editBioDialog;
    private ProfileDetailPresenter presenter;
    private FeedCache<VideoFeed> videoFeedCache;
    /**
     * Starts as the Profile read from the intent (a partial copy, or the owner's full profile).
     * Later updateProfile replaces it, or refreshProfileData does for the owner.
     */
    private Profile profile;
    /**
     * Set only by readProfileFromIntent from the key_is_owner extra. It decides whether the footer
     * is hidden, whether the upload button may show, and whether a refresh reads locally or calls
     * the presenter.
     */
    private boolean isOwner;

    /**
     * A single fragment instance reused for every menu open. onCreate registers this activity as
     * its listener, so its clicks arrive in onClick.
     */
    private final ProfileActionReportMenuDialog reportMenuDialog = new ProfileActionReportMenuDialog();

    /**
     * The binding class puts a debounced listener on this button, but setupButtonListeners runs
     * later in onCreate and replaces it with an InterceptedClickListener that calls this same
     * method.
     */
    @OnClick
    void onAddFriendClick() {
        if (presenter != null) {
            presenter.sendFriendRequest(profile.getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report) {
            if (presenter != null) {
                presenter.report(profile.getUserId());
            }
        }
    }

    @OnClick
    void onClickBack() {
        finish();
    }

    @OnClick
    void onClickEditProfile() {
        startActivityForResult(new Intent(this, EditProfileActivity.class), REQUEST_CODE_EDIT_PROFILE);
    }

    @OnClick
    void onClickFollow() {
        int userId = profile.getUserId();
        if (presenter != null) {
            presenter.follow(userId);
        }
    }

    @OnClick
    void onClickOpenChatWithFriend() {
        // A conversation handed back to startChat opens the contact chat screen.
        presenter.getOrCreateConversationOf(profile.getUserId());
    }

    @OnClick
    void onClickPlay() {
        // Acts only when isLive() returns exactly 1. For any other value a header tap does
        // nothing.
        if (profile != null && profile.isLive() == 1) {
            PlayStreamHelper.playFromProfileDetail(this, profile);
        }
    }

    @OnClick
    void onClickSettingProfile() {
        showProfileMenu();
    }

    @OnClick
    void onClickUnFollow() {
        // The dialog is built lazily once and reused. This stays correct after updateProfile
        // because unfollowAction reads the current profile when it runs.
        if (unfollowDialog == null) {
            unfollowDialog = DialogUtils.showConfirmUnfollowDialog(this, unfollowAction);
        }
        if (!unfollowDialog.isShowing()) {
            unfollowDialog.show();
        }
    }

    /**
     * Views must be bound before initView uses them. The presenter is attached before the intent
     * is read, so even the early finish for missing extras leaves a presenter for onDestroy to
     * detach. bindProfileData depends on isOwner, which readProfileFromIntent sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        unbinder = ButterKnife.bind(this);
        initView();

        videoFeedCache = VideoFeedCacheProvider.provide(4);

        presenter = new ProfileDetailPresenter(paging);
        presenter.attachView(this);

        profile = readProfileFromIntent();
        if (profile == null) {
            finish();
            return;
        }

        reportMenuDialog.setListener(this);
        bindProfileData();
    }

    @Override
    protected void onDestroy() {
        dismissMenuDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (videoFeedAdapter != null) {
            videoFeedAdapter.cleanUp();
        }
        DialogUtils.dismiss(progressDialog);
        DialogUtils.dismiss(unfollowDialog);
        DialogUtils.dismiss(responseFriendRequestDialog);
        DialogUtils.dismiss(notSupportedDialog);
        DialogUtils.dismiss(this, editBioDialog);
        super.onDestroy();
    }

    @Override
    public void onEditStatusClick(String currentBio) {
        editBioDialog = EditProfileInfoDialog.newInstance(4, currentBio);
        editBioDialog.setCallback(this::updateBio);
        DialogUtils.showDialogFragment(this, editBioDialog, "EditProfileInfoDialog");
    }

    /**
     * Shows the new bio at once, then asks the presenter to save it.
     */
    private void updateBio(int type, String bio) {
        if (mViewBody != null) {
            mViewBody.setBio(bio);
        }
        if (presenter != null) {
            presenter.editStatus(bio);
        }
    }

    @Override
    public void onFollowInfoClick(View view) {
        // Each of the three panels passes the viewed user's id as key_user_id. Any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.view_fan:
                Intent fanIntent = new Intent(this, FanActivity.class);
                fanIntent.putExtra("key_user_id", profile.getUserId());
                startActivity(fanIntent);
                break;
            case R.id.view_follow:
                Intent followIntent = new Intent(this, FollowActivity.class);
                followIntent.putExtra("key_user_id", profile.getUserId());
                startActivity(followIntent);
                break;
            case R.id.view_friend:
                Intent friendIntent = new Intent(this, FriendActivity.class);
                friendIntent.putExtra("key_user_id", profile.getUserId());
                startActivity(friendIntent);
                break;
        }
    }

    @Override
    public void onItemSelected(VideoFeed videoFeed, int position) {
        startActivity(VideoPlayerActivity.intentFor(this, position, 4));
    }

    @Override
    public void onRefresh() {
        refreshProfileData();
    }

    @OnClick
    void onRemoveFriendClick() {
        if (presenter != null) {
            presenter.unfriend(profile.getUserId());
        }
    }

    @OnClick
    void onPendingFriendRequestClick() {
    }

    @OnClick
    void onResponseFriendRequestClick() {
        // Returns early while a response dialog is showing, so taps never stack dialogs. Otherwise
        // a new dialog replaces the field.
        if (DialogUtils.isDialogShowing(responseFriendRequestDialog)) {
            return;
        }
        responseFriendRequestDialog = DialogUtils.showDialogConfirm(this, "",
                getString(
                        R.string.response_friend_request_label, profile.getDisplayName()),
                getString(R.string.accept_friend_request), getString(R.string.deny_friend_request),
                (dialog, which) -> onAcceptFriendRequest(dialog, which),
                (dialog, which) -> onDenyFriendRequest(dialog, which));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the foreground, so changes made on pushed screens show up
        // here.
        refreshProfileData();
    }

    @OnClick
    void onUploadVideoClick() {
        // Verified users go to the picker. Everyone else gets the not-supported alert.
        if (UserManager.getCurrentUser().isVerified()) {
            startActivity(new Intent(this, VideoPickerActivity.class));
        } else {
            showVideoPickerNotSupported();
        }
    }

    @Override
    public void reportSuccess() {
        AndroidUtilities.showToast(getString(R.string.reported));
    }

    @Override
    public void responseFriendRequestFailed() {
        AndroidUtilities.showToast(R.string.response_friend_request_failed);
    }

    @Override
    public void setVideoFeeds(List<VideoFeed> videoFeeds) {
        // Grid and feed cache are given the same list, so a grid position passed to the player
        // matches the cache order.
        videoFeedAdapter.setData(videoFeeds);
        videoFeedCache.setItems(videoFeeds);
    }

    @Override
    public void showAddFriend() {
        if (mViewFooter != null) {
            mViewFooter.showAddFriend();
        }
    }

    @Override
    public void showDatabaseError() {
        AndroidUtilities.showToast(getString(R.string.get_conversation_failed));
    }

    @Override
    public void showPendingFriendRequest() {
        if (mViewFooter != null) {
            mViewFooter.showPendingFriendRequest();
        }
    }

    @Override
    public void showProgressDialog() {
        // Dismisses any previous progress dialog first, so the field never loses track of one that
        // is still showing.
        DialogUtils.dismiss(progressDialog);
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.loading));
    }

    @Override
    public void showResponseFriendRequest() {
        if (mViewFooter != null) {
            mViewFooter.showResponseFriendRequest();
        }
    }

    @Override
    public void showUnfriend() {
        if (mViewFooter != null) {
            mViewFooter.showUnfriend();
        }
    }

    @Override
    public void startChat(ChatConversation conversation) {
        startActivity(ContactChatActivity.createIntentForActivity(this, conversation));
    }

    @Override
    public void updateFollowState(int followStatus) {
        // Only 1 means following. 0 and any other value show the follow button.
        if (followStatus == 1) {
            mViewFooter.showFollowing();
        } else {
            mViewFooter.showFollow();
        }
    }

    @Override
    public void updateProfile(Profile profile) {
        // Replaces the bound profile, then redraws header, body, upload button and footer from it.
        this.profile = profile;
        bindProfileData();
    }

    /**
     * Marks the intent as the owner's when userId equals the signed-in user's id. No name or
     * avatar is carried, so until fetchProfile returns, a non-owner screen binds a Profile holding
     * only the id and default values.
     */
    public static Intent intentFor(Context context, int userId) {
        Intent intent = new Intent(context, ProfileDetailActivity.class);
        intent.putExtra("key_user_id", userId);
        if (userId == UserManager.getCurrentUser().getUserId()) {
            intent.putExtra("key_is_owner", true);
        } else {
            intent.putExtra("key_is_owner", false);
        }
        return intent;
    }

    /**
     * Needs a non-null profile and bound views. isOwner must already be set by
     * readProfileFromIntent.
     */
    private void bindProfileData() {
        mViewHeader.setDataHeader(profile, isOwner);
        mViewBody.setDataBody(profile);

        // update others UI state
        updateUploadButtonVisibility();
        updateFollowSection();
    }

    private void updateFollowSection() {
        // isOwner never changes after onCreate, so once the footer is hidden it never needs to be
        // shown again.
        if (isOwner) {
            mViewFooter.setVisibility(View.GONE);
        } else {
            // 0 is un-follow
            // 1 is follow
            int isFollow = profile.isFollow();
            updateFollowState(isFollow);
        }
    }

    private void updateUploadButtonVisibility() {
        // Both conditions are required. For example, an owner who is not verified gets GONE.
        if (isOwner && UserManager.getCurrentUser().isVerified()) {
            mUploadViewButton.setVisibility(View.VISIBLE);
        } else {
            mUploadViewButton.setVisibility(View.GONE);
        }
    }

    private void showProfileMenu() {
        // Dismisses the reused fragment before showing it, so the same instance is not shown
        // twice.
        dismissMenuDialog();
        DialogUtils.showDialogFragment(this, reportMenuDialog, "ProfileDetailMenuSettings");
    }

    private void showVideoPickerNotSupported() {
        // A tap while the alert is up is ignored. A later tap builds a fresh alert.
        if (DialogUtils.isDialogShowing(notSupportedDialog)) {
            return;
        }
        notSupportedDialog = DialogUtils.showDialogAlert(this,
                getString(R.string.video_picker_not_supported));
        notSupportedDialog.show();
    }

    private void initView() {
        mViewBody.setTopFansClickListener(this::openTopFans);
        mViewHeader.setFollowLayoutClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setupVideoFeedList();
        // Must run after ButterKnife.bind so its listeners replace the ones the binding set.
        setupButtonListeners();
    }

    /**
     * Carries the header fields, so the first bind can show name, avatar, level, follow state and
     * verified badge before any fetch. The owner flag is set the same way as in the shorter
     * overload.
     */
    public static Intent intentFor(Context context, int userId, String displayName, String avatar,
                                   int level, int isFollow, boolean isVerified) {
        Intent intent = new Intent(context, ProfileDetailActivity.class);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_display_name", displayName);
        intent.putExtra("key_avatar", avatar);
        intent.putExtra("key_level", level);
        intent.putExtra("key_is_follow", isFollow);
        intent.putExtra("key_is_verified", isVerified);
        if (userId == UserManager.getCurrentUser().getUserId()) {
            intent.putExtra("key_is_owner", true);
        } else {
            intent.putExtra("key_is_owner", false);
        }
        return intent;
    }

    /**
     * Carries only the owner flag. readProfileFromIntent then returns the signed-in user's profile
     * and never reads key_user_id.
     */
    public static Intent intentForOwner(Context context) {
        Intent intent = new Intent(context, ProfileDetailActivity.class);
        intent.putExtra("key_is_owner", true);
        return intent;
    }

    private void openTopFans() {
        startActivity(TopFansActivity.intentFor(this, profile.getUserId()));
    }

    private void onAcceptFriendRequest(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        presenter.acceptFriendRequest(profile.getUserId());
    }

    private void onDenyFriendRequest(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        presenter.deleteFriendRequest(profile.getUserId());
    }

    private void refreshProfileData() {
        if (presenter != null) {
            // Reads profile before branching, so profile must be set.
            final int userId = profile.getUserId();

            // no need to refresh owner-data
            if (!isOwner) {
                // Non-owner data comes from two presenter fetches. The pull-to-refresh spinner
                // stays on until hideProgressDialog runs.
                presenter.fetchProfile(userId);
                presenter.fetchChannelMetadata(userId);
            } else {
                // Owner data is read locally, so the spinner is stopped here straight away.
                profile = UserManager.getCurrentUser().getProfile();
                bindProfileData();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private Profile readProfileFromIntent() {
        Profile profile = new Profile();
        Bundle bundle = getIntent().getExtras();
        // Returns null only when the intent has no extras. A missing key_is_owner reads as false.
        if (bundle == null) {
            return null;
        }
        isOwner = bundle.getBoolean("key_is_owner");
        if (isOwner) {
            return UserManager.getCurrentUser().getProfile();
        } else {
            // Missing keys fall back to defaults. For example, intentFor(context, 42) for another
            // user gives userId 42, level 0, isFollow 0 and verified false.
            profile.setUserId(bundle.getInt("key_user_id", 0));
            profile.setDisplayName(bundle.getString("key_display_name", ""));
            profile.setAvatar120(bundle.getString("key_avatar", ""));
            profile.setLevel(bundle.getInt("key_level", 0));
            profile.setIsFollow(bundle.getInt("key_is_follow", 0)); // 0 is un-follow
            profile.setVerified(bundle.getBoolean("key_is_verified", false));
        }
        return profile;
    }

    private void dismissMenuDialog() {
        DialogUtils.dismiss(this, reportMenuDialog);
    }

    private void setupButtonListeners() {
        // Each wrapper forwards the View to a one-argument adapter that calls the no-argument
        // handler.
        mFollowBtn.setOnClickListener(new InterceptedClickListener(this::onFollowButtonClick));
        mOpenChatBtn.setOnClickListener(new InterceptedClickListener(this::onOpenChatButtonClick));
        mFriendControlBtn.setOnClickListener(new InterceptedClickListener(this::onAddFriendButtonClick));
        mSetting.setOnClickListener(new InterceptedClickListener(this::onSettingButtonClick));
    }

    private void setupVideoFeedList() {
        // Two columns. Nested scrolling is off so the list scrolls with the enclosing
        // NestedScrollView and does not scroll on its own. Per-item user info is hidden because
        // every video belongs to the same profile.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.videoFeedAdapter = new VideoFeedAdapter();
        videoFeedAdapter.setOnClickItemListener(this);
        videoFeedAdapter.setShouldShowUserInfo(false);
        mVideoRecyclerView.setBackgroundColor(Color.WHITE);
        mVideoRecyclerView.setLayoutManager(layoutManager);
        mVideoRecyclerView.setAdapter(videoFeedAdapter);
        mVideoRecyclerView.setHasFixedSize(false);
        mVideoRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Adapts the View-taking listener signature to the handlers that take no arguments.
     */
    private void onFollowButtonClick(View view) {
        onClickFollow();
    }

    private void onOpenChatButtonClick(View view) {
        onClickOpenChatWithFriend();
    }

    private void onAddFriendButtonClick(View view) {
        onAddFriendClick();
    }

    private void onSettingButtonClick(View view) {
        onClickSettingProfile();
    }

    @Override
    public void appendVideoFeeds(List<VideoFeed> videoFeeds) {
        // Adds the page to both the grid and the cache in the same order, keeping positions
        // aligned.
        videoFeedAdapter.appendData(videoFeeds);
        videoFeedCache.append(videoFeeds);
    }

    @Override
    public void hideProgressDialog() {
        // Stops the pull-to-refresh spinner as well, so one call clears both loading indicators.
        DialogUtils.dismiss(progressDialog);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notifyFollowUnfollowSucceeded() {
        refreshProfileData();
    }

    @Override
    public void notifyResponseSuccessfully() {
        refreshProfileData();
    }

    @Override
    public void notifySendFriendRequestFailed() {
        // Failure callbacks only show a toast. The footer keeps its current state.
        AndroidUtilities.showToast(R.string.send_friend_request_failed);
    }

    @Override
    public void notifySendFriendRequestSucceeded() {
        refreshProfileData();
    }

    @Override
    public void notifyUnfriendFailed() {
        AndroidUtilities.showToast(getString(R.string.unfriend_failed));
    }

    @Override
    public void notifyUnfriendSucceeded() {
        refreshProfileData();
    }
}
