/*
 * Binds the views of the pk_matching_layout resource to typed fields. inflate creates the tree
 * with a FrameLayout root and passes it to bind. bind fetches nine children by ID in a fixed order
 * and builds the binding only when all of them exist; otherwise it throws with the first missing
 * ID. viewRoot here is a LinearLayout child found by ID, not the root that getRoot returns.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class PkMatchingLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final CustomFontTextView titleInvite;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final FrameLayout tooltipLayout;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final LinearLayout viewRoot;

  private PkMatchingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull EmptyDataLayout emptyLayout, @NonNull ImageView icHelp,
      @NonNull ProgressLayout progressLayout, @NonNull CustomFontTextView titleInvite,
      @NonNull LinearLayout titleLayout, @NonNull FrameLayout tooltipLayout,
      @NonNull TextView tooltipText, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.emptyLayout = emptyLayout;
    this.icHelp = icHelp;
    this.progressLayout = progressLayout;
    this.titleInvite = titleInvite;
    this.titleLayout = titleLayout;
    this.tooltipLayout = tooltipLayout;
    this.tooltipText = tooltipText;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the root's layout parameters.
    // parent.addView runs below only when attachToParent is true, and a null parent in that case
    // throws.
    View root = inflater.inflate(R.layout.pk_matching_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkMatchingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // This order decides which ID is reported when several are missing: arrow is checked first
      // and viewRoot last.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icHelp;
      ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.titleInvite;
      CustomFontTextView titleInvite = ViewBindings.findChildViewById(rootView, id);
      if (titleInvite == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      FrameLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // Despite its name this is a descendant found by ID, not the root, and it is a different
      // object from the FrameLayout that getRoot returns.
      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Only the outer root is cast. A root that is not a FrameLayout throws ClassCastException
      // after all nine lookups have succeeded.
      return new PkMatchingLayoutBinding((FrameLayout) rootView, arrow, emptyLayout, icHelp,
          progressLayout, titleInvite, titleLayout, tooltipLayout, tooltipText, viewRoot);
    }
    // Example: with only tooltipText missing, the first seven lookups pass and id stays
    // R.id.tooltipText. The message reads "Missing required view with ID: " followed by the
    // package name and ":id/tooltipText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
