/*
 * Binds a floating streaming view whose layout is inflated straight into a caller-supplied parent.
 * inflate adds R.layout.game_streaming_floating_view to parent, then binds parent itself, so the
 * binding's root is that parent rather than a new view. bind then finds a start TextView, a
 * CircleImageView avatar, and chat and view counter TextViews beneath it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class GameStreamingFloatingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvChatCounter;

  @NonNull
  public final TextView tvViewCounter;

  private GameStreamingFloatingViewBinding(@NonNull View rootView, @NonNull TextView btnStart,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvChatCounter,
      @NonNull TextView tvViewCounter) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivAvatar = ivAvatar;
    this.tvChatCounter = tvChatCounter;
    this.tvViewCounter = tvViewCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStreamingFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is "parent", instead of failing inside
    // the inflater.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it; this
    // class offers no detached form.
    inflater.inflate(R.layout.game_streaming_floating_view, parent);
    // Binding parent rather than the inflate result means lookups search the whole parent,
    // including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static GameStreamingFloatingViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_counter;
      TextView tvChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCounter == null) {
        break missingId;
      }

      id = R.id.tv_view_counter;
      TextView tvViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCounter == null) {
        break missingId;
      }

      return new GameStreamingFloatingViewBinding(rootView, btnStart, ivAvatar, tvChatCounter,
          tvViewCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
