/*
 * Plays a list of video feeds full screen, one at a time, and switches between them by swiping.
 * onCreate restores the launch state, binds the views and the presenter, then loads the video. For
 * a deep link, the presenter fetches the video by id and answers through showVideo. Otherwise the
 * video list comes from a feed cache, looked up by type and index. setupPlayback builds the
 * swipeable list, creates the player once and binds the current feed's views. Player events come
 * back through a weakly held callback that drives the loading UI and the shared PlayerState.
 * Presenter results for likes, follows, shares and views update both currentFeed and its views.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.videofeed.VideoComment;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.main.streaming.LiveShareLayout;
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick;
import vn.soltavel.app.ui.main.streaming.PlaySwipeDirectionFilter;
import vn.soltavel.app.ui.main.streaming.StraightForwardSwipeableStreamData;
import vn.soltavel.app.ui.main.streaming.SwipeableData;
import vn.soltavel.app.ui.main.streaming.SwipeableItem;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.main.streaming.userpopup2.LivePopupUser;
import vn.soltavel.app.ui.main.streaming.video.cache.FeedCache;
import vn.soltavel.app.ui.main.streaming.video.cache.VideoFeedCacheProvider;
import vn.soltavel.app.ui.main.streaming.video.comment.VideoCommentFragment;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.LoadingVideoBar;
import vn.soltavel.app.ui.widget.SlidingRightLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.StringUtils;
import vn.soltavel.app.utils.share.ShareLinkUtil;
import vn.soltavel.app.utils.share.ShareUtils;

/**
 * Serves several roles at once. It is the presenter's view, the listener for the swipe filter, the
 * switch layout, the sliding layout, the user popup and the share sheet.
 */
public class VideoPlayerActivity extends BaseActivity implements
    VideoPlayerView,
    PlaySwipeDirectionFilter.OnSwipeMotionEventListener,
    SwitchPlayLayout.OnSwitchChannelListener,
    SlidingRightLayout.OnSlidingRightListener,
    LiveViewOnClick.OnUserPopupListener,
    LiveViewOnClick.OnClickShareListener {

  /**
   * The two margins feed the room test in computeResizeMode, which uses only the larger one, 72dp.
   */
  private static final int MARGIN_LARGE = AndroidUtilities.dp(72);
  private static final int MARGIN_SMALL = AndroidUtilities.dp(40);

  /**
   * Set in onCreate and cleared in onDestroy, so isRunning reports whether an instance currently
   * exists.
   */
  public static boolean sIsRunning = false;

  @BindView(R.id.btnFollow) ImageView mButtonFollow;
  @BindView(R.id.btnLike) ImageView mButtonLike;
  @BindView(R.id.like_count) CustomFontTextView mLikeCount;
  @BindView(R.id.btnComment) ImageView mButtonComment;
  @BindView(R.id.comment_count) CustomFontTextView mCommentCount;
  @BindView(R.id.btnShare) ImageView mButtonShare;
  @BindView(R.id.share_count) CustomFontTextView mShareCount;
  @BindView(R.id.view_count) CustomFontTextView mViewCount;
  @BindView(R.id.imgThumbnail) CircleImageView mAvatarImageView;
  @BindView(R.id.tvMovieName) CustomFontTextView mDisplayName;
  @BindView(R.id.tvMovieDesciption) TextView mTitle;
  @BindView(R.id.slidingRightLayout) SlidingRightLayout mSlidingRightLayout;
  @BindView(R.id.exoPlayerView) PlayerView mPlayerView;
  @BindView(R.id.switchPlayLayout) SwitchPlayLayout mSwitchPlayLayout;
  @BindView(R.id.loadingView) LiveLoadingLayout mLoadingLayout;
  @BindView(R.id.btnPlay) View mPlayButton;
  @BindView(R.id.viewRoot) FrameLayout mViewRoot;
  @BindView(R.id.loading_video_bar) LoadingVideoBar mLoadingVideoBar;
  @BindView(R.id.pbLoading) ProgressBar mProgressBar;
  @BindView(R.id.shareLayout) LiveShareLayout mShareLayout;

  private Unbinder unbinder;

  /**
   * Kept across onNewIntent so the player keeps the same listener instance.
   */
  private PlayerEventCallback playerEventCallback;

  private PlayerHolder playerHolder;

  /**
   * The same instance is handed to PlayerHolder.init, so setPlayerState copies into it instead of
   * replacing it.
   */
  private PlayerState playerState;

  private int orientation;

  private final PlaySwipeDirectionFilter swipeFilter = new PlaySwipeDirectionFilter();

  private VideoPlayerPresenter presenter;

  /**
   * The feed on screen. Swipes, presenter updates and every click handler read or change it.
   */
  private VideoFeed currentFeed;

  /**
   * Stays null on the deep-link path, so follow-state changes only spread to cached feeds when the
   * list came from the cache.
   */
  private FeedCache<VideoFeed> feedCache;

  private CallbackManager callbackManager;

  /**
   * Set just before a Facebook or Messenger share, so ShareCallback can report which network
   * succeeded.
   */
  private String socialNetworkName;

  private final FacebookCallback<com.facebook.share.Sharer.Result> shareCallback = new ShareCallback();

  private VideoPlayerStateHelper stateHelper;

  /**
   * Delays the play request after a swipe; it is cleared in onDestroy so no queued play runs
   * later.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  // Fixed width when the video leaves enough room above and below it, otherwise zoom.
  private int computeResizeMode(VideoFeed videoFeed) {
    // The integer division of height by width drops the fraction. Trace a 720x1280 video: 1280/720
    // is 1, so the room is 0, which is below 72dp, giving ZOOM. For a 1280x720 video the ratio is
    // 0, so the room is half the display height, giving FIXED_WIDTH.
    int height = AndroidUtilities.getDisplaySize(getApplicationContext()).y;
    // A zero width or height skips the division and falls back to ZOOM.
    boolean playerHeight = videoFeed.getWidth() > 0 &&
                       videoFeed.getHeight() > 0 &&
                       (height - videoFeed.getHeight() / videoFeed.getWidth() * height) / 2
                           >= Math.max(MARGIN_SMALL, MARGIN_LARGE);

    return playerHeight ? AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        : AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
  }

  /**
   * Shows the generic error toast whatever throwable it is given. It then stops the loading UI,
   * pauses the player and cancels the switch timeout, so onEndOfStreamTimeout does not fire on top
   * of it.
   */
  private void handleLoadError(Throwable throwable) {
    AndroidUtilities.showToast(getString(R.string.video_player_error));
    hideLoadingVideo();
    pausePlayer();
    cancelTimeoutWaiting();
  }

  private void handlePlaybackError(PlaybackException error) {
    if (!NetworkUtils.isNetworkConnected(this)) {
      handleLoadError(new Throwable(getString(R.string.no_network_connection_toast)));
    } else {
      handleLoadError(new Throwable(""));
    }

    // Leaves the play button visible so a single tap can retry the video.
    setShowPlayButton(true);
  }

  private void setupClickListeners() {
    // These manual listeners sit on the same buttons that also carry @OnClick handlers.
    mButtonFollow.setOnClickListener(new InterceptedClickListener(this::handleFollowClick));
    mButtonLike.setOnClickListener(new InterceptedClickListener(this::handleLikeClick));
    mButtonComment.setOnClickListener(new InterceptedClickListener(this::handleCommentClick));
  }

  private void initPlayerHolder() {
    Context context = getApplicationContext();

    // Reuses any existing state and callback so a second call, for example from onNewIntent, keeps
    // the objects the player already holds.
    playerState = playerState != null ? playerState : new PlayerState();
    playerEventCallback = playerEventCallback != null ? playerEventCallback
        : new PlayerEventCallback(this);

    // The player is created only once per activity, with the application context, and released in
    // onDestroy.
    if (playerHolder == null) {
      playerHolder = new PlayerHolder();
      playerHolder.init(context, playerState, mPlayerView, true);
      playerHolder.setPlayerEventListener(playerEventCallback);
    }
  }

  private void initPresenter() {
    presenter = new VideoPlayerPresenter();
    presenter.attachView(this);
  }

  /**
   * Must run before initViews and loadVideoFromSource, which read the video id, type and index
   * from it.
   */
  private void initStateHelper(Bundle savedInstanceState) {
    stateHelper = new VideoPlayerStateHelper(this);
    stateHelper.restoreState(savedInstanceState);
  }

  private void initSettings() {
    // Read once here and passed to the switch layout, so a new configuration needs a recreated
    // activity to apply.
    orientation = getResources().getConfiguration().orientation;
    swipeFilter.setOnSwipeMotionEventListener(this);

    mSlidingRightLayout.setSlidingListener(this);
    mShareLayout.setClickShareListener(this);

    // The Facebook callback manager must exist before a share starts; onActivityResult forwards
    // share results to it.
    callbackManager = CallbackManager.Factory.create();
  }

  private void setupSwitchPlayLayout(List<VideoFeed> data, int initialIndex) {
    mSwitchPlayLayout.setSwitchStreamData(createSwipeableData(data, initialIndex));
    mSwitchPlayLayout.setOrientation(orientation);
    mSwitchPlayLayout.updateSwitchBackground();
    mSwitchPlayLayout.setPlaySwipeDirectorFilter(swipeFilter);
    mSwitchPlayLayout.setSwitchChannelListener(this);
  }

  private void loadVideoFromSource() {
    // A deep link carries only an id. It starts a fetch here, and setupPlayback waits until
    // showVideo receives the full feed.
    if (stateHelper.isFromDeepLink()) {
      currentFeed = new VideoFeed();
      currentFeed.setId(stateHelper.getVideoId());

      presenter.fetchVideo(currentFeed);
    } else {
      feedCache = VideoFeedCacheProvider.provide(stateHelper.getType());

      List<VideoFeed> data = feedCache.getItems();
      // The index saved in stateHelper picks both currentFeed and the selected item of the swipe
      // list.
      currentFeed = feedCache.get(stateHelper.getVideoIndex());

      setupPlayback(data);
    }
  }

  private void handleFollowClick(View view) { onFollowButtonClicked(); }

  private void handleLikeClick(View view) { onLikeButtonClicked(); }

  private void handleCommentClick(View view) { onCommentButtonClicked(); }

  private void playFeed(VideoFeed feed) { playVideo(feed); }

  /**
   * Passed to feedCache.applyAll, so every cached video by the same profile gets the new follow
   * state.
   */
  private void applyFollowState(boolean followed, VideoFeed feed) {
    if (feed.getProfileId() == currentFeed.getProfileId()) {
      feed.setFollowed(followed);
    }
  }

  private void onSwipeItemChanged(SwipeableItem item) {
    if (!(item instanceof VideoSwipeableItem)) {
      return;
    }

    // Clearing the flag makes the showLoadingVideo call below show the full loading layout for the
    // new video, not just the bar.
    setIsFirstExecuted(false);
    showPlayerBackground(false);

    VideoFeed feed = ((VideoSwipeableItem) item).unwrap();
    currentFeed = feed;
    // Keeps the saved state on the newly selected video so onSaveInstanceState stores it.
    stateHelper.setVideoId(feed.getId());

    bindFeedViews(feed);
    showLoadingVideo();

    // Resets and stops the old video before the new one is requested, so the previous stream stops
    // at once.
    if (playerHolder != null) {
      playerHolder.resetState();
      stopPlayer();
    }

    // Dropping pending posts first means rapid swipes start only the last video, 100ms after the
    // swipe settles.
    mainHandler.removeCallbacksAndMessages(null);
    mainHandler.postDelayed(() -> playFeed(feed), 100L);
  }

  private void openCommentAuthorProfile(VideoComment videoComment) {
    showUserPopup(videoComment.getUserId(), videoComment.getAvatar());
  }

  private void pausePlayer() { if (playerHolder != null) { playerHolder.onPause(); } }

  private void releasePlayer() { if (playerHolder != null) { playerHolder.release(); } }

  private void showUserPopup(int userId, String avatar) {
    // A popup that is already showing blocks a second one from opening.
    if (DialogUtils.isDialogFragmentShowing(getSupportFragmentManager(), "LivePopupUser")) {
      return;
    }

    LivePopupUser popupUser = LivePopupUser.newInstance(userId, 0, avatar);
    popupUser.setOnUserPopupListener(this);
    DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
  }

  private void playVideo(VideoFeed feed) {
    // The switch timeout starts before the null checks, so stopTimeoutWaiting on STATE_READY or on
    // an error is what ends it.
    mSwitchPlayLayout.startTimeoutWaiting();

    if (playerHolder == null || feed == null) { return; }

    playerHolder.play(feed.getVideoUrl());
  }

  private void stopPlayer() { if (playerHolder != null) { playerHolder.stop(); } }

  private void cancelTimeoutWaiting() { mSwitchPlayLayout.stopTimeoutWaiting(); }

  /**
   * Also used as the comment fragment's listener, so new comments update both the model and the
   * counter.
   */
  private void updateCommentCount(int cmtCount) {
    currentFeed.setCommentCount(cmtCount);
    mCommentCount.setText(NumberFormatUtils.formatIntegerNumber(cmtCount));
  }

  private void initViews() {
    setContentView(R.layout.activity_video_player);
    // Binding must come before any @BindView field is touched, including the two lines below.
    unbinder = ButterKnife.bind(this);
    mProgressBar.setVisibility(View.GONE);
    mShareLayout.hideShareZalo();
  }

  public static Intent intentFor(Context context, int type, int index) {
    return VideoPlayerStateHelper.intentFor(context, type, index);
  }

  public static boolean isRunning() { return sIsRunning; }

  /**
   * The selected index must match currentFeed so the first swipe moves to the right neighbour.
   */
  private SwipeableData<VideoSwipeableItem> createSwipeableData(List<VideoFeed> data, int index) {
    VideoListTransformer transformer = new VideoListTransformer();
    SwipeableData<VideoSwipeableItem> swipeableData = new StraightForwardSwipeableStreamData<>();
    swipeableData.set(transformer.transform(data));
    swipeableData.setSelectedIndex(index);

    return swipeableData;
  }

  private void bindFeedViews(VideoFeed feed) {
    if (feed != null) {
      GlideApp.with(this)
          .load(feed.getSmallProfileAvatar())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .centerCrop()
          .dontAnimate()
          .error(R.drawable.img_empty_avatar_100)
          .into(mAvatarImageView);

      // The thumbnail becomes the loading background, so it shows until STATE_READY hides the
      // layout.
      mLoadingLayout.setBackground(feed.getThumbnail());

      mPlayerView.setResizeMode(computeResizeMode(feed));
      mDisplayName.setText(feed.getProfileDisplayName());
      mTitle.setText(feed.getTitle());
      updateShareCount(feed.getShareCount());
      // Each update method also writes the value back into currentFeed, which for a feed from the
      // cache is the cached object.
      updateCommentCount(feed.getCommentCount());
      updateViewCount(feed.getViewCount());
      updateFollowStatus(feed.isFollowed());
      updateLikeStatus(feed.getLikeCount(), feed.isLiked());
    }
  }

  /**
   * Returns false when it had to hide the share sheet, so onSwipe spends that gesture on closing
   * it.
   */
  private boolean hideShareLayoutIfShown() {
    if (mShareLayout.isShown()) {
      mShareLayout.hide();
      return false;
    }

    return true;
  }

  /**
   * Order matters: the swipe list comes first, then the player, then the views. bindFeedViews then
   * finds currentFeed already chosen.
   */
  private void setupPlayback(List<VideoFeed> data) {
    setupSwitchPlayLayout(data, stateHelper.getVideoIndex());
    initPlayerHolder();
    bindFeedViews(currentFeed);
  }

  @Override
  public void finish() {
    super.finish();
  }

  /**
   * Called from the player callback when a view ends, so the presenter can record the view of
   * currentFeed.
   */
  public void finishViewingVideo() {
    presenter.finishViewVideo(currentFeed);
  }

  public PlayerState getPlayerState() { return playerState; }

  public void hideLoadingVideo() {
    if (mLoadingLayout != null) {
      mLoadingLayout.hide();
    }

    if (mLoadingVideoBar != null) {
      mLoadingVideoBar.clearAnimation();
      mLoadingVideoBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideProgressIndicator() { mLoadingVideoBar.setVisibility(View.GONE); }

  public boolean isFirstExecuted() { return stateHelper.isFirstExecuted(); }

  @Override
  public void notifyNoNetworkConnection() {
    AndroidUtilities.showToast(getString(R.string.no_network_connection_toast));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwards Facebook share results to ShareCallback; it does nothing until initSettings has
    // created the manager.
    if (callbackManager != null) {
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClickShareFacebook() {
    // The network name is stored first so ShareCallback.onSuccess can pass it to the presenter.
    socialNetworkName = ShareLinkUtil.getFacebookSocialName(this);
    ShareUtils.shareToFacebook(this, ShareLinkUtil.getVideoShareLink(this, currentFeed.getId()),
        callbackManager, shareCallback);
  }

  @Override
  public void onClickShareMessenger() {
    socialNetworkName = ShareLinkUtil.getMessengerSocialName(this);
    ShareUtils.shareToFacebookMessenger(this, ShareLinkUtil.getVideoShareLink(this, currentFeed.getId()),
        callbackManager, shareCallback);
  }

  @Override
  public void onClickShareOther() {
    ShareUtils.shareToAnotherApps(this, ShareLinkUtil.getVideoShareLink(this, currentFeed.getId()));
  }

  @Override
  public void onClickShareZalo() {
    // Shares through a single target app by package name, with an alert string shown when that app
    // is missing.
    ShareUtils.shareToDefaultApps(this, "com.zing.zalo",
        getString(R.string.share_not_installed_zalo_alert),
        ShareLinkUtil.getVideoShareLink(this, currentFeed.getId()));
  }

  @OnClick(R.id.btnClose)
  void onCloseButtonClicked() {
    onBackPressed();
  }

  @OnClick(R.id.btnComment)
  void onCommentButtonClicked() {
    // The fragment tag blocks a second comment sheet from opening while one is showing.
    if (DialogUtils.isDialogFragmentShowing(getSupportFragmentManager(),
            "VideoCommentFragment")) {
      return;
    }

    VideoCommentFragment commentFragment = VideoCommentFragment.newInstance(currentFeed.getId());
    commentFragment.setOnUpdateCommentListener(this::updateCommentCount);
    commentFragment.setOnProfileSelectedListener(this::openCommentAuthorProfile);
    DialogUtils.showDialogFragment(this, commentFragment, "VideoCommentFragment");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sIsRunning = true;

    // The order is: state, then views, then listeners on bound views, then settings, then
    // presenter, then load. Each step uses what the steps before it set up.
    initStateHelper(savedInstanceState);
    initViews();
    setupClickListeners();
    initSettings();
    initPresenter();
    loadVideoFromSource();
  }

  @Override
  protected void onDestroy() {
    // Releasing the player and detaching the presenter here stops late callbacks from touching
    // unbound views.
    sIsRunning = false;

    releasePlayer();
    presenter.detachView();

    if (unbinder != null) {
      unbinder.unbind();
    }

    mainHandler.removeCallbacksAndMessages(null);

    super.onDestroy();
  }

  @Override
  public void onEndOfStreamTimeout() {
    // Treated the same as a load error, and the play button is left for a manual retry.
    handleLoadError(new Throwable(getString(R.string.video_player_error)));
    setShowPlayButton(true);
  }

  @OnClick(R.id.btnFollow)
  void onFollowButtonClicked() {
    // A visible follow button means the profile is not yet followed, so true asks the presenter to
    // follow.
    presenter.setFollow(currentFeed.getProfileId(), mButtonFollow.getVisibility() == View.VISIBLE);
  }

  @OnClick(R.id.btnLike)
  void onLikeButtonClicked() { presenter.setIsLikeVideo(currentFeed, !currentFeed.isLiked()); }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so later reads of getIntent see the new launch data.
    setIntent(intent);

    // A null bundle makes the helper start from the new intent, not from saved state.
    initStateHelper(null);

    loadVideoFromSource();
    // Only cached feeds play at once here; a deep link plays when showVideo gets the fetched feed.
    if (!stateHelper.isFromDeepLink()) {
      playerState.setIsPaused(false).setPlayWhenReady(true);
      playVideo(currentFeed);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    pausePlayer();
  }

  @OnClick(R.id.imgThumbnail)
  void onProfileAvatarClicked() {
    startActivity(ProfileDetailActivity.intentFor(this, currentFeed.getProfileId()));
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppExtensionsKt.safelyReleaseMinimizeService();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    stateHelper.saveState(outState);

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onScrollDownCompleted(SwipeableItem item) {
    onSwipeItemChanged(item);
  }

  @Override
  public void onScrollUpCompleted(SwipeableItem item) {
    onSwipeItemChanged(item);
  }

  @OnClick(R.id.btnShare)
  void onShareButtonClicked() {
    mShareLayout.show();
  }

  /**
   * When the player last reached buffering or ready, a tap toggles pause. After idle, a tap
   * restarts the current video from its URL.
   */
  @Override
  public void onSingleTap() {
    if (playerHolder != null) {
      if (playerState.isCanLoadVideo()) {
        playerHolder.togglePlay();
      } else {
        playerState.setPlayWhenReady(true);
        playVideo(currentFeed);
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Every return to the foreground asks for playback, which pairs with the pause in onPause.
    playerState.setPlayWhenReady(true);
    playVideo(currentFeed);
  }

  @Override
  public void onSwipe(int swipeDirection, MotionEvent e) {
    // A swipe is consumed by closing the share sheet when that sheet is showing.
    if (!hideShareLayoutIfShown()) { return; }

    switch (swipeDirection) {
      case 1:
        mSwitchPlayLayout.onSwipeUp(e);
        break;
      case 4:
        // Sideways moves reach the sliding layout only when the swipe filter allows that
        // direction.
        if (swipeFilter.canSwipeRight()) {
          mSlidingRightLayout.onContentTouch(e);
        }
        break;
      case 3:
        if (swipeFilter.canSwipeLeft()) {
          mSlidingRightLayout.onContentTouch(e);
        }
        break;
      case 2:
        mSwitchPlayLayout.onSwipeDown(e);
        break;
      case 5:
        // This case clears the swipe-beyond flag and feeds the event to both layouts, so each can
        // finish its gesture.
        swipeFilter.setSwipeBeyond(false);
        mSwitchPlayLayout.onSwipeDown(e);
        mSlidingRightLayout.onContentTouch(e);
        break;
      default:
        break;
    }
  }

  @Override
  public void onSwipeLeftCompleted() {
    swipeFilter.setScrollLeftCompleted(true);
  }

  @Override
  public void onSwipeRightCompleted() {
    swipeFilter.setScrollLeftCompleted(false);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every touch on the activity goes through the swipe filter, which calls back onSwipe and
    // onSingleTap.
    return swipeFilter.onTouch(event);
  }

  @Override
  public void onUpdateFollowState(boolean followed) {
    updateFollowStatus(followed);
  }

  public void setIsFirstExecuted(boolean isFirstExecuted) {
    stateHelper.setFirstExecuted(isFirstExecuted);
  }

  /**
   * The first call adopts the given state. Later calls copy into the existing object, so
   * PlayerHolder keeps seeing the same instance.
   */
  public void setPlayerState(PlayerState playerState) {
    if (this.playerState == null) {
      this.playerState = playerState;
    } else {
      this.playerState.from(playerState);
    }
  }

  public void setShowPlayButton(boolean isShow) { mPlayButton.setVisibility(isShow ? View.VISIBLE : View.GONE); }

  /**
   * A failed fetch or load closes the screen after the error toast.
   */
  @Override
  public void showError(Throwable e) {
    handleLoadError(e);
    onBackPressed();
  }

  public void showLoadingVideo() {
    // The full loading layout shows only before the first buffering of a video; later rebuffering
    // shows just the animated bar.
    if (!stateHelper.isFirstExecuted()) {
      mLoadingLayout.show();
    }

    mLoadingVideoBar.setVisibility(View.VISIBLE);
    mLoadingVideoBar.startAnimation();
  }

  @Override
  protected void showNoNetworkConnection() {
    super.showNoNetworkConnection();

    notifyNoNetworkConnection();
  }

  public void showPlayerBackground(boolean isShow) {
    // A transparent shutter once ready lets the video show through; the opaque grey shutter is set
    // again when a swipe starts a new video.
    if (isShow) {
      mPlayerView.setShutterBackgroundColor(0);
    } else {
      mPlayerView.setShutterBackgroundColor(0xFF888888);
    }
  }

  @Override
  public void showProgressIndicator() { mLoadingVideoBar.setVisibility(View.VISIBLE); }

  @Override
  public void showVideo(VideoFeed videoFeed) {
    // Wraps the fetched feed in a one-item list, so a deep-linked video cannot be swiped to
    // neighbours.
    List<VideoFeed> data = new ArrayList<>();
    data.add(videoFeed);
    currentFeed = videoFeed;

    setupPlayback(data);
    playVideo(currentFeed);
  }

  @Override
  public void updateFollowStatus(boolean followed) {
    currentFeed.setFollowed(followed);
    if (feedCache != null) {
      feedCache.applyAll(feed -> applyFollowState(followed, feed));
    }
    // The owner never sees the follow button for their own video, whatever the followed flag says.
    final boolean isOwner =
        currentFeed.getProfileId() == UserManager.getCurrentUser().getUserId();
    mButtonFollow.setVisibility(isOwner || followed ? View.GONE : View.VISIBLE);
  }

  @Override
  public void updateLikeStatus(int likeCount, boolean isLiked) {
    currentFeed.setLiked(isLiked);
    currentFeed.setLikeCount(likeCount);
    // Likes use the suffix formatter, while the share, comment and view counts use the plain
    // integer formatter.
    mLikeCount.setText(StringUtils.withSuffix(likeCount));

    Drawable likeDrawable = androidx.core.content.ContextCompat.getDrawable(this, isLiked
        ? R.drawable.ic_muvik_like
        : R.drawable.ic_muvik_not_like);
    mButtonLike.setBackground(likeDrawable);
  }

  @Override
  public void updateShareCount(int shareCount) {
    currentFeed.setShareCount(shareCount);
    mShareCount.setText(NumberFormatUtils.formatIntegerNumber(shareCount));
  }

  @Override
  public void updateViewCount(int viewCount) {
    currentFeed.setViewCount(viewCount);
    mViewCount.setText(NumberFormatUtils.formatIntegerNumber(viewCount));
  }

  public static Intent intentFor(Context context, String deepLink) {
    return VideoPlayerStateHelper.intentForDeepLink(context, deepLink);
  }

  /**
   * Reports a successful Facebook or Messenger share to the presenter with the stored network
   * name; a failure shows only a toast.
   */
  private final class ShareCallback implements FacebookCallback<com.facebook.share.Sharer.Result> {
    @Override
    public void onSuccess(com.facebook.share.Sharer.Result result) {
      AndroidUtilities.showToast(getString(R.string.share_success));
      if (presenter != null) {
        presenter.finishShareVideo(currentFeed, socialNetworkName);
      }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
      AndroidUtilities.showToast(getString(R.string.share_fail));
    }
  }

  /**
   * Static, and holds the activity weakly, so the player's listener does not keep a destroyed
   * activity alive.
   */
  private static final class PlayerEventCallback extends PlayerHolder.PlayerEventListener {
    private final WeakReference<VideoPlayerActivity> activityRef;

    @Override
    public void onFinishView() {
      VideoPlayerActivity activity = getActivityOrNull();
      if (activity == null) { return; }

      // runOnUiThread makes the presenter call run on the main thread, whichever thread sends the
      // event.
      activity.runOnUiThread(activity::finishViewingVideo);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
      VideoPlayerActivity activity = getActivityOrNull();
      if (activity == null) { return; }

      activity.runOnUiThread(() -> showPlaybackErrorOnUi(activity, error));
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      VideoPlayerActivity activity = getActivityOrNull();
      if (activity == null) { return; }

      activity.runOnUiThread(() -> handlePlayerStateOnUi(playbackState, activity));
    }

    @Override
    public void onStartPlay() {
      VideoPlayerActivity activity = getActivityOrNull();
      if (activity == null) { return; }

      // The play button hides only when the last state was buffering or ready; after idle it stays
      // for a retry.
      if (activity.playerState.isCanLoadVideo()) {
        activity.runOnUiThread(() -> hidePlayButtonOnUi(activity));
      }
    }

    @Override
    public void onStopPlay() {
      VideoPlayerActivity activity = getActivityOrNull();
      if (activity == null) { return; }

      activity.runOnUiThread(() -> showPlayButtonAndHideLoading(activity));
    }

    private PlayerEventCallback(VideoPlayerActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    /**
     * Events are dropped once the activity is collected or finishing, so no UI is touched while it
     * goes away.
     */
    private VideoPlayerActivity getActivityOrNull() {
      VideoPlayerActivity activity = activityRef.get();
      return activity == null || activity.isFinishing() ? null : activity;
    }

    private static void handlePlayerStateOnUi(int playbackState, VideoPlayerActivity activity) {
      switch (playbackState) {
        // Idle clears canLoadVideo, so the next tap calls playVideo again instead of togglePlay.
        case Player.STATE_IDLE:
          if (activity.isFirstExecuted()) {
            activity.hideLoadingVideo();
          }
          activity.playerState.setCanLoadVideo(false);
          break;
        case Player.STATE_BUFFERING:
          // The loading UI is shown before the flag is set, so the first buffering of a video
          // still shows the full layout.
          activity.showLoadingVideo();
          activity.setIsFirstExecuted(true);
          activity.playerState.setCanLoadVideo(true);
          break;
        case Player.STATE_READY:
          // Ready ends the loading UI and the switch timeout, and drops the grey shutter so the
          // video frame is visible.
          activity.playerState.setCanLoadVideo(true);
          activity.hideLoadingVideo();
          activity.cancelTimeoutWaiting();
          activity.showPlayerBackground(true);
          break;
        case Player.STATE_ENDED:
          break;
        default:
          break;
      }
    }

    private static void hidePlayButtonOnUi(VideoPlayerActivity activity) {
      activity.setShowPlayButton(false);
    }

    private static void showPlaybackErrorOnUi(VideoPlayerActivity activity, PlaybackException error) {
      activity.handlePlaybackError(error);
    }

    /**
     * A stop shows the play button and removes any loading UI left over from buffering.
     */
    private static void showPlayButtonAndHideLoading(VideoPlayerActivity activity) {
      activity.setShowPlayButton(true);
      activity.hideLoadingVideo();
    }
  }
}
