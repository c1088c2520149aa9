/*
 * Gathers the six required views of the profile_detail_footer layout into typed fields so callers
 * skip repeated lookups. inflate adds that layout's views straight into a given parent and hands
 * the parent to bind, which finds each view by id in a fixed order and builds the instance through
 * the private constructor. A failed lookup makes bind throw instead of returning a partial object,
 * so every public field of a returned binding is non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.FriendControlButtonsLayout;

public final class ProfileDetailFooterBinding {
  /**
   * The view the lookups ran against; after inflate it is the caller's parent, not a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final CustomFontTextView tvFollow;

  @NonNull
  public final LinearLayout viewFollow;

  @NonNull
  public final LinearLayout viewFollowing;

  @NonNull
  public final FriendControlButtonsLayout viewFriendControlButtons;

  @NonNull
  public final LinearLayout viewOpenChat;

  private ProfileDetailFooterBinding(@NonNull View rootView, @NonNull ImageView imgFollow,
      @NonNull CustomFontTextView tvFollow, @NonNull LinearLayout viewFollow,
      @NonNull LinearLayout viewFollowing,
      @NonNull FriendControlButtonsLayout viewFriendControlButtons,
      @NonNull LinearLayout viewOpenChat) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.tvFollow = tvFollow;
    this.viewFollow = viewFollow;
    this.viewFollowing = viewFollowing;
    this.viewFriendControlButtons = viewFriendControlButtons;
    this.viewOpenChat = viewOpenChat;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload adds the new views to parent, so bind can search parent
    // and the returned view is not needed.
    inflater.inflate(R.layout.profile_detail_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileDetailFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding the missing id; only
    // the first absent view is reported and later ones are never searched.
    missingId: {
      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      CustomFontTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.view_follow;
      LinearLayout viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_following;
      LinearLayout viewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowing == null) {
        break missingId;
      }

      id = R.id.view_friend_control_buttons;
      FriendControlButtonsLayout viewFriendControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendControlButtons == null) {
        break missingId;
      }

      id = R.id.view_open_chat;
      LinearLayout viewOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenChat == null) {
        break missingId;
      }

      return new ProfileDetailFooterBinding(rootView, imgFollow, tvFollow, viewFollow, viewFollowing,
          viewFriendControlButtons, viewOpenChat);
    }
    // The local String reuses the label's name, which Java allows since labels have their own
    // namespace; getResourceName yields a full name such as package:id/tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
