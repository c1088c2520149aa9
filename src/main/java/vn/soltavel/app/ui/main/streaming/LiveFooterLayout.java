/*
 * Builds the bottom overlay of a live stream screen by inflating one layout and forwarding calls
 * to its child views: chat, hearts, gift store and received gifts, share, top fans, viewer list,
 * screen capture and recording controls. It registers itself with the chat and gift store as their
 * keyboard, daily-mission and animation callback and relays those events to listeners set from
 * outside. It also drives the PK display with two flags, linking and inBattle, which decide
 * whether the linking panel or the battle panel may be shown. The delayed battle start and the
 * delayed return to linking are posted on this view's own message queue and removed when the state
 * changes.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftReceivedLayout;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftStoreLayout;
import vn.soltavel.app.ui.main.streaming.joinstream.LiveJoinStreamLayout;
import vn.soltavel.app.ui.main.streaming.pk.battle.PKBattleInfoLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.StringUtils;

import kotlin.Pair;

/**
 * Implements the keyboard, daily-mission and gift-animation callbacks itself so the child chat and
 * gift store layouts can report to it; the last two are passed on to outer listeners, which may be
 * null.
 */
public class LiveFooterLayout extends FrameLayout implements LiveChatEdiText.SoftKeyboardListener, LiveViewOnClick.OnClickDailyMission, LiveViewOnClick.GiftStoreAnimationListener {
    private static final Logger log = Logger.getLogger(LiveFooterLayout.class, false);

    /**
     * Kept in a field so that removeCallbacks receives the same instance that endBattle posted; a
     * new lambda at each call would never match, and the pending return could not be cancelled.
     */
    private final Runnable delayedExitRunnable = this::returnToLinking;

    private LiveChatGroupLayout chatGroupLayout;
    private TextView heartCountText;
    private LiveHeartLayout heartLayout;
    private LiveGiftStoreLayout giftStoreLayout;
    private LiveGiftReceivedLayout giftReceivedLayout;
    private CaptureOptionsLayout captureOptionsLayout;
    private LiveJoinStreamLayout joinStreamLayout;
    private LiveShareLayout shareLayout;
    private LiveTopFanLayout topFanLayout;
    private LiveScreenCaptureLayout screenCaptureLayout;
    private View buttonsLayout, openChatButton, minimizeButton;
    private TextView recordDurationText;
    private TextView completedMissionsText;
    private ImageView rotateScreenImage;
    private LiveViewerListLayout viewerListLayout;
    private PKLinkingInfoLayout pkLinkingInfoLayout;
    private PKBattleInfoLayout pkBattleInfoLayout;

    private LiveViewOnClick.GiftStoreAnimationListener giftStoreAnimationListener;
    private LiveViewOnClick.OnClickDailyMission dailyMissionListener;

    /**
     * inBattle becomes true only in enterBattle while linking is true, and resetPK clears both
     * together, so a battle only runs inside a linking session.
     */
    private boolean linking = false;
    private boolean inBattle = false;
    /**
     * Holds the latest deferred battle start so that resetBattleState, endBattle and exitBattle
     * can remove it from the queue before it runs.
     */
    private Runnable pendingStartRunnable;

    public LiveFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initViews must run first, because hideCaptureOptionsOnOldApi reads captureOptionsLayout,
        // which stays null until the layout is inflated and looked up.
        initViews(context);
        hideCaptureOptionsOnOldApi();
    }

    private void hideCaptureOptionsOnOldApi() {
        // Below Lollipop the capture options are hidden at construction, but
        // showCaptureScreenOptions can still set them visible later.
        if (!AndroidUtilities.hasLollipop())
            captureOptionsLayout.setVisibility(GONE);
    }

    // time left until endAt, counted from now or from startAt if it is still in the future
    private long remainingTime(long startAt, long endAt) {
        // Example: now 10000, startAt 8000 and endAt 70000 give 70000 - 10000 = 60000. With
        // startAt 12000 still ahead, the result is 58000. If endAt has already passed, the result
        // is negative.
        long time = System.currentTimeMillis();
        if (time > startAt) startAt = time;
        return endAt - startAt;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the children to this view, so every
        // findViewById below searches that inflated tree.
        inflater.inflate(R.layout.live_footer_layout, this);
        heartCountText = findViewById(R.id.tv_heart_count);
        buttonsLayout = findViewById(R.id.buttons_layout);
        rotateScreenImage = findViewById(R.id.img_rote_screen);
        completedMissionsText = findViewById(R.id.completed_missions);
        openChatButton = findViewById(R.id.btn_open_chat);
        minimizeButton = findViewById(R.id.btnMinimizeStream);
        chatGroupLayout = findViewById(R.id.view_chat_group);
        // Keyboard events from the chat reach onKeyboardOpen and onKeyboardClosed, which hide and
        // restore the footer and the PK panels.
        chatGroupLayout.setSoftKeyboardListener(this);
        heartLayout = findViewById(R.id.view_live_hear);
        giftStoreLayout = findViewById(R.id.view_gift_store);
        giftReceivedLayout = findViewById(R.id.view_gift_received_layout);
        joinStreamLayout = findViewById(R.id.view_join_stream_layout);
        shareLayout = findViewById(R.id.view_share);
        topFanLayout = findViewById(R.id.top_fan_layout);
        viewerListLayout = findViewById(R.id.viewer_list_layout);
        screenCaptureLayout = findViewById(R.id.screen_captured_layout);
        // The minimize button starts hidden; only setMinimizeButtonVisibility(true) shows it.
        setMinimizeButtonVisibility(false);
        giftStoreLayout.setClickDailyCallback(this);
        giftStoreLayout.setGiftStoreAnimationListener(this);

        captureOptionsLayout = findViewById(R.id.capture_screen_options_layout);
        recordDurationText = findViewById(R.id.record_duration);

        pkLinkingInfoLayout = findViewById(R.id.pk_linking_info);
        // The start icon on the linking panel is hidden from the outset, and nothing in this class
        // shows it again.
        pkLinkingInfoLayout.hideStartPKIcon();
        pkBattleInfoLayout = findViewById(R.id.pk_battle_info);

        setCompletedMissionsCount(UserManager.getCompletedMissions());
    }

    /**
     * Runs from pendingStartRunnable after the prepare delay. The remaining time is computed when
     * it runs, so the wait is already subtracted from the countdown.
     */
    private void startPKBattleAfterDelay(ZLive.PKData pkData, int hostIndex) {
        startPKSession(pkData, hostIndex);
    }

    private void resetBattleState() {
        // Clears the battle flag, drops any deferred start and resets the battle panel. It leaves
        // the panel's visibility and any posted return to linking untouched.
        inBattle = false;
        removeCallbacks(pendingStartRunnable);
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.reset();
    }

    private void resetLinkingState() {
        // Clearing linking also clears the scores on both panels through resetPKScore.
        linking = false;
        resetPKScore();
    }

    /**
     * Both show methods check their flag, so if linking has ended by the time this runs, it only
     * hides the battle panel.
     */
    private void returnToLinking() {
        hidePKBattleInfo();
        showPKLinkingInfo();
    }

    private void notifyPKTimeOut(int hostScore, int partnerScore) {
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.pkTimeOut(hostScore, partnerScore);
    }

    private void showPKPrepare() {
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.showPrepare();
    }

    private void startPKSession(ZLive.PKData pkData, int hostIndex) {
        ZLive.PKData.Session session = pkData.getSession();
        // The countdown length comes from the session window through remainingTime and is passed
        // to the battle panel together with the session punishment.
        long remainingTime = remainingTime(session.getStartAt(), session.getEndAt());
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.startPK(remainingTime, session.getPunishment());

        // getTopFans splits pkData by hostIndex. The first list goes to the host side of
        // updatePKBattleTopFan and the second to the partner side.
        Pair<List<ZLive.ZUser>, List<ZLive.ZUser>> p = AppExtensionsKt.getTopFans(pkData, hostIndex);
        updatePKBattleTopFan(p.getFirst(), p.getSecond());
    }

    public void addGiftReceived(LiveGiftItemData live) {
        // Only items whose isDefault() is true are added; any other gift is dropped here.
        if (live.isDefault()) {
            giftReceivedLayout.addItem(live);
        }
    }

    public void addHeartCount(int count) {
        heartLayout.addHeartCount(count);
    }

    public void appendFlyingMessage(LiveChatGroupData data) {
        log.d("*** appendFlyingMessage ***");
        chatGroupLayout.appendFlyingMessage(data);
    }

    public void appendFlyingMessageFree(LiveChatGroupData data) {
        log.d("*** appendFlyingMessageFree ***");
        chatGroupLayout.appendFlyingMessageFree(data);
    }

    public void appendMessage(LiveChatGroupData data) {
        chatGroupLayout.appendMessage(data);
    }

    public void decreasingGiftFreeCount(int candy, int quantity) {
        giftStoreLayout.decreasingGiftFreeCount(candy, quantity);
    }

    public void endBattle(int hostScore, int partnerScore) {
        // inBattle is cleared first, so updatePKScore sends later scores to the linking panel
        // while the battle panel keeps showing the final result.
        inBattle = false;
        removeCallbacks(pendingStartRunnable);
        notifyPKTimeOut(hostScore, partnerScore);
        // The result stays on screen for 180000 ms (3 minutes) before returning to linking.
        postDelayed(delayedExitRunnable, 180000L);
    }

    public void enterBattle(ZLive.PKData pkData, int hostIndex) {
        log.d("enterBattle() isLinking=%b", linking);

        // Nothing happens unless enterLinking ran first, so a battle outside linking is ignored.
        if (linking) {
            // Clears an earlier battle and any posted return to linking, so the result of the last
            // battle cannot replace the new panel once the delay fires.
            resetBattleState();
            removeCallbacks(delayedExitRunnable);
            // inBattle must be set before showPKBattleInfo, which checks it.
            inBattle = true;
            hidePKLinkingInfo();
            showPKBattleInfo();
            long delayTime = AppExtensionsKt.getDelayTime(pkData);
            // A positive delay shows the prepare state and defers the start; zero or a negative
            // delay starts the session at once.
            if (delayTime > 0) {
                showPKPrepare();
                // The deferred start goes through the view's own queue and is removed when the
                // battle or linking ends, or a new battle starts.
                pendingStartRunnable = () -> startPKBattleAfterDelay(pkData, hostIndex);
                postDelayed(pendingStartRunnable, delayTime);
            } else {
                startPKSession(pkData, hostIndex);
            }
        }
    }

    public void enterLinking() {
        if (giftStoreLayout != null) {
            giftStoreLayout.reset();
        }

        // When the linking panel is missing, neither the flag nor any panel changes, though the
        // gift store is still reset.
        if (pkLinkingInfoLayout != null) {
            // resetPK clears both flags and any deferred start before linking is set, so entering
            // twice starts from a clean state. A return posted by an earlier endBattle is not
            // removed here.
            resetPK();
            linking = true;
            showPKLinkingInfo();
        }
    }

    public void exitBattle() {
        // Unlike endBattle, this hides the battle panel at once and posts no delayed return. It
        // does not cancel a return that is already posted.
        inBattle = false;
        removeCallbacks(pendingStartRunnable);
        hidePKBattleInfo();
    }

    public void exitBattleIfNeeded() {
        // Skips the rest of the result wait: only when a battle has ended and linking still runs
        // is the posted return cancelled and carried out now.
        if (!inBattle && linking) {
            removeCallbacks(delayedExitRunnable);
            returnToLinking();
        }
    }

    public void exitLinking() {
        if (giftStoreLayout != null) {
            giftStoreLayout.reset();
        }

        if (pkLinkingInfoLayout != null) {
            resetPK();
            linking = false;
            hidePKLinkingInfo();
            // exitBattle runs after linking is cleared, so both panels end hidden and
            // onKeyboardClosed brings neither back.
            exitBattle();
        }
    }

    /**
     * Goes straight to the linking panel whatever the flags are, unlike updatePKScore.
     */
    public void forceUpdatePKScore(int hostScore, int partnerScore) {
        if (pkLinkingInfoLayout != null)
            pkLinkingInfoLayout.forceUpdatePKScore(hostScore, partnerScore);
    }

    public LiveJoinStreamLayout getJoinStreamLayout() {
        return joinStreamLayout;
    }

    public boolean hasFetchGiftStore() {
        return giftStoreLayout.isValidGiftStoreData();
    }

    public void hideCaptureScreenOptions() {
        // The fade to 0 starts, but the view turns GONE at once, so alpha is left at or heading to
        // 0 until showCaptureScreenOptions animates it back to 1.
        captureOptionsLayout.animate().alpha(0);
        captureOptionsLayout.setVisibility(GONE);
    }

    public void hideFooter() {
        buttonsLayout.setVisibility(GONE);
        openChatButton.setVisibility(GONE);
    }

    public void hideGiftStore() {
        giftStoreLayout.hideGiftStore();
    }

    public void hideIconRotate() {
        rotateScreenImage.setVisibility(GONE);
    }

    public void hidePKBattleInfo() {
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.setVisibility(GONE);
    }

    public void hidePKLinkingInfo() {
        if (pkLinkingInfoLayout != null)
            pkLinkingInfoLayout.setVisibility(GONE);
    }

    public void hideRecordButton() {
        captureOptionsLayout.hideRecordButton();
    }

    public void hideRecordDuration() {
        recordDurationText.setVisibility(GONE);
    }

    public void hideRecordingButton() {
        captureOptionsLayout.hideRecordingButton();
    }

    public void hideSavingProgress() {
        captureOptionsLayout.hideSavingProgress();
    }

    public void hideScreenCapture() {
        screenCaptureLayout.hide();
    }

    public void hideShare() {
        shareLayout.hide();
    }

    public void hideTopFan() {
        topFanLayout.hide();
    }

    public void hideViewerList() {
        viewerListLayout.hide();
    }

    public void increasingGiftFreeCount(int quantity) {
        giftStoreLayout.increasingGiftFreeCount(quantity);
    }

    public boolean isCaptureOptionsShowing() {
        return captureOptionsLayout.getVisibility() == VISIBLE;
    }

    public boolean isChatKeyboardOpen() {
        // Inferred from the buttons row, which onKeyboardOpen hides; a direct hideFooter call also
        // makes this return true.
        return buttonsLayout.getVisibility() == GONE;
    }

    public boolean isGiftStoreShowing() {
        return giftStoreLayout.isShowing();
    }

    public boolean isScreenCaptureShowing() {
        return screenCaptureLayout.isShowing();
    }

    public boolean isShareShown() {
        return shareLayout.isShown();
    }

    public boolean isTopFanShowing() {
        return topFanLayout.isShow();
    }

    public boolean isViewerListShown() {
        return viewerListLayout.isShown();
    }

    @Override
    public void onClickDailyMission() {
        // Relays taps reported by the gift store; they are dropped when no outer listener is set.
        if (dailyMissionListener != null)
            dailyMissionListener.onClickDailyMission();
    }

    @Override
    protected void onAttachedToWindow() {
        // Reattaches the callbacks for a view that is attached again. The send-gift listener
        // cleared on detach stays null until setSendGiftListener is called again.
        super.onAttachedToWindow();
        if (giftStoreLayout != null) {
            giftStoreLayout.setGiftStoreAnimationListener(this);
            giftStoreLayout.setClickDailyCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the send-gift and animation listeners are cleared; the daily-mission callback stays
        // set on the gift store.
        if (giftStoreLayout != null) {
            giftStoreLayout.setSendGiftListener(null);
            giftStoreLayout.setGiftStoreAnimationListener(null);
        }

        super.onDetachedFromWindow();
    }

    public void onFollowSuccess() {
        chatGroupLayout.onFollowSuccess();
    }

    @Override
    public void onGiftStoreAnimationEnd() {
        if (giftStoreAnimationListener != null)
            giftStoreAnimationListener.onGiftStoreAnimationEnd();
    }

    @Override
    public void onKeyboardClosed() {
        showFooter();

        // restore linking mode or battle mode
        if (inBattle) {
            showPKBattleInfo();
        } else if (linking) {
            showPKLinkingInfo();
        }
    }

    @Override
    public void onKeyboardOpen(int keyboardHeight) {
        hideFooter();

        // hide linking mode or battle mode
        hidePKLinkingInfo();
        hidePKBattleInfo();
    }

    public void resetPK() {
        // Battle state is cleared before linking, so no battle flag or deferred start outlives the
        // linking session.
        resetBattleState();
        resetLinkingState();
    }

    public void resetPKScore() {
        if (pkLinkingInfoLayout != null)
            pkLinkingInfoLayout.resetPKScore();
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.resetPKScore();
    }

    public void resetView() {
        // Resets the shown heart total to zero and clears hearts, chat, received gifts and the
        // gift store; the PK flags and panels are left as they are.
        heartCountText.setText(StringUtils.withSuffix(0L));
        heartLayout.clearHeart();
        chatGroupLayout.clearMessage();
        giftReceivedLayout.reset();
        giftStoreLayout.reset();
    }

    public void sendCurrentSelectedGift() {
        giftStoreLayout.sendCurrentSelectedGift();
    }

    public void setCandy(long candy) {
        if (giftStoreLayout != null) {
            giftStoreLayout.setCandy(candy);
        }
    }

    public void setClickBanStreamerListener(LiveViewOnClick.OnClickScreenShotListener clickBanStreamerListener) {
        screenCaptureLayout.setClickScreenShotListener(clickBanStreamerListener);
    }

    public void setClickFollowListener(LiveViewOnClick.OnClickFollowListener clickFollowListener) {

        // Wraps the given listener so the chat layout always gets a non-null one; if null is
        // passed, follow and unfollow taps do nothing.
        LiveViewOnClick.OnClickFollowListener onLiveClickFollowListener = new LiveViewOnClick.OnClickFollowListener() {
            @Override
            public void onClickFollow() {
                if (clickFollowListener != null)
                    clickFollowListener.onClickFollow();
            }

            @Override
            public void onClickUnFollow() {
                if (clickFollowListener != null)
                    clickFollowListener.onClickUnFollow();
            }
        };

        chatGroupLayout.setClickFollowListener(onLiveClickFollowListener);
    }

    public void setCompletedMissionsCount(int count) {
        // Only visibility changes: any positive count shows the badge, and zero or a negative
        // count hides it. The number itself is never written into the text.
        if (count > 0) completedMissionsText.setVisibility(VISIBLE);
        else completedMissionsText.setVisibility(GONE);
    }

    public void setDiamondCount(long count) {
        giftStoreLayout.setDiamond(count);
    }

    public void setFreeFlyingCount(int count) {
        chatGroupLayout.setFreeFlyingCount(count);
    }

    public void setGiftStoreAnimationListener(LiveViewOnClick.GiftStoreAnimationListener l) {
        this.giftStoreAnimationListener = l;
    }

    public void setGiftStoreData(List<GiftStoreItemData> data) {
        giftStoreLayout.setGiftStoreData(data);
    }

    public void setListMessages(List<LiveChatGroupData> list) {
        chatGroupLayout.setListMessages(list);
    }

    public void setMinimizeButtonVisibility(boolean visible) {
        if (minimizeButton != null)
            minimizeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnClickSendMessageListener(LiveViewOnClick.OnClickSendMessageListener listener) {
        chatGroupLayout.setOnClickSendMessageListener(listener);
    }

    public void setOnClickShareListener(LiveViewOnClick.OnClickShareListener listener) {
        shareLayout.setClickShareListener(listener);
    }

    public void setOnClickViewerListener(LiveViewOnClick.OnClickViewerListener listener) {
        chatGroupLayout.setOnClickViewerListener(listener);
    }

    public void setRecordingDuration(int duration) {
        // duration is in seconds and becomes milliseconds, so 75 turns into 75000. The product is
        // int arithmetic, so values above 2147483 wrap.
        recordDurationText.setText(StringUtils.formatVideoDuration(duration * 1000));
    }

    public void setSendGiftListener(LiveViewOnClick.OnClickSendGiftListener listener) {
        giftStoreLayout.setSendGiftListener(listener);
    }

    public void setStoreLayoutClickDailyCallback(LiveViewOnClick.OnClickDailyMission l) {
        this.dailyMissionListener = l;
    }

    public void setStreamData(StreamData data) {
        chatGroupLayout.setStreamData(data);
        topFanLayout.setProfileIdAndResetView(data.getUserId());
        // The viewer list is reset before the new stream id is set, so entries from the previous
        // stream are cleared first.
        viewerListLayout.reset();
        viewerListLayout.setStreamId(data.getStreamId());
    }

    public void setTopFansCache(TopFansCache topFansCache) {
        chatGroupLayout.setTopFansCache(topFansCache);
    }

    public void setTotalHeartCount(int heartCount) {
        heartCountText.setText(StringUtils.withSuffix(heartCount));
    }

    public void showCaptureScreenOptions() {
        // Restores the alpha that hideCaptureScreenOptions faded out.
        captureOptionsLayout.animate().alpha(1);
        captureOptionsLayout.setVisibility(VISIBLE);
    }

    public void showChatInputLayout() {
        chatGroupLayout.openMessageInput();
    }

    public void showFooter() {
        buttonsLayout.setVisibility(VISIBLE);
        openChatButton.setVisibility(VISIBLE);
    }

    public void showGiftStore() {
        giftStoreLayout.showGiftStore();
    }

    public void showHeartFromLocal() {
        heartLayout.showHeartFromLocal();
    }

    public void showIconRotate() {
        rotateScreenImage.setVisibility(VISIBLE);
    }

    public void showPKBattleInfo() {
        // Showing is refused unless inBattle is set, so the keyboard restore cannot bring the
        // battle panel back once a battle has ended.
        if (pkBattleInfoLayout != null && inBattle)
            pkBattleInfoLayout.setVisibility(VISIBLE);
    }

    public void showPKLinkingInfo() {
        // Showing is refused unless linking is set, so a delayed return or keyboard restore after
        // exitLinking keeps this panel hidden.
        if (pkLinkingInfoLayout != null && linking)
            pkLinkingInfoLayout.setVisibility(VISIBLE);
    }

    public void showRecordButton() {
        captureOptionsLayout.showRecordButton();
    }

    public void showRecordDuration() {
        recordDurationText.setVisibility(VISIBLE);
    }

    public void showRecordingButton() {
        captureOptionsLayout.showRecordingButton();
    }

    public void showSavingProgress() {
        captureOptionsLayout.showSavingProgress();
    }

    public void showScreenCapture() {
        screenCaptureLayout.show();
    }

    public void showScreenShotImage(String screenShotUrl, Bitmap bitmap, int countScreenShot) {
        screenCaptureLayout.showImage(screenShotUrl, bitmap, countScreenShot);
    }

    public void showShare() {
        shareLayout.show();
    }

    public void showTopFan() {
        topFanLayout.show();
    }

    public void showViewerList() {
        viewerListLayout.show();
    }

    public void updatePKBattleTopFan(List<ZLive.ZUser> hostFans, List<ZLive.ZUser> partnerFans) {
        if (pkBattleInfoLayout != null)
            pkBattleInfoLayout.updateTopFans(hostFans, partnerFans);
    }

    public void updatePKScore(int hostScore, int partnerScore) {
        // During a battle the battle panel takes the score and the method returns. Otherwise, or
        // if that panel is missing, the score goes to the linking panel while linking runs.
        // Example: after endBattle, inBattle is false, so updatePKScore(3, 5) reaches the linking
        // panel.
        if (inBattle) {
            if (pkBattleInfoLayout != null) {
                pkBattleInfoLayout.updateScores(hostScore, partnerScore);
                return;
            }
        }

        if (linking && pkLinkingInfoLayout != null) {
            pkLinkingInfoLayout.updatePKScore(hostScore, partnerScore);
        }
    }
}
