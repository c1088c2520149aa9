/*
 * Binds a flying-message row without avatar or name: a FrameLayout root holding a content
 * container and the message text. bind looks up both children in order and builds the binding only
 * when both exist; otherwise it reports the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveFlyingMessageFreeRowBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the id tv_message with other row bindings; lookups are scoped to this row's root, so
   * they do not collide.
   */
  @NonNull
  public final CustomFontTextView tvMessage;

  @NonNull
  public final LinearLayout viewContent;

  private LiveFlyingMessageFreeRowBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView tvMessage, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.viewContent = viewContent;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFlyingMessageFreeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFlyingMessageFreeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.live_flying_message_free_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFlyingMessageFreeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      // Only reached once tv_message is found, so a missing view_content is reported by its own
      // id.
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, R.id.view_content);
      if (viewContent == null) {
        id = R.id.view_content;
        break missingId;
      }

      return new LiveFlyingMessageFreeRowBinding((FrameLayout) rootView, tvMessage, viewContent);
    }
    // getResourceName turns the recorded int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
