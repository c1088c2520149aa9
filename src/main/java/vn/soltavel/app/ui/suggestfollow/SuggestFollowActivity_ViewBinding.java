/*
 * Connects SuggestFollowActivity's annotated view fields and click handlers to the views in its
 * layout; ButterKnife.bind(this) in the activity constructs it and hands it back as the Unbinder
 * the activity keeps. The constructor looks up each required view, stores it in the activity's
 * fields and attaches debounced click listeners to the select, skip and continue buttons. unbind
 * reverses all of this.
 */
package vn.soltavel.app.ui.suggestfollow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;

public class SuggestFollowActivity_ViewBinding implements Unbinder {
    private SuggestFollowActivity target;

    private View selectButtonView;
    private View skipButtonView;
    private View continueButtonView;

    public SuggestFollowActivity_ViewBinding(SuggestFollowActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestFollowActivity_ViewBinding(final SuggestFollowActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, Utils throws an exception whose
        // message includes the given field and method description.
        view = Utils.findRequiredView(source, R.id.select_button, "field 'mSelectButton' and method 'onDeselectAllClick'");
        target.mSelectButton = Utils.castView(view, R.id.select_button, "field 'mSelectButton'", TextView.class);
        selectButtonView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeselectAllClick();
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed, "field 'mConnectionFailedLayout'");
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        target.mListTopStreamer = Utils.findRequiredViewAsType(source, R.id.list_top_streamer, "field 'mListTopStreamer'", RecyclerView.class);
        // The skip button has a click handler but no field, so only its view is kept here so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.skip_button, "method 'onSelectAllClick'");
        skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinueClick'");
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        SuggestFollowActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectButton = null;
        target.mSwipeRefreshLayout = null;
        target.mConnectionFailedLayout = null;
        target.mEmptyLayout = null;
        target.mProgressLayout = null;
        target.mListTopStreamer = null;

        // Removing the listeners stops the views from holding references to the activity through
        // the anonymous classes.
        selectButtonView.setOnClickListener(null);
        selectButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
