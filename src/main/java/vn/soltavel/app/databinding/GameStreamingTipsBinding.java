/*
 * Binds the streaming tips panel: inflate builds R.layout.game_streaming_tips, and bind finds the
 * TextView btn_hide_tips under the LinearLayout root, throwing if it is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GameStreamingTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child the binding exposes; set on every returned binding.
   */
  @NonNull
  public final TextView btnHideTips;

  private GameStreamingTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHideTips) {
    this.rootView = rootView;
    this.btnHideTips = btnHideTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStreamingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStreamingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is added at most once, by the addView below; a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.game_streaming_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStreamingTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_hide_tips;
      TextView btnHideTips = ViewBindings.findChildViewById(rootView, id);
      if (btnHideTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new GameStreamingTipsBinding((LinearLayout) rootView, btnHideTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message can only name btn_hide_tips, the one id looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
