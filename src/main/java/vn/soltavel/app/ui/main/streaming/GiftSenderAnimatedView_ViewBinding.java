/*
 * Wires the child views of a GiftSenderAnimatedView into its fields and releases them again. The
 * constructor looks up each child by its resource id under a source view and assigns it to the
 * matching target field; unbind nulls those fields and drops the target reference. Bindings are
 * one-shot: after unbind the object cannot be reused.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.OutlineTextView;

public class GiftSenderAnimatedView_ViewBinding implements Unbinder {
  private GiftSenderAnimatedView target;

  public GiftSenderAnimatedView_ViewBinding(GiftSenderAnimatedView target) {
    // With no separate source, the target view is itself the root searched for its children.
    this(target, target);
  }

  public GiftSenderAnimatedView_ViewBinding(GiftSenderAnimatedView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type; the quoted field name is used in that error message.
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'mAvatarContainer'", FrameLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mAvatarFlashLight = Utils.findRequiredViewAsType(source, R.id.avatar_flash_light, "field 'mAvatarFlashLight'", ImageView.class);
    target.mDisplayNameContainer = Utils.findRequiredViewAsType(source, R.id.display_name_container, "field 'mDisplayNameContainer'", FrameLayout.class);
    target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayName'", OutlineTextView.class);
    target.mDisplayNameFlashLight = Utils.findRequiredViewAsType(source, R.id.display_name_flash_light, "field 'mDisplayNameFlashLight'", ImageView.class);
    target.mDisplayGiftNameContainer = Utils.findRequiredViewAsType(source, R.id.display_gift_name_container, "field 'mDisplayGiftNameContainer'", FrameLayout.class);
    target.mDisplayGiftName = Utils.findRequiredViewAsType(source, R.id.display_gift_name, "field 'mDisplayGiftName'", OutlineTextView.class);
    target.mDisplayGiftNameFlashLight = Utils.findRequiredViewAsType(source, R.id.display_gift_name_flash_light, "field 'mDisplayGiftNameFlashLight'", ImageView.class);
    target.mAvatarBorder = Utils.findRequiredViewAsType(source, R.id.avatar_border, "field 'mAvatarBorder'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GiftSenderAnimatedView target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the target even while
    // the fields are still being reset.
    this.target = null;

    // Nulling each field lets the target drop its references to the child views once unbound.
    target.mAvatarContainer = null;
    target.mAvatar = null;
    target.mAvatarFlashLight = null;
    target.mDisplayNameContainer = null;
    target.mDisplayName = null;
    target.mDisplayNameFlashLight = null;
    target.mDisplayGiftNameContainer = null;
    target.mDisplayGiftName = null;
    target.mDisplayGiftNameFlashLight = null;
    target.mAvatarBorder = null;
  }
}
