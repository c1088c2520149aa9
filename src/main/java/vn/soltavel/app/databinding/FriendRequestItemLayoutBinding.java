/*
 * Binds a friend request row: avatar, name and id text, accept and delete image buttons, the
 * layout grouping those buttons, and an accepted label. Both inflate overloads pass the new root
 * to bind, which finds all seven children by id in a fixed order and stores them as final fields.
 * A list row can then fill or show and hide these views without searching the tree. If any child
 * is absent, bind throws a NullPointerException naming the first one missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FriendRequestItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final CustomFontTextView acceptedLabel;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final CustomFontTextView name;

  /**
   * Found by id like the other children, so it is a descendant of the root and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout responseButtonsLayout;

  @NonNull
  public final CustomFontTextView userId;

  private FriendRequestItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acceptButton, @NonNull CustomFontTextView acceptedLabel,
      @NonNull CircleImageView avatar, @NonNull ImageView deleteButton,
      @NonNull CustomFontTextView name, @NonNull LinearLayout responseButtonsLayout,
      @NonNull CustomFontTextView userId) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptedLabel = acceptedLabel;
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.name = name;
    this.responseButtonsLayout = responseButtonsLayout;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRequestItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the row's root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRequestItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. addView then attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.friend_request_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRequestItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run in field order, accept_button first and user_id last, and each null breaks out
    // with id left on the failing view. With only delete_button removed from the layout, the first
    // three lookups succeed, the fourth breaks, and the message reports delete_button.
    missingId: {
      id = R.id.accept_button;
      ImageView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accepted_label;
      CustomFontTextView acceptedLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptedLabel == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.response_buttons_layout;
      LinearLayout responseButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseButtonsLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      CustomFontTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // All seven lookups have succeeded by here. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FriendRequestItemLayoutBinding((LinearLayout) rootView, acceptButton,
          acceptedLabel, avatar, deleteButton, name, responseButtonsLayout, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
