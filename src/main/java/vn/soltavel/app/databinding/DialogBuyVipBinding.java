/*
 * Binds the dialog_buy_vip layout to typed fields: a FrameLayout root with three LinearLayout
 * groups for confirming a VIP purchase, showing its success and offering to buy diamonds, plus the
 * texts, buttons and images inside them. inflate builds the tree and hands its root to bind. bind
 * resolves all thirteen required children in order, then either returns a binding whose fields all
 * point into that tree or throws, naming the first child not found. The binding sets no state on
 * the views and only holds references to them.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DialogBuyVipBinding {
  /**
   * Exposed through getRoot; it is the same view bind received, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView btnAgreeBuyVip;

  @NonNull
  public final CustomFontTextView btnBuyDiamond;

  @NonNull
  public final CustomFontTextView btnCancelBuyDiamond;

  @NonNull
  public final CustomFontTextView btnCancelBuyVip;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final CustomFontTextView tvBuyVipSuccess;

  @NonNull
  public final CustomFontTextView tvConfirmBuyVip;

  @NonNull
  public final CustomFontTextView tvNotEnoughDiamond;

  @NonNull
  public final CustomFontTextView tvVipExpiredate;

  @NonNull
  public final LinearLayout viewBuyDiamond;

  @NonNull
  public final LinearLayout viewBuyVipSuccess;

  @NonNull
  public final LinearLayout viewConfirmBuyVip;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private DialogBuyVipBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView btnAgreeBuyVip, @NonNull CustomFontTextView btnBuyDiamond,
      @NonNull CustomFontTextView btnCancelBuyDiamond, @NonNull CustomFontTextView btnCancelBuyVip,
      @NonNull ImageView imgClose, @NonNull ImageView imgVip,
      @NonNull CustomFontTextView tvBuyVipSuccess, @NonNull CustomFontTextView tvConfirmBuyVip,
      @NonNull CustomFontTextView tvNotEnoughDiamond, @NonNull CustomFontTextView tvVipExpiredate,
      @NonNull LinearLayout viewBuyDiamond, @NonNull LinearLayout viewBuyVipSuccess,
      @NonNull LinearLayout viewConfirmBuyVip) {
    this.rootView = rootView;
    this.btnAgreeBuyVip = btnAgreeBuyVip;
    this.btnBuyDiamond = btnBuyDiamond;
    this.btnCancelBuyDiamond = btnCancelBuyDiamond;
    this.btnCancelBuyVip = btnCancelBuyVip;
    this.imgClose = imgClose;
    this.imgVip = imgVip;
    this.tvBuyVipSuccess = tvBuyVipSuccess;
    this.tvConfirmBuyVip = tvConfirmBuyVip;
    this.tvNotEnoughDiamond = tvNotEnoughDiamond;
    this.tvVipExpiredate = tvVipExpiredate;
    this.viewBuyDiamond = viewBuyDiamond;
    this.viewBuyVipSuccess = viewBuyVipSuccess;
    this.viewConfirmBuyVip = viewConfirmBuyVip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is returned unattached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the addView call below does the
    // attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // The lookups below run in the order of the constructor's parameters, and id is updated before
    // each one, so the error names the first missing view; for example, if view_buy_diamond is
    // absent while the ten views before it exist, id equals R.id.view_buy_diamond at the break.
    int id;
    missingId: {
      id = R.id.btn_agree_buy_vip;
      CustomFontTextView btnAgreeBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeBuyVip == null) {
        break missingId;
      }

      id = R.id.btn_buy_diamond;
      CustomFontTextView btnBuyDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyDiamond == null) {
        break missingId;
      }

      id = R.id.btn_cancel_buy_diamond;
      CustomFontTextView btnCancelBuyDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBuyDiamond == null) {
        break missingId;
      }

      id = R.id.btn_cancel_buy_vip;
      CustomFontTextView btnCancelBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBuyVip == null) {
        break missingId;
      }

      id = R.id.img_close;
      // img_close is also required in the attractive-point layout; each binding searches only
      // inside its own root, so the same id in two layouts does not clash.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_success;
      CustomFontTextView tvBuyVipSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipSuccess == null) {
        break missingId;
      }

      id = R.id.tv_confirm_buy_vip;
      CustomFontTextView tvConfirmBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_not_enough_diamond;
      CustomFontTextView tvNotEnoughDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughDiamond == null) {
        break missingId;
      }

      id = R.id.tv_vip_expiredate;
      CustomFontTextView tvVipExpiredate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiredate == null) {
        break missingId;
      }

      id = R.id.view_buy_diamond;
      LinearLayout viewBuyDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyDiamond == null) {
        break missingId;
      }

      id = R.id.view_buy_vip_success;
      LinearLayout viewBuyVipSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVipSuccess == null) {
        break missingId;
      }

      id = R.id.view_confirm_buy_vip;
      LinearLayout viewConfirmBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmBuyVip == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups succeed, so a root that is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view error.
      return new DialogBuyVipBinding((FrameLayout) rootView, btnAgreeBuyVip, btnBuyDiamond,
          btnCancelBuyDiamond, btnCancelBuyVip, imgClose, imgVip, tvBuyVipSuccess, tvConfirmBuyVip,
          tvNotEnoughDiamond, tvVipExpiredate, viewBuyDiamond, viewBuyVipSuccess,
          viewConfirmBuyVip);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as
    // "vn.soltavel.app:id/view_buy_diamond".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
