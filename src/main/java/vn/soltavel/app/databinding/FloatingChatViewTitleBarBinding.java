/*
 * Binds the floating chat title bar: two ImageView toggles, a title TextView and the LinearLayout
 * root, which is exposed both through getRoot and as the toolbar field. bind looks up the three
 * children by ID and fails with an exception naming the first one it cannot find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FloatingChatViewTitleBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToggleChatButton;

  @NonNull
  public final ImageView ivToggleSoundButton;

  /**
   * Always the same object getRoot returns, since bind fills it from the root rather than by ID
   * lookup.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private FloatingChatViewTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToggleChatButton, @NonNull ImageView ivToggleSoundButton,
      @NonNull LinearLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivToggleChatButton = ivToggleChatButton;
    this.ivToggleSoundButton = ivToggleSoundButton;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingChatViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingChatViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_chat_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingChatViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_toggle_chat_button;
      ImageView ivToggleChatButton = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleChatButton == null) {
        break missingId;
      }

      // Looked up after the chat toggle, so a layout lacking both reports iv_toggle_chat_button.
      id = R.id.iv_toggle_sound_button;
      ImageView ivToggleSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleSoundButton == null) {
        break missingId;
      }

      // The toolbar is the root view itself
      LinearLayout toolbar = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already thrown ClassCastException at the toolbar
      // cast, so tv_title is searched only on a LinearLayout root.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloatingChatViewTitleBarBinding((LinearLayout) rootView, ivToggleChatButton,
          ivToggleSoundButton, toolbar, tvTitle);
    }
    // Only reached by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
