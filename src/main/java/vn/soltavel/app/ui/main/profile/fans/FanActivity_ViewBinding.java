/*
 * Connects FanActivity's annotated fields and click handlers to views in its layout, and undoes
 * that in unbind. The constructor looks up each required view, stores it in the target's fields,
 * and sets debounced click listeners on the back and retry views. It keeps the two clickable views
 * so that unbind can remove their listeners and drop every reference.
 */
package vn.soltavel.app.ui.main.profile.fans;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class FanActivity_ViewBinding implements Unbinder {
  private FanActivity target;

  private View view2131361934;

  private View view2131362042;

  public FanActivity_ViewBinding(FanActivity target) {
    // Without an explicit source, the lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.mListFan = Utils.findRequiredViewAsType(source, R.id.list_fan, "field 'mListFan'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_data_view, "field 'mEmptyLayout'", EmptyDataLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickFinish'");
    view2131361934 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap calls
    // onClickFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_thing_retry, "method 'onRetryClick'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    FanActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListFan = null;
    target.mSwipeRefreshLayout = null;
    target.mConnectionFailedLayout = null;
    target.mEmptyLayout = null;

    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
