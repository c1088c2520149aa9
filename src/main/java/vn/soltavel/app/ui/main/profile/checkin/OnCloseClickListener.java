/*
 * Close-button callback set on CheckInResultLayout and CheckInRewardsLayout; each one drops it on
 * detach.
 */
package vn.soltavel.app.ui.main.profile.checkin;

public interface OnCloseClickListener {
    void onCloseClick();
}
