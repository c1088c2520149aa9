/*
 * Callbacks the presenter uses to toggle progress, no-network and empty states and to deliver
 * grouped equipment data.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import java.util.List;

import vn.soltavel.app.data.model.equipment.EquipmentGroup;

public interface EquipmentView {
    void showNoNetworkConnection();

    void hideNoNetworkConnection();

    void showEquipments(List<EquipmentGroup> data);

    void showProgressIndicator();

    void hideProgressIndicator();
}
