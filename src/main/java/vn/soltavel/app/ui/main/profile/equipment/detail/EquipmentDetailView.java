/*
 * Callbacks EquipmentDetailPresenter makes to its screen for progress, errors, lost connection,
 * and the results of buying or switching equipment.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;

public interface EquipmentDetailView {
    void hideProgressIndicator();

    void notifyError(String str);

    void notifyNoNetworkConnection();

    void showProgressIndicator();

    void turnOffEquipment();

    void turnOnEquipment();

    void updateEquipmentSuccess(EquipmentDetailItem equipmentDetailItem);
}
