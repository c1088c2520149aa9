/*
 * Binds the dialog_check_in_result_layout layout, a ConstraintLayout root holding two guidelines,
 * a CheckInResultLayout and a CheckInRewardsLayout, to typed fields. bind resolves the required
 * children in order, checking each for null, and throws naming the first one missing. The root is
 * exposed twice: through getRoot from the private root field, and as the public rootView field,
 * both referring to the same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.checkin.CheckInResultLayout;
import vn.soltavel.app.ui.main.profile.checkin.CheckInRewardsLayout;

public final class DialogCheckInResultLayoutBinding {
  /**
   * Returned by getRoot; it refers to the same view as the public rootView field, since bind
   * passes the one root for both.
   */
  private final ConstraintLayout root;

  @NonNull
  public final Guideline bottomBaseline;

  @NonNull
  public final CheckInResultLayout checkInResultLayout;

  @NonNull
  public final CheckInRewardsLayout checkInRewardLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline topBaseline;

  /**
   * rootView and rootView2 are both the root given to bind, cast to ConstraintLayout; the first
   * fills root and the second fills the public rootView field.
   */
  private DialogCheckInResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomBaseline, @NonNull CheckInResultLayout checkInResultLayout,
      @NonNull CheckInRewardsLayout checkInRewardLayout, @NonNull ConstraintLayout rootView2,
      @NonNull Guideline topBaseline) {
    this.root = rootView;
    this.bottomBaseline = bottomBaseline;
    this.checkInResultLayout = checkInResultLayout;
    this.checkInRewardLayout = checkInRewardLayout;
    this.rootView = rootView2;
    this.topBaseline = topBaseline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCheckInResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_in_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_baseline;
      Guideline bottomBaseline = ViewBindings.findChildViewById(rootView, id);
      if (bottomBaseline == null) {
        break missingId;
      }

      id = R.id.check_in_result_layout;
      CheckInResultLayout checkInResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInResultLayout == null) {
        break missingId;
      }

      id = R.id.check_in_reward_layout;
      CheckInRewardsLayout checkInRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInRewardLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException once the first three children are found, before top_baseline is
      // checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.top_baseline;
      Guideline topBaseline = ViewBindings.findChildViewById(rootView, id);
      if (topBaseline == null) {
        break missingId;
      }

      return new DialogCheckInResultLayoutBinding((ConstraintLayout) rootView, bottomBaseline,
          checkInResultLayout, checkInRewardLayout, rootView2, topBaseline);
    }
    // id holds the id of the lookup that returned null; getResourceName turns it into a readable
    // name such as "vn.soltavel.app:id/top_baseline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
