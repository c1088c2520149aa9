/*
 * Binds the discover_section_view resource, whose root is itself a DiscoverSectionView and the
 * only view exposed. bind does no child lookup: it casts the root and keeps the same instance as
 * both rootView and sectionView.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.DiscoverSectionView;

public final class DiscoverSectionViewBinding {
  @NonNull
  private final DiscoverSectionView rootView;

  @NonNull
  public final DiscoverSectionView sectionView;

  private DiscoverSectionViewBinding(@NonNull DiscoverSectionView rootView,
      @NonNull DiscoverSectionView sectionView) {
    this.rootView = rootView;
    this.sectionView = sectionView;
  }

  @NonNull
  public DiscoverSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverSectionViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, because @NonNull is not checked at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a DiscoverSectionView throws ClassCastException here.
    DiscoverSectionView sectionView = (DiscoverSectionView) rootView;

    return new DiscoverSectionViewBinding((DiscoverSectionView) rootView, sectionView);
  }
}
