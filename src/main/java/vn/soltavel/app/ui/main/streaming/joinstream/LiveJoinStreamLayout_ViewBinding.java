/*
 * Fills the three row fields of LiveJoinStreamLayout from a source view and nulls them again on
 * unbind. unbind works once and throws on a second call.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class LiveJoinStreamLayout_ViewBinding implements Unbinder {
  private LiveJoinStreamLayout target;

  public LiveJoinStreamLayout_ViewBinding(LiveJoinStreamLayout target) {
    // The one-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  public LiveJoinStreamLayout_ViewBinding(LiveJoinStreamLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing, naming the field in its message.
    target.mTopRow = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'mTopRow'", FrameLayout.class);
    target.mCenterRow = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'mCenterRow'", FrameLayout.class);
    target.mBottomRow = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'mBottomRow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveJoinStreamLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopRow = null;
    target.mCenterRow = null;
    target.mBottomRow = null;
  }
}
