/*
 * Connects the buy-VIP dialog's fields to the views in its layout and routes the dialog's two
 * action buttons to its handlers. The constructor looks up each view by id under the source view
 * and stores it in the dialog. It also keeps the two clickable views, so that unbind can later
 * detach their listeners and null every bound field. Binding has to run after the dialog's content
 * is set, because each lookup fails when its id is not found.
 */
package vn.soltavel.app.ui.main.profile.buyvip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class BuyVipActivity$BuyVipDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings were already released.
   */
  private BuyVipActivity.BuyVipDialog target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View buyDiamondView;

  private View agreeBuyVipView;

  /**
   * Uses the dialog window's decor view as the lookup root, so it must run after the dialog's
   * content view is set. The dialog does this in its onCreate.
   */
  public BuyVipActivity$BuyVipDialog_ViewBinding(BuyVipActivity.BuyVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity$BuyVipDialog_ViewBinding(final BuyVipActivity.BuyVipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type. The quoted text
    // names the field in that error.
    target.mTvBuyVipSuccess = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip_success, "field 'mTvBuyVipSuccess'", TextView.class);
    target.mTvVipExpiredate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiredate, "field 'mTvVipExpiredate'", TextView.class);
    target.mTvNoEnoughDiamond = Utils.findRequiredViewAsType(source, R.id.tv_not_enough_diamond, "field 'mTvNoEnoughDiamond'", TextView.class);
    target.mTvConfirmBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_confirm_buy_vip, "field 'mTvConfirmBuyVip'", TextView.class);
    target.mBuyVipView = Utils.findRequiredView(source, R.id.view_confirm_buy_vip, "field 'mBuyVipView'");
    target.mBuyDiamondView = Utils.findRequiredView(source, R.id.view_buy_diamond, "field 'mBuyDiamondView'");
    target.mBuyVipSuccessView = Utils.findRequiredView(source, R.id.view_buy_vip_success, "field 'mBuyVipSuccessView'");
    target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_diamond, "method 'onBuyDiamond'");
    buyDiamondView = view;
    // The debouncing listener suppresses rapid repeat taps before it forwards the click to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyDiamond();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_buy_vip, "method 'onBuyVip'");
    agreeBuyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyVip();
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity.BuyVipDialog target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBuyVipSuccess = null;
    target.mTvVipExpiredate = null;
    target.mTvNoEnoughDiamond = null;
    target.mTvConfirmBuyVip = null;
    target.mBuyVipView = null;
    target.mBuyDiamondView = null;
    target.mBuyVipSuccessView = null;
    target.mImgVip = null;

    buyDiamondView.setOnClickListener(null);
    buyDiamondView = null;
    agreeBuyVipView.setOnClickListener(null);
    agreeBuyVipView = null;
  }
}
