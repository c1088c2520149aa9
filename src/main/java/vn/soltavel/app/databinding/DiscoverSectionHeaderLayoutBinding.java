/*
 * Binds the discover_section_header_layout resource, a section title and a see-more text, both
 * CustomFontTextView. inflate adds the layout's views to a required parent, and that parent
 * becomes the binding's root. bind finds the title and then the see-more text, and throws an
 * exception naming the first id it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DiscoverSectionHeaderLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView sectionTitle;

  @NonNull
  public final CustomFontTextView seeMoreText;

  private DiscoverSectionHeaderLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView sectionTitle, @NonNull CustomFontTextView seeMoreText) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.seeMoreText = seeMoreText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate adds the inflated views to parent, so parent must exist; it is then
    // passed to bind as the root that holds both texts.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.discover_section_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverSectionHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // The title is checked before the see-more text, so if both are absent, the message names
    // section_title.
    missingId: {
      id = R.id.section_title;
      CustomFontTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.see_more_text;
      CustomFontTextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      return new DiscoverSectionHeaderLayoutBinding(rootView, sectionTitle, seeMoreText);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
