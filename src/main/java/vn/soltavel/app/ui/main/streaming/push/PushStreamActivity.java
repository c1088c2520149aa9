/*
 * Runs the host side of a live camera broadcast. It checks camera and microphone permissions,
 * builds a GL preview and a CameraStreamer, runs a countdown, then starts pushing video and asks
 * the presenter to create the stream. The presenter calls back through the PushStreamView methods,
 * and most of those forward data to the header or footer layout after a null check. PK
 * invitations, linking and battles go from dialogs to presenter requests and come back as partner
 * and score updates. App-wide events reach the main thread through EventForwarder and
 * ActivityHandler; they are registered in onStart and removed in onStop.
 */
package vn.soltavel.app.ui.main.streaming.push;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import vn.soltavel.app.Environment;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.R;
import vn.soltavel.app.ScreenshotManager;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.BigshotGift;
import vn.soltavel.app.data.model.DeleteStreamData;
import vn.soltavel.app.data.model.EntertainmentChannel;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.GlobalBroadcastData;
import vn.soltavel.app.data.model.GuestWinGameData;
import vn.soltavel.app.data.model.H264Profile;
import vn.soltavel.app.data.model.HonorIcon;
import vn.soltavel.app.data.model.IdolOnAppRankingData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.data.model.PKSearchProfileInfo;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.data.model.StreamerEvent;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.data.model.profile2.GamiProfile;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.lootbox.UserRewardsPagerDialog;
import vn.soltavel.app.ui.main.streaming.AnimatedGiftController;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimatedView;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimationController;
import vn.soltavel.app.ui.main.streaming.LiveAttractivePointDialog;
import vn.soltavel.app.ui.main.streaming.LiveFirstPrizeDialog;
import vn.soltavel.app.ui.main.streaming.LiveHeaderLayout;
import vn.soltavel.app.ui.main.streaming.LiveLevelUpDialog;
import vn.soltavel.app.ui.main.streaming.LivePreviewHolderLayout;
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick;
import vn.soltavel.app.ui.main.streaming.PartnerController;
import vn.soltavel.app.ui.main.streaming.RealTimeTopFanController;
import vn.soltavel.app.ui.main.streaming.ShowtimeInfo;
import vn.soltavel.app.ui.main.streaming.StreamDirectionFilter;
import vn.soltavel.app.ui.main.streaming.StreamFooterLayout;
import vn.soltavel.app.ui.main.streaming.StreamSwipeInfoLayout;
import vn.soltavel.app.ui.main.streaming.StreamTabLayout;
import vn.soltavel.app.ui.main.streaming.end.EndStreamActivity;
import vn.soltavel.app.ui.main.streaming.giftstore2.GiftStoreDialogFragment;
import vn.soltavel.app.ui.main.streaming.joinstream.LiveJoinStreamViewController2;
import vn.soltavel.app.ui.main.streaming.pk.OnPKDisconnectDialogListener;
import vn.soltavel.app.ui.main.streaming.pk.OnPKInviteDialogListener;
import vn.soltavel.app.ui.main.streaming.pk.PKDisconnectDialog;
import vn.soltavel.app.ui.main.streaming.pk.PKInvitationDialog;
import vn.soltavel.app.ui.main.streaming.pk.PKInvitationDialogListener;
import vn.soltavel.app.ui.main.streaming.pk.battle.BattleContract;
import vn.soltavel.app.ui.main.streaming.pk.battle.BattleResponseDialog;
import vn.soltavel.app.ui.main.streaming.pk.battle.BattleSettingDialog;
import vn.soltavel.app.ui.main.streaming.pk.matching.PKMatchingDialog;
import vn.soltavel.app.ui.main.streaming.play.GlobalBroadcastController;
import vn.soltavel.app.ui.main.streaming.playcenter2.PlayCenterDialog;
import vn.soltavel.app.ui.main.streaming.showtime.ShowtimeScheduleFragment;
import vn.soltavel.app.ui.main.streaming.userpopup2.LivePopupUser;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ExpandableWebViewBottomSheet;
import vn.soltavel.app.ui.widget.InterceptedTouchFrameLayout;
import vn.soltavel.app.ui.widget.PolicyPopup;
import vn.soltavel.app.ui.widget.ShowtimeLoadingLayout;
import vn.soltavel.app.ui.widget.TextViewCountdown;
import vn.soltavel.app.ui.widget.TopFanBroadcastLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.BlurHelper;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.FacebookHelper;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.SoftKeyboardUtils;
import vn.soltavel.app.utils.StringUtils;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;
import vn.soltavel.app.utils.share.ShareLinkUtil;
import vn.soltavel.app.utils.share.ShareUtils;
import vn.soltavel.core.AMediaCore;
import vn.soltavel.streamer2.AMonitor;
import vn.soltavel.streamer2.CameraStreamer;
import vn.soltavel.streamer2.FilterManager;

import kotlin.Pair;

/**
 * Besides the presenter's view contract, this class implements many click, dialog, gesture and
 * Facebook callbacks. Most public methods here are therefore called by layouts, dialogs or the
 * presenter, not by this class itself.
 */
public class PushStreamActivity extends BaseActivity implements PushStreamView, TextViewCountdown.CountdownListener,

        // Interface to use Facebook SDK API
        FacebookCallback<com.facebook.login.LoginResult>,

        // User's interactive interfaces
        LiveViewOnClick.OnClickShareListener,
        LiveViewOnClick.OnClickLiveHeaderListener,
        LiveViewOnClick.OnClickViewerListener,
        LiveViewOnClick.OnClickSendMessageListener,
        LiveViewOnClick.OnClickSendGiftListener,
        LiveViewOnClick.OnFilterOptionChangeListener,
        LiveViewOnClick.OnClickOptionCameraListener,
        LiveViewOnClick.OnViewShowtimeAvatarClick,
        LiveViewOnClick.OnUserPopupUpdateFollowStatusListener,
        LiveViewOnClick.OnStreamerMissionClick,
        LiveViewOnClick.OnClickStreamDetailListener, LiveViewOnClick.OnGlobalBroadcastClick,

        // Swipe gesture interface
        StreamDirectionFilter.SimpleGestureListener,

        // Callback interface for view
        StreamTabLayout.OnClickStartStreamListener,

        // Callback interface to capture and share screen tasks
        ScreenshotManager.OnScreenShotImageListener,

        // Callback interface to show purchase first reward actions
        LiveFirstPrizeDialog.OnBuyFirstPrizeListener,

        // Callback interface to show, send, receive PK battle requests
        PKInvitationDialogListener, OnPKDisconnectDialogListener, OnPKInviteDialogListener,

        // Partner player interface
        PartnerController.OnPartnerInfoClickListener,

        // Battle dialog interface
        BattleContract.BattleOwner

{


    /**
     * Static so that the static nested ActivityHandler can log without holding a reference to an
     * activity.
     */
    private static Logger logger = Logger.getLogger(PushStreamActivity.class, false);


    // True while an instance of this activity is alive
    private static boolean running;

    // Video encoding profile
    private final H264Profile h264Profile = H264Profile.getProfile();

    // Facebook Android SDK callback
    private CallbackManager facebookCallbackManager;

    /**
     * Presenter to perform user actions: ie.. start, stop stream
     */
    private final PushStreamPresenter presenter = new PushStreamPresenter(Dispatchers.getDefault());

    // Handle event
    private ActivityHandler eventHandler;
    /**
     * The forwarder built by initEventHandler. registerEvents and unregisterEvents both pass this
     * exact instance to the dispatcher, so it must not be swapped between a register call and its
     * matching unregister call.
     */
    private EventListener eventListener;

    // Screen shot image
    private ScreenshotManager screenshotManager;

    // First prize dialog
    private LiveFirstPrizeDialog firstPrizeDialog;

    // Send, receive PK invitations
    private PKInvitationController pkInvitationController;

    // Unlink / PK battle dialog
    private PKDisconnectDialog pkDisconnectDialog;
    /**
     * A new dialog is built for each battle start in onStartPKBattle. onPKLinkReceived dismisses
     * it.
     */
    private BattleResponseDialog battleResponseDialog;

    // Info showtime
    private ShowtimeInfo showtimeInfo;
    /**
     * Created lazily on the matching icon click and then reused. enterLinkingMode dismisses it,
     * and onPKDeclineReceived forwards declines to it.
     */
    private PKMatchingDialog pkMatchingDialog;

    // Display camera preview
    GLSurfaceView previewSurfaceView;

    /**
     * Created only once, after permissions are granted. Until then, viewer join effects are
     * dropped by the null check in onViewerJoinStreamEffect.
     */
    private LiveJoinStreamViewController2 joinStreamController;
    /**
     * Replaced on every initView after the previous controller is cleaned up. onStop detaches its
     * views and onStart attaches them again.
     */
    private AnimatedGiftController animatedGiftController;
    /**
     * Several presenter callbacks enqueue banner data here. The controller stays null until the
     * permission runnable creates it, so banners arriving earlier are skipped.
     */
    private GlobalBroadcastController globalBroadcastController;
    /**
     * Receives real-time top fan notifications. topFanAnimatorListener clears its playing flag
     * each time a broadcast animation ends.
     */
    private RealTimeTopFanController topFanController;
    /**
     * Created in onCreate. onActivityResult consults it right after the Facebook helper, and it
     * can consume a result.
     */
    private PushGameStreamingHandler gameStreamingHandler;

    // Stream broadcaster
    private CameraStreamer cameraStreamer;

    // Display other user on preview
    private PartnerController partnerController;

    // Permission helpers
    private PermissionHelper cameraPermissionHelper;
    /**
     * Guards screen capture. Its granted runnable starts the capture and its denied runnable shows
     * a toast.
     */
    private PermissionHelper storagePermissionHelper;

    // Generic dialog of activity
    private Dialog confirmDialog;

    // UI dialogs
    private LivePopupUser popupUser;
    /**
     * Created lazily and reused. It is dismissed before each show so the same instance can appear
     * again.
     */
    private LiveAttractivePointDialog attractivePointDialog;
    /**
     * Created once and reused. Each level-up sets the new level before showing it.
     */
    private LiveLevelUpDialog levelUpDialog;
    /**
     * Created lazily with the host's user id and reused for every Play Center tap.
     */
    private PlayCenterDialog playCenterDialog;
    /**
     * Rebuilt on every store open. Free gift count changes go to the most recently built instance.
     */
    private GiftStoreDialogFragment giftStoreDialog;
    /**
     * Besides its own click handler, it is dismissed by event code 20 in ActivityHandler and again
     * in onDestroy.
     */
    private UserRewardsPagerDialog rewardsDialog;

    // The cached / local reference
    private final TopFansCache topFansCache = new TopFansCache();
    /**
     * Fetched once when the activity object is constructed. A few methods call
     * UserManager.getCurrentUser() again instead of reading this field.
     */
    private final User currentUser = UserManager.getCurrentUser();

    /**
     * Loaded through the application instance because an activity's own resources are not
     * available while its constructor runs.
     */
    private final String cameraFailedMessage;

    /**
     * Holds the binding from the most recent initView call. onDestroy unbinds it.
     */
    private Unbinder unbinder;

    /**
     * Null until initView binds it. hasHeader guards the many callbacks that can arrive before
     * that.
     */
    @BindView(R.id.lh_layout)
    LiveHeaderLayout mViewHeader;

    @BindView(R.id.sf_layout)
    StreamFooterLayout mViewFooter;

    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;

    /**
     * Its completion callback, onCountdownCompleted, is what actually starts the push to the
     * server.
     */
    @BindView(R.id.countdown)
    TextViewCountdown mTextViewCountdown;

    @BindView(R.id.layout_stream_tab)
    StreamTabLayout mStreamTabLayout;

    /**
     * Its visibility also decides whether a result with request code 8000 in onActivityResult
     * reruns the permission check.
     */
    @BindView(R.id.layout_permission_denied)
    View mPermissionRequestLayout;

    @BindView(R.id.txt_permission_request_message)
    CustomFontTextView mRequestMessage;

    /**
     * Shown and hidden by the swipe types handled in onSwipe.
     */
    @BindView(R.id.layout_stream_history)
    StreamSwipeInfoLayout mStreamInfoLayout;

    /**
     * Made visible and faded in when the countdown finishes.
     */
    @BindView(R.id.lp_layout)
    LivePreviewHolderLayout mViewPreviewHolder;

    /**
     * Parent of the GL preview surface, which is inserted at index 0 so it draws behind the other
     * children. Its measured size is the reference for applyPreviewTransform.
     */
    @BindView(R.id.rootWrapperLayout)
    InterceptedTouchFrameLayout mRootView;

    /**
     * Target view for story gift animations played by AnimatedGiftController.
     */
    @BindView(R.id.sdv_join_stream)
    SimpleDraweeView mSimpleDraweeView;

    /**
     * Large join-effect view, attached together with the footer's join stream layout.
     */
    @BindView(R.id.gif_join_stream)
    SimpleDraweeView mBigJoinStreamDrawee;

    /**
     * Gets its own GiftSenderAnimationController in initGiftSenderAnimation and is then handed to
     * the animated gift controller.
     */
    @BindView(R.id.layout_gift_sender)
    GiftSenderAnimatedView mGiftSenderAnimatedView;

    /**
     * Display target for RealTimeTopFanController. Its animator listener resets the controller's
     * playing flag.
     */
    @BindView(R.id.top_fan_layout)
    TopFanBroadcastLayout mTopFanBroadcastLayout;

    /**
     * Switches between the prepare and ending states, and is hidden once the showtime user
     * changes.
     */
    @BindView(R.id.layout_showtime_loading)
    ShowtimeLoadingLayout mShowtimeLoadingLayout;

    /**
     * Full-size params given to each new preview surface in startCameraPreview.
     */
    private ViewGroup.LayoutParams surfaceLayoutParams;

    /**
     * Builds the listeners and runnables as final fields so the permission helpers and views share
     * the same instances. None of them touch views until they run.
     */
    public PushStreamActivity() {
        cameraFailedMessage = LiveApplication.getInstance().getString(R.string.live_start_camera_failed);
        liveTitle = "";
        streamSubtitle = "";
        surfaceLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Its gesture listener is attached in onCreate and cleared in onDestroy.
        directionFilter = new StreamDirectionFilter();
        // An event badge tap opens its URL in a web view dialog.
        eventBadgeClickListener = url -> openWebviewDialog(url);

        // Runs directly when permissions are already held, or from cameraPermissionHelper once the
        // user grants them. It performs the full setup that the permission-denied path skips.
        permissionGrantedRunnable = new Runnable() {
            @Override
            public void run() {

                hidePermissionRequestLayout();

                // Must come before registerEvents, because registration hands the newly created
                // eventListener to the dispatcher.
                initEventHandler();
                unregisterEvents();
                registerEvents();
                // initView runs again here, rebinding views and rebuilding the partner and gift
                // controllers, even if the denied path already inflated the layout.
                initView();
                startGlobalBroadcast();
                initJoinStreamController();
                startTopFanBroadcast();

                // A failed preview only shows a toast; the rest of the screen stays set up.
                if (!startCameraPreview()) {
                    AndroidUtilities.showToast(cameraFailedMessage);
                }
                // The blurred avatar background from the permission screen is removed once the
                // live preview takes over.
                mImgBackground.setBackground(null);
                mImgBackground.setVisibility(View.GONE);
            }
        };

        // Creates the ScreenshotManager on first capture and reuses it afterwards.
        // onActivityResult and onScreenshotCaptureSuccess check it for null, so capture results
        // are only handled after this has run once.
        captureScreenRunnable = new Runnable() {
            @Override
            public void run() {
                if (screenshotManager == null) {
                    screenshotManager = new ScreenshotManager(PushStreamActivity.this);
                }
                screenshotManager.startCapture(PushStreamActivity.this);
            }
        };
        // The denied callbacks of both permission helpers only show a toast.
        cameraDeniedRunnable = () -> showCameraDeniedToast();
        storageDeniedRunnable = () -> showStorageDeniedToast();
        // Resets the top fan controller's playing flag whenever a broadcast animation finishes.
        topFanAnimatorListener = new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (topFanController != null) {
                    topFanController.setPlayingAnimation(false);
                }
            }
        };
    }



    /**
     * Plays the current linking partner, if there is one. showPartnerPlayer is posted to the
     * surface's queue so the split sizes are computed from the root view's measured size rather
     * than inside the current call.
     */
    private void playLinkingStream() {
        Optional<ZLive.ZUser> firstUser = presenter.getCurrentLinkingUser();
        if (firstUser.isPresent()) {
            partnerController.playStream(firstUser.get());
            previewSurfaceView.post(this::showPartnerPlayer);
        }
    }

    /**
     * Shown in place of the countdown when the policy has not been accepted yet.
     */
    private void showPolicyDialog() {
        DialogUtils.showDialogFragment(this, PolicyPopup.Companion.newInstance(), null);
    }

    private void showPermissionRequestLayout() {
        if (mPermissionRequestLayout != null) {
            mPermissionRequestLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows PK disconnect dialog
     *
     * @param partner other user's info
     */
    private void showPKBattleDialog(ZLive.ZUser partner) {
        // Builds a fresh dialog on each call with the PK battle title and a false flag.
        // showPKUnlinkDialog instead passes the footer's return-from-battle state. This one is
        // shown under the tag PKInvitationDialog.
        PKDisconnectDialog disconnectDialog = PKDisconnectDialog.newInstance(getString(R.string.pk_battle_pking), false);
        disconnectDialog.setData(partner);
        DialogUtils.showDialogFragment(this, disconnectDialog, "PKInvitationDialog");
    }

    /**
     * The holder becomes visible first so its fade to full alpha can be seen.
     */
    private void showPreviewHolder() {
        mViewPreviewHolder.setVisibility(View.VISIBLE);
        mViewPreviewHolder.animate().alpha(1f);
    }

    /**
     * Null-checked because the controller only exists after the permission runnable.
     */
    private void stopGlobalBroadcast() {
        if (globalBroadcastController != null) {
            globalBroadcastController.stopListening();
        }
    }

    private void stopTopFanListening() {
        if (topFanController != null) {
            topFanController.stopListening();
        }
    }

    /**
     * Stops only while the streamer reports previewing. releaseCamera later calls stop again
     * without that check.
     */
    private void stopPreview() {
        if (cameraStreamer != null && cameraStreamer.isPreviewing()) {
            cameraStreamer.stop();
        }
    }

    /**
     * Ends the push to the server but keeps the streamer object. releaseStreamResources calls it
     * after stopPreview.
     */
    private void stopStreamingIfActive() {
        if (cameraStreamer != null && cameraStreamer.isStreaming()) {
            cameraStreamer.stopStreaming();
        }
    }

    /**
     * @return a list of storage related permissions. Currently contains write and read permissions
     */
    private ArrayList<PermissionInfo> buildStoragePermissions() {
        // Both storage permissions share a single PermissionInfo with one rationale. The camera
        // list instead holds one entry per permission.
        ArrayList<PermissionInfo> permissionInfoList = new ArrayList<>();
        String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionInfo.Builder builder = new PermissionInfo.Builder();
        builder.setNameArray(storagePermissions)
                .setRationaleDialogTitle(R.string.storage_rationale_dialog_title)
                .setRationaleTitle(R.string.storage_rationale_title)
                .setRationaleMessage(R.string.storage_capture_screen_rationale_dialog_message);
        permissionInfoList.add(builder.build());
        return permissionInfoList;
    }

    /**
     * Unregister application's event using {@link EventDispatcher}.
     */
    private void unregisterEvents() {
        // Removes the same five event codes that registerEvents adds. The two lists must stay in
        // step, or a listener would stay attached after onStop.
        EventDispatcher.getInstance().removeListener(14, eventListener);
        EventDispatcher.getInstance().removeListener(23, eventListener);
        EventDispatcher.getInstance().removeListener(25, eventListener);
        EventDispatcher.getInstance().removeListener(26, eventListener);
        EventDispatcher.getInstance().removeListener(20, eventListener);
    }

    /**
     * Create camera and microphone permissions information
     *
     * @return a list {@link PermissionInfo} which contains camera and microphone permission information
     */
    private ArrayList<PermissionInfo> buildCameraPermissions() {

        // Camera comes first, then microphone, and each has its own rationale strings.
        ArrayList<PermissionInfo> permissionInfoList = new ArrayList<>();

        // Pick camera and microphone permission
        PermissionInfo.Builder builder = new PermissionInfo.Builder();
        PermissionInfo cameraPermissionInfo = builder.setName(Manifest.permission.CAMERA).
                setRationaleDialogTitle(R.string.camera_rationale_dialog_title).
                setRationaleTitle(R.string.camera_rationale_title).
                setRationaleMessage(R.string.camera_live_rationale_dialog_message).build();

        // Micro permission
        builder = new PermissionInfo.Builder();
        PermissionInfo microPermissionInfo = builder.setName(Manifest.permission.RECORD_AUDIO).
                setRationaleDialogTitle(R.string.micro_rationale_dialog_title).
                setRationaleTitle(R.string.micro_rationale_title).
                setRationaleMessage(R.string.micro_rationale_dialog_message).build();

        permissionInfoList.add(cameraPermissionInfo);
        permissionInfoList.add(microPermissionInfo);

        return permissionInfoList;
    }

    /**
     * Cancels any running view animation on the preview so it cannot override the size exitLinking
     * sets next.
     */
    private void cancelPreviewAnimation() {
        previewSurfaceView.animate().cancel();
    }

    /**
     * Stops the streamer and drops the reference, so later null checks treat the camera as gone.
     */
    private void releaseCamera() {
        if (cameraStreamer != null) {
            cameraStreamer.stop();
            cameraStreamer = null;
        }
    }

    /**
     * Dismisses the last profile popup that was opened.
     */
    private void dismissPopupUser() {
        DialogUtils.dismiss(this, popupUser);
    }

    /**
     * Hands the presenter's locally kept delete-stream data to the end screen. It then finishes
     * this activity, whose onDestroy releases the camera.
     */
    private void openEndStream() {
        startActivity(EndStreamActivity.intentFor(this, true, presenter.getDeleteStreamDataLocal()));
        finish();
    }

    /**
     * Closes the matching dialog first, then switches the footer and header into linking mode. The
     * partner stream only starts when the footer exists.
     */
    private void enterLinkingMode() {
        DialogUtils.dismiss(this, pkMatchingDialog);
        if (hasFooter()) {
            mViewFooter.enterLinking();
            playLinkingStream();
        }
        if (hasHeader()) {
            mViewHeader.enterLinking();
        }
    }

    /**
     * Called from onCreate and after returning from settings. With permissions granted it runs the
     * full setup; without them it inflates the views only to show the blurred request screen.
     */
    private void checkPermissionsAndStart() {

        if (cameraPermissionHelper.hasPermissions()) {

            permissionGrantedRunnable.run();

        } else {
            // If user already denied camera and microphone permissions
            // No need to add listener
            // Just display permission request UI to ask user accepts all permissions and start streaming

            initView();
            hideStreamTab();
            blurBackground();
            showPermissionRequestLayout();
        }
    }

    /**
     * True only when the login method code is 1 and the start tab's share option is on. It is
     * evaluated in onClickStartStream and again twice in onCountdownCompleted.
     */
    private boolean shouldShareFacebook() {
        return UserManager.getLoginMethod() == 1 && mStreamTabLayout.hasShareFacebook();
    }

    /**
     * Stops playback of the linked partner; partnerController must already exist.
     */
    private void stopPartnerStream() {
        partnerController.stopStream();
    }

    /**
     * Hides the start tab once the countdown begins or while permissions are missing.
     */
    private void hideStreamTab() {
        if (mStreamTabLayout != null) {
            mStreamTabLayout.animate().alpha(0);
            mStreamTabLayout.setVisibility(View.GONE);
        }
    }

    private void hidePermissionRequestLayout() {
        if (mPermissionRequestLayout != null) {
            mPermissionRequestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Start listening global broadcast event
     */
    private void startGlobalBroadcast() {
        // Creates a new controller on every call. onStart instead reattaches and restarts
        // whichever controller already exists.
        globalBroadcastController = new GlobalBroadcastController();
        globalBroadcastController.attachViewTo(mViewHeader.liveGlobalBroadcastLayout);
        globalBroadcastController.startListening();
    }

    /**
     * Init show effect when receiver got a gift
     */
    private void initGiftSenderAnimation() {
        // Must run after initAnimatedGift, because it hands the sender view to the controller
        // created there.
        GiftSenderAnimationController animationController = new GiftSenderAnimationController();
        mGiftSenderAnimatedView.setController(animationController);
        animatedGiftController.attachGiftSenderAnimatedView(mGiftSenderAnimatedView);
    }

    /**
     * Initialization display gift on top view when used send gift in store.
     */
    private void initAnimatedGift() {
        // Cleans up any previous controller before replacing it, because initView can run more
        // than once.
        if (animatedGiftController != null) {
            animatedGiftController.cleanUp();
        }
        animatedGiftController = new AnimatedGiftController();
        animatedGiftController.attachView(mSimpleDraweeView);
    }

    /**
     * Display effect when viewer join stream
     */
    private void initJoinStreamController() {

        // Built only on the first call. Later calls keep the existing controller, which stays
        // attached to the footer layout it got first.
        if (joinStreamController == null) {
            joinStreamController = new LiveJoinStreamViewController2(getApplicationContext());
            joinStreamController.attachView(mViewFooter.getJoinStreamLayout(), mBigJoinStreamDrawee);
        }
    }

    /**
     * Invitations added through onReceivedInvitation are displayed via showPKInvitationDialog.
     */
    private void initPKInvitationController() {
        pkInvitationController = new PKInvitationController();
        pkInvitationController.attachView(this::showPKInvitationDialog);
    }

    /**
     * Releases the player of any previous controller, clears its listener and lifecycle observer,
     * then creates one bound to the current root view.
     */
    private void initPartnerController() {
        if (partnerController != null) {
            partnerController.releasePlayer();
            partnerController.setPlayerInfoClickListener(null);
            getLifecycle().removeObserver(partnerController);
        }
        partnerController = PartnerController.newInstance(mRootView);
        partnerController.setPlayerInfoClickListener(this);
        getLifecycle().addObserver(partnerController);
    }

    /**
     * Each helper is built once. Request codes 9003 and 1001 let onRequestPermissionsResult route
     * results back to the matching helper.
     */
    private void initPermissionHelpers() {

        if (cameraPermissionHelper == null) {

            ArrayList<PermissionInfo> cameraPermissions = buildCameraPermissions();
            PermissionHelper.Builder builder = new PermissionHelper.Builder();
            builder.setActivity(this)
                    .setRationaleDialogTitle(R.string.general_permission_dialog_title)
                    .setRequestPermissionCode(9003)
                    .setPermissionInfoList(cameraPermissions)
                    .setDeniedRunnable(cameraDeniedRunnable)
                    .setGrantedRunnable(permissionGrantedRunnable);
            cameraPermissionHelper = builder.build();
        }

        if (storagePermissionHelper == null) {
            ArrayList<PermissionInfo> storagePermissions = buildStoragePermissions();
            PermissionHelper.Builder builder = new PermissionHelper.Builder();
            builder.setActivity(this)
                    .setRationaleDialogTitle(R.string.storage_rationale_dialog_title)
                    .setRequestPermissionCode(1001)
                    .setPermissionInfoList(storagePermissions)
                    .setDeniedRunnable(storageDeniedRunnable)
                    .setGrantedRunnable(captureScreenRunnable);
            storagePermissionHelper = builder.build();
        }
    }

    /**
     * A new controller on each call; onStart and onStop later reattach and detach it.
     */
    private void startTopFanBroadcast() {
        topFanController = new RealTimeTopFanController();
        topFanController.attachView(mTopFanBroadcastLayout);
        topFanController.startListening();
    }

    /**
     * Builds the GL preview surface, connects the media core to the configured streaming server,
     * then starts the camera into the surface. Returns true only if every step finished. Any
     * exception releases whatever was started, and the caller shows the failure toast.
     */
    private boolean startCameraPreview() {

        boolean success = false;

        try {

            // A new surface is created on every call and added behind the overlays at index 0 of
            // the root.
            previewSurfaceView = new GLSurfaceView(this);
            previewSurfaceView.setLayoutParams(surfaceLayoutParams);

            // Set root view is parent of preview surface view created above
            mRootView.addView(previewSurfaceView, 0);

            // The host and port of the configured streaming server URI, plus the user id as a
            // string, initialise the media core. URI.getPort returns -1 when the URI has no port.
            URI uri = URI.create(ApplicationConfigs.getConfigs().getStreamingServer());
            AMediaCore.init(uri.getHost(), uri.getPort(), String.valueOf(currentUser.getUserId()));

            FilterManager.I.init(this);

            // Bitrate bounds come from the device's H264 profile and are set before the streamer
            // is built.
            AMonitor aMonitor = AMonitor.I;
            aMonitor.setMinBps(h264Profile.getVideoMinBitrate());
            aMonitor.setMaxBps(h264Profile.getVideoMaxBitrate());
            // withVideoOutput receives height before width, with the profile bitrate and level;
            // the Camera2 path is turned off.
            cameraStreamer = new CameraStreamer()
                    .withCameraApi2(false)
                    .withVideoOutput(
                            h264Profile.getVideoHeight(), h264Profile.getVideoWidth(),
                            h264Profile.getVideoBitrate(), h264Profile.getProfileLevel());
            // The streamer must start before applyCameraFilterSettings, which toggles the filter
            // on this streamer.
            cameraStreamer.start(previewSurfaceView);
            applyCameraFilterSettings();
            success = true;
        } catch (Exception e) {

            // Stops and drops whatever part of the streamer was created, so a false result leaves
            // no half-started camera.
            releaseStreamResources();
            e.printStackTrace();
        }

        return success;
    }

    /**
     * The handler is bound to the main looper, so whatever thread the dispatcher calls the
     * forwarder on, handleMessage runs on the main thread.
     */
    private void initEventHandler() {
        eventHandler = new ActivityHandler(this);
        eventListener = new EventForwarder(eventHandler);
    }

    /**
     * Finds the participant in the PK data who is not the current user and starts the footer's
     * battle view against that id. Nothing happens if no such partner is found.
     */
    private void enterBattle(ZLive.PKData pkData) {
        Optional<ZLive.ZUser> optionalPartner = AppExtensionsKt.getPartner(pkData, currentUser.getUserId());
        if (optionalPartner.isPresent()) {
            mViewFooter.enterBattle(pkData, optionalPartner.get().getId());
        }
    }

    /**
     * Every presenter call in this class goes through this check.
     */
    private boolean hasPresenter() {
        return presenter != null;
    }

    private boolean hasFooter() {
        return mViewFooter != null;
    }

    private boolean hasHeader() {
        return mViewHeader != null;
    }


    /**
     * Show toast message when user denied camera and microphone permission useful live
     */
    private void showCameraDeniedToast() {
        AndroidUtilities.showToast(getString(R.string.live_permission_deny_toast));
    }

    /**
     * Init all views and listeners in layout
     */
    private void initView() {

        // Inflates and binds the layout; this must happen before any bound view is touched. A
        // second call replaces the whole content view.
        setContentView(R.layout.activity_push_stream);

        unbinder = ButterKnife.bind(this);

        // The partner and gift controllers are rebuilt here because they hold the freshly bound
        // views.
        initPartnerController();
        initAnimatedGift();
        initGiftSenderAnimation();

        // The countdown and the start tab both call back into this activity.
        mTextViewCountdown.setOnCountdownListener(this);
        mStreamTabLayout.setStartStreamListener(this);

        mViewHeader.setFollowState(true);
        mViewHeader.setOnClickViewerListener(this);
        mViewHeader.setOnClickUserRoomOwnerListener(this);
        mViewHeader.setOnClickEventBadge(eventBadgeClickListener);
        mViewHeader.setOnViewShowtimeAvatarClick(this);
        mViewHeader.setOnStreamerMissionClick(this);
        mViewHeader.setOnGlobalBroadcastClickListener(this);

        // The footer's camera, share, viewer, chat, gift and filter actions all come back to this
        // activity, and it shares the same top fans cache as the presenter.
        mViewFooter.setCameraListener(this);
        mViewFooter.setOnClickShareListener(this);
        mViewFooter.setOnClickViewerListener(this);
        mViewFooter.setOnClickSendMessageListener(this);
        mViewFooter.setTopFansCache(topFansCache);
        mViewFooter.setSendGiftListener(this);
        mViewFooter.setFilterChangedListener(this);

        mTopFanBroadcastLayout.setAnimatorListener(topFanAnimatorListener);
        mRequestMessage.setText(R.string.live_stream_rationale_layout_message);
    }

    /**
     * If an instance is already in the task, the activities above it are cleared and that instance
     * is reused instead of a new one being stacked.
     */
    public static Intent intentFor(Context context) {
        final Intent intent = new Intent(context, PushStreamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Reads the static flag set in onCreate and cleared in onDestroy.
     */
    public static boolean isRunning() {
        return running;
    }


    /**
     * Turns touch events into swipe types for onSwipe, and only while streaming.
     */
    private StreamDirectionFilter directionFilter;
    /**
     * Empty until onClickStartStream stores the typed title. It is used for stream creation and
     * the info panel.
     */
    private String liveTitle;

    /**
     * Passed to createStream; it stays empty in this class.
     */
    private String streamSubtitle;

    private final LiveHeaderLayout.OnClickEventBadge eventBadgeClickListener;


    private final Runnable permissionGrantedRunnable;
    private final Runnable captureScreenRunnable;
    private final Runnable cameraDeniedRunnable;
    private final Runnable storageDeniedRunnable;

    private final SimpleAnimatorListener topFanAnimatorListener;

    /**
     * Show toast message when user denied read external storage permission used capture screen
     */
    private void showStorageDeniedToast() {
        AndroidUtilities.showToast(getString(R.string.storage_capture_permission_deny_toast));
    }

    /**
     * Reuses the viewer popup path with position 0 and no personalize data.
     */
    private void onShowtimeProfileClick(int userId, String avatar) {
        onClickViewer(userId, 0, avatar, null);
    }

    /**
     * Confirming goes to the end screen, which finishes this activity.
     */
    private void onConfirmCloseClick(DialogInterface dialog, int which) {
        openEndStream();
        dialog.dismiss();
    }

    private static void onCancelCloseClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Splits the screen so both partner and local preview get half the root's width and height,
     * moved down to just below the header's star and rose row. For a 1080 by 1920 root and a
     * bottom of 300, the preview becomes 540 by 960 and is shifted 300 pixels down.
     */
    private void showPartnerPlayer() {
        int bottom = mViewHeader.getBottomStarAndRose();
        partnerController.show(0.5f, 0.5f, 0, bottom);
        applyPreviewTransform(0.5f, 0.5f, 0, bottom);
    }

    /**
     * Pushes the saved beauty, bright and tone levels into the filter manager and the footer
     * controls so the sliders match what the camera renders. The on/off switch only reaches the
     * streamer if one exists.
     */
    private void applyCameraFilterSettings() {
        boolean hasCameraFilter = UserManager.hasStreamCameraFilter();
        float beautyLevel = UserManager.getStreamCameraBeautyLevel();
        float brightLevel = UserManager.getStreamCameraBrightLevel();
        float toneLevel = UserManager.getStreamCameraToneLevel();
        FilterManager.I.setBrightLevel(brightLevel);
        FilterManager.I.setToneLevel(toneLevel);
        FilterManager.I.setBeautyLevel(beautyLevel);
        mViewFooter.setFilterConfig(hasCameraFilter, beautyLevel, brightLevel, toneLevel);
        mViewFooter.setHasBeauty(hasCameraFilter);
        if (cameraStreamer != null) {
            cameraStreamer.filter(hasCameraFilter);
        }
    }


    /**
     * Closes at most one open overlay per call, in a fixed priority order. It returns true when it
     * closed one, so the caller stops handling the tap or back press. With isAllowExit false the
     * screen capture panel stays open and the check falls through to the viewer list.
     */
    private boolean dismissOverlays(boolean isAllowExit) {
        if (mViewFooter.isShareShowing()) {
            mViewFooter.hideShare();
            return true;
        }

        if (mViewFooter.isGiftStoreShowing()) {
            mViewFooter.hideGiftStore();
            return true;
        }

        if (mViewFooter.isCameraOptionShowing()) {
            mViewFooter.hideViewCameraOption();
            return true;
        }

        if (mViewFooter.isCaptureOptionsShowing()) {
            mViewFooter.hideCaptureScreenOptions();
            return true;
        }

        if (mViewFooter.isFilterOptionShowing()) {
            mViewFooter.hideFilterOption();
            return true;
        }

        if (mViewFooter.isTopFanShown()) {
            mViewFooter.hideTopFan();
            return true;
        }

        // An open chat keyboard counts as an overlay: only the keyboard is closed.
        if (mViewFooter.isChatKeyboardOpen()) {
            SoftKeyboardUtils.closeKeyboard(this);
            return true;
        }

        if (mViewFooter.isScreenCaptureShowing() && isAllowExit) {
            mViewFooter.hideScreenCapture();
            return true;
        }

        if (mViewFooter.isViewerListShown()) {
            mViewFooter.hideViewerList();
            return true;
        }

        return false;
    }

    private void openWebviewDialog(String link) {
        DialogUtils.showWebviewDialog(this, link);
    }

    private void onRestartBattle() {
        showBattleSettingDialog();
    }

    /**
     * Called for event code 14 from ActivityHandler.
     */
    private void reconnectStreamIfPresent() {
        if (hasPresenter()) {
            presenter.reconnectStream();
        }
    }

    /**
     * Register application's event using {@link EventDispatcher}.
     */
    private void registerEvents() {
        // Called from onStart and from the permission runnable, and paired with unregisterEvents
        // in onStop.
        EventDispatcher.getInstance().addListener(14, eventListener);
        EventDispatcher.getInstance().addListener(23, eventListener);
        EventDispatcher.getInstance().addListener(25, eventListener);
        EventDispatcher.getInstance().addListener(26, eventListener);
        EventDispatcher.getInstance().addListener(20, eventListener);
    }

    /**
     * Stops the preview, then the streaming, then releases the camera. Exceptions are caught so
     * onDestroy and the preview failure path carry on.
     */
    private void releaseStreamResources() {
        try {
            stopPreview();
            stopStreamingIfActive();
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the preview as fractions of the root's current size and moves it by pixel offsets;
     * ratios of 1 with zero offsets restore full screen. The root must already be laid out,
     * otherwise getWidth and getHeight return 0 and the preview collapses.
     */
    private void applyPreviewTransform(float widthRatio, float heightRatio, float translateX, float translateY) {
        // Update layout params
        ViewGroup.LayoutParams layoutParams = previewSurfaceView.getLayoutParams();

        // Adjust width
        layoutParams.width = (int) (mRootView.getWidth() * widthRatio);

        // Adjust height
        layoutParams.height = (int) (mRootView.getHeight() * heightRatio);

        previewSurfaceView.setLayoutParams(layoutParams);

        // Translates x and y
        previewSurfaceView.setTranslationX(translateX);
        previewSurfaceView.setTranslationY(translateY);
    }

    /**
     * Blur avatar to create background
     */
    private void blurBackground() {
        // Uses the host's 120 pixel avatar as the blurred backdrop of the permission screen.
        BlurHelper.BlurStreamBackgroundImage(currentUser.getAvatar120(), mImgBackground);
    }

    /**
     * PK battle setting dialog
     */
    private void showBattleSettingDialog() {
        DialogUtils.showDialogFragment(this, new BattleSettingDialog(), "BattleSettingDialog");
    }

    /**
     * Dismisses any current popup, then opens one for the user id carried by an event message.
     */
    private void showViewerPopup(Integer userId) {
        DialogUtils.dismiss(this, popupUser);
        popupUser = LivePopupUser.newInstance(userId, currentUser.getUserId());
        popupUser.setOnUserPopupUpdateFollowStatusListener(this);
        DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
    }

    /**
     * Show confirm close live dialog
     */
    private void showCloseStreamConfirm() {
        // Skipped while the activity is finishing, because it is already leaving.
        if (isFinishing()) {
            return;
        }
        DialogUtils.showDialogConfirm(this, getString(R.string.stream_confirm_close_stream),
                this::onConfirmCloseClick, PushStreamActivity::onCancelCloseClick);
    }

    /**
     * Resets both layouts before rejoining. The viewer list moves to the showtime stream only when
     * the house reports a streamer. showtimeInfo is only set in onCreate when the configs have an
     * entertainment channel.
     */
    @Override
    public void changeShowtimeUser(ZLive.ZLiveHouse zLiveHouse) {
        Log.d("Showtime", "changeShowtimeUser");
        mViewHeader.resetView();
        mViewFooter.resetView();
        if (zLiveHouse.hasStreamer()) {
            mViewFooter.setViewerListStreamId(showtimeInfo.getShowtimeStreamId());
        }
        presenter.joinShowtime();
        mShowtimeLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Cancels pending animations before restoring the preview to full screen, so a queued split
     * does not override it. The partner stream is stopped last.
     */
    @Override
    public void exitLinking() {

        if (mViewFooter != null) {
            mViewFooter.exitLinking();
            cancelPreviewAnimation();
            partnerController.cancelPendingAnimation();
            applyPreviewTransform(1f, 1f, 0, 0);
            stopPartnerStream();
        }

        if (hasHeader()) {
            mViewHeader.exitLinking();
        }
    }

    public void gotoEvent(String eventUrl, String eventTitle, int eventId) {
        // Adds the host's user id as the streamId query parameter; a URL whose query is a=1
        // becomes a=1&streamId=42 for user 42. The result opens in an expandable bottom sheet.
        String url = Uri.parse(eventUrl).buildUpon().appendQueryParameter("streamId", String.valueOf(currentUser.getUserId())).build().toString();
        ExpandableWebViewBottomSheet fragment = ExpandableWebViewBottomSheet.newInstance(url, true, true);
        DialogUtils.showDialogFragment(this, fragment, "ExpandableWebViewBottomSheet2");
    }

    /**
     * Header fan lists are updated directly, while new top fans are queued for the animated
     * broadcast.
     */
    @Override
    public void handleRealTimeTopFan(List<Integer> removedUserIds, List<Integer> viewerIds, List<RealTimeTopFanNotification.NewTopFanData> newTopFanData) {
        if (hasHeader()) {
            mViewHeader.updateTopFan(removedUserIds, viewerIds);
        }

        if (topFanController != null) {
            topFanController.enqueue(newTopFanData);
        }
    }

    /**
     * A badge event updates the header's badge users and is also queued as a global broadcast
     * banner.
     */
    @Override
    public void handleReceiveBadgeEvent(BadgeEvent badgeEvent) {
        if (hasHeader()) {
            mViewHeader.updateBadgeUsers(badgeEvent);
        }

        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, badgeEvent));
        }
    }

    /**
     * This handler and the similar ones after it convert their payload with
     * GlobalBroadcastData.from and enqueue it. While the controller is still null, the item is
     * dropped.
     */
    @Override
    public void handleReceiveBigshotGift(BigshotGift data) {
        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, data));
        }
    }

    @Override
    public void handleReceiveIdolOnTopRanking(IdolOnAppRankingData data) {
        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, data));
        }
    }

    @Override
    public void handleReceiveQuestCompleted(QuestCompletionData data) {
        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, data));
        }
    }

    /**
     * Only the header's mission display changes; nothing is broadcast.
     */
    @Override
    public void handleReceiveQuestStateChange(UserQuest userQuest) {
        if (hasHeader()) {
            mViewHeader.setStreamerMission(userQuest.getQuest());
        }
    }

    @Override
    public void handleReceiveQuestWinGame(GuestWinGameData data) {
        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, data));
        }
    }

    @Override
    public void handleReceiveStreamerMissionPackage(StreamerPackageMissionData data) {
        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, data));
        }
    }

    @Override
    public void handleReceiveTopFanRanking(TopFanRankingData data) {
        if (globalBroadcastController != null) {
            globalBroadcastController.enqueue(GlobalBroadcastData.from(this, data));
        }
    }

    @Override
    public void handleReceivedStreamScore(int userId, int score) {

        // Only scores addressed to the host's own id update the header.
        if (hasHeader() && userId == currentUser.getUserId()) {
            mViewHeader.setStreamScore(score);
        }

    }

    @Override
    public boolean isExistViewer(int viewerId) {
        return hasHeader() && mViewHeader.isExistViewer(viewerId);
    }

    /**
     * Adds a chat notice naming the source and target, then starts the battle view. Both steps
     * need a partner found in the PK data and a bound footer.
     */
    @Override
    public void onAcceptPKBattle(ZLive.PKData pkData) {

        Optional<ZLive.ZUser> optionalPartner = AppExtensionsKt.getPartner(pkData, currentUser.getUserId());

        if (optionalPartner.isPresent() && hasFooter()) {
            // Append invitation message to chat list
            LiveChatGroupData chatGroupData = LiveChatGroupHelper.createNotificationMessage(
                    getString(R.string.pk_battle_invitation_invited, pkData.getSource().getDisplayName(), pkData.getTarget().getDisplayName()));
            mViewFooter.appendMessage(chatGroupData);
            enterBattle(pkData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs first and does not stop the chain, so the handlers below still see every result.
        FacebookHelper.facebookPermissionsResult(facebookCallbackManager, requestCode, resultCode, data);

        // The game streaming handler and then the screenshot manager may consume the result; once
        // one does, nothing else runs.
        if (gameStreamingHandler.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (screenshotManager != null && screenshotManager.onActivityResult(this, requestCode, resultCode, data)) {
            return;
        }

        // User come back from phone settings
        if (requestCode == 8000 && mPermissionRequestLayout.getVisibility() == View.VISIBLE) {
            // If the user granted permissions in settings, this starts the full setup; otherwise
            // the request screen is shown again.
            checkPermissionsAndStart();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAddGiftReceived(LiveGiftItemData data) {
        logger.d("*** onAddGiftReceived() ***");
        // Story gifts go to the animated overlay queue and are dropped if that controller is null.
        // All other gifts go to the footer's gift list.
        if (data != null) {
            if (data.isStory()) {
                logger.d("*** gift story animated webp ***");
                ZLive.WebpInfo webpInfo = data.getWebpInfo();

                if (animatedGiftController != null) {
                    logger.d("*** enqueue gift url: %s ***", webpInfo.getUrl());
                    animatedGiftController.enqueue(data);
                }

            } else if (hasFooter()) {
                logger.d("*** normal gift ***");
                mViewFooter.addGiftReceived(data);
            }
        }

    }

    @Override
    public void onAddHeartCount(int count, int totalHearts) {
        // Both the per-event increment and the running total are passed to the footer.
        if (hasFooter()) {
            mViewFooter.addHeartCount(count);
            mViewFooter.setTotalHeartCount(totalHearts);
        }
    }

    @Override
    public void onAppendFlyingMessage(LiveChatGroupData messages) {
        if (hasFooter()) {
            mViewFooter.appendFlyingMessage(messages);
        }
    }

    @Override
    public void onAppendMessage(LiveChatGroupData chatGroupData) {
        if (hasFooter()) {
            mViewFooter.appendMessage(chatGroupData);
        }
    }

    @Override
    public void onAppendViewer(ZLive.ZAPIStreamData.StreamViewer streamViewer) {
        if (hasHeader()) {
            mViewHeader.appendViewer(streamViewer);
        }
    }

    @Override
    public void onBackPressed() {

        // A back press first closes one overlay. With none open, a live stream asks for
        // confirmation, otherwise the activity exits normally.
        if (dismissOverlays(true)) {
            return;
        }

        if (cameraStreamer != null && cameraStreamer.isStreaming()) {
            showCloseStreamConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBattleAccept() {
        // The battle answer dialog's choices go straight to the presenter.
        if (hasPresenter()) {
            presenter.sendPKBattleAccept();
        }
    }

    @Override
    public void onBattleDecline() {
        if (hasPresenter()) {
            presenter.sendPKBattleDecline();
        }
    }

    @Override
    public void onBattleDisconnect() {
        if (hasPresenter()) {
            presenter.sendPKBattleDisconnect();
        }
    }

    @Override
    public void onBeautyProgressChanged(float progress) {
        // Applied to the live filter and saved, so applyCameraFilterSettings restores it on the
        // next preview.
        FilterManager.I.setBeautyLevel(progress);
        UserManager.saveStreamCameraBeautyLevel(progress);
    }

    @Override
    public void onBrightProgressChanged(float progress) {
        FilterManager.I.setBrightLevel(progress);
        UserManager.saveStreamCameraBrightLevel(progress);
    }

    @Override
    public void onBuyFirstPrizeSuccess(int diamondCount) {
        // Updates the diamond display, then asks the header to recheck the first prize icon when
        // the dialog exists.
        onSetDiamondCount(diamondCount);

        if (firstPrizeDialog != null && hasHeader()) {
            mViewHeader.checkAndShowFirstPriceIcon();
        }
    }

    @Override
    public void onCancel() {
        // The publish permission request was cancelled. The countdown is not started and the tab
        // reports failure.
        logger.i("*** Facebook login cancel ***");
        mStreamTabLayout.shareFacebookFailed();
    }

    @Override
    public void onClickAvatarRoomOwner() {

        // A tap that only closes an overlay does nothing else; otherwise the host's own profile
        // popup opens.
        if (dismissOverlays(false)) {
            return;
        }

        // Show popup user profile
        popupUser = LivePopupUser.newInstance(currentUser.getUserId(), currentUser.getUserId(), currentUser.getAvatar60());
        popupUser.setOnUserPopupUpdateFollowStatusListener(this);
        DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
    }

    @OnClick(R.id.imgViewCameraOption)
    void onClickCamOption() {
        // Toggles the camera options panel in the footer.
        if (hasFooter()) {
            if (mViewFooter.isCameraOptionShowing()) {
                mViewFooter.hideViewCameraOption();
            } else {
                mViewFooter.showViewCameraOption();
            }
        }
    }

    @OnClick(R.id.imgViewCaptureOptions)
    void onClickCaptureOptions() {
        if (hasFooter()) {
            if (mViewFooter.isCaptureOptionsShowing()) {
                mViewFooter.hideCaptureScreenOptions();
            } else {
                mViewFooter.showCaptureScreenOptions();
            }
        }
    }

    @OnClick(R.id.imgViewCaptureScreen)
    void onClickCaptureScreen() {
        // Acts only when AndroidUtilities.hasLollipop() is true. Without storage permission it
        // requests it, and capture then starts from the helper's granted runnable.
        if (AndroidUtilities.hasLollipop()) {
            if (storagePermissionHelper.hasPermissions()) {
                captureScreenRunnable.run();
            } else {
                storagePermissionHelper.requestPermissions();
            }
        }
    }

    @OnClick(R.id.close_prepare_button)
    void onClickClosePrepare() {
        // Leaves the preparation screen before any stream exists.
        finish();
    }

    @OnClick(R.id.confirm_delete_stream)
    void onClickConfirmDeleteStream() {
        showCloseStreamConfirm();
    }

    @OnClick(R.id.imgMatchingPK)
    void onClickMatchingPK() {
        // The same dialog instance is dismissed before each show, so the reused instance can be
        // shown again.
        if (pkMatchingDialog == null) {
            pkMatchingDialog = PKMatchingDialog.Companion.newInstance();
        }
        DialogUtils.dismiss(this, pkMatchingDialog);
        DialogUtils.showDialogFragment(this, pkMatchingDialog, PKMatchingDialog.Companion.getTAG());
    }

    @Override
    public void onClickOpenAttractivePoint(String url) {

        if (dismissOverlays(false)) {
            return;
        }

        // One dialog instance is reused, dismissed and shown again on each tap unless the tap only
        // closed an overlay.
        if (attractivePointDialog == null) {
            attractivePointDialog = new LiveAttractivePointDialog(this);
        }
        DialogUtils.dismiss(attractivePointDialog);
        attractivePointDialog.show();
    }

    @OnClick(R.id.imgViewChatOption)
    void onClickOpenChat() {
        if (hasFooter()) {
            mViewFooter.showChatInputLayout();
        }
    }

    @Override
    public void onClickOpenEvent(String eventUrl, String eventTitle, int eventId) {
        gotoEvent(eventUrl, eventTitle, eventId);
    }

    @Override
    public void onClickOpenFilter() {
        mViewFooter.showFilterOption();
    }

    @Override
    public void onClickOpenFlash(boolean turnLight) {
        if (cameraStreamer != null) {
            cameraStreamer.flash(turnLight);
        }
    }

    @OnClick(R.id.ll_open_store)
    void onClickOpenGiftStore() {
        // A new store is built each time and kept in giftStoreDialog so free gift count updates
        // reach it.
        giftStoreDialog = GiftStoreDialogFragment.newInstance(currentUser.getUserId());
        DialogUtils.showDialogFragment(this, giftStoreDialog, "GiftStoreDialogFragment");
    }

    @OnClick(R.id.ll_open_store_in_top_fan)
    void onClickOpenGiftStoreInTopFan() {
        if (hasFooter()) {
            mViewFooter.hideTopFan();
        }
        onClickOpenGiftStore();
    }

    @OnClick(R.id.imgViewShare)
    void onClickOpenShare() {
        mViewFooter.showShare();
    }

    @Override
    public void onClickOpenTopFans() {
        // Toggles the top fan panel for the host's own id, unless the tap only closed another
        // overlay.
        if (hasFooter() && !dismissOverlays(false)) {
            mViewFooter.setTopFanProfileId(UserManager.getCurrentUser().getUserId());
            if (mViewFooter.isTopFanShown()) {
                mViewFooter.hideTopFan();
            } else {
                mViewFooter.showTopFan();
            }
        }
    }

    @OnClick(R.id.txtPlayCenter)
    void onClickPlayCenter() {
        // Built once with the host's id, then dismissed and reshown on each tap.
        if (playCenterDialog == null) {
            playCenterDialog = PlayCenterDialog.Companion.newInstance(currentUser.getUserId());
        }
        DialogUtils.dismiss(this, playCenterDialog);
        DialogUtils.showDialogFragment(this, playCenterDialog, PlayCenterDialog.Companion.getTAG());
    }

    @Override
    public void onClickShareFacebook() {
        // Every share target uses the same default link built from the host's id.
        ShareUtils.shareToFacebook(this,  ShareLinkUtil.getDefaultShareLink(this, currentUser.getUserId()));
    }

    @Override
    public void onClickShareMessenger() {
        ShareUtils.shareToFacebookMessenger(this,  ShareLinkUtil.getDefaultShareLink(this, currentUser.getUserId()));
    }

    @Override
    public void onClickShareOther() {
        ShareUtils.shareToAnotherApps(this, ShareLinkUtil.getDefaultShareLink(this, currentUser.getUserId()));
    }

    @Override
    public void onClickShareZalo() {
        // Targets one app by package name and shows the not-installed alert if that app is
        // missing.
        ShareUtils.shareToDefaultApps(this, "com.zing.zalo",
                getString(R.string.share_not_installed_zalo_alert), ShareLinkUtil.getDefaultShareLink(this, currentUser.getUserId()));
    }

    @OnClick(R.id.imgFirstPriceOption)
    void onClickShowFirstPriceDialog() {
        // Created once with this activity as the purchase listener, and only shown if it is not
        // already showing.
        if (firstPrizeDialog == null) {
            firstPrizeDialog = LiveFirstPrizeDialog.newInstance();
            firstPrizeDialog.setBuyDiamondListener(this);
        }

        if (!DialogUtils.isDialogFragmentShowing(firstPrizeDialog)) {
            DialogUtils.showDialogFragment(this, firstPrizeDialog, "LiveFirstPrizeDialog");
        }
    }

    @Override
    public void onClickShowViewerList() {
        // Toggles the viewer list unless the tap only closed another overlay.
        if (hasFooter() && !dismissOverlays(false)) {
            if (mViewFooter.isViewerListShown()) {
                mViewFooter.hideViewerList();
            } else {
                mViewFooter.showViewerList();
            }
        }
    }

    @Override
    public void onClickStartStream(String title) {

        logger.e("*** liveTitle = %s ***", title);

        // Policy acceptance gates everything; without it only the policy popup appears.
        if (!UserManager.hasAcceptPolicy()) {
            showPolicyDialog();
            return;
        }

        // Stored before the Facebook branch so onCountdownCompleted uses this title even when the
        // countdown is started later by onSuccess.
        liveTitle = title;

        // With sharing on, the countdown starts at once only with a token and publish permission.
        // Without permission, Facebook is asked and onSuccess starts it. With an empty token the
        // attempt is only logged and nothing starts.
        if (shouldShareFacebook()) {
            if (!TextUtils.isEmpty(FacebookHelper.getCurrentAccessToken())) {
                logger.e("*** Toggle share facebook/Can share facebook ***");
                if (FacebookHelper.hasPublishPermission()) {
                    hideStreamTab();
                    mTextViewCountdown.start();
                } else {
                    FacebookHelper.requestPublishPermission(this, facebookCallbackManager, this);
                }
            } else {
                logger.e("Toggle share facebook/Token is expired.");
            }
        } else {
            logger.e("Just live, don't share facebook.");
            hideStreamTab();
            mTextViewCountdown.start();
        }

    }

    @OnClick(R.id.imgStopPKIcon)
    void onClickStopPKIcon() {
        // Opens the PK end dialog only while a partner is linked.
        if (hasPresenter()) {
            Optional<ZLive.ZUser> pkUser = presenter.getCurrentLinkingUser();
            if (pkUser.isPresent()) {
                showPKBattleDialog(pkUser.get());
            }
        }
    }

    @Override
    public void onClickSwapCamera(boolean isFrontCamera) {
        // Camera switching goes through the streamer; the flag argument is not forwarded.
        if (cameraStreamer != null) {
            cameraStreamer.swap();
        }
    }

    @OnClick(R.id.imgUnLinkIcon)
    void onClickUnLinkIcon() {
        // Opens the unlink dialog only while a partner is linked.
        if (hasPresenter()) {
            Optional<ZLive.ZUser> pkUser = presenter.getCurrentLinkingUser();
            if (pkUser.isPresent()) {
                // Show unlink dialog between connecting
                showPKUnlinkDialog(pkUser.get());
            }
        }
    }

    @Override
    public void onClickViewer(int userId, int position, String thumbnailUrl, PersonalizeClickData personalizeClickData) {
        // A tap that only closes an overlay opens nothing. Otherwise the popup is built with
        // personalize data when present, and reports follow changes back here.
        if (dismissOverlays(false)) {
            return;
        }
        if (personalizeClickData != null) {
            popupUser = LivePopupUser.newInstance(userId, currentUser.getUserId(), thumbnailUrl, personalizeClickData);
        } else {
            popupUser = LivePopupUser.newInstance(userId, currentUser.getUserId(), thumbnailUrl);
        }
        popupUser.setOnUserPopupUpdateFollowStatusListener(this);
        DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
    }

    @OnClick(R.id.close)
    void onCloseRationaleLayoutClick() {
        finish();
    }

    @Override
    public void onCloseStream(ZLive.ZAPIStreamStats stats) {
        // The stats argument is not forwarded; the end screen gets the locally kept delete data.
        openEndStream();
    }

    @Override
    public void onCountdownCompleted() {

        // The preview holder is shown before streaming starts, so it appears even if the push
        // fails.
        showPreviewHolder();
        try {
            if (cameraStreamer != null && !cameraStreamer.isStreaming()) {
                // The stream key is the environment prefix followed by the user id, so prefix P
                // and user 42 give P42. A failure only shows a toast; the header is still filled
                // and createStream is still sent.
                String streamKey = StringUtils.format("%s%d", Environment.current().getStreamPrefix(), currentUser.getUserId());
                cameraStreamer.startStreaming(streamKey);
            }
        } catch (Exception e) {
            // Show error message when camera started but we can't start stream to server
            e.printStackTrace();
            AndroidUtilities.showToast(getString(R.string.stream_start_error));
        }

        mViewHeader.setDisplayName(currentUser.getDisplayName());
        mViewHeader.setAvatar(currentUser.getAvatar60());
        mViewHeader.setRoseCount(currentUser.getAttractivePoint());
        mViewHeader.setStarCount(currentUser.getStarNumber());
        // Only the first live honor icon is used, and only if the cache resolves it to something
        // other than the empty icon.
        GamiProfile gamiProfile = currentUser.getProfile().getGamiProfile();

        // Set honor badge
        if (gamiProfile != null && !gamiProfile.getLiveHonorIcons().isEmpty()) {
            PersonalizeItemsManager personalizeItemsManager = PersonalizeItemsManager.getInstance();
            int honorIconId = gamiProfile.getLiveHonorIcons().get(0);
            HonorIcon honorIcon = personalizeItemsManager.getCache().getHonorIconsResource().getPersonalizeResourceFrom(honorIconId);
            if (honorIcon != HonorIcon.empty()) {
                mViewHeader.setPlayLiveHonorIcon(honorIcon.getFullHonorUrl());
            }
        }

        if (!hasPresenter()) {
            return;
        }

        if (shouldShareFacebook()) {
            logger.d("*** start stream with share ***");
        } else {
            logger.d("*** start stream without share ***");
        }
        // The share flag is read again here, so toggling the tab during the countdown changes what
        // is sent.
        presenter.createStream(liveTitle, streamSubtitle, shouldShareFacebook());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set first so isRunning reports true while the rest of setup runs.
        running = true;

        directionFilter.setSimpleGestureListener(this);

        gameStreamingHandler = new PushGameStreamingHandler(this);

        // Attach view(activity) to presenter
        presenter.attachView(this);

        presenter.setTopFansCache(topFansCache);

        initPKInvitationController();

        // Use to share message
        facebookCallbackManager = CallbackManager.Factory.create();

        initPermissionHelpers();

        // Check and requests permissions on runtime
        checkPermissionsAndStart();

        // showtimeInfo stays null without an entertainment channel, and onViewShowtimeAvatarClick
        // then does nothing.
        EntertainmentChannel channel = ApplicationConfigs.getConfigs().getEntertainmentChannel();
        if (channel != null) {
            showtimeInfo = new ShowtimeInfo(channel);
        }

        // Stop minimal service and clear it from memory
        AppExtensionsKt.safelyReleaseMinimizeService();
    }

    @Override
    public void onCreateStreamSuccess(StreamInfo streamData) {
        // The score from the create response seeds the header; later scores arrive through
        // onSetStreamScore and handleReceivedStreamScore.
        if (hasHeader()) {
            mViewHeader.setStreamScore(streamData.getStreamScore());
        }
    }

    @OnClick(R.id.imgDailyMission)
    void onDailyMissionClick() {
        if (rewardsDialog == null) {
            rewardsDialog = new UserRewardsPagerDialog();
        }
        // The streamer id is set on every open because the dialog instance is reused.
        rewardsDialog.setStreamerId(currentUser.getUserId());
        DialogUtils.dismiss(this, rewardsDialog);
        DialogUtils.showDialogFragment(this, rewardsDialog, UserRewardsPagerDialog.Companion.getTAG());
    }

    @Override
    public void onDeclinePKBattle(ZLive.PKData pkData) {
        // Posts a refusal notice naming the partner when one is found in the PK data.
        Optional<ZLive.ZUser> optionalPartner = AppExtensionsKt.getPartner(pkData, currentUser.getUserId());
        if (optionalPartner.isPresent()) {
            LiveChatGroupData chatGroupData =
                    LiveChatGroupHelper.createNotificationMessage(getString(R.string.pk_battle_invitation_refused, optionalPartner.get().getDisplayName()));
            mViewFooter.appendMessage(chatGroupData);
        }
    }

    @Override
    public void onDecreasingGiftFreeCount(int freeGiftId, int currentCount) {
        // Free gift count changes reach only the store built most recently.
        if (giftStoreDialog != null) {
            giftStoreDialog.notifyDecreasingGiftFreeCount(freeGiftId, currentCount);
        }
    }

    @Override
    protected void onDestroy() {

        // Cleared first, so isRunning is false for the rest of teardown.
        running = false;

        if (firstPrizeDialog != null) {
            firstPrizeDialog.clear();
        }

        if (animatedGiftController != null) {
            animatedGiftController.cleanUp();
        }

        // Release screenshot manager object
        if (screenshotManager != null) {
            screenshotManager.destroy();
        }
        if (joinStreamController != null) {
            joinStreamController.detachView();
            joinStreamController.onDestroy();
        }

        stopGlobalBroadcast();
        stopTopFanListening();

        // Detached before releasing the camera, so presenter callbacks stop reaching a
        // half-torn-down screen.
        presenter.detachView();
        pkInvitationController.detachView();

        directionFilter.setSimpleGestureListener(null);

        // Stops preview and streaming and drops the streamer before the views are unbound.
        releaseStreamResources();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (cameraPermissionHelper != null) {
            cameraPermissionHelper.cleanUp();
        }

        if (storagePermissionHelper != null) {
            storagePermissionHelper.cleanUp();
        }

        super.onDestroy();

        // The partner player is released after super.onDestroy with the same unhook steps as
        // initPartnerController, and the reference is then cleared.
        if (partnerController != null) {
            partnerController.releasePlayer();
            partnerController.setPlayerInfoClickListener(null);
            getLifecycle().removeObserver(partnerController);
            partnerController = null;
        }

        // Dismiss dialog user rewards
        DialogUtils.dismiss(this, rewardsDialog);
    }

    @Override
    public void onEndPKBattle(ZLive.PKData pkData) {

        // Scores are split using the current linking partner's id and passed to the footer as a
        // pair; nothing happens with no linked partner.
        if (hasFooter() && hasPresenter()) {

            Optional<ZLive.ZUser> optLin = presenter.getCurrentLinkingUser();

            if (optLin.isPresent()) {
                Pair<Integer, Integer> pkScores = AppExtensionsKt.getPKScores(pkData, optLin.get().getId());
                mViewFooter.endBattle(pkScores.getFirst(), pkScores.getSecond());
            }
        }
    }

    @Override
    public void onEndPKBattleDisconnect(ZLive.PKData data) {

        // Only the footer leaves linking here; the header and preview keep their state.
        if (hasFooter()) {
            mViewFooter.exitLinking();
        }
    }

    @Override
    public void onEndStreamWithError(String message) {
        // An empty message falls back to the generic contact-support text. The activity then
        // finishes, just like openEndStream.
        DeleteStreamData deleteStreamData = presenter.getDeleteStreamDataLocal();
        startActivity(EndStreamActivity.intentForDialog(this,
                TextUtils.isEmpty(message) ? getString(R.string.push_stream_error_and_contact_support) : message, true, deleteStreamData));
        finish();
    }

    @Override
    public void onError(FacebookException error) {
        logger.i("*** Facebook login error ***");
        mStreamTabLayout.shareFacebookFailed();
        // With a network connection, any earlier confirm dialog is dismissed and replaced by a
        // failure notice whose positive action is an empty lambda. Without a connection only a
        // toast appears.
        if (NetworkUtils.isNetworkConnected(this)) {
            DialogUtils.dismiss(confirmDialog);
            confirmDialog = DialogUtils.showDialogConfirm(PushStreamActivity.this,
                    getString(R.string.message_share_facebook_failed),
                    (dialog, which) -> {
                    }, null);
        } else {
            AndroidUtilities.showToast(getString(R.string.exception_no_connection_try_again));
        }
    }

    @Override
    public void onFilterCheckedChanged(boolean isChecked) {
        // The choice is saved only when a streamer exists, but the footer's beauty state follows
        // the switch either way.
        if (cameraStreamer != null) {
            cameraStreamer.filter(isChecked);
            UserManager.saveStreamCameraFilter(isChecked);
        }
        mViewFooter.setHasBeauty(isChecked);
    }

    @Override
    public void onFinishJoinShowtimeStream(int viewerId) {
        // Puts the header into its showtime layout once the showtime join completes.
        mViewHeader.isShowtime(true);
        mViewHeader.layoutForShowtimeState();
        mViewHeader.setFollowState(true);
    }

    @Override
    public void onFlipCameraClick(boolean isShow) {
        if (cameraStreamer != null) {
            cameraStreamer.flip(isShow);
        }
    }

    @Override
    public void onGlobalBroadcastClick(GlobalBroadcastData data) {
        if (data != null) {
            // Top fan banners open the host's top fan panel unless a tap only closed an overlay.
            // Game banners open their web view URL through gotoEvent. Other actions do nothing.
            switch (data.getClickAction()) {
                case SHOW_TOP_FAN:
                    data.getStreamer();
                    if (hasFooter() && !dismissOverlays(false)) {
                        mViewFooter.setTopFanProfileId(UserManager.getCurrentUser().getUserId());
                        mViewFooter.showTopFan();
                    }
                    break;
                case SHOW_GAME:
                    gotoEvent(data.getWebViewUrl(), "", 0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onIncreasingGiftFreeCount(int currentCount) {
        if (giftStoreDialog != null) {
            giftStoreDialog.notifyIncreasingGiftFreeCount(currentCount);
        }
    }

    @Override
    public void onInviteClick(PKSearchProfileInfo profile) {
        // Sends an invite for the chosen profile's user id through the presenter.
        if (hasPresenter()) {
            presenter.inviteRequest(profile.getUserId());
        }
    }

    @Override
    public void onLevelUp(int level) {

        // One level-up dialog is reused, and each call sets the new level before showing it.
        if (levelUpDialog == null) {
            levelUpDialog = new LiveLevelUpDialog(this);
        }

        levelUpDialog.setLevel(level);
        levelUpDialog.show();
    }

    @Override
    public void onPKAccept(int franchiseId) {
        // The franchise id from the invitation dialog identifies which invitation is accepted or
        // declined.
        if (hasPresenter()) {
            presenter.acceptPKInvitation(franchiseId);
        }
    }

    @Override
    public void onPKDecline(int franchiseId) {
        if (hasPresenter()) {
            presenter.declinePKInvitation(franchiseId);
        }
    }

    @Override
    public void onPKDeclineReceived(ZLive.ZUser sender) {
        // The decline appears both as a toast and as a chat notice, and the matching dialog is
        // told which sender declined.
        String message = getString(R.string.matching_declined, sender.getDisplayName());
        AndroidUtilities.showToast(message);
        LiveChatGroupData data = LiveChatGroupHelper.createNotificationMessage(message);
        mViewFooter.appendMessage(data);

        if (pkMatchingDialog != null) {
            pkMatchingDialog.onInvitationDeclined(sender.getId());
        }
    }

    @Override
    public void onPKDoNotDisturb(int franchiseId) {
        if (hasPresenter()) {
            // Removes the user from the invitation controller rather than going through the
            // presenter.
            pkInvitationController.removeDisturbUser(franchiseId);
        }
    }

    @Override
    public void onPKLinkReceived(ZLive.ZUser sender, boolean isHoster) {

        // Any open battle response dialog is closed. The message depends on whether this side
        // hosts, and then the screen enters linking mode and plays the partner.
        DialogUtils.dismiss(this, battleResponseDialog);

        int resourceId = isHoster ? R.string.matching_accepted_receiver : R.string.matching_accepted;
        String message = getString(resourceId, sender.getDisplayName());
        AndroidUtilities.showToast(message);
        LiveChatGroupData data = LiveChatGroupHelper.createNotificationMessage(message);
        mViewFooter.appendMessage(data);
        enterLinkingMode();
    }

    @Override
    public void onPKResetScoreReceived(ZLive.PKData pkData) {
        if (hasFooter()) {
            mViewFooter.resetPKScore();
        }
    }

    @Override
    public void onPKUpdateScoreReceived(ZLive.PKData pkData) {
        // Uses the linking partner's id to split both the score pair and the two top fan lists.
        // Updates are dropped when no partner is linked.
        if (hasFooter()) {
            Optional<ZLive.ZUser> optLin = presenter.getCurrentLinkingUser();
            if (optLin.isPresent()) {
                Pair<Integer, Integer> pkScores = AppExtensionsKt.getPKScores(pkData, optLin.get().getId());
                mViewFooter.updatePKScore(pkScores.getFirst(), pkScores.getSecond());
                Pair<List<ZLive.ZUser>, List<ZLive.ZUser>> pkTopFans = AppExtensionsKt.getTopFans(pkData, optLin.get().getId());
                mViewFooter.updatePKBattleTopFan(pkTopFans.getFirst(), pkTopFans.getSecond());
            }
        }
    }

    @Override
    public void onPartnerInfoClick(int partnerId) {

        // Builds the popup with the avatar from the partner's profile in ProfileManager's cache.
        Profile profile = ProfileManager.getInstance().get(partnerId);

        popupUser = LivePopupUser.newInstance(partnerId, currentUser.getUserId(), profile.getAvatar60());
        popupUser.setOnUserPopupUpdateFollowStatusListener(this);
        DialogUtils.dismiss(this, popupUser);
        DialogUtils.showDialogFragment(this, popupUser, "LivePopupUser");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReceivedInvitation(ZLive.ZUser sender) {
        if (pkInvitationController != null) {
            pkInvitationController.addInvitation(sender);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Storage is checked first. Each helper recognises only its own request code, and any
        // other result goes to the superclass.
        boolean isCameraRequest = cameraPermissionHelper.isMyRequest(requestCode);
        boolean isStorageRequest = storagePermissionHelper.isMyRequest(requestCode);

        if (isStorageRequest) {
            storagePermissionHelper.handlePermissionsResult(isStorageRequest, permissions, grantResults);
        } else if (isCameraRequest) {
            cameraPermissionHelper.handlePermissionsResult(isCameraRequest, permissions, grantResults);
        } else // Not our permissions request.
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestartPK() {
        // Restarting a PK opens the battle setting dialog again, the same as event code 25.
        onRestartBattle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set diamond, candy count
        onSetDiamondCount(UserManager.getDiamond());
        setCandyCount(UserManager.getCandy());

        if (hasHeader()) {
            mViewHeader.checkAndShowFirstPriceIcon();
        }
    }

    @Override
    public void onScreenshotCaptureSuccess(String compressedImagePath, Bitmap bitmap) {
        // The captured image is shown only while a screenshot manager exists.
        if (screenshotManager != null) {
            mViewFooter.showScreenShotImage(compressedImagePath, bitmap, currentUser.getUserId());
        }
    }

    @Override
    public void onSendGift(int giftId, int count, boolean isFreeGift) {
        logger.d("*** giftId = %d, quantity = %d, isFree = %s***", giftId, count, isFreeGift);
        if (hasPresenter()) {
            presenter.sendGift(giftId, count, isFreeGift);
        }
    }

    @Override
    public void onSendMessage(String content, int giftId) {
        // Chat messages go straight to the presenter, without the hasPresenter check used
        // elsewhere.
        presenter.sendMessagesChatGroup(content, giftId);
    }

    @Override
    public void onSetDiamondCount(long diamondCount) {
        // The presenter's count setters below each forward a single value to the footer or header
        // once it is bound.
        if (hasFooter()) {
            mViewFooter.setDiamondCount(diamondCount);
        }
    }

    @Override
    public void onSetFreeFlyingCount(int count) {
        if (hasFooter()) {
            mViewFooter.setFreeFlyingCount(count);
        }
    }

    @Override
    public void onSetGiftStoreData(List<GiftStoreItemData> giftStoreData) {
        if (hasFooter()) {
            mViewFooter.setGiftStoreData(giftStoreData);
        }
    }

    @Override
    public void onSetMessages(List<LiveChatGroupData> listMessages) {
        if (hasFooter()) {
            mViewFooter.setListMessages(listMessages);
        }
    }

    @Override
    public void onSetRank(int position) {
        if (hasHeader()) {
            mViewHeader.setRank(position);
        }
    }

    @Override
    public void onSetRoseCount(long numberRose) {
        if (hasHeader()) {
            mViewHeader.setRoseCount(numberRose);
        }
    }

    @Override
    public void onSetStarCount(long numberOfStar) {

        if (hasHeader()) {
            mViewHeader.setStarCount(numberOfStar);
        }
    }

    @Override
    public void onSetStreamScore(int streamScore) {
        if (hasHeader()) {
            mViewHeader.setStreamScore(streamScore);
        }
    }

    @Override
    public void onSetViewers(List<ZLive.ZAPIStreamData.StreamViewer> streamViewers) {
        if (hasHeader()) {
            mViewHeader.setViewer(streamViewers);
        }
    }

    @Override
    public void onShowEvent(List<StreamInfo.Event> events) {
        if (hasHeader()) {
            mViewHeader.setStreamEventData(events);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Mirrors onStop: events are registered again and existing controllers are reattached and
        // restarted.
        registerEvents();

        if (animatedGiftController != null) {
            animatedGiftController.attachView(mSimpleDraweeView);
            animatedGiftController.attachGiftSenderAnimatedView(mGiftSenderAnimatedView);
        }

        if (globalBroadcastController != null) {
            globalBroadcastController.attachViewTo(mViewHeader.liveGlobalBroadcastLayout);
            globalBroadcastController.startListening();
        }

        if (topFanController != null) {
            topFanController.attachView(mTopFanBroadcastLayout);
            topFanController.startListening();
        }

    }

    /**
     * Ignored while the response dialog is already showing. A new dialog is built for each start,
     * so it shows that start's punishment.
     */
    @Override
    public void onStartPKBattle(ZLive.PKData startData) {

        if (DialogUtils.isDialogFragmentShowing(battleResponseDialog)) {
            return;
        }

        // The punishment text comes from the session in the start data.
        battleResponseDialog = BattleResponseDialog.Companion.newInstance(startData.getSession().getPunishment());
        DialogUtils.showDialogFragment(this, battleResponseDialog, "BattleResponseDialog");
    }

    @Override
    public void onStop() {
        // Animation views are detached and the top fan listener stops while hidden. The global
        // broadcast controller is only detached from its view. Events are unregistered, so event
        // messages are not handled while stopped.
        if (animatedGiftController != null) {
            animatedGiftController.detachView();
            animatedGiftController.detachGiftSenderAnimatedView();
        }

        if (globalBroadcastController != null) {
            globalBroadcastController.detachFromView();
        }

        if (topFanController != null) {
            topFanController.detachView();
            topFanController.stopListening();
        }

        unregisterEvents();

        super.onStop();
    }

    @Override
    public void onStreamInfoUpdate(StreamInfo streamInfo) {
        // The info panel shows the server data with the title typed at start.
        if (mStreamInfoLayout != null) {
            mStreamInfoLayout.setData(streamInfo, liveTitle);
        }
    }

    @Override
    public void onStreamerMissionClick() {
        DialogUtils.showStreamerMissionDialog(this, currentUser.getUserId(), currentUser.getAccessToken());
    }

    @Override
    public void onSwipe(int type) {
        // Type 2 opens the info panel, stamps it with the stream's start time and fetches fresh
        // info, unless the panel is scrolling. Type 1 hides the panel when it is not scrolling.
        // Other types do nothing.
        switch (type) {
            case 2:
                if (mStreamInfoLayout.isScrolling() && mStreamInfoLayout.isScrolling()) {
                    return;
                }
                mStreamInfoLayout.show();
                mStreamInfoLayout.setTimeLocal(presenter.getStartTime());
                presenter.fetchStreamInfo();
                break;
            case 1:
                if (!mStreamInfoLayout.isScrolling()) {
                    mStreamInfoLayout.hide();
                }
                break;
        }
    }

    @Override
    public void onToneProgressChanged(float progress) {
        FilterManager.I.setToneLevel(progress);
        UserManager.saveStreamCameraToneLevel(progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch first closes an overlay. While streaming, the direction filter consumes touches
        // to detect swipes.
        if (dismissOverlays(false)) {
            return true;
        }

        if (cameraStreamer != null && cameraStreamer.isStreaming()) {
            return directionFilter.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @OnClick(R.id.btn_turn_on_permission)
    void onTurnOnPermissionClick() {
        // The helper's granted runnable runs the full setup, and its denied runnable shows the
        // camera toast.
        cameraPermissionHelper.requestPermissions();
    }

    @Override
    public void onUnlink() {
        // Closes the unlink dialog, asks the presenter to unlink, and takes the footer out of
        // linking at once instead of waiting for a server reply.
        DialogUtils.dismiss(this, pkDisconnectDialog);
        if (hasPresenter()) {
            presenter.unlinkRequest();
        }
        if (mViewFooter != null) {
            mViewFooter.exitLinking();
        }
    }

    @Override
    public void onUpdateBadgeView(List<Badge> badges) {
        if (hasHeader()) {
            // Badges are shown against the current user's id read fresh from UserManager.
            User streamer = UserManager.getCurrentUser();
            mViewHeader.setBadgeView(badges, streamer.getUserId());
        }
    }

    @Override
    public void onUpdateStreamerMission(UserQuest currentMission) {

        // A null mission leaves the header unchanged.
        if (currentMission == null) {
            return;
        }

        if (hasHeader()) {
            mViewHeader.setStreamerMission(currentMission.getQuest());
        }
    }

    @Override
    public void onUserPopupUpdateFollowStatus(int partnerId, boolean isFollowing) {
        // Forwards the change to the showtime schedule fragment if one is attached under its tag,
        // and always to the partner controller.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(ShowtimeScheduleFragment.Companion.getTAG());
        if (fragment instanceof ShowtimeScheduleFragment) {
            ((ShowtimeScheduleFragment) fragment).notifyFollowStatus(partnerId, isFollowing);
        }
        partnerController.updateFollowStatus(isFollowing);
    }

    @Override
    public void onViewShowtimeAvatarClick() {
        if (showtimeInfo != null) {
            ShowtimeScheduleFragment fragment = ShowtimeScheduleFragment.Companion.newInstance(
                    showtimeInfo.getShowtimeStreamId(),
                    showtimeInfo.getShowtimeIconUrl());
            // Profile taps inside the schedule open the normal viewer popup.
            fragment.setOnProfileClickListener((userId, thumbnailUrl) -> onShowtimeProfileClick(userId, thumbnailUrl));
            DialogUtils.showDialogFragment(this, fragment, ShowtimeScheduleFragment.Companion.getTAG());
        }
    }

    @Override
    public void onViewerJoinStreamEffect(LiveJoinStreamEffectData2 joinStreamEffectData) {
        // Needs both the footer and the join controller, so effects are dropped before the
        // permission setup finishes.
        if (hasFooter() && joinStreamController != null) {
            joinStreamController.onJoinStreamEffectReceive(joinStreamEffectData);
        }
    }

    @Override
    public void onViewerLeave(int userId) {

        if (hasHeader()) {
            mViewHeader.removeViewer(userId);
        }
    }

    @Override
    public void setCandyCount(long candy) {
        if (hasFooter()) {
            mViewFooter.setCandy(candy);
        }
    }

    @Override
    public void showGoingToEndShowtime(ZLive.ZLiveHouse zLiveHouse) {
        mShowtimeLoadingLayout.showEnding();
    }

    public void showPKInvitationDialog(ZLive.ZUser sender, PKInvitationDialog.DismissCallback callback) {
        // Called by PKInvitationController; the callback tells it when the dialog closes. A null
        // sender shows nothing.
        if (sender == null) {
            return;
        }
        PKInvitationDialog invitationDialog = PKInvitationDialog.newInstance(sender.getDisplayName(), sender.getAvatar(),
                sender.getId());
        invitationDialog.setDismissDismissCallback(callback);
        DialogUtils.showDialogFragment(this, invitationDialog, "PKInvitationDialog");
    }

    @Override
    public void showPKUnlinkDialog(ZLive.ZUser partner) {
        if (partner == null) {
            return;
        }
        // Created once, so the return-from-battle flag is read from the footer only on the first
        // call. Later calls only update the partner and show the dialog again.
        if (pkDisconnectDialog == null) {
            pkDisconnectDialog = PKDisconnectDialog.newInstance(getString(R.string.unlink),
                    mViewFooter.isReturnFromBattle());
        }
        pkDisconnectDialog.setData(partner);
        DialogUtils.dismiss(this, pkDisconnectDialog);
        DialogUtils.showDialogFragment(this, pkDisconnectDialog, "PKDisconnectDialog");
    }

    @Override
    public void showPrepareShowtime(ZLive.ZLiveHouse zLiveHouse) {
        mShowtimeLoadingLayout.showPrepare();
    }

    @Override
    public void startPK(String punishment, long duration) {
        if (hasPresenter()) {
            // The punishment and duration chosen in the battle setting dialog go to the presenter.
            presenter.sendStartPK(punishment, duration);
        }
    }

    @Override
    public void updateStreamerEvents(Map<Integer, List<StreamerEvent>> streamerEvents) {
        mViewHeader.setPlayEventData(streamerEvents);
    }

    /**
     * Publish permission granted: the countdown starts just as in the path without sharing.
     */
    @Override
    public void onSuccess(com.facebook.login.LoginResult loginResult) {
        logger.i("*** Facebook login success ***");
        hideStreamTab();
        mTextViewCountdown.start();
    }

    @Override
    public void onBattleCancel() {
    }

    /**
     * Main-looper handler that holds the activity weakly, so a queued message does not keep a
     * destroyed activity alive. Messages for a collected activity are logged and dropped.
     */
    private static final class ActivityHandler extends Handler {

        private final WeakReference<PushStreamActivity> activityRef;

        public ActivityHandler(PushStreamActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Sends event without any data
         */
        public void sendEvent(int event) {
            // obtainMessage targets this handler, so sendToTarget queues the message on the main
            // looper.
            Message msg = obtainMessage(event);
            msg.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {

            if (activityRef.get() == null) {
                logger.e("PushStreamEventHandler$handleMessage(): mActivityRef or mActivityRef.get() is null");
                return;
            }

            PushStreamActivity activity = activityRef.get();

            // Each case matches one code registered in registerEvents; any other code is ignored.
            switch (msg.what) {

                case 14:
                    activity.reconnectStreamIfPresent();
                    break;
                case 20:

                    // Closes the rewards dialog before opening the share panel.
                    if (activity.rewardsDialog != null) {
                        activity.rewardsDialog.dismiss();
                    }

                    activity.onClickOpenShare();
                    break;
                case 23:
                    activity.dismissPopupUser();
                    break;
                case 25:
                    activity.onRestartBattle();
                    break;
                case 26:
                    // Expects the first event parameter to be an Integer user id, which
                    // EventForwarder places in msg.obj.
                    activity.showViewerPopup((Integer) msg.obj);
                    break;

            }
        }
    }

    /**
     * Bridges EventDispatcher callbacks into handler messages. Only the first parameter is
     * carried; any further ones are dropped.
     */
    private static final class EventForwarder implements EventListener {

        private final ActivityHandler handler;

        public EventForwarder(ActivityHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(int event, Object... params) {
            // With no parameters the message has no obj; otherwise params[0] becomes obj. For
            // example, event 26 with user id 42 sends what 26 with obj 42.
            if (params.length == 0) {
                handler.sendEvent(event);
            } else {
                handler.obtainMessage(event, params[0]).sendToTarget();
            }
        }
    }

}
