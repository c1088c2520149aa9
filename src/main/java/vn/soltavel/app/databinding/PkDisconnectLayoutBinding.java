/*
 * Holds typed references to the views of the pk_disconnect_layout resource, so callers can reach
 * them without their own ID lookups. Both inflate methods create the view tree and pass its root
 * to bind. bind finds six required children by ID in a fixed order, then either builds the binding
 * or throws naming the first missing ID. The ConstraintLayout root is kept twice: as the private
 * rootView that getRoot returns, and as the public viewRoot field.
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
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PkDisconnectLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView btnRestartPk;

  @NonNull
  public final CustomFontTextView btnUnlink;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imgProfileAvatar;

  @NonNull
  public final CustomFontTextView tvProfileName;

  @NonNull
  public final CustomFontTextView tvUnlinkTitle;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an ID lookup, so it
   * is always the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private PkDisconnectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnRestartPk, @NonNull CustomFontTextView btnUnlink,
      @NonNull View divider, @NonNull CircleImageView imgProfileAvatar,
      @NonNull CustomFontTextView tvProfileName, @NonNull CustomFontTextView tvUnlinkTitle,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.btnRestartPk = btnRestartPk;
    this.btnUnlink = btnUnlink;
    this.divider = divider;
    this.imgProfileAvatar = imgProfileAvatar;
    this.tvProfileName = tvProfileName;
    this.tvUnlinkTitle = tvUnlinkTitle;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkDisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and it
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkDisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; parent only supplies layout parameters. When
    // attachToParent is true the root is added just below, and that step needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.pk_disconnect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required child is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static PkDisconnectLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_restart_pk;
      CustomFontTextView btnRestartPk = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartPk == null) {
        break missingId;
      }

      id = R.id.btn_unlink;
      CustomFontTextView btnUnlink = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlink == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_profile_avatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      CustomFontTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_unlink_title;
      CustomFontTextView tvUnlinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException. The cast runs
      // only after all six children were found.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new PkDisconnectLayoutBinding((ConstraintLayout) rootView, btnRestartPk, btnUnlink,
          divider, imgProfileAvatar, tvProfileName, tvUnlinkTitle, viewRoot);
    }
    // getResourceName gives the package:type/entry form, e.g. "Missing required view with ID:
    // vn.soltavel.app:id/btn_unlink".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
