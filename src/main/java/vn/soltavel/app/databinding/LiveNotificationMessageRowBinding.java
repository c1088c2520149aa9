/*
 * Binds live_notification_message_row, whose ConstraintLayout root holds one
 * MultiLineWrappingTextView. Inflation creates the row unattached and adds it to parent only when
 * attachToParent is true. It then hands the row root to bind, which returns the binding or throws,
 * naming tv_message.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.MultiLineWrappingTextView;

public final class LiveNotificationMessageRowBinding {
  private final @NonNull ConstraintLayout rootView;

  @NonNull
  public final MultiLineWrappingTextView tvMessage;

  private LiveNotificationMessageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiLineWrappingTextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNotificationMessageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_message;
      MultiLineWrappingTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing tv_message is reported by id before a wrongly
      // typed root could fail with ClassCastException.
      return new LiveNotificationMessageRowBinding((ConstraintLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveNotificationMessageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNotificationMessageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; adding is left to the check below.
    View root = inflater.inflate(R.layout.live_notification_message_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
