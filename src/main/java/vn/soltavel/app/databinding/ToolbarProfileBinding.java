/*
 * Binds the profile header layout, which has a ConstraintLayout root, to typed references for its
 * name, id and level texts, its status and gender icons, its badge row, its spacing anchors and
 * its action icons. Both inflate overloads end in bind on the inflated root. bind looks up
 * thirteen required descendants one after another, each by its own id. The first one that is
 * missing aborts binding with a NullPointerException naming it, so a returned binding holds
 * fourteen non-null references, the root included. The root's type is checked only by the final
 * cast in bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannedIcon;

  /**
   * A Space view, so it takes up room in the layout without drawing anything.
   */
  @NonNull
  public final Space endAnchor;

  @NonNull
  public final ImageView gender;

  /**
   * A LinearLayout container for badges, held as a reference to the container only, not to the
   * individual badge views.
   */
  @NonNull
  public final LinearLayout layoutBadges;

  /**
   * A nested ConstraintLayout found by id among the root's descendants; it is distinct from the
   * root.
   */
  @NonNull
  public final ConstraintLayout nameGroup;

  @NonNull
  public final Space startAnchor;

  @NonNull
  public final CustomFontTextView textDisplayName;

  @NonNull
  public final CustomFontTextView textUserId;

  @NonNull
  public final CustomFontTextView tvLevel;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final ImageView viewIcDetailProfile;

  @NonNull
  public final ImageView viewIcSearch;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private: a binding can only be created through bind, which has already checked every argument
   * for null.
   */
  private ToolbarProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannedIcon,
      @NonNull Space endAnchor, @NonNull ImageView gender, @NonNull LinearLayout layoutBadges,
      @NonNull ConstraintLayout nameGroup, @NonNull Space startAnchor,
      @NonNull CustomFontTextView textDisplayName, @NonNull CustomFontTextView textUserId,
      @NonNull CustomFontTextView tvLevel, @NonNull ImageView verifiedIcon,
      @NonNull ImageView viewIcDetailProfile, @NonNull ImageView viewIcSearch,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.bannedIcon = bannedIcon;
    this.endAnchor = endAnchor;
    this.gender = gender;
    this.layoutBadges = layoutBadges;
    this.nameGroup = nameGroup;
    this.startAnchor = startAnchor;
    this.textDisplayName = textDisplayName;
    this.textUserId = textUserId;
    this.tvLevel = tvLevel;
    this.verifiedIcon = verifiedIcon;
    this.viewIcDetailProfile = viewIcDetailProfile;
    this.viewIcSearch = viewIcSearch;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both accessors return the same instance.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root itself, which bind
    // requires; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with a null parent, addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a view is missing the error path reports
    // that exact id.
    int id;
    missingId: {
      // Lookups run in a fixed order, with banned_icon first and vip_icon last; if several views
      // are absent, the message names only the earliest.
      id = R.id.banned_icon;
      ImageView bannedIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannedIcon == null) {
        break missingId;
      }

      id = R.id.end_anchor;
      Space endAnchor = ViewBindings.findChildViewById(rootView, id);
      if (endAnchor == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.layout_badges;
      LinearLayout layoutBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadges == null) {
        break missingId;
      }

      id = R.id.name_group;
      // Found by id inside the root, so the root itself never satisfies this lookup.
      ConstraintLayout nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.start_anchor;
      Space startAnchor = ViewBindings.findChildViewById(rootView, id);
      if (startAnchor == null) {
        break missingId;
      }

      id = R.id.text_display_name;
      CustomFontTextView textDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayName == null) {
        break missingId;
      }

      id = R.id.text_user_id;
      CustomFontTextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.verified_icon;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.view_ic_detail_profile;
      ImageView viewIcDetailProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewIcDetailProfile == null) {
        break missingId;
      }

      id = R.id.view_ic_search;
      ImageView viewIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewIcSearch == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups succeed, so a wrongly
      // typed root with a missing child reports the missing id instead of a ClassCastException.
      return new ToolbarProfileBinding((ConstraintLayout) rootView, bannedIcon, endAnchor, gender,
          layoutBadges, nameGroup, startAnchor, textDisplayName, textUserId, tvLevel, verifiedIcon,
          viewIcDetailProfile, viewIcSearch, vipIcon);
    }
    // Reached only by a break; getResourceName converts the int id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
