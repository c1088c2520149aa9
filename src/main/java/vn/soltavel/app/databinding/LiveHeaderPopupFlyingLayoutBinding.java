/*
 * Holds typed references to the title text, the location text and the inner LinearLayout of the
 * header's flying popup layout. inflate expands the layout into a given parent and binds that
 * parent, while bind can be called on any view that already holds these children. Both paths end
 * in the same lookup sequence, which throws if any of the three views is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveHeaderPopupFlyingLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView tvLocation;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final LinearLayout viewFlyingChild;

  private LiveHeaderPopupFlyingLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView tvLocation, @NonNull CustomFontTextView tvTitle,
      @NonNull LinearLayout viewFlyingChild) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewFlyingChild = viewFlyingChild;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHeaderPopupFlyingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation; on success the layout
    // is attached to parent, and getRoot returns parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_header_popup_flying_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveHeaderPopupFlyingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path after the block reports whichever ID
    // broke out first; tv_location is checked before tv_title, and view_flying_child comes last.
    missingId: {
      id = R.id.tv_location;
      CustomFontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_flying_child;
      LinearLayout viewFlyingChild = ViewBindings.findChildViewById(rootView, id);
      if (viewFlyingChild == null) {
        break missingId;
      }

      return new LiveHeaderPopupFlyingLayoutBinding(rootView, tvLocation, tvTitle,
          viewFlyingChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
