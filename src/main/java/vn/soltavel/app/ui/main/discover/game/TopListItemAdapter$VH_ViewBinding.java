/*
 * Finds a stream card holder's cover, avatar, display name and subject views by id, and clears
 * those fields again on unbind.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TopListItemAdapter$VH_ViewBinding implements Unbinder {

  private TopListItemAdapter.VH target;

  public TopListItemAdapter$VH_ViewBinding(TopListItemAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing from the layout
    // or belongs to a view of another type.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverImageView'", ImageView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mDisplayNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mDisplayNameTextView'", CustomFontTextView.class);
    target.mSubjectTextView = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mSubjectTextView'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    TopListItemAdapter.VH target = this.target;
    // Unbinding twice is an error; target is nulled below, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mAvatarImageView = null;
    target.mDisplayNameTextView = null;
    target.mSubjectTextView = null;
  }
}
