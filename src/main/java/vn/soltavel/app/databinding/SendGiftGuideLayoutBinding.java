/*
 * Binds the send_gift_guide_layout content onto a parent supplied by the caller: a send-gift
 * button, two pointer images, and the spaces and guideline that position them. inflate adds the
 * layout's views into parent and binds against parent, so getRoot returns the parent, not a view
 * from the layout. bind checks the six children in a fixed order and builds an instance only when
 * all are present, positioning helpers included.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class SendGiftGuideLayoutBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView btnSendGift;

  @NonNull
  public final Space buttonStartSpace;

  @NonNull
  public final Space buttonTopSpace;

  @NonNull
  public final ImageView giftPointer;

  @NonNull
  public final ImageView sendGiftPointer;

  @NonNull
  public final Guideline textGuideline;

  private SendGiftGuideLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView btnSendGift, @NonNull Space buttonStartSpace,
      @NonNull Space buttonTopSpace, @NonNull ImageView giftPointer,
      @NonNull ImageView sendGiftPointer, @NonNull Guideline textGuideline) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.buttonStartSpace = buttonStartSpace;
    this.buttonTopSpace = buttonTopSpace;
    this.giftPointer = giftPointer;
    this.sendGiftPointer = sendGiftPointer;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the content is inflated into it and the binding is rooted
    // there; null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the returned view is not used; bind searches parent, so lookups
    // cover parent's existing children as well as the new ones.
    inflater.inflate(R.layout.send_gift_guide_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SendGiftGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup order btn_send_gift, button_start_space, button_top_space,
    // gift_pointer, send_gift_pointer, text_guideline; for example, if only gift_pointer is
    // absent, the first three lookups pass and the message names gift_pointer.
    missingId: {
      id = R.id.btn_send_gift;
      CustomFontTextView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.button_start_space;
      Space buttonStartSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartSpace == null) {
        break missingId;
      }

      id = R.id.button_top_space;
      Space buttonTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopSpace == null) {
        break missingId;
      }

      id = R.id.gift_pointer;
      ImageView giftPointer = ViewBindings.findChildViewById(rootView, id);
      if (giftPointer == null) {
        break missingId;
      }

      id = R.id.send_gift_pointer;
      ImageView sendGiftPointer = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftPointer == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View works as the root here, unlike the row bindings
      // that cast to a concrete layout type.
      return new SendGiftGuideLayoutBinding(rootView, btnSendGift, buttonStartSpace, buttonTopSpace,
          giftPointer, sendGiftPointer, textGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
