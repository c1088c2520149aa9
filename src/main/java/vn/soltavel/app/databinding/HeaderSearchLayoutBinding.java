/*
 * Binds the header_search_layout resource: a LinearLayout root holding one LinearLayout,
 * findFacebookFriendBtn. Callers inflate a new copy, optionally adding it to a parent, or bind an
 * existing view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class HeaderSearchLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout findFacebookFriendBtn;

  private HeaderSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout findFacebookFriendBtn) {
    this.rootView = rootView;
    this.findFacebookFriendBtn = findFacebookFriendBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added with addView only when attachToParent is true; that
   * case requires a non-null parent.
   */
  @NonNull
  public static HeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // The lookup searches the root's children, so a root that itself carries
    // find_facebook_friend_btn does not satisfy it.
    missingId: {
      id = R.id.find_facebook_friend_btn;
      LinearLayout findFacebookFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (findFacebookFriendBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderSearchLayoutBinding((LinearLayout) rootView, findFacebookFriendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
