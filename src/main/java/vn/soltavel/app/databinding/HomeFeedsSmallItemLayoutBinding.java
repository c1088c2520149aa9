/*
 * Binds the small feed item layout, whose root is a SmallHomeFeedLayout with no tracked children.
 * Both inflate overloads end in bind, which only checks for null and casts. As a result,
 * smallHomeFeedLayout and getRoot refer to one view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.SmallHomeFeedLayout;

public final class HomeFeedsSmallItemLayoutBinding {
  @NonNull
  private final SmallHomeFeedLayout rootView;

  @NonNull
  public final SmallHomeFeedLayout smallHomeFeedLayout;

  private HomeFeedsSmallItemLayoutBinding(@NonNull SmallHomeFeedLayout rootView,
      @NonNull SmallHomeFeedLayout smallHomeFeedLayout) {
    this.rootView = rootView;
    this.smallHomeFeedLayout = smallHomeFeedLayout;
  }

  @NonNull
  public SmallHomeFeedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedsSmallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedsSmallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attachment waits for the addView branch, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_feeds_small_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedsSmallItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of another class throws ClassCastException.
    SmallHomeFeedLayout smallHomeFeedLayout = (SmallHomeFeedLayout) rootView;

    return new HomeFeedsSmallItemLayoutBinding((SmallHomeFeedLayout) rootView,
        smallHomeFeedLayout);
  }
}
