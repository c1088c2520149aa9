/*
 * Binds the dialog_check_in_rewards_layout layout to typed fields, looking up the same four child
 * ids as the check-in result layout binding: two guidelines, a CheckInResultLayout and a
 * CheckInRewardsLayout under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind, which checks each child in order and throws naming the first one missing. The root
 * reaches callers both through getRoot and through the public rootView field.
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

public final class DialogCheckInRewardsLayoutBinding {
  /**
   * Returned by getRoot; bind passes the same root for this field and for rootView, so both name
   * one view.
   */
  private final ConstraintLayout root;

  @NonNull
  public final Guideline bottomBaseline;

  @NonNull
  public final CheckInResultLayout checkInResultLayout;

  @NonNull
  public final CheckInRewardsLayout checkInRewardLayout;

  /**
   * Public alias of the root: no child with this id is searched for, since it is the bound root
   * itself cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline topBaseline;

  private DialogCheckInRewardsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCheckInRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root;
    // attaching waits for addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_check_in_rewards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInRewardsLayoutBinding bind(@NonNull View rootView) {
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

      // This cast runs after three lookups have succeeded, so a root of another type throws
      // ClassCastException before top_baseline is ever looked up.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.top_baseline;
      Guideline topBaseline = ViewBindings.findChildViewById(rootView, id);
      if (topBaseline == null) {
        break missingId;
      }

      return new DialogCheckInRewardsLayoutBinding((ConstraintLayout) rootView, bottomBaseline,
          checkInResultLayout, checkInRewardLayout, rootView2, topBaseline);
    }
    // The exception names the view by its full resource name, such as
    // "vn.soltavel.app:id/top_baseline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
