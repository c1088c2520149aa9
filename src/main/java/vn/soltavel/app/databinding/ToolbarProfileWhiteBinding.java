/*
 * Binds the white variant of the profile toolbar, which has a Toolbar root, to its name, user id
 * and level texts, its gender, verified and VIP icons, its action icons and its background and
 * name containers. inflate creates the root and can add it to a parent before calling bind. bind
 * looks up ten required descendants by id and casts the root once to fill the toolbar field. The
 * first missing view aborts binding with a NullPointerException that names its id, so a returned
 * binding has every field set.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarProfileWhiteBinding {
  /**
   * The inflated Toolbar root, returned by both getRoot and getRootToolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final CustomFontTextView textDisplayName;

  @NonNull
  public final CustomFontTextView textUserId;

  /**
   * A ConstraintLayout found inside the root by id; it is a descendant of the toolbar, not the
   * toolbar itself.
   */
  @NonNull
  public final ConstraintLayout toolbarLayoutBehind;

  /**
   * Refers to the same instance as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final Toolbar toolbarProfileWhite;

  @NonNull
  public final CustomFontTextView tvLevel;

  /**
   * A LinearLayout grouping the name views; only the container is referenced, not its layout.
   */
  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final ImageView viewIcDetailProfile;

  @NonNull
  public final ImageView viewIcSearch;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private: bind is the only place that calls this, after every argument has been checked for
   * null.
   */
  private ToolbarProfileWhiteBinding(@NonNull Toolbar rootView, @NonNull ImageView gender,
      @NonNull CustomFontTextView textDisplayName, @NonNull CustomFontTextView textUserId,
      @NonNull ConstraintLayout toolbarLayoutBehind, @NonNull Toolbar toolbarProfileWhite,
      @NonNull CustomFontTextView tvLevel, @NonNull LinearLayout userNameLayout,
      @NonNull ImageView verifiedIcon, @NonNull ImageView viewIcDetailProfile,
      @NonNull ImageView viewIcSearch, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.gender = gender;
    this.textDisplayName = textDisplayName;
    this.textUserId = textUserId;
    this.toolbarLayoutBehind = toolbarLayoutBehind;
    this.toolbarProfileWhite = toolbarProfileWhite;
    this.tvLevel = tvLevel;
    this.userNameLayout = userNameLayout;
    this.verifiedIcon = verifiedIcon;
    this.viewIcDetailProfile = viewIcDetailProfile;
    this.viewIcSearch = viewIcSearch;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public View getRoot() {
    return getRootToolbar();
  }

  @NonNull
  public Toolbar getRootToolbar() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached toolbar without a parent or layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs; parent, when present,
    // contributes layout parameters only.
    View root = inflater.inflate(R.layout.toolbar_profile_white, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileWhiteBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error path can name exactly the one that
    // failed.
    int id;
    missingId: {
      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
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

      id = R.id.toolbar_layout_behind;
      ConstraintLayout toolbarLayoutBehind = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutBehind == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a Toolbar throws
      // ClassCastException only if gender, both name texts and toolbar_layout_behind were all
      // found first.
      Toolbar toolbarProfileWhite = (Toolbar) rootView;

      // Lookups continue after the cast in a fixed order; with tv_level and vip_icon both missing,
      // tv_level is the one reported.
      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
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

      // The root is cast again here for rootView, giving the same object already held in
      // toolbarProfileWhite.
      return new ToolbarProfileWhiteBinding((Toolbar) rootView, gender, textDisplayName, textUserId,
          toolbarLayoutBehind, toolbarProfileWhite, tvLevel, userNameLayout, verifiedIcon,
          viewIcDetailProfile, viewIcSearch, vipIcon);
    }
    // Only a break from the labelled block reaches this line; getResourceName turns the failing id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
