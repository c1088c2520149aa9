/*
 * Fills the fragment's view fields from the inflated layout and wires the title and retry clicks
 * to onTooltipClick and onRetryClick through debouncing listeners. unbind reverses this by nulling
 * every field and removing both click listeners, and it may be called only once.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DailyMissionsFragment_ViewBinding implements Unbinder {
  private DailyMissionsFragment target;

  private View titleLayoutView;

  private View retryButtonView;

  public DailyMissionsFragment_ViewBinding(final DailyMissionsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent or the view has the wrong type, naming
    // the field in the message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout' and method 'onTooltipClick'");
    target.mTitleLayout = view;
    // Kept so that unbind can remove this listener later.
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTooltipClick();
      }
    });
    target.mTooltipLayout = Utils.findRequiredView(source, R.id.tooltip_layout, "field 'mTooltipLayout'");
    target.mPointCountView = Utils.findRequiredViewAsType(source, R.id.point_count, "field 'mPointCountView'", TextView.class);
    target.mMissionsList = Utils.findRequiredViewAsType(source, R.id.mission_list, "field 'mMissionsList'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mConnectionFailedLayout = Utils.findRequiredView(source, R.id.connection_failed_layout, "field 'mConnectionFailedLayout'");
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    DailyMissionsFragment target = this.target;
    // A second unbind throws here instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the check above trips on any later call.
    this.target = null;

    target.mRootView = null;
    target.mTitleLayout = null;
    target.mTooltipLayout = null;
    target.mPointCountView = null;
    target.mMissionsList = null;
    target.mProgressLayout = null;
    target.mConnectionFailedLayout = null;
    target.mEmptyLayout = null;

    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
