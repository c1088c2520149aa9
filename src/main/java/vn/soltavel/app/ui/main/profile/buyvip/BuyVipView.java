/*
 * Callbacks that the buy-VIP presenter uses to show or hide progress and to report purchase
 * results.
 */
package vn.soltavel.app.ui.main.profile.buyvip;

import vn.soltavel.app.data.model.VipPriority;

public interface BuyVipView {
    void onShowProgress();
    void onHideProgress();
    void onBuyVipSuccess(VipPriority vipPriority);
    void onBuyVipFailed(String message);
}
