/*
 * Binds the dialog_control_user layout to typed fields: a ConstraintLayout root with a
 * LinearLayout menu, a ProgressLayout and eight text views named as actions on a user, among them
 * mute, unmute, kick out, report and admin changes. inflate builds the tree and hands its root to
 * bind. bind resolves all ten required children in order and returns a binding only when every
 * lookup finds its view; otherwise it throws, naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class DialogControlUserBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout only after all ten lookups
   * succeed.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView cancelButton;

  @NonNull
  public final CustomFontTextView kickOutButton;

  @NonNull
  public final CustomFontTextView listAdminButton;

  /**
   * Required like the buttons: bind fails if the layout lacks main_menu_layout, even when every
   * button exists.
   */
  @NonNull
  public final LinearLayout mainMenuLayout;

  @NonNull
  public final CustomFontTextView muteButton;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final CustomFontTextView removeAdminButton;

  @NonNull
  public final CustomFontTextView reportButton;

  @NonNull
  public final CustomFontTextView setAdminButton;

  @NonNull
  public final CustomFontTextView unmuteButton;

  /**
   * Private, so instances come only from bind, after each of the ten views has been checked for
   * null.
   */
  private DialogControlUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView cancelButton, @NonNull CustomFontTextView kickOutButton,
      @NonNull CustomFontTextView listAdminButton, @NonNull LinearLayout mainMenuLayout,
      @NonNull CustomFontTextView muteButton, @NonNull ProgressLayout progressLayout,
      @NonNull CustomFontTextView removeAdminButton, @NonNull CustomFontTextView reportButton,
      @NonNull CustomFontTextView setAdminButton, @NonNull CustomFontTextView unmuteButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.kickOutButton = kickOutButton;
    this.listAdminButton = listAdminButton;
    this.mainMenuLayout = mainMenuLayout;
    this.muteButton = muteButton;
    this.progressLayout = progressLayout;
    this.removeAdminButton = removeAdminButton;
    this.reportButton = reportButton;
    this.setAdminButton = setAdminButton;
    this.unmuteButton = unmuteButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, and this one-argument form cannot
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; the parent only supplies layout params
    // here and addView below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_control_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlUserBinding bind(@NonNull View rootView) {
    // Lookups run in field order with id set just before each, so id names the first view not
    // found; for example, with every view present except unmute_button, all nine earlier lookups
    // pass and the break leaves id equal to R.id.unmute_button.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id, so a root without these children leads to the exception below rather than to a null
      // field.
      CustomFontTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.kick_out_button;
      CustomFontTextView kickOutButton = ViewBindings.findChildViewById(rootView, id);
      if (kickOutButton == null) {
        break missingId;
      }

      id = R.id.list_admin_button;
      CustomFontTextView listAdminButton = ViewBindings.findChildViewById(rootView, id);
      if (listAdminButton == null) {
        break missingId;
      }

      id = R.id.main_menu_layout;
      LinearLayout mainMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLayout == null) {
        break missingId;
      }

      id = R.id.mute_button;
      CustomFontTextView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.remove_admin_button;
      CustomFontTextView removeAdminButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdminButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      CustomFontTextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.set_admin_button;
      CustomFontTextView setAdminButton = ViewBindings.findChildViewById(rootView, id);
      if (setAdminButton == null) {
        break missingId;
      }

      id = R.id.unmute_button;
      CustomFontTextView unmuteButton = ViewBindings.findChildViewById(rootView, id);
      if (unmuteButton == null) {
        break missingId;
      }

      return new DialogControlUserBinding((ConstraintLayout) rootView, cancelButton, kickOutButton,
          listAdminButton, mainMenuLayout, muteButton, progressLayout, removeAdminButton,
          reportButton, setAdminButton, unmuteButton);
    }
    // getResourceName gives the full name of the missing id, such as
    // "vn.soltavel.app:id/mute_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
