/*
 * Gives typed, field-per-view access to the edit_profile_basic_info_layout view tree, whose root
 * is a ConstraintLayout. Both inflate overloads create the tree and pass it to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind looks up each required child by id in
 * a fixed order and throws on the first one it cannot find. If every child is found, it hands them
 * all to the private constructor. All fields are final, so one instance stays tied to the single
 * tree it was built from.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

/**
 * Instances come only from bind, since the constructor is private; callers read the public fields
 * and getRoot.
 */
public final class EditProfileBasicInfoLayoutBinding implements ViewBinding {
  /**
   * The tree's root view; getRoot returns it, and basicInfoLayout points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView avatarArrow;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout basicInfoLayout;

  @NonNull
  public final ImageView bioArrow;

  @NonNull
  public final CustomFontTextView bioLabel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final CustomFontTextView editAvatarLabel;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final CustomFontTextView genderLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final CustomFontTextView nameLabel;

  @NonNull
  public final Space statusAnchor;

  @NonNull
  public final CustomFontTextView tvBio;

  @NonNull
  public final CustomFontTextView tvGender;

  @NonNull
  public final CustomFontTextView tvUserName;

  /**
   * Stores the references as given without checks; bind has already made sure none is null before
   * calling.
   */
  private EditProfileBasicInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView avatarArrow,
      @NonNull ConstraintLayout basicInfoLayout, @NonNull ImageView bioArrow,
      @NonNull CustomFontTextView bioLabel, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull CustomFontTextView editAvatarLabel,
      @NonNull ImageView genderArrow, @NonNull CustomFontTextView genderLabel,
      @NonNull Guideline guideline, @NonNull ImageView nameArrow,
      @NonNull CustomFontTextView nameLabel, @NonNull Space statusAnchor,
      @NonNull CustomFontTextView tvBio, @NonNull CustomFontTextView tvGender,
      @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarArrow = avatarArrow;
    this.basicInfoLayout = basicInfoLayout;
    this.bioArrow = bioArrow;
    this.bioLabel = bioLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.editAvatarLabel = editAvatarLabel;
    this.genderArrow = genderArrow;
    this.genderLabel = genderLabel;
    this.guideline = guideline;
    this.nameArrow = nameArrow;
    this.nameLabel = nameLabel;
    this.statusAnchor = statusAnchor;
    this.tvBio = tvBio;
    this.tvGender = tvGender;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not apply the root's layout_ parameters from
   * XML, and the result is left unattached.
   */
  @NonNull
  public static EditProfileBasicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBasicInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params; attaching is
    // done separately below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_profile_basic_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not the parent, keeps the lookups confined to this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static EditProfileBasicInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block to the throw below; reaching the
    // return means every view was found.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches only the views inside rootView and returns null when no match
      // exists, which drives the break below.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_arrow;
      ImageView avatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrow == null) {
        break missingId;
      }

      // The root itself serves as basicInfoLayout; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      ConstraintLayout basicInfoLayout = (ConstraintLayout) rootView;

      id = R.id.bio_arrow;
      ImageView bioArrow = ViewBindings.findChildViewById(rootView, id);
      if (bioArrow == null) {
        break missingId;
      }

      id = R.id.bio_label;
      CustomFontTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.edit_avatar_label;
      CustomFontTextView editAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (editAvatarLabel == null) {
        break missingId;
      }

      id = R.id.gender_arrow;
      ImageView genderArrow = ViewBindings.findChildViewById(rootView, id);
      if (genderArrow == null) {
        break missingId;
      }

      id = R.id.gender_label;
      CustomFontTextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name_arrow;
      ImageView nameArrow = ViewBindings.findChildViewById(rootView, id);
      if (nameArrow == null) {
        break missingId;
      }

      id = R.id.name_label;
      CustomFontTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.status_anchor;
      Space statusAnchor = ViewBindings.findChildViewById(rootView, id);
      if (statusAnchor == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      CustomFontTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      CustomFontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again here, so basicInfoLayout and rootView end up as the same
      // ConstraintLayout.
      return new EditProfileBasicInfoLayoutBinding((ConstraintLayout) rootView, avatar, avatarArrow,
          basicInfoLayout, bioArrow, bioLabel, divider1, divider2, divider3, editAvatarLabel,
          genderArrow, genderLabel, guideline, nameArrow, nameLabel, statusAnchor, tvBio, tvGender,
          tvUserName);
    }
    // getResourceName turns the last id tried into package:type/entry form, so a missing tv_bio
    // yields a message ending in id/tv_bio; every lookup before it had succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
