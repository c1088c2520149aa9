/*
 * Binds a toolbar layout with a back image, a find-friend image and a title text, keeping typed
 * references for the screen that shows it. inflate builds the views from friend_requests_toolbar
 * and passes the root to bind. bind finds the three children by id, reuses the root as the
 * toolbar, and throws an exception naming the first child not found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FriendRequestsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView findFriendBtn;

  /**
   * Refers to the same Toolbar as getRoot(), since bind casts the root rather than looking it up.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private FriendRequestsToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull ImageView findFriendBtn, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.findFriendBtn = findFriendBtn;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRequestsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRequestsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. addView attaches
    // afterwards on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.friend_requests_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRequestsToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // The back and find_friend_btn lookups come before the root cast. A layout missing either of
    // them reports that id, even when the root is also not a Toolbar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.find_friend_btn;
      ImageView findFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (findFriendBtn == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reaching this point means all three children were found and the root cast to Toolbar
      // succeeded.
      return new FriendRequestsToolbarBinding((Toolbar) rootView, back, findFriendBtn, toolbar,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
