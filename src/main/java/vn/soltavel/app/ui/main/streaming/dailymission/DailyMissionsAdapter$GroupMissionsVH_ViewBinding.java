/*
 * Connects a group mission row's holder to its layout. The constructor finds the title text and
 * the nested mission list by id and stores them in the holder's fields, and unbind clears both
 * fields.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

public final class DailyMissionsAdapter$GroupMissionsVH_ViewBinding implements Unbinder {
  private DailyMissionsAdapter.GroupMissionsVH target;

  public DailyMissionsAdapter$GroupMissionsVH_ViewBinding(DailyMissionsAdapter.GroupMissionsVH target, View source) {
    this.target = target;

    // Each required lookup throws if the view is missing from the layout or has another type.
    target.mTitleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mMissionsListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.watch_live_missions_list, "field 'mMissionsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DailyMissionsAdapter.GroupMissionsVH target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMissionsListView = null;
  }
}
