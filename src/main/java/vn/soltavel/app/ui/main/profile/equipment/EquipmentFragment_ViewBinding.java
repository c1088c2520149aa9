/*
 * Binds EquipmentFragment's five view fields from the inflated layout and routes retry-button
 * clicks to onRetryClick through a debouncing listener. unbind clears every field and the
 * listener, and a second call throws IllegalStateException.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  private View retryButton;

  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field when the layout lacks that id.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.no_network_layout, "field 'mNoNetworkLayout'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    retryButton = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled first so a second unbind hits the guard instead of clearing fields
    // again.
    EquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mProgressLayout = null;
    target.mNoNetworkLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference back to the fragment.
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
