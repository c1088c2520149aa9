/*
 * Shows the end-of-stream screen: streamer name and id, a status line, an optional close time and
 * date, follow or unfollow controls, a showtime button and a grid of suggested streams from the
 * home-feed cache. Callers fill it through the setters and then call show for the short form or
 * showFullInfo for the form with date and time. Both load suggestions and write the status text at
 * that moment. Clicks go out to the follow, showtime-redirect and suggestion listeners, and
 * unfollow passes first through a confirmation dialog.
 */
package vn.soltavel.app.ui.main.streaming;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.cache.HomeFeedsCache;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.BlurHelper;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;

public class LiveEndedLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Kept from the last non-null setShowtimeInfo call and handed to the showtime listener on
     * click; null until then.
     */
    @Nullable private ZLive.ZUser showtimeUser;
    public static final int END_FROM_PLAYER = 1;
    public static final int END_FROM_TIMEOUT = 2;
    public static final int END_FROM_STREAM_CLOSED = 3;
    public static final int END_FROM_STREAM_DATA_ERROR = 4;
    private TextView displayNameView;
    private TextView userIdView;
    private Button showtimeButton;
    private TextView timeView;
    private TextView dateView;
    private TextView statusView;
    private View dateTimeView;
    private View lineEndInfoView;
    private View followView;
    private View unFollowView;
    private ViewGroup followingButtons;
    /**
     * Set by setStatus and reset to -1 by setUserInfo; it is read when show or showFullInfo writes
     * the status line.
     */
    private int status;
    @Nullable private LiveViewOnClick.OnClickFollowListener followListener;
    @Nullable private Dialog unfollowDialog;
    /**
     * Captured at construction, so the date shown is when this view was created, not when it is
     * shown.
     */
    private final Date date = new Date();
    /**
     * Reads followListener when the dialog confirms, not when the dialog was built. A listener set
     * later is the one called, and nothing happens once detach has cleared it.
     */
    private final Runnable unfollowRunnable = new Runnable() {
        @Override
        public void run() {
            if (followListener != null) {
                followListener.onClickUnFollow();
            }
        }
    };

    private SimpleDraweeView backgroundImage;
    private RecyclerView suggestList;
    private StreamSuggestionListAdapter suggestAdapter;
    @Nullable private LiveViewOnClick.OnShowtimeRedirectClick showtimeRedirectListener;

    public LiveEndedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void hideFollowView() {
        if (followView != null) {
            followView.setVisibility(GONE);
        }
    }

    private void hideUnfollowView() {
        if (unFollowView != null) {
            unFollowView.setVisibility(GONE);
        }
    }

    private void setupSuggestList(Context context) {
        suggestAdapter = new StreamSuggestionListAdapter();
        // The column count comes from a resource, so it can differ by configuration.
        GridLayoutManager lm = new GridLayoutManager(context, getResources().getInteger(R.integer.live_ended_suggest_column));
        suggestList.setLayoutManager(lm);
        suggestList.setAdapter(suggestAdapter);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_ended_layout, this);
        displayNameView = findViewById(R.id.tv_display_name);
        userIdView = findViewById(R.id.tv_user_id);
        timeView = findViewById(R.id.tv_time);
        dateView = findViewById(R.id.tv_date);
        dateView.setText(DateUtil.getWatermarkDateString(date));
        statusView = findViewById(R.id.tv_status);
        showtimeButton = findViewById(R.id.view_showtime);
        showtimeButton.setOnClickListener(this);
        followView = findViewById(R.id.view_follow);
        followView.setOnClickListener(this);
        unFollowView = findViewById(R.id.view_un_follow);
        unFollowView.setOnClickListener(this);
        followingButtons = findViewById(R.id.following_buttons);
        dateTimeView = findViewById(R.id.view_date_time);
        lineEndInfoView = findViewById(R.id.view_line_end_info);
        backgroundImage = findViewById(R.id.img_live_ended_background);
        suggestList = findViewById(R.id.live_ended_suggest_list);
        setupSuggestList(context);
    }

    private void updateStatusText() {
        // Passes status to end_stream_status, whose text does not show the code. The value is -1
        // if setStatus was not called after setUserInfo.
        statusView.setText(getContext().getString(R.string.end_stream_status, status));
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideFollowingButtons() {
        followingButtons.setVisibility(GONE);
    }

    /**
     * Acts on the same button as hideViewShowtimeButton, and the two show methods below likewise
     * share that button.
     */
    public void hideShowtimeRedirectButton() {
        showtimeButton.setVisibility(GONE);
    }

    public void hideViewShowtimeButton() {
        showtimeButton.setVisibility(GONE);
    }

    /**
     * Reads the cached home feeds each time the screen is shown, so the grid reflects the cache at
     * that moment.
     */
    private void loadSuggestions() {
        suggestAdapter.setData(AppExtensionsKt.getStreamSuggestionListExcludeShowtime(HomeFeedsCache.getFeeds(), 4));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_follow) {
            if (followListener != null) {
                followListener.onClickFollow();
            }
        } else if (id == R.id.view_un_follow) {
            // The dialog is built once with unfollowRunnable and reused; the isShowing check keeps
            // a second tap from showing it twice.
            if (unfollowDialog == null) {
                unfollowDialog = DialogUtils.showConfirmUnfollowDialog(getContext(), unfollowRunnable);
            }
            if (!unfollowDialog.isShowing()) {
                unfollowDialog.show();
            }
        } else if (id == R.id.view_showtime) {
            if (showtimeRedirectListener != null) {
                // showtimeUser is null if setShowtimeInfo never received a user.
                showtimeRedirectListener.onShowtimeRedirectClick(showtimeUser);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the follow listener here also makes a later unfollow confirmation do nothing.
        setOnClickFollowListener(null);
        super.onDetachedFromWindow();
    }

    public void setBackground(String url) {
        BlurHelper.BlurStreamBackgroundImage(url, backgroundImage);
    }

    /**
     * Exactly one of the follow and unfollow views ends up visible: true shows unfollow, false
     * shows follow.
     */
    public void setFollowState(boolean followState) {
        if (followState) {
            hideFollowView();
            showUnfollowView();
        } else {
            hideUnfollowView();
            showFollowView();
        }
    }

    public void setOnClickFollowListener(@Nullable LiveViewOnClick.OnClickFollowListener listener) {
        followListener = listener;
    }

    public void setOnSuggestClickListener(LiveViewOnClick.OnSuggestStreamClickListener listener) {
        suggestAdapter.setOnSuggestStreamClickListener(listener);
    }

    /**
     * A null user is ignored, so the previous user and button text stay.
     */
    public void setShowtimeInfo(@Nullable ZLive.ZUser user) {
        if (user != null) {
            showtimeUser = user;
            showtimeButton.setText(getContext().getString(R.string.showtime_view_button));
        }
    }

    public void setShowtimeRedirectClick(LiveViewOnClick.OnShowtimeRedirectClick listener) {
        showtimeRedirectListener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes the close time from the given time through DateUtil and rewrites the date line from
     * the construction-time date; these views stay hidden unless showFullInfo runs.
     */
    public void setStreamClosedInfo(int reason, long time) {
        String timeClosed = DateUtil.getTimeLiveEnded(time);
        timeView.setText(timeClosed);
        dateView.setText(DateUtil.getWatermarkDateString(date));
    }

    /**
     * Resets status to -1, so setStatus must follow this call for the status line to carry a real
     * value.
     */
    public void setUserInfo(String displayName, String id) {
        displayNameView.setText(displayName);
        userIdView.setText(id);
        status = -1;
    }

    private void setStreamClosedViewVisibility(int visibility) {
        dateTimeView.setVisibility(visibility);
        lineEndInfoView.setVisibility(visibility);
    }

    /**
     * Returns early if already visible on screen, so suggestions and status are not reloaded;
     * unlike showFullInfo, it hides the date and time block.
     */
    public void show() {
        if (isShown()) {
            return;
        }
        loadSuggestions();
        updateStatusText();
        setStreamClosedViewVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showFollowingButtons() {
        followingButtons.setVisibility(VISIBLE);
    }

    /**
     * Has no visibility check, so calling it while visible reloads suggestions and status again.
     */
    public void showFullInfo() {
        loadSuggestions();
        updateStatusText();
        setStreamClosedViewVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    private void showFollowView() {
        if (followView != null) {
            followView.setVisibility(VISIBLE);
        }
    }

    public void showShowtimeRedirectButton() {
        showtimeButton.setVisibility(VISIBLE);
    }

    public void showViewShowtimeButton() {
        showtimeButton.setVisibility(VISIBLE);
    }

    private void showUnfollowView() {
        if (unFollowView != null) {
            unFollowView.setVisibility(VISIBLE);
        }
    }
}
