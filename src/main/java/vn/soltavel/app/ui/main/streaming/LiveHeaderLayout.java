/*
 * Builds and drives the top bar of a live stream screen. The constructor inflates
 * live_header_layout and caches its child views, and the host then pushes stream data through
 * public setters: viewers, score, star and rose counts, events, badges, missions and rank. Taps
 * are forwarded to nullable listener fields, and the forwarding paths check for null, so an unset
 * listener means the tap does nothing. The showtime flag, recorded by isShowtime, decides which
 * avatar view gets follow and score updates and which layout updateLayout applies. The inflating
 * context must be an AppCompatActivity, and listeners are dropped again in onDetachedFromWindow.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.FirstPrizeInfo;
import vn.soltavel.app.data.model.GlobalBroadcastData;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.data.model.StreamerEvent;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.streamdetail.AutoScrollPagerController;
import vn.soltavel.app.ui.main.streaming.streamdetail.StreamDetailInfoPagerAdapter;
import vn.soltavel.app.ui.widget.EventBadgeView;
import vn.soltavel.app.ui.widget.ShowtimeStreamAvatar;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.LocaleController;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class LiveHeaderLayout
        extends ConstraintLayout
        implements View.OnClickListener {

    /**
     * Receives the fully built badge page URL from openUserBadge when the event badge is tapped.
     */
    public interface OnClickEventBadge {
        void onClick(String urlEventBadge);
    }

    /**
     * Created before the edit-mode check, so it exists even when the rest of the view set-up is
     * skipped in the layout editor.
     */
    private final LiveViewerAdapter viewerAdapter;
    private RecyclerView viewerList;
    private LiveFloatingPopup floatingPopup;
    private FrameLayout starAndRoseView;
    private LiveNormalAvatarLayout normalAvatarLayout;
    public LiveGlobalBroadcastLayout liveGlobalBroadcastLayout;
    private StreamDetailInfoPagerAdapter pagerAdapter;
    private AutoScrollPagerController autoScrollController;
    /**
     * Holds the three event pagers in fixed order, so list index 0, 1 and 2 is the area key that
     * setPlayEventData looks up.
     */
    private ArrayList<EventIconPager> eventPagers;
    private SimpleDraweeView firstPrizesImage;
    private ProgressBar eventProgressBar;
    private LiveEventImage eventProgressImage;
    private TextView eventProgressText;
    private View eventProgressLayout;
    private LiveViewOnClick.OnClickLiveHeaderListener headerListener;
    private EventBadgeView eventBadgeView;
    private OnClickEventBadge eventBadgeClick;

    private StreamerMissionView streamerMissionView;
    private ShowtimeStreamAvatar showtimeAvatar;
    private SimpleDraweeView liveHonorIcon;
    private LiveViewOnClick.OnViewShowtimeAvatarClick showtimeAvatarClick;

    private LiveViewOnClick.OnStreamerMissionClick streamerMissionClick;

    /**
     * Changed only through isShowtime, and read by setFollowState, setStreamScore,
     * setStreamerMission and updateLayout to pick between the showtime avatar and the normal
     * avatar.
     */
    private boolean inShowtime = false;

    private LiveViewOnClick.OnGlobalBroadcastClick globalBroadcastClick;

    private GlobalBroadcastData globalBroadcastData;

    public LiveHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewerAdapter = new LiveViewerAdapter();
        // In the layout editor, inflation and view lookups are skipped, so every view field except
        // viewerAdapter stays null there.
        if (!isInEditMode()) {
            initViews(context);
            setupViewerList(context);
        }
    }

    /**
     * Builds the URL from the configured user badge base URL by appending the user id as a path
     * segment and the current language as the lang query parameter; for example, user 42 with
     * English gives base/42?lang=en. Nothing happens when no badge listener is set.
     */
    private void openUserBadge(int userId, View view) {
        if (eventBadgeClick != null) {
            String eventBadgeUrl = ApplicationConfigs.getConfigs().getUserBadgeUrl();
            Uri builtInUrl = Uri.parse(eventBadgeUrl)
                    .buildUpon()
                    .appendPath(String.valueOf(userId))
                    .appendQueryParameter("lang", LocaleController.getCurrent().getLanguage())
                    .build();

            eventBadgeClick.onClick(builtInUrl.toString());
        }
    }

    /**
     * These static forwarders let the lambdas built in the setters capture a possibly null
     * listener and still be called safely.
     */
    private static void notifyFollow(LiveViewOnClick.OnClickFollowListener followListener) {
        if (followListener != null) {
            followListener.onClickFollow();
        }
    }

    private static void notifyUnFollow(LiveViewOnClick.OnClickFollowListener followListener) {
        if (followListener != null) {
            followListener.onClickUnFollow();
        }
    }

    private static void notifyViewerClick(LiveViewOnClick.OnClickViewerListener viewerListener, int gold, int uid, String name, PersonalizeClickData clickData) {
        if (viewerListener != null) {
            viewerListener.onClickViewer(gold, uid, name, clickData);
        }
    }

    /**
     * Undoes layoutForShowtimeState for the avatar, score, follow button and star/rose block, but
     * it does not show the streamer mission view again; that view keeps whatever visibility it
     * last had.
     */
    private void showNormalLayout() {
        showtimeAvatar.setVisibility(GONE);
        normalAvatarLayout.showStreamScore();
        normalAvatarLayout.showFollow();
        starAndRoseView.setVisibility(VISIBLE);
    }

    /**
     * While the adapter reports a visible priority viewer, the list is pinned to the start;
     * otherwise it jumps to the last inserted item, but only if the adapter says that index is
     * valid.
     */
    private void scrollViewerList() {
        if (viewerAdapter.isViewerPriorityVisible()) {
            viewerList.scrollToPosition(0);
        }
        else {
            int lastInsertedPosition = viewerAdapter.getIndexOfLastInserted();
            if (viewerAdapter.isValidIndex(lastInsertedPosition)) {
                viewerList.scrollToPosition(lastInsertedPosition);
            }
        }
    }

    /**
     * A null pager or an empty event list leaves the pager as it was, not cleared. Otherwise the
     * pager is rebuilt with one image per event. Each image gets the headerListener held at bind
     * time, so a listener set later will not reach images that already exist. Because events is
     * non-empty here, the pager always ends up visible.
     */
    private void bindEventPager(EventIconPager pager, List<StreamerEvent> events) {
        if (pager == null || CollectionUtils.isEmpty(events)) {
            return;
        }

        pager.clear();

        List<LiveEventImage> eventImages = new ArrayList<>();
        for (StreamerEvent event : events) {
            LiveEventImage eventImage = new LiveEventImage(getContext());
            eventImage.setOnClickEventListener(headerListener);
            eventImage.setData(event);
            eventImages.add(eventImage);
        }
        pager.setData(eventImages);
        pager.setVisibility(CollectionUtils.isEmpty(eventImages) ? View.GONE : View.VISIBLE);
    }

    /**
     * Both casts to AppCompatActivity below throw ClassCastException if the layout is inflated
     * with any other kind of context.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_header_layout, this);
        this.viewerList = this.findViewById(R.id.header_viewer_list);
        this.starAndRoseView = findViewById(R.id.view_star_and_rose);
        this.floatingPopup = this.findViewById(R.id.view_header_popup_flying);
        this.normalAvatarLayout = findViewById(R.id.view_default_user);
        this.normalAvatarLayout.setOnClickListener(this);
        ViewPager2 infoPager = findViewById(R.id.streamDetailInfoPager);
        pagerAdapter = new StreamDetailInfoPagerAdapter((AppCompatActivity) context);
        infoPager.setAdapter(pagerAdapter);
        // Keeping one page off screen keeps the neighbouring info page alive. With user input
        // disabled, pages change only through autoScrollController, and with save disabled the
        // pager does not restore its own state.
        infoPager.setOffscreenPageLimit(1);
        infoPager.setUserInputEnabled(false);
        infoPager.setSaveEnabled(false);
        autoScrollController = new AutoScrollPagerController((AppCompatActivity) context, infoPager);

        eventPagers = new ArrayList<>();

        // Each pager is paired with its own indicator, and the add order here fixes the area index
        // that setPlayEventData uses.
        EventIconPager eventPager = findViewById(R.id.view_events_1);
        eventPager.setIndicator(findViewById(R.id.event_indicator_1));
        eventPagers.add(eventPager);

        eventPager = findViewById(R.id.view_events_2);
        eventPager.setIndicator(findViewById(R.id.event_indicator_2));
        eventPagers.add(eventPager);

        eventPager = findViewById(R.id.view_events_3);
        eventPager.setIndicator(findViewById(R.id.event_indicator_3));
        eventPagers.add(eventPager);

        findViewById(R.id.img_ic_viewer_list).setOnClickListener(this);
        this.firstPrizesImage = findViewById(R.id.first_prizes_img);
        this.eventProgressBar = findViewById(R.id.event_progressbar);
        this.eventProgressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.event_progressbar_background));
        this.eventProgressImage = findViewById(R.id.event_progress_img);
        this.eventProgressText = findViewById(R.id.event_progress_tv);
        this.eventProgressLayout = findViewById(R.id.event_progress_layout);
        this.eventBadgeView = findViewById(R.id.event_badge);

        this.liveGlobalBroadcastLayout = findViewById(R.id.broad_cast_view);
        showtimeAvatar = findViewById(R.id.showtime_stream_avatar);

        showtimeAvatar.setOnClickListener(this);
        streamerMissionView = findViewById(R.id.streamerMission);
        streamerMissionView.setVisibility(GONE);
        streamerMissionView.setOnClickListener(this);
        liveHonorIcon = findViewById(R.id.live_honor_icon);

        // Initial state: the progress block is hidden, the event pagers are gone, and the
        // first-prize icon follows the stored prize info.
        hideProgressbarEvent();
        hideEventPager();
        checkAndShowFirstPriceIcon();
    }

    private void setupViewerList(Context context) {
        this.viewerList.setAdapter(this.viewerAdapter);
        // A horizontal, non-reversed list; the override turns on predictive item animations, so
        // insertions and removals animate from their likely positions.
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        this.viewerList.setLayoutManager(lm);
    }

    /**
     * After each append the list is scrolled so that either the priority viewer or the new entry
     * is in view.
     */
    public void appendViewer(ZLive.ZAPIStreamData.StreamViewer viewer) {
        this.viewerAdapter.append(viewer);
        scrollViewerList();
    }

    public void checkAndShowFirstPriceIcon() {
        FirstPrizeInfo firstPrizeInfo = FirstPrizeInfo.getFirstPrizeInfo();
        // The icon shows only when prize info exists, is not yet purchased and has a positive VND
        // amount; an amount of 0 hides it.
        boolean visible = firstPrizeInfo != null && !firstPrizeInfo.isPurchased() && (firstPrizeInfo.getVND() > 0);
        this.firstPrizesImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void cleanUpViewerList() {
        this.viewerAdapter.cleanUp();
    }

    /**
     * enterLinking and exitLinking hide and show the streamer mission view around a linking
     * session; the null checks cover edit mode, where views are never looked up.
     */
    public void enterLinking() {
        if (streamerMissionView != null) {
            streamerMissionView.setVisibility(View.GONE);
        }
    }

    public void exitLinking() {
        if (streamerMissionView != null) {
            streamerMissionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Measured against the star/rose block's parent, so the value is only meaningful after layout
     * has run and is 0 before that.
     */
    public int getBottomStarAndRose() {
        return starAndRoseView.getBottom();
    }

    public void hideEventPager() {
        if (CollectionUtils.isEmpty(eventPagers)) {
            return;
        }
        for (EventIconPager pager : eventPagers) {
            pager.setVisibility(GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the progress block keeps its space and the views around it do
     * not shift when it toggles.
     */
    public void hideProgressbarEvent() {
        this.eventProgressLayout.setVisibility(INVISIBLE);
    }

    public boolean isExistViewer(int uid) {
        return this.viewerAdapter.isUserExist(uid);
    }

    /**
     * Only records the flag and changes no views; call updateLayout afterwards to apply the
     * matching layout.
     */
    public void isShowtime(boolean isShowtime) {
        inShowtime = isShowtime;
    }

    public void layoutForShowtimeState() {
        showtimeAvatar.setVisibility(VISIBLE);
        normalAvatarLayout.hideStreamScore();
        normalAvatarLayout.hideFollow();
        starAndRoseView.setVisibility(View.GONE);
        streamerMissionView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Taps on the default user view and on the badge user
        // view both open the room owner. Each branch is a no-op when its listener is unset.
        switch (v.getId()) {
            case R.id.img_ic_viewer_list:
                if (this.headerListener != null) {
                    this.headerListener.onClickShowViewerList();
                }
                break;
            case R.id.view_default_user:
            case R.id.view_badge_user:
                if (this.headerListener != null) {
                    this.headerListener.onClickAvatarRoomOwner();
                }
                break;
            case R.id.showtime_stream_avatar:
                if (showtimeAvatarClick != null) {
                    showtimeAvatarClick.onViewShowtimeAvatarClick();
                }
                break;
            case R.id.streamerMission:
                if (streamerMissionClick != null) {
                    streamerMissionClick.onStreamerMissionClick();
                }
                break;
            case R.id.global_broadcast:
                if (globalBroadcastClick != null) {
                    globalBroadcastClick.onGlobalBroadcastClick(globalBroadcastData);
                }
                break;
        }
    }

    /**
     * Clears the header, badge, viewer and broadcast listeners so that this view stops holding
     * references to the host once it is detached. After reattaching, the host must set them again.
     */
    @Override
    protected void onDetachedFromWindow() {
        this.setOnClickUserRoomOwnerListener(null);
        eventBadgeClick = null;
        if (this.viewerAdapter != null) {
            this.viewerAdapter.setViewerListener(null);
        }
        globalBroadcastClick = null;
        liveGlobalBroadcastLayout.unregisterGlobalBroadcastClickListener();
        super.onDetachedFromWindow();
    }

    public void removeViewer(int uid) {
        this.viewerAdapter.remove(uid);
    }

    /**
     * Returns the header to its normal, empty state for reuse. Note that setStreamScore(0) is
     * skipped if inShowtime is still true, and the rose reset only takes effect if the star/rose
     * fragment already exists.
     */
    public void resetView() {
        this.normalAvatarLayout.setPaddingBackground();
        this.eventBadgeView.setVisibility(View.GONE);
        this.streamerMissionView.setVisibility(View.GONE);
        stopLiveHonorIcon();
        showNormalLayout();
        this.cleanUpViewerList();
        setStreamScore(0);
        setRoseCount(0);
        autoScrollController.reset();
    }

    public void setAvatar(String url) {
        // A null or empty URL keeps the current avatar instead of clearing it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        normalAvatarLayout.setAvatar(url);
    }

    /**
     * Only the first badge in the list is shown. Each call replaces the click listener, which
     * captures the given userId for the badge URL.
     */
    public void setBadgeView(List<Badge> eventBadgeList, int userId) {
        if (CollectionUtils.isEmpty(eventBadgeList)) {
            eventBadgeView.setVisibility(View.GONE);
        } else {
            Badge badge = eventBadgeList.get(0);
            this.eventBadgeView.setBadge(badge);
            this.eventBadgeView.setVisibility(View.VISIBLE);

            eventBadgeView.setOnClickListener(view -> openUserBadge(userId, view));
        }

    }

    public void setDisplayName(String name) {
        normalAvatarLayout.setDisplayName(name);
    }

    /**
     * Sends the state to the showtime avatar or to the normal avatar, depending on inShowtime; the
     * other one keeps its old state.
     */
    public void setFollowState(boolean isFollowed) {
        if (inShowtime) {
            showtimeAvatar.updateFollowState(isFollowed);
        } else {
            normalAvatarLayout.setFollowState(isFollowed);
        }
    }

    public void setOnClickEventBadge(OnClickEventBadge eventBadgeClick) {
        this.eventBadgeClick = eventBadgeClick;
    }

    /**
     * Wraps the listener so that a null followListener turns taps on the normal avatar's follow
     * control into no-ops.
     */
    public void setOnClickFollowListener(final LiveViewOnClick.OnClickFollowListener followListener) {
        LiveViewOnClick.OnClickFollowListener listener = new LiveViewOnClick.OnClickFollowListener() {
            @Override
            public void onClickFollow() {
                if (followListener != null) {
                    followListener.onClickFollow();
                }
            }

            @Override
            public void onClickUnFollow() {
                if (followListener != null) {
                    followListener.onClickUnFollow();
                }
            }
        };
        normalAvatarLayout.setOnClickFollowListener(listener);
    }

    public void setOnClickShowtimeFollowListener(final LiveViewOnClick.OnClickFollowListener followListener) {
        ShowtimeStreamAvatar.OnFollowListener onFollowListener = () -> notifyFollow(followListener);
        ShowtimeStreamAvatar.OnUnFollowListener unFollowListener = () -> notifyUnFollow(followListener);
        showtimeAvatar.setFollowListener(onFollowListener);
        showtimeAvatar.setUnFollowListener(unFollowListener);
    }

    public void setOnClickUserRoomOwnerListener(LiveViewOnClick.OnClickLiveHeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * The adapter gets a wrapper, so passing null here turns viewer taps into no-ops instead of
     * failing.
     */
    public void setOnClickViewerListener(final LiveViewOnClick.OnClickViewerListener viewerListener) {
        this.viewerAdapter.setViewerListener((gold, uid, name, clickData) ->
                notifyViewerClick(viewerListener, gold, uid, name, clickData));
    }

    /**
     * Registration is delegated to the broadcast layout itself; the globalBroadcastClick field is
     * not set here.
     */
    public void setOnGlobalBroadcastClickListener(final LiveViewOnClick.OnGlobalBroadcastClick globalBroadcastClick) {
        liveGlobalBroadcastLayout.registerGlobalBroadcastClickListener(globalBroadcastClick);
    }

    public void setOnStreamerMissionClick(LiveViewOnClick.OnStreamerMissionClick streamerMissionClick) {
        this.streamerMissionClick = streamerMissionClick;
    }

    public void setOnViewShowtimeAvatarClick(LiveViewOnClick.OnViewShowtimeAvatarClick clickListener) {
        showtimeAvatarClick = clickListener;
    }

    /**
     * This overload ignores its argument; the event pagers are fed only by the Map overload below.
     */
    public void setPlayEventData(List<ZLive.ZAPIStreamData.Event> events) {
        //do nothing
    }

    /**
     * The map key selects a pager, and keys outside the inclusive range 0 to size minus 1 are
     * skipped. With three pagers, key 1 binds the second pager, while keys 3 and -1 are ignored.
     * Pagers whose key is absent keep their previous content.
     */
    public void setPlayEventData(Map<Integer, List<StreamerEvent>> spacedEvents) {
        if (CollectionUtils.isEmpty(eventPagers)) return;

        for (Integer area : spacedEvents.keySet()) {
            if (!AppExtensionsKt.isIn(area, new kotlin.ranges.IntRange(0, eventPagers.size() - 1))) {
                continue;
            }

            EventIconPager eventPager = eventPagers.get(area);
            List<StreamerEvent> events = spacedEvents.get(area);
            bindEventPager(eventPager, events);
        }
    }

    /**
     * Makes the icon visible and starts its animation from the URL; stopLiveHonorIcon reverses
     * both steps.
     */
    public void setPlayLiveHonorIcon(String url) {
        liveHonorIcon.setVisibility(VISIBLE);
        FrescoUtils.playAnimationAuto(liveHonorIcon, url);
    }

    /**
     * A missing event or a complete point of 0 or less hides the block, which also avoids dividing
     * by zero. The percentage uses integer division, so 37 of 120 gives 3700 / 120 = 30. This
     * method does not make the block visible; showProgressbarEvent does that.
     */
    public void setPlayProgressbarEventData(ZLive.ZAPIStreamData.Event event) {
        if (event == null || event.getCompletePoint() <= 0) {
            hideProgressbarEvent();
            return;
        }

        int value = 100 * event.getCurrentPoint() / event.getCompletePoint();
        eventProgressBar.setProgress(value);
        eventProgressImage.setData(event);
        eventProgressImage.setOnClickEventListener(headerListener);
        eventProgressText.setText(getContext().getString(R.string.header_layout_event_progress_bar,
                NumberFormatUtils.formatIntegerNumber(event.getCurrentPoint()),
                NumberFormatUtils.formatIntegerNumber(event.getCompletePoint())));
    }

    /**
     * A rank of 0 is ignored. Until the pager adapter has created the ranking fragment, the call
     * is dropped, and auto-scrolling does not start either.
     */
    public void setRank(int rank) {

        if (rank == 0) {
            return;
        }

        if (pagerAdapter.getTopRankingNumberFragment() == null) return;

        autoScrollController.autoScroll(6000L, 3500L);

        pagerAdapter.getTopRankingNumberFragment().updateRank(rank);
    }

    /**
     * Until the star/rose fragment exists, the count is dropped rather than stored for later.
     */
    public void setRoseCount(long roseCount) {
        if (pagerAdapter.getStarRoseFragment() != null) {
            pagerAdapter.getStarRoseFragment().updateRose(roseCount);
        }
    }

    public void setStarCount(long starCount) {
        if (pagerAdapter.getStarRoseFragment() != null) {
            pagerAdapter.getStarRoseFragment().updateStar(starCount);
        }
    }

    /**
     * Returns at once on an empty list, leaving any current event UI unchanged. Type 0 marks that
     * special events exist, and the event pagers are shown only when the user is also logged in.
     * Each type 1 event overwrites the progress bar, so the last one wins. Null entries and other
     * types are skipped.
     */
    public void setStreamEventData(List<StreamInfo.Event> events) {
        if (CollectionUtils.isEmpty(events)) return;

        List<LiveEventImage> eventImages = new ArrayList<>();
        boolean isExistEventSpecial = false;
        boolean isExistEventProgressbar = false;
        for (StreamInfo.Event event : events) {
            if (event == null) {
                continue;
            }
            if (event.getType() == 0) {//event image special
                LiveEventImage eventImage = new LiveEventImage(getContext());
                eventImage.setOnClickEventListener(headerListener);
                eventImage.setData(event);
                eventImages.add(eventImage);
                isExistEventSpecial = true;
            } else if (event.getType() == 1) {//event progressbar
                setStreamProgressbarEventData(event);
                isExistEventProgressbar = true;
            }
        }

        // Show
        if (isExistEventSpecial && UserManager.isUserLoggedIn()) {
            showEventPager();
        }

        if (isExistEventProgressbar) {
            showProgressbarEvent();
        }
    }

    /**
     * Same calculation as the ZLive overload, for StreamInfo events: 37 of 120 gives 30. A
     * complete point of 0 or less hides the block.
     */
    public void setStreamProgressbarEventData(StreamInfo.Event event) {
        if (event == null || event.getCompletePoint() <= 0) {
            hideProgressbarEvent();
            return;
        }

        int value = 100 * event.getCurrentPoint() / event.getCompletePoint();
        eventProgressBar.setProgress(value);
        eventProgressImage.setData(event);
        eventProgressImage.setOnClickEventListener(headerListener);
        eventProgressText.setText(getContext().getString(R.string.header_layout_event_progress_bar,
                NumberFormatUtils.formatIntegerNumber(event.getCurrentPoint()),
                NumberFormatUtils.formatIntegerNumber(event.getCompletePoint())));
    }

    /**
     * In showtime the normal avatar's score is hidden, so updates are ignored rather than stored.
     */
    public void setStreamScore(int value) {
        if (inShowtime) {
            return;
        }
        normalAvatarLayout.setStreamScore(value);
    }

    /**
     * The quest is always stored, but the view is shown only outside showtime.
     */
    public void setStreamerMission(UserQuest.Quest quest) {
        streamerMissionView.setQuestInfo(quest);
        streamerMissionView.setVisibility(inShowtime ? GONE : VISIBLE);
    }

    /**
     * Replaces the whole viewer list, then scrolls with the same rule as appendViewer.
     */
    public void setViewer(List<ZLive.ZAPIStreamData.StreamViewer> viewers) {
        viewerAdapter.setData(viewers);
        scrollViewerList();
    }

    public void showEventPager() {
        if (CollectionUtils.isEmpty(eventPagers)) {
            return;
        }
        for (EventIconPager pager : eventPagers) {
            pager.setVisibility(VISIBLE);
        }
    }

    public void showPopupFlying(String popupAccount, String locationPopup) {
        floatingPopup.show(popupAccount, locationPopup);
    }

    public void showProgressbarEvent() {
        this.eventProgressLayout.setVisibility(VISIBLE);
    }

    /**
     * Stops the animation before hiding the icon, so it does not keep playing off screen.
     */
    public void stopLiveHonorIcon() {
        FrescoUtils.stopAnimation(liveHonorIcon);
        liveHonorIcon.setVisibility(GONE);
    }

    public void updateBadgeUsers(BadgeEvent badgeEvent) {
        viewerAdapter.updateBadgeUsers(badgeEvent);
    }

    public void updateLayout() {
        if (inShowtime) {
            layoutForShowtimeState();
        } else {
            showNormalLayout();
        }
    }

    /**
     * Old top-fan ids are cleared before the new ones are applied, so an id in both lists goes
     * through the clear first and then the set.
     */
    public void updateTopFan(List<Integer> oldTopFans, List<Integer> newTopFans) {
        viewerAdapter.clearOldTopFans(oldTopFans);
        viewerAdapter.setNewTopFan(newTopFans);
    }

}
