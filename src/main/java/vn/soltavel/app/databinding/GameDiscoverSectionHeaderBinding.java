/*
 * Binds a section header row with a section name text and a view-more text inside a LinearLayout
 * root. inflate creates the views from game_discover_section_header and passes the root to bind.
 * bind exposes the root again as sectionHeader, finds the two text children, and throws an
 * exception naming the first one absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class GameDiscoverSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root and getRoot(), taken by casting rather than by id lookup.
   */
  @NonNull
  public final LinearLayout sectionHeader;

  @NonNull
  public final CustomFontTextView tvSectionName;

  @NonNull
  public final CustomFontTextView tvViewMore;

  private GameDiscoverSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionHeader, @NonNull CustomFontTextView tvSectionName,
      @NonNull CustomFontTextView tvViewMore) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.tvSectionName = tvSectionName;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the header root has no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done through addView, which needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.game_discover_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverSectionHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported. id is not yet assigned here, but
      // every break below follows an assignment.
      LinearLayout sectionHeader = (LinearLayout) rootView;

      id = R.id.tv_section_name;
      CustomFontTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      CustomFontTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and sectionHeader hold
      // the same view.
      return new GameDiscoverSectionHeaderBinding((LinearLayout) rootView, sectionHeader,
          tvSectionName, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
