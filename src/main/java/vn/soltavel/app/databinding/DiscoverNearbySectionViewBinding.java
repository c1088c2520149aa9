/*
 * Binds the discover_nearby_section_view resource, whose root is itself a
 * DiscoverNearbySectionView and the only view exposed. bind skips child lookups entirely: it casts
 * the root and stores the same instance in both rootView and sectionView.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.DiscoverNearbySectionView;

public final class DiscoverNearbySectionViewBinding {
  @NonNull
  private final DiscoverNearbySectionView rootView;

  @NonNull
  public final DiscoverNearbySectionView sectionView;

  private DiscoverNearbySectionViewBinding(@NonNull DiscoverNearbySectionView rootView,
      @NonNull DiscoverNearbySectionView sectionView) {
    this.rootView = rootView;
    this.sectionView = sectionView;
  }

  @NonNull
  public DiscoverNearbySectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverNearbySectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverNearbySectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.discover_nearby_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverNearbySectionViewBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so a null root is rejected here with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DiscoverNearbySectionView throws ClassCastException, so the layout's
    // top element must be that widget.
    DiscoverNearbySectionView sectionView = (DiscoverNearbySectionView) rootView;

    return new DiscoverNearbySectionViewBinding((DiscoverNearbySectionView) rootView, sectionView);
  }
}
