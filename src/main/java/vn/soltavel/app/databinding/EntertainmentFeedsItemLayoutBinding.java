/*
 * Binds entertainment_feeds_item_layout, whose root is itself an EntertainmentFeedLayout and which
 * has no other bound views. bind only null-checks and casts the root, so unlike the id-based
 * bindings it has no missing-view error. A root of another type fails with ClassCastException.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EntertainmentFeedLayout;

public final class EntertainmentFeedsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final EntertainmentFeedLayout rootView;

  /**
   * Same object as rootView, exposed under a field name for callers.
   */
  @NonNull
  public final EntertainmentFeedLayout entertainmentFeedLayout;

  private EntertainmentFeedsItemLayoutBinding(@NonNull EntertainmentFeedLayout rootView,
      @NonNull EntertainmentFeedLayout entertainmentFeedLayout) {
    this.rootView = rootView;
    this.entertainmentFeedLayout = entertainmentFeedLayout;
  }

  @Override
  @NonNull
  public EntertainmentFeedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntertainmentFeedsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntertainmentFeedsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent passed only for layout params, then added by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.entertainment_feeds_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntertainmentFeedsItemLayoutBinding bind(@NonNull View rootView) {
    // Manual check, because the NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EntertainmentFeedLayout entertainmentFeedLayout = (EntertainmentFeedLayout) rootView;

    return new EntertainmentFeedsItemLayoutBinding((EntertainmentFeedLayout) rootView, entertainmentFeedLayout);
  }
}
