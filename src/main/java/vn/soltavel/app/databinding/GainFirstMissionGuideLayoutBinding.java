/*
 * Binds a guide overlay whose views are inflated straight into a container the caller supplies,
 * and exposes the pointer image inside it. The container itself becomes the binding's root, so
 * getRoot returns the caller's parent rather than a new view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;

public final class GainFirstMissionGuideLayoutBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent container and not a view built from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView gainMissionPointer;

  private GainFirstMissionGuideLayoutBinding(@NonNull View rootView,
      @NonNull ImageView gainMissionPointer) {
    this.rootView = rootView;
    this.gainMissionPointer = gainMissionPointer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GainFirstMissionGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflating happens. No overload exists without a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind then searches parent
    // for the pointer image.
    inflater.inflate(R.layout.gain_first_mission_guide_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GainFirstMissionGuideLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.gain_mission_pointer;
      ImageView gainMissionPointer = ViewBindings.findChildViewById(rootView, id);
      if (gainMissionPointer == null) {
        break missingId;
      }

      // No cast is done, so the root stays a plain View and any container type is accepted.
      return new GainFirstMissionGuideLayoutBinding(rootView, gainMissionPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
