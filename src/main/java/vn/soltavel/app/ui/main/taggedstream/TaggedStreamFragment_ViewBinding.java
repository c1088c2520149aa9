package vn.soltavel.app.ui.main.taggedstream;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import i1.b_2;
import i1.c_2;

import vn.soltavel.app.R;

/**
 * Binds four fields and the start button's click handler. The fragment calls unbind() from
 * onDestroyView().
 */
public class TaggedStreamFragment_ViewBinding implements Unbinder {
    private TaggedStreamFragment target;
    private View startButtonView;

    public TaggedStreamFragment_ViewBinding(final TaggedStreamFragment target, View source) {
        this.target = target;
        target.mSwipeRefreshLayout = c_2.d(source, 2131363256, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = c_2.d(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = c_2.c(source, 2131362305, "field 'mEmptyLayout'");
        target.mCoordinatorLayout = c_2.d(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // The start button has no field on the fragment. It is held here only so its listener can
        // be cleared.
        View view = c_2.c(source, R.id.start_button, "method 'onClickStartStream'");
        this.startButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onClickStartStream();
            }
        });
    }

    @Override
    public void unbind() {
        TaggedStreamFragment target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mCoordinatorLayout = null;
        // Clearing the listener drops the anonymous handler that holds the fragment.
        this.startButtonView.setOnClickListener(null);
        this.startButtonView = null;
    }
}
