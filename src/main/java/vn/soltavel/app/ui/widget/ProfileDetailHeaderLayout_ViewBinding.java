/*
 * Wires the three follow-count areas of ProfileDetailHeaderLayout to its onFriendLayoutClick
 * through debouncing listeners, and keeps those views so unbind can detach them.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class ProfileDetailHeaderLayout_ViewBinding implements Unbinder {
  private ProfileDetailHeaderLayout target;

  private View viewFriends;

  private View viewFans;

  private View viewFollowings;

  public ProfileDetailHeaderLayout_ViewBinding(ProfileDetailHeaderLayout target) {
    // Uses the layout itself as the root in which child views are searched.
    this(target, target);
  }

  public ProfileDetailHeaderLayout_ViewBinding(final ProfileDetailHeaderLayout target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with the string naming the binding in that error; the clicked
    // view is passed on, so the listener can tell the areas apart.
    view = Utils.findRequiredView(source, R.id.view_friends, "method 'onFriendLayoutClick'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFriendLayoutClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fans, "method 'onFriendLayoutClick'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFriendLayoutClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_followings, "method 'onFriendLayoutClick'");
    viewFollowings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFriendLayoutClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and view references dropped so neither keeps the layout reachable.
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewFollowings.setOnClickListener(null);
    viewFollowings = null;
  }
}
