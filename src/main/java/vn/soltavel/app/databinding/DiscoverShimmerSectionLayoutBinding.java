/*
 * Binds the discover_shimmer_section_layout resource, a ConstraintLayout root with three
 * ShimmerFrameLayout children for the item list, the see-more area and the section title. inflate
 * inflates the root detached and adds it to parent only when asked. bind looks up the three
 * shimmer views in a fixed order. It either builds the binding with the root cast to
 * ConstraintLayout or throws an exception naming the first id that was not found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.soltavel.app.R;

public final class DiscoverShimmerSectionLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout discoverShimmerItemList;

  @NonNull
  public final ShimmerFrameLayout discoverShimmerMore;

  @NonNull
  public final ShimmerFrameLayout discoverShimmerSectionTitle;

  private DiscoverShimmerSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout discoverShimmerItemList,
      @NonNull ShimmerFrameLayout discoverShimmerMore,
      @NonNull ShimmerFrameLayout discoverShimmerSectionTitle) {
    this.rootView = rootView;
    this.discoverShimmerItemList = discoverShimmerItemList;
    this.discoverShimmerMore = discoverShimmerMore;
    this.discoverShimmerSectionTitle = discoverShimmerSectionTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverShimmerSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverShimmerSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only place the root joins
    // parent, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.discover_shimmer_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverShimmerSectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // The lookups run item list, more, section title; a null at any step breaks out, so later
    // views are not searched once one is missing.
    missingId: {
      id = R.id.discover_shimmer_item_list;
      ShimmerFrameLayout discoverShimmerItemList = ViewBindings.findChildViewById(rootView, id);
      if (discoverShimmerItemList == null) {
        break missingId;
      }

      id = R.id.discover_shimmer_more;
      ShimmerFrameLayout discoverShimmerMore = ViewBindings.findChildViewById(rootView, id);
      if (discoverShimmerMore == null) {
        break missingId;
      }

      id = R.id.discover_shimmer_section_title;
      ShimmerFrameLayout discoverShimmerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverShimmerSectionTitle == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new DiscoverShimmerSectionLayoutBinding((ConstraintLayout) rootView,
          discoverShimmerItemList, discoverShimmerMore, discoverShimmerSectionTitle);
    }
    // For example, if only the section-title shimmer is missing, id holds
    // discover_shimmer_section_title's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
