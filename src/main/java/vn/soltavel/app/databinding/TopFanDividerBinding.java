/*
 * Inflates or wraps the top_fan_divider layout, whose single root view is itself the divider. The
 * binding therefore holds the same view twice, once as rootView and once as topFanDivider. bind
 * performs no child lookups and only rejects a null view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;

public final class TopFanDividerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View topFanDivider;

  private TopFanDividerBinding(@NonNull View rootView, @NonNull View topFanDivider) {
    this.rootView = rootView;
    this.topFanDivider = topFanDivider;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFanDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFanDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the root is added to parent only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.top_fan_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFanDividerBinding bind(@NonNull View rootView) {
    // With no IDs to check, the explicit null test on rootView is the only failure bind can
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View topFanDivider = rootView;

    return new TopFanDividerBinding(rootView, topFanDivider);
  }
}
