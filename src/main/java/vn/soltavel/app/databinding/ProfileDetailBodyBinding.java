/*
 * Gives typed access to the profile detail body: location and bio text, their separators, a
 * top-fans container, and a nested top-fan sub-layout. Unlike most bindings, it has no standalone
 * inflate. The layout is inflated straight into a caller-supplied parent, and that parent becomes
 * the binding's root, which is why the root is typed as a plain View. bind finds each child by id
 * in a fixed order. It wraps the view_topfan child in its own ProfileDetailTopFanLayoutBinding,
 * then returns a binding holding all of them, or throws, naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ProfileDetailBodyBinding {
  /**
   * Typed as View because it holds whatever parent the layout was inflated into, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references together; it is
   * required like the other children.
   */
  @NonNull
  public final Group groupLocation;

  @NonNull
  public final View separatorBio;

  @NonNull
  public final View separatorLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final CustomFontTextView tvUserBio;

  @NonNull
  public final CustomFontTextView tvUserBioLabel;

  @NonNull
  public final LinearLayout vgTopFans;

  /**
   * Holds the nested layout's binding rather than the raw view, so callers reach the top-fan
   * children through this object.
   */
  @NonNull
  public final ProfileDetailTopFanLayoutBinding viewTopfan;

  private ProfileDetailBodyBinding(@NonNull View rootView, @NonNull Group groupLocation,
      @NonNull View separatorBio, @NonNull View separatorLocation, @NonNull TextView tvLocation,
      @NonNull CustomFontTextView tvUserBio, @NonNull CustomFontTextView tvUserBioLabel,
      @NonNull LinearLayout vgTopFans, @NonNull ProfileDetailTopFanLayoutBinding viewTopfan) {
    this.rootView = rootView;
    this.groupLocation = groupLocation;
    this.separatorBio = separatorBio;
    this.separatorLocation = separatorLocation;
    this.tvLocation = tvLocation;
    this.tvUserBio = tvUserBio;
    this.tvUserBioLabel = tvUserBioLabel;
    this.vgTopFans = vgTopFans;
    this.viewTopfan = viewTopfan;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's content goes directly into it; passing null fails
    // here with a message that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind runs on parent and finds
    // the new children beneath it. Calling this twice on one parent adds a second copy of the
    // content.
    inflater.inflate(R.layout.profile_detail_body, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileDetailBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break carries the id of the view that could not be
    // found.
    missingId: {
      id = R.id.group_location;
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.separator_bio;
      View separatorBio = ViewBindings.findChildViewById(rootView, id);
      if (separatorBio == null) {
        break missingId;
      }

      id = R.id.separator_location;
      View separatorLocation = ViewBindings.findChildViewById(rootView, id);
      if (separatorLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_bio;
      CustomFontTextView tvUserBio = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBio == null) {
        break missingId;
      }

      id = R.id.tv_user_bio_label;
      CustomFontTextView tvUserBioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBioLabel == null) {
        break missingId;
      }

      id = R.id.vg_top_fans;
      LinearLayout vgTopFans = ViewBindings.findChildViewById(rootView, id);
      if (vgTopFans == null) {
        break missingId;
      }

      id = R.id.view_topfan;
      // Only the presence of view_topfan is checked here; the children inside it are resolved by
      // the nested bind call on the next line.
      View viewTopfan = ViewBindings.findChildViewById(rootView, id);
      if (viewTopfan == null) {
        break missingId;
      }
      // The nested bind searches only within viewTopfan, so the top-fan sub-layout's ids are
      // resolved in that subtree rather than in the whole body.
      ProfileDetailTopFanLayoutBinding binding_viewTopfan = ProfileDetailTopFanLayoutBinding.bind(viewTopfan);

      // No cast is needed, because the root is kept as the View that was passed in, whatever its
      // class.
      return new ProfileDetailBodyBinding(rootView, groupLocation, separatorBio, separatorLocation,
          tvLocation, tvUserBio, tvUserBioLabel, vgTopFans, binding_viewTopfan);
    }
    // For example, if the separators and labels are present but vg_top_fans is not, the message
    // names vg_top_fans, and view_topfan is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
