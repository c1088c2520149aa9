/*
 * Binds the views of the streaming-game control layout, whose root is a RelativeLayout, to typed
 * fields. The inflate overloads inflate the layout and delegate to bind. bind looks up eight
 * required children in a fixed order and throws at the first one missing, naming it by its
 * resource name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityStreamingGameControlBinding {
    public final ImageView appIcon;
    /**
     * Typed as TextView, not Button. The lookup in bind returns it as a TextView.
     */
    public final TextView btnStopBroadcasting;
    public final ImageView ivClock;
    /**
     * recordingTime is a container RelativeLayout. The separate tvRecordingTime field holds the
     * TextView.
     */
    public final RelativeLayout recordingTime;
    @NonNull
    private final RelativeLayout rootView;
    public final LinearLayout totalViewsLayout;
    public final TextView tvBroadcastingTitle;
    public final TextView tvRecordingTime;
    public final TextView tvTotalViews;

    /**
     * Private, so only bind constructs an instance, and only after all eight lookups have
     * succeeded.
     */
    private ActivityStreamingGameControlBinding(@NonNull RelativeLayout rootView, ImageView appIcon, TextView btnStopBroadcasting, ImageView ivClock, RelativeLayout recordingTime, LinearLayout totalViewsLayout, TextView tvBroadcastingTitle, TextView tvRecordingTime, TextView tvTotalViews) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.btnStopBroadcasting = btnStopBroadcasting;
        this.ivClock = ivClock;
        this.recordingTime = recordingTime;
        this.totalViewsLayout = totalViewsLayout;
        this.tvBroadcastingTitle = tvBroadcastingTitle;
        this.tvRecordingTime = tvRecordingTime;
        this.tvTotalViews = tvTotalViews;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityStreamingGameControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so viewGroup only provides layout parameters. If attachToParent
     * is true, viewGroup must be non-null, or addView throws.
     */
    @NonNull
    public static ActivityStreamingGameControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_streaming_game_control, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStreamingGameControlBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and id is reassigned before each one. When several views
        // are missing, the exception names the earliest in this order, starting with app_icon.
        int id = R.id.app_icon;
        ImageView appIcon = ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = R.id.btn_stop_broadcasting;
            TextView btnStopBroadcasting = ViewBindings.findChildViewById(view, id);
            if (btnStopBroadcasting != null) {
                id = R.id.iv_clock;
                ImageView ivClock = ViewBindings.findChildViewById(view, id);
                if (ivClock != null) {
                    id = R.id.recording_time;
                    // Found under the recording_time id, a different id from tv_recording_time
                    // below.
                    RelativeLayout recordingTime = ViewBindings.findChildViewById(view, id);
                    if (recordingTime != null) {
                        id = R.id.total_views_layout;
                        LinearLayout totalViewsLayout = ViewBindings.findChildViewById(view, id);
                        if (totalViewsLayout != null) {
                            id = R.id.tv_broadcasting_title;
                            TextView tvBroadcastingTitle = ViewBindings.findChildViewById(view, id);
                            if (tvBroadcastingTitle != null) {
                                id = R.id.tv_recording_time;
                                TextView tvRecordingTime = ViewBindings.findChildViewById(view, id);
                                if (tvRecordingTime != null) {
                                    id = R.id.tv_total_views;
                                    TextView tvTotalViews = ViewBindings.findChildViewById(view, id);
                                    if (tvTotalViews != null) {
                                        // The root is cast to RelativeLayout only here, so a root
                                        // of the wrong type passes every lookup and then fails
                                        // with ClassCastException.
                                        return new ActivityStreamingGameControlBinding((RelativeLayout) view, appIcon, btnStopBroadcasting, ivClock, recordingTime, totalViewsLayout, tvBroadcastingTitle, tvRecordingTime, tvTotalViews);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into a readable name for the message. An id the resources do not
        // know throws Resources.NotFoundException here instead of the NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
