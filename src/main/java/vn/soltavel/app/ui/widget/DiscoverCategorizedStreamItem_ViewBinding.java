/*
 * Binder that fills DiscoverCategorizedStreamItem's cover and status fields from its inflated
 * layout and nulls them again on unbind.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverCategorizedStreamItem_ViewBinding implements Unbinder {
  private DiscoverCategorizedStreamItem target;

  public DiscoverCategorizedStreamItem_ViewBinding(DiscoverCategorizedStreamItem target) {
    // The one-argument form searches for the views under the item itself.
    this(target, target);
  }

  public DiscoverCategorizedStreamItem_ViewBinding(DiscoverCategorizedStreamItem target,
                                                   View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'mCoverImage'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverCategorizedStreamItem target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImage = null;
    target.mStatus = null;
  }
}
