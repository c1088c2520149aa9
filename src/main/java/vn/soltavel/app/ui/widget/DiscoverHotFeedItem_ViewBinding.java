/*
 * Binder that fills DiscoverHotFeedItem's cover image field from its layout and clears it on
 * unbind.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverHotFeedItem_ViewBinding implements Unbinder {
  private DiscoverHotFeedItem target;

  public DiscoverHotFeedItem_ViewBinding(DiscoverHotFeedItem target) {
    // The item itself is the root that is searched for the view.
    this(target, target);
  }

  public DiscoverHotFeedItem_ViewBinding(DiscoverHotFeedItem target, View source) {
    this.target = target;

    // Throws if cover_imageview is missing or is not an ImageView.
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'mCoverImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoverHotFeedItem target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImage = null;
  }
}
