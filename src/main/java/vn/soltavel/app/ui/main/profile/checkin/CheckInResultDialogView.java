/*
 * Display contract that CheckInResultDialog implements and hands to its presenter: loading,
 * offline and error states, plus the result.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import vn.soltavel.app.data.model.CheckInData;

public interface CheckInResultDialogView {
    void hideLoadingLayout();
    void hideNoNetworkLayout();
    void setResult(CheckInData checkInData);
    void showErrorLayout(String errorMessage);
    void showLoadingLayout();
    void showNoNetworkLayout();
}
