/*
 * Wraps live_news_message_row: one text view under a LinearLayout root. Rows are inflated
 * unattached, added to parent only on request, then bound, so bind sees the row root rather than
 * the container.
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
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveNewsMessageRowBinding {
  private final @NonNull LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvMessage;

  private LiveNewsMessageRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNewsMessageRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the break can still name
    // tv_message.
    int id;
    missingId: {
      id = R.id.tv_message;
      CustomFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LiveNewsMessageRowBinding((LinearLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveNewsMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNewsMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while attachToRoot is false sizes the root's layout params for parent.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.live_news_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
