/*
 * Binds the share sheet of live_share_layout, whose root must be a LinearLayout. The sheet holds
 * four share icons, each with a text label, plus a middle spacer and a cancel label. inflate
 * builds the tree, and bind resolves all ten children, each required, in declaration order,
 * throwing on the first missing id. The root is reachable both through getRoot and through the
 * public rootView field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveShareLayoutBinding {
  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareMessenger;

  @NonNull
  public final ImageView imgShareOther;

  @NonNull
  public final ImageView imgShareZalo;

  /**
   * Uses the androidx.legacy Space class, so the view with this id must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space middleSpace;

  /**
   * Public, and holding the same LinearLayout as the private root; bind assigns it from the cast
   * root instead of an id lookup, since lookups cover only descendants.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvCancel;

  @NonNull
  public final CustomFontTextView tvFacebook;

  @NonNull
  public final CustomFontTextView tvMessenger;

  @NonNull
  public final CustomFontTextView tvOther;

  @NonNull
  public final CustomFontTextView tvZalo;

  /**
   * Takes the root twice, as rootView for the private root field and as rootView_ for the public
   * rootView field; the trailing underscore only keeps the second parameter distinct from the
   * first.
   */
  private LiveShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShareFacebook,
      @NonNull ImageView imgShareMessenger, @NonNull ImageView imgShareOther,
      @NonNull ImageView imgShareZalo, @NonNull Space middleSpace,
      @NonNull LinearLayout rootView_, @NonNull CustomFontTextView tvCancel,
      @NonNull CustomFontTextView tvFacebook, @NonNull CustomFontTextView tvMessenger,
      @NonNull CustomFontTextView tvOther, @NonNull CustomFontTextView tvZalo) {
    // Inside this constructor rootView names the parameter, which shadows the public field of the
    // same name; that field is set from rootView_ below.
    this.root = rootView;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareMessenger = imgShareMessenger;
    this.imgShareOther = imgShareOther;
    this.imgShareZalo = imgShareZalo;
    this.middleSpace = middleSpace;
    this.rootView = rootView_;
    this.tvCancel = tvCancel;
    this.tvFacebook = tvFacebook;
    this.tvMessenger = tvMessenger;
    this.tvOther = tvOther;
    this.tvZalo = tvZalo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  public static LiveShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.live_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShareLayoutBinding bind(@NonNull View rootView) {
    // After a break, id names the failed lookup; for example, a tree missing tv_other and tv_zalo
    // reports tv_other.
    int id;
    missingId: {
      id = R.id.img_share_facebook;
      ImageView imgShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFacebook == null) {
        break missingId;
      }

      id = R.id.img_share_messenger;
      ImageView imgShareMessenger = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMessenger == null) {
        break missingId;
      }

      id = R.id.img_share_other;
      ImageView imgShareOther = ViewBindings.findChildViewById(rootView, id);
      if (imgShareOther == null) {
        break missingId;
      }

      id = R.id.img_share_zalo;
      ImageView imgShareZalo = ViewBindings.findChildViewById(rootView, id);
      if (imgShareZalo == null) {
        break missingId;
      }

      id = R.id.middle_space;
      Space middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-LinearLayout root, after the five lookups above have
      // already succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      CustomFontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      CustomFontTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_messenger;
      CustomFontTextView tvMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvMessenger == null) {
        break missingId;
      }

      id = R.id.tv_other;
      CustomFontTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_zalo;
      CustomFontTextView tvZalo = ViewBindings.findChildViewById(rootView, id);
      if (tvZalo == null) {
        break missingId;
      }

      return new LiveShareLayoutBinding((LinearLayout) rootView, imgShareFacebook, imgShareMessenger,
          imgShareOther, imgShareZalo, middleSpace, rootView_, tvCancel, tvFacebook, tvMessenger,
          tvOther, tvZalo);
    }
    // Converts the id to its resource name for the message; the resulting NullPointerException
    // propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
