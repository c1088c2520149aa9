/*
 * Binds the room_admin_row layout, whose ConstraintLayout root holds an avatar, texts for
 * diamonds, level and name, a remove-admin button, a crown image, and the guideline and space used
 * for positioning. Both inflate overloads funnel into bind, which resolves the eight children in a
 * fixed order and returns a binding only when every one is present. Positioning helpers such as
 * middleGuideline and middleSpace are required just like the visible views, so removing one from
 * the layout makes bind throw. getRoot returns the row itself.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class RoomAdminRowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CustomFontTextView donatedDiamonds;

  @NonNull
  public final CustomFontTextView level;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final CustomFontTextView removeAdminButton;

  @NonNull
  public final ImageView topFanCrown;

  private RoomAdminRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull CustomFontTextView donatedDiamonds,
      @NonNull CustomFontTextView level, @NonNull Guideline middleGuideline,
      @NonNull Space middleSpace, @NonNull CustomFontTextView name,
      @NonNull CustomFontTextView removeAdminButton, @NonNull ImageView topFanCrown) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.donatedDiamonds = donatedDiamonds;
    this.level = level;
    this.middleGuideline = middleGuideline;
    this.middleSpace = middleSpace;
    this.name = name;
    this.removeAdminButton = removeAdminButton;
    this.topFanCrown = topFanCrown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAdminRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAdminRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.room_admin_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAdminRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception reports the first missing child in
    // declaration order; for example, with avatar, donated_diamonds and level found but
    // middle_guideline absent, the message carries middle_guideline's resource name.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.donated_diamonds;
      CustomFontTextView donatedDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (donatedDiamonds == null) {
        break missingId;
      }

      id = R.id.level;
      CustomFontTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.middle_space;
      Space middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove_admin_button;
      CustomFontTextView removeAdminButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdminButton == null) {
        break missingId;
      }

      id = R.id.top_fan_crown;
      ImageView topFanCrown = ViewBindings.findChildViewById(rootView, id);
      if (topFanCrown == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new RoomAdminRowBinding((ConstraintLayout) rootView, avatar, donatedDiamonds, level,
          middleGuideline, middleSpace, name, removeAdminButton, topFanCrown);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable; it throws NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
