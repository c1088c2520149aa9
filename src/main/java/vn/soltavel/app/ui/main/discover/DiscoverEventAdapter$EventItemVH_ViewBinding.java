/*
 * Connects an event row holder to its layout. The constructor looks up the required avatar_view in
 * the source view as a CircleImageView, and unbind drops that reference and the holder.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class DiscoverEventAdapter$EventItemVH_ViewBinding implements Unbinder {
  private DiscoverEventAdapter.EventItemVH target;

  public DiscoverEventAdapter$EventItemVH_ViewBinding(DiscoverEventAdapter.EventItemVH target,
      View source) {
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DiscoverEventAdapter.EventItemVH target = this.target;
    // Calling unbind twice is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
  }
}
