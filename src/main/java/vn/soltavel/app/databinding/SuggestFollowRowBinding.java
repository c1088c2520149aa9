/*
 * Binds the child views of one suggest_follow_row layout, its guidelines included, so a row can be
 * filled without repeated lookups. inflate builds the row unattached by default and hands it to
 * bind. bind resolves every child in a fixed order and either returns a complete binding or throws
 * naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class SuggestFollowRowBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final CustomFontTextView displayName;

  @NonNull
  public final CustomFontTextView level;

  @NonNull
  public final Guideline middleGuideline;

  /**
   * Typed as plain View, so any view class the layout uses for this id satisfies the lookup.
   */
  @NonNull
  public final View selectedIcon;

  @NonNull
  public final CustomFontTextView userId;

  @NonNull
  public final SimpleDraweeView vipIcon;

  private SuggestFollowRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull Guideline avatarGuideline,
      @NonNull CustomFontTextView displayName, @NonNull CustomFontTextView level,
      @NonNull Guideline middleGuideline, @NonNull View selectedIcon,
      @NonNull CustomFontTextView userId, @NonNull SimpleDraweeView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarGuideline = avatarGuideline;
    this.displayName = displayName;
    this.level = level;
    this.middleGuideline = middleGuideline;
    this.selectedIcon = selectedIcon;
    this.userId = userId;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestFollowRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestFollowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The row is attached, if at all, by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.suggest_follow_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestFollowRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the failing id behind for the error
    // message after the block.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_guideline;
      // Guidelines are looked up like any other child and are required too; a layout without one
      // fails here.
      Guideline avatarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (avatarGuideline == null) {
        break missingId;
      }

      id = R.id.display_name;
      CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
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

      id = R.id.selected_icon;
      View selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      CustomFontTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      SimpleDraweeView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new SuggestFollowRowBinding((ConstraintLayout) rootView, avatar, avatarGuideline,
          displayName, level, middleGuideline, selectedIcon, userId, vipIcon);
    }
    // Example: with avatar and avatar_guideline present but display_name absent, the break happens
    // with id equal to R.id.display_name, and getResourceName turns that into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
