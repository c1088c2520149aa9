/*
 * Binds live_popup_top_fan_layout, a LinearLayout root holding three numbered sets of views:
 * FrameLayouts viewTopFan1 to viewTopFan3, CircleImageView avatars, and SimpleDraweeView borders,
 * plus the text view tvTopfanEmpty. inflate builds the tree and passes the root to bind. bind runs
 * ten ID lookups in a fixed order, takes the root itself as viewTopFanContainer, and constructs
 * the binding. The binding does not link the sets; a shared number suffix is the only tie between
 * fields of the same slot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LivePopupTopFanLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatarTop1;

  @NonNull
  public final CircleImageView imgAvatarTop2;

  @NonNull
  public final CircleImageView imgAvatarTop3;

  /**
   * SimpleDraweeView is Fresco's image view, which loads its image from a URI or a controller.
   */
  @NonNull
  public final SimpleDraweeView imgTopFanBorder1;

  @NonNull
  public final SimpleDraweeView imgTopFanBorder2;

  @NonNull
  public final SimpleDraweeView imgTopFanBorder3;

  @NonNull
  public final CustomFontTextView tvTopfanEmpty;

  @NonNull
  public final FrameLayout viewTopFan1;

  @NonNull
  public final FrameLayout viewTopFan2;

  @NonNull
  public final FrameLayout viewTopFan3;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout viewTopFanContainer;

  private LivePopupTopFanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatarTop1, @NonNull CircleImageView imgAvatarTop2,
      @NonNull CircleImageView imgAvatarTop3, @NonNull SimpleDraweeView imgTopFanBorder1,
      @NonNull SimpleDraweeView imgTopFanBorder2, @NonNull SimpleDraweeView imgTopFanBorder3,
      @NonNull CustomFontTextView tvTopfanEmpty, @NonNull FrameLayout viewTopFan1,
      @NonNull FrameLayout viewTopFan2, @NonNull FrameLayout viewTopFan3,
      @NonNull LinearLayout viewTopFanContainer) {
    this.rootView = rootView;
    this.imgAvatarTop1 = imgAvatarTop1;
    this.imgAvatarTop2 = imgAvatarTop2;
    this.imgAvatarTop3 = imgAvatarTop3;
    this.imgTopFanBorder1 = imgTopFanBorder1;
    this.imgTopFanBorder2 = imgTopFanBorder2;
    this.imgTopFanBorder3 = imgTopFanBorder3;
    this.tvTopfanEmpty = tvTopfanEmpty;
    this.viewTopFan1 = viewTopFan1;
    this.viewTopFan2 = viewTopFan2;
    this.viewTopFan3 = viewTopFan3;
    this.viewTopFanContainer = viewTopFanContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as LinearLayout. It is the same object as
    // viewTopFanContainer.
    return rootView;
  }

  @NonNull
  public static LivePopupTopFanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopupTopFanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching happens
    // below, by hand.
    View root = inflater.inflate(R.layout.live_popup_top_fan_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopupTopFanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order: avatars, then borders, then the empty text, then the slots. If
    // img_avatar_top_2 and view_top_fan3 are both absent, the break happens at img_avatar_top_2
    // and only that ID is reported.
    missingId: {
      id = R.id.img_avatar_top_1;
      // The cast to CircleImageView happens at this assignment, so a view of another class under
      // this ID throws a ClassCastException instead of returning null.
      CircleImageView imgAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.img_avatar_top_2;
      CircleImageView imgAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.img_avatar_top_3;
      CircleImageView imgAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_border_1;
      SimpleDraweeView imgTopFanBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFanBorder1 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_border_2;
      SimpleDraweeView imgTopFanBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFanBorder2 == null) {
        break missingId;
      }

      id = R.id.img_top_fan_border_3;
      SimpleDraweeView imgTopFanBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFanBorder3 == null) {
        break missingId;
      }

      id = R.id.tv_topfan_empty;
      CustomFontTextView tvTopfanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTopfanEmpty == null) {
        break missingId;
      }

      id = R.id.view_top_fan1;
      FrameLayout viewTopFan1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan1 == null) {
        break missingId;
      }

      id = R.id.view_top_fan2;
      FrameLayout viewTopFan2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan2 == null) {
        break missingId;
      }

      id = R.id.view_top_fan3;
      FrameLayout viewTopFan3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFan3 == null) {
        break missingId;
      }

      // The container is the root itself. findChildViewById searches only descendants, so the root
      // is cast instead. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout viewTopFanContainer = (LinearLayout) rootView;

      // Reached only with all ten children found, so every public field is non-null.
      return new LivePopupTopFanLayoutBinding((LinearLayout) rootView, imgAvatarTop1, imgAvatarTop2,
          imgAvatarTop3, imgTopFanBorder1, imgTopFanBorder2, imgTopFanBorder3, tvTopfanEmpty,
          viewTopFan1, viewTopFan2, viewTopFan3, viewTopFanContainer);
    }
    // Converts the stored ID to its resource name, for example <package>:id/tv_topfan_empty when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
