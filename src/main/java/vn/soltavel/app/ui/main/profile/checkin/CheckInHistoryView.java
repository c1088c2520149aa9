/*
 * Callbacks CheckInHistoryPresenter uses to push data and state to its screen: history and gift
 * details, error and no-network notices, and the loading and no-network layout toggles.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import vn.soltavel.app.data.model.CheckInGiftDetailData;
import vn.soltavel.app.data.model.CheckInHistoryData;

public interface CheckInHistoryView {
    void setCheckInHistory(CheckInHistoryData historyData);

    void setCheckInGiftsInfo(CheckInGiftDetailData checkInGiftDetailData);

    void showAlertNoNetwork();

    void showError(String message);

    void showLoadingLayout();

    void hideLoadingLayout();

    void showNoNetworkLayout();

    void hideNoNetworkLayout();
}
