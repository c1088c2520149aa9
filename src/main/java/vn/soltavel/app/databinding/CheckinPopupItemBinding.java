/*
 * Binds one check-in popup item, a FrameLayout root layered with background images, the gift
 * image, a received icon, a description and a dimming view. A view from either inflate overload,
 * or one the caller supplies, goes to bind. bind resolves six children in order and throws, naming
 * the first that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class CheckinPopupItemBinding {
  @NonNull
  public final ImageView giftBackground;

  @NonNull
  public final TextView giftDescription;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView giftReceivedIcon;

  @NonNull
  public final ImageView giftTodayBackground;

  /**
   * vgYesterday is the root FrameLayout itself, the same instance as rootLayout.
   */
  @NonNull
  public final FrameLayout vgYesterday;

  @NonNull
  public final View viewDim;

  @NonNull
  private final FrameLayout rootLayout;

  private CheckinPopupItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView giftBackground, @NonNull TextView giftDescription,
      @NonNull ImageView giftImage, @NonNull ImageView giftReceivedIcon,
      @NonNull ImageView giftTodayBackground, @NonNull FrameLayout vgYesterday,
      @NonNull View viewDim) {
    this.rootLayout = rootLayout;
    this.giftBackground = giftBackground;
    this.giftDescription = giftDescription;
    this.giftImage = giftImage;
    this.giftReceivedIcon = giftReceivedIcon;
    this.giftTodayBackground = giftTodayBackground;
    this.vgYesterday = vgYesterday;
    this.viewDim = viewDim;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static CheckinPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent there are no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.checkin_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinPopupItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress; e.g. a missing gift_today_background leaves id at
    // R.id.gift_today_background when the block breaks, and the message names it.
    int id;
    missingId: {
      id = R.id.gift_background;
      ImageView giftBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground == null) {
        break missingId;
      }

      id = R.id.gift_description;
      TextView giftDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftDescription == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_received_icon;
      ImageView giftReceivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftReceivedIcon == null) {
        break missingId;
      }

      id = R.id.gift_today_background;
      ImageView giftTodayBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftTodayBackground == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it never changes id; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout vgYesterday = (FrameLayout) rootView;

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      return new CheckinPopupItemBinding((FrameLayout) rootView, giftBackground, giftDescription,
          giftImage, giftReceivedIcon, giftTodayBackground, vgYesterday, viewDim);
    }
    // Reached only through a break; the resource name makes the failing view readable in the
    // crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
