/*
 * Binds the three views of a tag tile view holder by resource id and clears them again on unbind.
 * Each lookup throws if the view is missing or, for typed lookups, of another type, so a layout
 * without these ids fails as soon as the holder is built.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverTaggingAdapter$TaggingSectionItemVH_ViewBinding implements Unbinder {
  private DiscoverTaggingAdapter.TaggingSectionItemVH target;

  public DiscoverTaggingAdapter$TaggingSectionItemVH_ViewBinding(DiscoverTaggingAdapter.TaggingSectionItemVH target,
      View source) {
    this.target = target;

    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'mCoverImage'", ImageView.class);
    target.mGradientView = Utils.findRequiredView(source, R.id.view_gradient, "field 'mGradientView'");
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverTaggingAdapter.TaggingSectionItemVH target = this.target;
    // A second unbind throws instead of doing nothing, and the target reference is dropped before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImage = null;
    target.mGradientView = null;
    target.mStatus = null;
  }
}
