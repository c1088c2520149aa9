/*
 * Fills and clears ProfileFooterLayout's three view fields for ButterKnife. The constructor looks
 * up each id under the source view and casts it to the field's type, and unbind nulls the fields.
 */
package vn.soltavel.app.ui.main.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.FriendControlButtonsLayout;

public class ProfileFooterLayout_ViewBinding implements Unbinder {
  private ProfileFooterLayout target;

  /**
   * Uses the layout itself as the root that the ids are searched under.
   */
  public ProfileFooterLayout_ViewBinding(ProfileFooterLayout target) {
    this(target, target);
  }

  public ProfileFooterLayout_ViewBinding(ProfileFooterLayout target, View source) {
    this.target = target;

    // If an id is missing or has the wrong type, findRequiredViewAsType fails with the quoted
    // field description in its message.
    target.mViewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'mViewFollow'", LinearLayout.class);
    target.mViewFollowing = Utils.findRequiredViewAsType(source, R.id.view_following, "field 'mViewFollowing'", LinearLayout.class);
    target.mViewFriendControlButtons = Utils.findRequiredViewAsType(source, R.id.view_friend_control_buttons, "field 'mViewFriendControlButtons'", FriendControlButtonsLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFooterLayout target = this.target;
    // The target is cleared first, so calling unbind a second time throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFollow = null;
    target.mViewFollowing = null;
    target.mViewFriendControlButtons = null;
  }
}
