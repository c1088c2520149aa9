/*
 * Binds the image and sliding layout children of switch_play_layout. inflate adds the layout's
 * views directly into the required parent and binds that parent, so getRoot returns the parent
 * passed in. bind can also be called on any view that already holds these children.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.SlidingDownLayout;
import vn.soltavel.app.ui.widget.SlidingUpLayout;

public final class SwitchPlayLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView imgDown;

  @NonNull
  public final SimpleDraweeView imgUp;

  @NonNull
  public final SlidingDownLayout slideDown;

  @NonNull
  public final SlidingUpLayout slideUp;

  private SwitchPlayLayoutBinding(@NonNull View rootView, @NonNull SimpleDraweeView imgDown,
      @NonNull SimpleDraweeView imgUp, @NonNull SlidingDownLayout slideDown,
      @NonNull SlidingUpLayout slideUp) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.slideDown = slideDown;
    this.slideUp = slideUp;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind works on parent, so a null parent is rejected here with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.switch_play_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchPlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id set to that view's id. Lookups go down, then
    // up, then the sliding layouts, so the first missing one in that order is reported.
    missingId: {
      id = R.id.img_down;
      SimpleDraweeView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      SimpleDraweeView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.slide_down;
      SlidingDownLayout slideDown = ViewBindings.findChildViewById(rootView, id);
      if (slideDown == null) {
        break missingId;
      }

      id = R.id.slide_up;
      SlidingUpLayout slideUp = ViewBindings.findChildViewById(rootView, id);
      if (slideUp == null) {
        break missingId;
      }

      // The root is stored uncast because it is the caller's parent, whose type this layout does
      // not fix.
      return new SwitchPlayLayoutBinding(rootView, imgDown, imgUp, slideDown, slideUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
