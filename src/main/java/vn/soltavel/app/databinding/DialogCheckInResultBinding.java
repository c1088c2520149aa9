/*
 * Wraps the dialog_check_in_result layout, whose root is itself a CheckInResultLayout with no
 * child views bound, so the binding holds only that root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.checkin.CheckInResultLayout;

public final class DialogCheckInResultBinding {
  @NonNull
  private final CheckInResultLayout rootView;

  private DialogCheckInResultBinding(@NonNull CheckInResultLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public CheckInResultLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_in_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInResultBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below. The null
    // test throws NullPointerException with the message "rootView", and the cast throws
    // ClassCastException for any other root type.
    Objects.requireNonNull(rootView, "rootView");

    return new DialogCheckInResultBinding((CheckInResultLayout) rootView);
  }
}
