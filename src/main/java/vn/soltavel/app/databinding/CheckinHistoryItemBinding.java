/*
 * Binds one check-in history row, a RelativeLayout root with gift images, a received icon, a
 * message text, content and image containers and a dimming overlay. Whether inflated here or
 * passed in, the row goes through bind. bind checks each required child in order and throws for
 * the first absent one, so a constructed binding never holds null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class CheckinHistoryItemBinding {
  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGiftBase;

  @NonNull
  public final ImageView imgReceivedIcon;

  @NonNull
  public final CustomFontTextView txtGiftMessage;

  @NonNull
  public final RelativeLayout vgGiftContent;

  @NonNull
  public final FrameLayout vgGiftImage;

  /**
   * Not a child: bind assigns the root RelativeLayout here, so it is the same instance as
   * rootLayout.
   */
  @NonNull
  public final RelativeLayout vgTomorrow;

  @NonNull
  public final View viewDim;

  @NonNull
  private final RelativeLayout rootLayout;

  private CheckinHistoryItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imgGift, @NonNull ImageView imgGiftBase,
      @NonNull ImageView imgReceivedIcon, @NonNull CustomFontTextView txtGiftMessage,
      @NonNull RelativeLayout vgGiftContent, @NonNull FrameLayout vgGiftImage,
      @NonNull RelativeLayout vgTomorrow, @NonNull View viewDim) {
    this.rootLayout = rootLayout;
    this.imgGift = imgGift;
    this.imgGiftBase = imgGiftBase;
    this.imgReceivedIcon = imgReceivedIcon;
    this.txtGiftMessage = txtGiftMessage;
    this.vgGiftContent = vgGiftContent;
    this.vgGiftImage = vgGiftImage;
    this.vgTomorrow = vgTomorrow;
    this.viewDim = viewDim;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static CheckinHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the row when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.checkin_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinHistoryItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception names the first missing view; e.g. with
    // every view present except vg_gift_image, id is R.id.vg_gift_image at the break and later
    // lookups never run.
    int id;
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_gift_base;
      ImageView imgGiftBase = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftBase == null) {
        break missingId;
      }

      id = R.id.img_received_icon;
      ImageView imgReceivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgReceivedIcon == null) {
        break missingId;
      }

      id = R.id.txt_gift_message;
      CustomFontTextView txtGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftMessage == null) {
        break missingId;
      }

      id = R.id.vg_gift_content;
      RelativeLayout vgGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (vgGiftContent == null) {
        break missingId;
      }

      id = R.id.vg_gift_image;
      FrameLayout vgGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (vgGiftImage == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail as missing; a root of another type
      // throws ClassCastException here instead.
      RelativeLayout vgTomorrow = (RelativeLayout) rootView;

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      return new CheckinHistoryItemBinding((RelativeLayout) rootView, imgGift, imgGiftBase,
          imgReceivedIcon, txtGiftMessage, vgGiftContent, vgGiftImage, vgTomorrow, viewDim);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
