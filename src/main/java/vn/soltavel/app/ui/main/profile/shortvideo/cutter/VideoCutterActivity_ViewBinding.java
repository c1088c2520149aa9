/*
 * Connects VideoCutterActivity's view fields and click handlers to views found under a root view,
 * and undoes that again. The one-argument constructor uses the window's decor view as the root.
 * Each lookup throws if its id is absent, naming the field or method in the message. unbind clears
 * the fields and the click listeners and may be called only once.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class VideoCutterActivity_ViewBinding implements Unbinder {
    private VideoCutterActivity target;

    public VideoCutterActivity_ViewBinding(VideoCutterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoCutterActivity_ViewBinding(VideoCutterActivity target, View source) {
        this.target = target;

        View view;
        // next_btn supplies both the field and the click handler, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextButton' and method 'onNextClicked'");
        target.mNextButton = view;
        this.nextButtonView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely,
        // which limits duplicate cut requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        target.mTimeline = Utils.findRequiredViewAsType(source, R.id.frame_timeline, "field 'mTimeline'", RecyclerView.class);
        target.mBackground = Utils.findRequiredView(source, R.id.timeline_background, "field 'mBackground'");
        target.mVideoTimelineView = Utils.findRequiredViewAsType(source, R.id.selector, "field 'mVideoTimelineView'", VideoTimelineView.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'mPlayerView'", PlayerView.class);
        target.mLoadingOverlay = Utils.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");

        // back_btn has only a click handler and no field; the view is kept so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClicked'");
        this.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoCutterActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextButton = null;
        target.mTimeline = null;
        target.mBackground = null;
        target.mVideoTimelineView = null;
        target.mPlayerView = null;
        target.mLoadingOverlay = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click classes.
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }

    private View nextButtonView;
    private View backButtonView;
}
