/*
 * A footer overlay for a live stream screen that inflates its child panels (chat, hearts, gifts,
 * camera, filter, share, fans, viewers, capture, PK) and forwards outside calls to them. It also
 * runs a small state machine for PK: linking, inBattle and returnFromBattle decide which PK panel
 * and icons show. The expected order is enterLinking, then enterBattle, then endBattle, then
 * exitBattleIfNeeded or exitLinking. Delayed steps are posted as Runnables on this view. Keyboard
 * callbacks from the chat group hide the footer and PK panels, then restore whichever PK panel the
 * flags allow.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftReceivedLayout;
import vn.soltavel.app.ui.main.streaming.giftstore.LiveGiftStoreLayout;
import vn.soltavel.app.ui.main.streaming.joinstream.LiveJoinStreamLayout;
import vn.soltavel.app.ui.main.streaming.pk.battle.PKBattleInfoLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.StringUtils;

import kotlin.Pair;

/**
 * Registers itself as the chat group's soft keyboard listener in initViews, so keyboard state
 * drives the footer and PK panel visibility.
 */
public class StreamFooterLayout extends FrameLayout implements LiveChatEdiText.SoftKeyboardListener {
    private TextView heartCountView;
    private TextView recordDurationView;
    private View footerIconView;
    private LiveHeartLayout heartLayout;
    private LiveChatGroupLayout chatGroupLayout;
    private View openChatButton;
    private LiveGiftReceivedLayout giftReceivedLayout;
    private LiveGiftStoreLayout giftStoreLayout;
    private StreamOptionCameraLayout cameraOptionLayout;
    private CaptureOptionsLayout captureOptionsLayout;
    private StreamFilterOptionLayout filterOptionLayout;
    private LiveShareLayout shareLayout;
    private LiveTopFanLayout topFanLayout;
    private LiveViewerListLayout viewerListLayout;
    private LiveScreenCaptureLayout screenCaptureLayout;
    private LiveJoinStreamLayout joinStreamLayout;

    @BindView(R.id.img_matching_pk)
    ImageView mPKMatchingIc;
    @BindView(R.id.img_unlink_pk)
    ImageView mPKUnlinkIc;
    @BindView(R.id.img_stop_pk)
    ImageView mStopPKIcon;
    @BindView(R.id.pk_linking_info)
    PKLinkingInfoLayout mPKLinkingInfoLayout;
    @BindView(R.id.pk_battle_info)
    PKBattleInfoLayout mPKBattleInfoLayout;

    private Unbinder unbinder;

    /**
     * initViews must run before hideCaptureOptionsOnOldDevices, because captureOptionsLayout is
     * only assigned during inflation.
     */
    public StreamFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        hideCaptureOptionsOnOldDevices();
    }

    private void hideCaptureOptionsOnOldDevices(){
        if (!AndroidUtilities.hasLollipop()) {
            captureOptionsLayout.setVisibility(GONE);
        }
    }

    /**
     * Clears inBattle before hiding, so later showPKBattleInfo calls and keyboard closes cannot
     * bring the battle panel back.
     */
    private void resetBattleViews(){
        inBattle = false;
        hidePKBattleInfo();
        hideStopPKIcon();
    }

    /**
     * Measures from whichever is later, now or the session start, so a late join gets only what is
     * left. Example: startAt 1000, endAt 61000, now 5000 gives 61000 - 5000 = 56000 ms. If now is
     * 500, the full 60000 ms is returned. Once now passes endAt, the result is negative.
     */
    private long computeRemainingTime(long startAt, long endAt){
        long now = System.currentTimeMillis();
        if(now > startAt){
            startAt = now;
        }
        return endAt - startAt;
    }

    private void hidePKBattleInfo(){
        if(mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.setVisibility(GONE);
        }
    }

    private void hidePKLinkingInfo(){
        if(mPKLinkingInfoLayout != null){
            mPKLinkingInfoLayout.setVisibility(GONE);
        }
    }

    private void hideStopPKIcon(){
        if(mStopPKIcon != null){
            mStopPKIcon.setVisibility(GONE);
        }
    }

    private void hidePKUnlinkIcon(){
        if(mPKUnlinkIc != null){
            mPKUnlinkIc.setVisibility(GONE);
        }
    }

    /**
     * The layout is inflated with this as parent, so it is attached here and view refers to this
     * footer.
     */
    private void initViews(Context context) {

        final View view = LayoutInflater.from(context)
                .inflate(R.layout.stream_footer_layout, this);

        // Binding has to follow inflation, since the annotated PK views are looked up among the
        // children just inflated.
        unbinder = ButterKnife.bind(this);

        heartCountView = view.findViewById(R.id.tv_heart_count);
        footerIconView = view.findViewById(R.id.view_icon_footer);
        openChatButton = view.findViewById(R.id.btn_open_chat);
        captureOptionsLayout = view.findViewById(R.id.capture_screen_options_layout);
        // The record screen button is always hidden here.
        view.findViewById(R.id.img_record_screen).setVisibility(View.GONE);
        recordDurationView = findViewById(R.id.record_duration);
        chatGroupLayout = view.findViewById(R.id.view_chat_group);
        chatGroupLayout.setSoftKeyboardListener(this);
        heartLayout = view.findViewById(R.id.view_live_hear);
        giftReceivedLayout = view.findViewById(R.id.view_gift_received_layout);
        giftStoreLayout = view.findViewById(R.id.view_gift_store);
        cameraOptionLayout = view.findViewById(R.id.view_camera_option);
        filterOptionLayout = view.findViewById(R.id.view_filter_option);
        shareLayout = view.findViewById(R.id.view_share);
        topFanLayout = view.findViewById(R.id.top_fan_layout);
        viewerListLayout = view.findViewById(R.id.viewer_list_layout);
        joinStreamLayout = view.findViewById(R.id.view_join_stream_layout);
        // Defaults the viewer list to the current user's id. setViewerListStreamId can replace it
        // later.
        viewerListLayout.setStreamId(UserManager.getCurrentUser().getUserId());
        screenCaptureLayout = view.findViewById(R.id.screen_captured_layout);
    }

    /**
     * Runs when the task posted by enterBattle fires, and starts the session with the same data it
     * was posted with.
     */
    private void startPKAfterDelay(final ZLive.PKData pkData,final int profileId){
        startPKSession(pkData,profileId);
    }

    /**
     * Removing startPKTask stops a delayed start from firing into a reset panel. Nulling it lets
     * enterBattle post a new one.
     */
    private void resetPKBattleInfo(){
        inBattle = false;
        removeCallbacks(startPKTask);
        startPKTask = null;
        if(mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.reset();
        }
    }

    /**
     * Scores are cleared in both the linking and battle panels, not only the linking one.
     */
    private void resetPKLinkingState(){
        linking = false;
        resetPKScore();
    }

    private void switchToLinkingInfo(){
        hidePKBattleInfo();
        showPKLinkingInfo();
    }

    /**
     * Gated on inBattle, so a keyboard close or other caller cannot reveal a battle panel after
     * the battle is reset.
     */
    private void showPKBattleInfo(){
        if(mPKBattleInfoLayout != null && inBattle){
            mPKBattleInfoLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Gated on linking, so the panel stays hidden once exitLinking or resetPK has cleared the
     * flag.
     */
    private void showPKLinkingInfo(){
        if(mPKLinkingInfoLayout != null && linking){
            mPKLinkingInfoLayout.setVisibility(VISIBLE);
        }
    }

    private void notifyPKTimeOut(int hostPoint, int partnerPoint){
        if(mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.pkTimeOut(hostPoint,partnerPoint);
        }
    }

    private void showPKPrepare(){
        if(mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.showPrepare();
        }
    }

    private void showStopPKIcon(){
        if(mStopPKIcon != null){
            mStopPKIcon.setVisibility(VISIBLE);
        }
    }

    private void showPKUnlinkIcon(){
        if(mPKUnlinkIc != null){
            mPKUnlinkIc.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the clipped remaining time and the session punishment to the battle panel. It then
     * splits the PK data's top fans into host and partner lists for profileId.
     */
    private void startPKSession(final ZLive.PKData pkData,final int profileId){
        ZLive.PKData.Session session = pkData.getSession();
        long timeRemaining = computeRemainingTime(session.getStartAt(),session.getEndAt());
        if(mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.startPK(timeRemaining,session.getPunishment());
        }
        Pair<List<ZLive.ZUser>,List<ZLive.ZUser>> fansPair = AppExtensionsKt.getTopFans(pkData,profileId);
        updatePKBattleTopFan(fansPair.getFirst(),fansPair.getSecond());
    }

    /**
     * The inverse of switchPKUnlinkIcon: the matching icon shows and the unlink icon hides.
     */
    private void showPKMatchingIcon(){
        if(mPKUnlinkIc != null){
            mPKUnlinkIc.setVisibility(GONE);
        }
        if(mPKMatchingIc != null){
            mPKMatchingIc.setVisibility(VISIBLE);
        }
    }

    /**
     * Only gifts whose isDefault is true are added to the received list. Others are dropped here.
     */
    public void addGiftReceived(LiveGiftItemData data) {
        if (data.isDefault()) {
            giftReceivedLayout.addItem(data);
        }
    }

    public void addHeartCount(int heartCount) {
        heartLayout.addHeartCount(heartCount);
    }

    public void appendFlyingMessage(LiveChatGroupData message) {
        chatGroupLayout.appendFlyingMessage(message);
    }

    public void appendMessage(LiveChatGroupData message) {
        chatGroupLayout.appendMessage(message);
    }

    /**
     * Resets the heart counter text, hearts and chat. Unlike resetView, it leaves both gift panels
     * as they are.
     */
    public void cleanUp() {
        heartCountView.setText(StringUtils.withSuffix(0L));
        heartLayout.clearHeart();
        chatGroupLayout.clearMessage();
    }

    public void decreasingGiftFreeCount(int giftId, int count) {
        giftStoreLayout.decreasingGiftFreeCount(giftId, count);
    }

    /**
     * Clearing inBattle routes later scores to the linking layout. returnFromBattle stays true
     * until the next enterLinking. The final result stays visible for 180*1000 = 180000 ms before
     * switchToLinkingInfo runs.
     */
    public void endBattle(int hostPoint,int partnerPoint){
        inBattle = false;
        removeCallbacks(startPKTask);
        returnFromBattle = true;
        hideStopPKIcon();
        showPKUnlinkIcon();
        notifyPKTimeOut(hostPoint,partnerPoint);
        postDelayed(exitBattleTask, 180*1000l);
    }

    /**
     * True between enterLinking and exitLinking or resetPK. Gates the linking panel and whether
     * enterBattle does anything.
     */
    private boolean linking  = false;
    /**
     * True from enterBattle until endBattle or a reset. Routes updatePKScore and onKeyboardClosed
     * to the battle panel.
     */
    private boolean inBattle = false;
    /**
     * Set by endBattle and read through isReturnFromBattle.
     */
    private boolean returnFromBattle = false;
    // Posted after a battle ends; removed when the battle view is left early
    private Runnable exitBattleTask = this::switchToLinkingInfo;
    // Posted by enterBattle during the prepare delay; removed when the battle state is reset
    private Runnable startPKTask;

    /**
     * Ignored unless linking is true. The pending exitBattleTask is cancelled first, so the
     * delayed switch from an earlier battle cannot hide this one. resetPKBattleInfo clears
     * inBattle, so inBattle must be set after it and before showPKBattleInfo.
     */
    public void enterBattle(final ZLive.PKData pkData,final int profileId){
        if(linking){
            removeCallbacks(exitBattleTask);
            resetPKBattleInfo();
            inBattle = true;
            hidePKLinkingInfo();
            showPKBattleInfo();
            hidePKUnlinkIcon();
            showStopPKIcon();

            // A positive delay shows the prepare state and defers the session start. Zero or less
            // starts it at once.
            long delay = AppExtensionsKt.getDelayTime(pkData);
            if(delay > 0){
                showPKPrepare();
                startPKTask = () -> startPKAfterDelay(pkData,profileId);
                postDelayed(startPKTask,delay);
            } else {
                startPKSession(pkData,profileId);
            }

        }
    }

    public void enterLinking(){

        // The gift store is reset on every call, even when the PK views are already unbound.
        if(giftStoreLayout != null){
            giftStoreLayout.reset();
        }

        // mPKLinkingInfoLayout is null after unbind, so a detached footer skips the PK state
        // change entirely.
        if(mPKLinkingInfoLayout != null){
            // resetPK clears linking, so linking must be set after it, or showPKLinkingInfo would
            // stay hidden.
            resetPK();
            linking = true;
            returnFromBattle = false;
            switchPKUnlinkIcon();
            showPKLinkingInfo();
        }
    }


    /**
     * Acts only once a battle has ended while still linking. It cancels the pending delayed switch
     * and shows the linking panel at once.
     */
    public void exitBattleIfNeeded(){
        if(!inBattle && linking){
            removeCallbacks(exitBattleTask);
            switchToLinkingInfo();
        }
    }

    public void exitLinking(){

        if(giftStoreLayout != null){
            giftStoreLayout.reset();
        }

        // resetPK clears linking and inBattle and cancels a pending start. The icon and panel
        // calls then restore the matching-only state.
        if(mPKLinkingInfoLayout != null){
            resetPK();
            showPKMatchingIcon();
            hidePKLinkingInfo();
            resetBattleViews();
        }
    }

    public LiveJoinStreamLayout getJoinStreamLayout() {
        return joinStreamLayout;
    }

    public boolean hasFetchGiftStore() {
        return giftStoreLayout.isValidGiftStoreData();
    }

    /**
     * Visibility goes to GONE right away. The alpha is restored to 1 by showCaptureScreenOptions.
     */
    public void hideCaptureScreenOptions() {
        captureOptionsLayout.animate().alpha(0);
        captureOptionsLayout.setVisibility(GONE);
    }

    public void hideFilterOption() {
        filterOptionLayout.hide();
    }

    public void hideFooter() {
        openChatButton.setVisibility(GONE);
        footerIconView.setVisibility(GONE);
    }

    public void hideGiftStore() {
        giftStoreLayout.hideGiftStore();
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

    public void hideViewCameraOption() {
        cameraOptionLayout.animate().alpha(0);
        cameraOptionLayout.setVisibility(GONE);
    }

    public void hideViewerList() {
        viewerListLayout.hide();
    }

    public void increasingGiftFreeCount(int count) {
        giftStoreLayout.increasingGiftFreeCount(count);
    }

    public boolean isCameraOptionShowing() {
        return cameraOptionLayout.getVisibility() == VISIBLE;
    }

    public boolean isCaptureOptionsShowing() {
        return captureOptionsLayout.getVisibility() == VISIBLE;
    }

    /**
     * Inferred from both footer views being GONE, which onKeyboardOpen causes through hideFooter.
     * A direct hideFooter call also makes this return true.
     */
    public boolean isChatKeyboardOpen() {
        return footerIconView.getVisibility() == GONE && openChatButton.getVisibility() == GONE;
    }

    public boolean isFilterOptionShowing() {
        return filterOptionLayout.isShowing();
    }

    public boolean isGiftStoreShowing() {
        return giftStoreLayout.isShowing();
    }

    public boolean isReturnFromBattle(){
        return returnFromBattle;
    }

    public boolean isScreenCaptureShowing() {
        return screenCaptureLayout.isShowing();
    }

    public boolean isShareShowing() {
        return shareLayout.isShown();
    }

    public boolean isTopFanShown() {
        return topFanLayout.isShow();
    }

    public boolean isViewerListShown() {
        return viewerListLayout.isShown();
    }

    /**
     * After unbind the bound PK fields are null, which is why the PK helpers check for null.
     * unbinder is nulled so a second detach does not call unbind again, since a second unbind
     * throws.
     */
    @Override
    protected void onDetachedFromWindow() {
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * A battle takes priority over linking, so at most one PK panel is restored.
     */
    @Override
    public void onKeyboardClosed() {

        showFooter();

        if(inBattle){
            showPKBattleInfo();
        } else if (linking) {
            showPKLinkingInfo();
        }

    }

    /**
     * Both PK panels are hidden regardless of state. onKeyboardClosed brings back the right one
     * using the flags.
     */
    @Override
    public void onKeyboardOpen(int height) {
        hideFooter();
        hidePKLinkingInfo();
        hidePKBattleInfo();
    }

    /**
     * Battle state is reset before linking state, so a pending start is cancelled and both flags
     * end up false.
     */
    public void resetPK(){
        resetPKBattleInfo();
        resetPKLinkingState();
    }

    public void resetPKScore(){
        if (mPKLinkingInfoLayout != null) {
            mPKLinkingInfoLayout.resetPKScore();
        }
        if (mPKBattleInfoLayout != null) {
            mPKBattleInfoLayout.resetPKScore();
        }
    }

    /**
     * Does what cleanUp does and also resets the received-gift list and the gift store.
     */
    public void resetView() {
        heartCountView.setText(StringUtils.withSuffix(0L));
        heartLayout.clearHeart();
        chatGroupLayout.clearMessage();
        giftReceivedLayout.reset();
        giftStoreLayout.reset();
    }

    public void setCameraListener(LiveViewOnClick.OnClickOptionCameraListener listener) {
        cameraOptionLayout.setCameraListener(listener);
    }

    /**
     * Checks for null, unlike setDiamondCount and the other gift store forwards.
     */
    public void setCandy(long candy) {
        if (giftStoreLayout != null) {
            giftStoreLayout.setCandy(candy);
        }
    }

    public void setDiamondCount(long value) {
        giftStoreLayout.setDiamond(value);
    }

    public void setFilterChangedListener(LiveViewOnClick.OnFilterOptionChangeListener listener) {
        filterOptionLayout.setFilterChangeListener(listener);
    }

    public void setFilterConfig(boolean hasBeauty, float brightnessValue, float toneValue,
                                float smoothValue) {
        filterOptionLayout.setFilterConfig(hasBeauty, brightnessValue, toneValue, smoothValue);
    }

    public void setFreeFlyingCount(int count) {
        chatGroupLayout.setFreeFlyingCount(count);
    }

    public void setGiftStoreData(List<GiftStoreItemData> dataList) {
        giftStoreLayout.setGiftStoreData(dataList);
    }

    public void setHasBeauty(boolean hasBeauty) {
        cameraOptionLayout.setHasBeauty(hasBeauty);
    }

    public void setListMessages(List<LiveChatGroupData> messages) {
        chatGroupLayout.setListMessages(messages);
    }

    public void setOnClickScreenShotListener(LiveViewOnClick.OnClickScreenShotListener listener) {
        screenCaptureLayout.setClickScreenShotListener(listener);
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

    /**
     * duration is in seconds and is multiplied into milliseconds in int arithmetic, so 75 becomes
     * 75000. Values above 2147483 wrap around.
     */
    public void setRecordingDuration(int duration) {
        recordDurationView.setText(StringUtils.formatVideoDuration(duration * 1000));
    }

    public void setSendGiftListener(LiveViewOnClick.OnClickSendGiftListener listener) {
        giftStoreLayout.setSendGiftListener(listener);
    }

    public void setTopFanProfileId(int profileId) {
        topFanLayout.setProfileIdAndResetView(profileId);
    }

    public void setTopFansCache(TopFansCache topFansCache) {
        chatGroupLayout.setTopFansCache(topFansCache);
    }

    /**
     * The count is formatted through StringUtils.withSuffix, the same helper that cleanUp and
     * resetView use for zero.
     */
    public void setTotalHeartCount(int heartCount) {
        heartCountView.setText(StringUtils.withSuffix(heartCount));
    }

    public void setViewerListStreamId(int streamId) {
        viewerListLayout.setStreamId(streamId);
    }

    public void showCaptureScreenOptions() {
        captureOptionsLayout.animate().alpha(1);
        captureOptionsLayout.setVisibility(VISIBLE);
    }

    public void showChatInputLayout() {
        chatGroupLayout.openMessageInput();
    }

    public void showFilterOption() {
        filterOptionLayout.show();
    }

    public void showFooter() {
        openChatButton.setVisibility(VISIBLE);
        footerIconView.setVisibility(VISIBLE);
    }

    public void showGiftStore() {
        giftStoreLayout.showGiftStore();
    }

    public void showHeartFromLocal() {
        heartLayout.showHeartFromLocal();
    }

    public void showScreenCapture() {
        screenCaptureLayout.show();
    }

    public void showScreenShotImage(String fileName, Bitmap bitmap, int orientation) {
        screenCaptureLayout.showImage(fileName, bitmap, orientation);
    }

    public void showShare() {
        shareLayout.show();
    }

    public void showTopFan() {
        topFanLayout.show();
    }

    public void showViewCameraOption() {
        cameraOptionLayout.animate().alpha(1);
        cameraOptionLayout.setVisibility(VISIBLE);
    }

    public void showViewerList() {
        viewerListLayout.show();
    }

    /**
     * Called by enterLinking: the unlink icon replaces the matching icon.
     */
    public void switchPKUnlinkIcon(){
        if(mPKMatchingIc != null){
            mPKMatchingIc.setVisibility(GONE);
        }
        if(mPKUnlinkIc != null){
            mPKUnlinkIc.setVisibility(VISIBLE);
        }
    }

    public void updatePKBattleTopFan(List<ZLive.ZUser> topFansHost,List<ZLive.ZUser> topFansPartner){
        if(mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.updateTopFans(topFansHost,topFansPartner);
        }
    }

    /**
     * During a battle, scores go only to the battle panel, and the return keeps the linking panel
     * from updating too. Outside a battle they go to the linking panel if linking is set. With
     * neither flag set, the scores are dropped.
     */
    public void updatePKScore(int hostPoint,int partnerPoint){
        if(inBattle && mPKBattleInfoLayout != null){
            mPKBattleInfoLayout.updateScores(hostPoint,partnerPoint);
            return;
        }
        if(linking && mPKLinkingInfoLayout != null){
            mPKLinkingInfoLayout.updatePKScore(hostPoint,partnerPoint);
        }
    }

}
