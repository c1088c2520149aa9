/*
 * Gives typed access to the block and report rows of the profile_action_report_menu layout: two
 * icons, two labels and a dividing view. The inflate overloads create the tree and pass its top
 * view to bind. bind checks every child id in a fixed order and returns a binding with the root
 * cast to ConstraintLayout, or throws, naming the first id not found. Each field is final and is
 * set only by the private constructor, which bind calls after every lookup succeeds. Callers reach
 * the row views through the public fields and the whole menu through getRoot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ProfileActionReportMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blockIcon;

  /**
   * Typed only as a plain View, so any widget class carrying the line1 id satisfies this binding.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatImageView reportIcon;

  @NonNull
  public final CustomFontTextView tvBlocked;

  @NonNull
  public final CustomFontTextView tvReport;

  private ProfileActionReportMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blockIcon, @NonNull View line1,
      @NonNull AppCompatImageView reportIcon, @NonNull CustomFontTextView tvBlocked,
      @NonNull CustomFontTextView tvReport) {
    this.rootView = rootView;
    this.blockIcon = blockIcon;
    this.line1 = line1;
    this.reportIcon = reportIcon;
    this.tvBlocked = tvBlocked;
    this.tvReport = tvReport;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActionReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller is responsible for placing getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActionReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the menu's own top view. Attaching afterwards,
    // by addView, needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_action_report_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActionReportMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Before each search, id is set to the view being looked up, so a break from any step leaves
    // the id of the view that was not found.
    missingId: {
      id = R.id.blockIcon;
      AppCompatImageView blockIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // findChildViewById returns null when no view with this id exists, and that null is the only
      // thing that triggers the break.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.reportIcon;
      AppCompatImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.tv_blocked;
      CustomFontTextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tv_report;
      CustomFontTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of the wrong type fails with
      // ClassCastException only after all five children have been found.
      return new ProfileActionReportMenuBinding((ConstraintLayout) rootView, blockIcon, line1,
          reportIcon, tvBlocked, tvReport);
    }
    // For example, if blockIcon and line1 are found but reportIcon is not, the message names
    // reportIcon, and tv_blocked and tv_report are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
