/*
 * Binds entertainment_feed_layout by inflating it into a required parent and using that parent as
 * the root. bind needs two views, the cover ImageView and the small Fresco avatar, and throws
 * naming the first absent id. When both exist, it returns a binding that holds them with the given
 * root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;

public final class EntertainmentFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final SimpleDraweeView smallAvatar;

  private EntertainmentFeedLayoutBinding(@NonNull View rootView,
      @NonNull ImageView coverImageview, @NonNull SimpleDraweeView smallAvatar) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.smallAvatar = smallAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EntertainmentFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because NonNull is not enforced at run time and a null parent would
    // otherwise reach LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.entertainment_feed_layout, parent);
    // The content is already attached to parent by the call above, so bind searches from parent.
    return bind(parent);
  }

  @NonNull
  public static EntertainmentFeedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.small_avatar;
      SimpleDraweeView smallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatar == null) {
        break missingId;
      }

      return new EntertainmentFeedLayoutBinding(rootView, coverImageview, smallAvatar);
    }
    // Names cover_imageview when the cover is absent, otherwise small_avatar, since the search
    // stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
