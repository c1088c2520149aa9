/*
 * Wraps the live_suggest_follow_message_row layout so callers get its follow button, the following
 * container and the message text as typed fields. inflate turns the layout resource into a view
 * tree and passes the root to bind. bind checks the three children in a fixed order and then
 * builds the instance, or it throws naming the first id it could not find.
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
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveSuggestFollowMessageRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnFollow;

  @NonNull
  public final LinearLayout btnFollowing;

  @NonNull
  public final CustomFontTextView tvMessage;

  private LiveSuggestFollowMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnFollow, @NonNull LinearLayout btnFollowing,
      @NonNull CustomFontTextView tvMessage) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnFollowing = btnFollowing;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSuggestFollowMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSuggestFollowMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout params here, and the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_suggest_follow_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSuggestFollowMessageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btn_follow, btn_following, tv_message. If both btn_follow and
      // tv_message are absent, the error names btn_follow, because the block exits at the first
      // miss.
      id = R.id.btn_follow;
      CustomFontButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_following;
      LinearLayout btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type fails
      // with ClassCastException only when every child was found.
      return new LiveSuggestFollowMessageRowBinding((LinearLayout) rootView, btnFollow,
          btnFollowing, tvMessage);
    }
    // id still holds the last id tried, which is the missing one, so getResourceName gives its
    // full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
