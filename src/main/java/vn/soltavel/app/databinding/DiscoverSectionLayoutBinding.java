/*
 * Binds the discover_section_layout resource, a RecyclerView for the section's feed list and a
 * DiscoverSectionHeaderView header. inflate adds the layout's views to a required parent, and that
 * parent serves as the root. bind looks up the list first and the header second. It returns the
 * binding only when both are present and otherwise throws an exception naming the missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.DiscoverSectionHeaderView;

public final class DiscoverSectionLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView sectionFeedsList;

  @NonNull
  public final DiscoverSectionHeaderView sectionHeader;

  private DiscoverSectionLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView sectionFeedsList, @NonNull DiscoverSectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.sectionFeedsList = sectionFeedsList;
    this.sectionHeader = sectionHeader;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate adds the inflated views to it, and
    // bind then searches that parent for the list and the header.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.discover_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverSectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // The feed list is looked up before the header, so when both are missing, the exception names
    // section_feeds_list.
    missingId: {
      id = R.id.section_feeds_list;
      RecyclerView sectionFeedsList = ViewBindings.findChildViewById(rootView, id);
      if (sectionFeedsList == null) {
        break missingId;
      }

      id = R.id.section_header;
      DiscoverSectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root is stored as a plain View, so no particular parent type is needed; only the two
      // children must be present.
      return new DiscoverSectionLayoutBinding(rootView, sectionFeedsList, sectionHeader);
    }
    // This line is reached only through a break, with id set to the id of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
