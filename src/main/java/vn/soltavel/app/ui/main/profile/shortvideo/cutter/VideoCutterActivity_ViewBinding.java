package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import i1.b_2;
import i1.c_2;

import vn.soltavel.app.R;

/**
 * Binds VideoCutterActivity's views and click handlers. unbind() undoes both.
 */
public class VideoCutterActivity_ViewBinding implements Unbinder {
    private VideoCutterActivity target;

    public VideoCutterActivity_ViewBinding(VideoCutterActivity target) {
        // Binds against the decor view, so every id is looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public VideoCutterActivity_ViewBinding(VideoCutterActivity target, View source) {
        this.target = target;

        View view;
        // The Next button is stored both as a field and as a click target. The click goes to
        // onNextClicked.
        view = c_2.c(source, R.id.next_btn, "field 'mNextButton' and method 'onNextClicked'");
        target.mNextButton = view;
        this.nextButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onNextClicked();
            }
        });
        target.mTimeline = c_2.d(source, R.id.frame_timeline, "field 'mTimeline'", RecyclerView.class);
        target.mBackground = c_2.c(source, R.id.timeline_background, "field 'mBackground'");
        target.mVideoTimelineView = c_2.d(source, R.id.selector, "field 'mVideoTimelineView'", VideoTimelineView.class);
        target.mPlayerView = c_2.d(source, R.id.exo_player_view, "field 'mPlayerView'", PlayerView.class);
        target.mLoadingOverlay = c_2.c(source, R.id.loading_overlay, "field 'mLoadingOverlay'");

        // The back button is not stored in the activity. Only its click handler is bound, and the
        // view is kept here for unbind.
        view = c_2.c(source, R.id.back_btn, "method 'onBackClicked'");
        this.backButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoCutterActivity target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextButton = null;
        target.mTimeline = null;
        target.mBackground = null;
        target.mVideoTimelineView = null;
        target.mPlayerView = null;
        target.mLoadingOverlay = null;

        // Removes click listeners so the views stop referencing the activity after unbinding.
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }

    private View nextButtonView;
    private View backButtonView;
}
