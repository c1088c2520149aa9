/*
 * Gives typed access to the chat toolbar layout, whose Toolbar root holds the contact avatar, the
 * contact name and an avatar loading spinner. Every inflate goes through bind, which checks the
 * three children in a fixed order and throws on the first absent one, so a returned binding never
 * holds a null view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ChatToolbarLayoutBinding {
  @NonNull
  public final CircleImageView contactAvatar;

  @NonNull
  public final CustomFontTextView contactName;

  @NonNull
  public final ProgressBar loadingAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final Toolbar rootLayout;

  private ChatToolbarLayoutBinding(@NonNull Toolbar rootLayout,
      @NonNull CircleImageView contactAvatar, @NonNull CustomFontTextView contactName,
      @NonNull ProgressBar loadingAvatar, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contactAvatar = contactAvatar;
    this.contactName = contactName;
    this.loadingAvatar = loadingAvatar;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public Toolbar getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ChatToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent; attaching is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarLayoutBinding bind(@NonNull View rootView) {
    // Lookups run avatar, then name, then spinner; id keeps the last id tried, so a missing name
    // reports contact_name even though the avatar was found.
    int id;
    missingId: {
      id = R.id.contact_avatar;
      CircleImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contact_name;
      CustomFontTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.loading_avatar;
      ProgressBar loadingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loadingAvatar == null) {
        break missingId;
      }

      // The toolbar field is the root itself, the same instance getRootLayout returns.
      Toolbar toolbar = (Toolbar) rootView;

      return new ChatToolbarLayoutBinding((Toolbar) rootView, contactAvatar, contactName,
          loadingAvatar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
