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

/**
 * Typed references for activity_streaming_game_control under a RelativeLayout root.
 * btnStopBroadcasting is a TextView, not a Button. recordingTime is a RelativeLayout and is
 * separate from the tvRecordingTime TextView.
 */
public final class ActivityStreamingGameControlBinding {
    public final ImageView appIcon;
    public final TextView btnStopBroadcasting;
    public final ImageView ivClock;
    public final RelativeLayout recordingTime;
    @NonNull
    private final RelativeLayout rootView;
    public final LinearLayout totalViewsLayout;
    public final TextView tvBroadcastingTitle;
    public final TextView tvRecordingTime;
    public final TextView tvTotalViews;

    private ActivityStreamingGameControlBinding(@NonNull RelativeLayout relativeLayout, ImageView imageView, TextView textView, ImageView imageView2, RelativeLayout relativeLayout2, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.appIcon = imageView;
        this.btnStopBroadcasting = textView;
        this.ivClock = imageView2;
        this.recordingTime = relativeLayout2;
        this.totalViewsLayout = linearLayout;
        this.tvBroadcastingTitle = textView2;
        this.tvRecordingTime = textView3;
        this.tvTotalViews = textView4;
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
     * attachToRoot is always false, so viewGroup only provides layout parameters. If z is true,
     * viewGroup must be non-null, or addView throws.
     */
    @NonNull
    public static ActivityStreamingGameControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_streaming_game_control, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityStreamingGameControlBinding bind(@NonNull View view) {
        int i = R.id.app_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btn_stop_broadcasting;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.iv_clock;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.recording_time;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        i = R.id.total_views_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.tv_broadcasting_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tv_recording_time;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.tv_total_views;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        return new ActivityStreamingGameControlBinding((RelativeLayout) view, imageView, textView, imageView2, relativeLayout, linearLayout, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into a readable name for the message. An id the resources do not
        // know throws Resources.NotFoundException here instead of the NullPointerException.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
