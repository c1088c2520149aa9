/*
 * Wraps an inflated notify_user_item layout and keeps typed references to its avatar, two text
 * views and a switch. Both inflate overloads end in bind. bind checks that every required child
 * exists before the private constructor runs, so a finished binding never holds a null view. If a
 * child is absent, bind throws a NullPointerException that names that view's resource.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class NotifyUserItemBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before storing it here.
   */
  private final LinearLayout rootView;

  public final CircleImageView avatar;

  public final CustomFontTextView displayName;

  public final CustomFontTextView profileId;

  public final SwitchCompat swcNotifyUser;

  private NotifyUserItemBinding(LinearLayout rootView, CircleImageView avatar,
      CustomFontTextView displayName, CustomFontTextView profileId,
      SwitchCompat swcNotifyUser) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.displayName = displayName;
    this.profileId = profileId;
    this.swcNotifyUser = swcNotifyUser;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotifyUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotifyUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the view
    // is added by hand below. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.notify_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotifyUserItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.display_name;
      CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.profile_id;
      CustomFontTextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.swcNotifyUser;
      SwitchCompat swcNotifyUser = ViewBindings.findChildViewById(rootView, id);
      if (swcNotifyUser == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NotifyUserItemBinding((LinearLayout) rootView, avatar, displayName, profileId,
          swcNotifyUser);
    }
    // Only a break reaches this line, so id holds the first failed lookup. For example, a missing
    // display_name yields a name of the form package:id/display_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
