/*
 * Gives typed access to the views of the popup_report_user layout, so callers can use them without
 * looking each one up by id. The inflate overloads build the view tree from the layout and pass
 * its root to bind. bind looks up every required child in a fixed order and returns a binding that
 * holds all of them, or throws with the name of the first id it could not find. The root is cast
 * to ConstraintLayout, so binding only works on a tree whose top view has that type. All fields
 * are final and are set once, in the private constructor.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class PopupReportUserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badLanguageChip;

  /**
   * Flow is the ConstraintLayout helper that arranges the views it references; it is looked up and
   * required like the real child views.
   */
  @NonNull
  public final Flow chips;

  @NonNull
  public final TextView illegalBehaviorChip;

  @NonNull
  public final TextView inappropriateAvatarChip;

  @NonNull
  public final TextView nudityChip;

  @NonNull
  public final TextView otherChip;

  /**
   * The only field typed as a CheckBox, so its checked state can be read directly from the
   * binding.
   */
  @NonNull
  public final CheckBox preventContactingBtn;

  @NonNull
  public final TextView submitAndLeaveButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  private PopupReportUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badLanguageChip, @NonNull Flow chips, @NonNull TextView illegalBehaviorChip,
      @NonNull TextView inappropriateAvatarChip, @NonNull TextView nudityChip,
      @NonNull TextView otherChip, @NonNull CheckBox preventContactingBtn,
      @NonNull TextView submitAndLeaveButton, @NonNull TextView submitButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badLanguageChip = badLanguageChip;
    this.chips = chips;
    this.illegalBehaviorChip = illegalBehaviorChip;
    this.inappropriateAvatarChip = inappropriateAvatarChip;
    this.nudityChip = nudityChip;
    this.otherChip = otherChip;
    this.preventContactingBtn = preventContactingBtn;
    this.submitAndLeaveButton = submitAndLeaveButton;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached tree and has to add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false and then adds the view by hand, so root is the
    // layout's own top view and not the parent, which is the view bind expects. If attachToParent
    // is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.popup_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReportUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // failed. Lookups after the first failure never run.
    missingId: {
      id = R.id.bad_language_chip;
      TextView badLanguageChip = ViewBindings.findChildViewById(rootView, id);
      if (badLanguageChip == null) {
        break missingId;
      }

      id = R.id.chips;
      Flow chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.illegal_behavior_chip;
      TextView illegalBehaviorChip = ViewBindings.findChildViewById(rootView, id);
      if (illegalBehaviorChip == null) {
        break missingId;
      }

      id = R.id.inappropriate_avatar_chip;
      TextView inappropriateAvatarChip = ViewBindings.findChildViewById(rootView, id);
      if (inappropriateAvatarChip == null) {
        break missingId;
      }

      id = R.id.nudity_chip;
      TextView nudityChip = ViewBindings.findChildViewById(rootView, id);
      if (nudityChip == null) {
        break missingId;
      }

      id = R.id.other_chip;
      TextView otherChip = ViewBindings.findChildViewById(rootView, id);
      if (otherChip == null) {
        break missingId;
      }

      id = R.id.preventContactingBtn;
      CheckBox preventContactingBtn = ViewBindings.findChildViewById(rootView, id);
      if (preventContactingBtn == null) {
        break missingId;
      }

      id = R.id.submit_and_leave_button;
      TextView submitAndLeaveButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAndLeaveButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout,
      // even when every child id is found.
      return new PopupReportUserBinding((ConstraintLayout) rootView, badLanguageChip, chips,
          illegalBehaviorChip, inappropriateAvatarChip, nudityChip, otherChip, preventContactingBtn,
          submitAndLeaveButton, submitButton, title);
    }
    // Reached only through a break. For example, if bad_language_chip is found but chips is not,
    // id still holds R.id.chips, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
