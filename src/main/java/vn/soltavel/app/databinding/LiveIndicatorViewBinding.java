/*
 * Binds the live indicator layout, exposing its icon view and its text label. inflate attaches the
 * layout to a required parent and binds against that parent. bind checks live_icon and then
 * live_label, and throws a NullPointerException naming the first one that cannot be found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.LiveIconView;

public final class LiveIndicatorViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveIconView liveIcon;

  @NonNull
  public final CustomFontTextView liveLabel;

  private LiveIndicatorViewBinding(@NonNull View rootView, @NonNull LiveIconView liveIcon,
      @NonNull CustomFontTextView liveLabel) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.liveLabel = liveLabel;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, the break happens at live_icon, so only that name appears in the
    // message; a view with the right ID but another class fails with ClassCastException instead.
    missingId: {
      id = R.id.live_icon;
      LiveIconView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_label;
      CustomFontTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      return new LiveIndicatorViewBinding(rootView, liveIcon, liveLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
