/*
 * Binds a feed item layout whose root view is itself a HomeFeedLayout and which has no child
 * lookups. bind only casts the root, so getRoot and homeFeedLayout return the same object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.HomeFeedLayout;

public final class HomeFeedsItemLayoutBinding {
  @NonNull
  private final HomeFeedLayout rootView;

  @NonNull
  public final HomeFeedLayout homeFeedLayout;

  private HomeFeedsItemLayoutBinding(@NonNull HomeFeedLayout rootView,
      @NonNull HomeFeedLayout homeFeedLayout) {
    this.rootView = rootView;
    this.homeFeedLayout = homeFeedLayout;
  }

  @NonNull
  public HomeFeedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_feeds_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedsItemLayoutBinding bind(@NonNull View rootView) {
    // This guard is needed because no child lookup would otherwise touch rootView; a null root
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException. No id lookup is done, so there is no
    // missing-view error path here.
    HomeFeedLayout homeFeedLayout = (HomeFeedLayout) rootView;

    return new HomeFeedsItemLayoutBinding((HomeFeedLayout) rootView, homeFeedLayout);
  }
}
