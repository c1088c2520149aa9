/*
 * Binds HomeTabFragment to its inflated layout, filling the swipe-refresh, list, empty and
 * coordinator fields and sending start-button clicks to onClickStartStream. unbind clears the
 * fields and the listener and throws if run twice.
 */
package vn.soltavel.app.ui.main.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  private View startButtonView;

  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the text is used in that message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View, so no type check applies.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.start_button, "method 'onClickStartStream'");
    startButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, then calls the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickStartStream();
      }
    });
  }

  @Override
  public void unbind() {
    HomeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mCoordinatorLayout = null;

    // The listener is removed so the button no longer references the fragment.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
