/*
 * Flat item source behind EquipmentAdapter: groups are loaded, then items are read by position and
 * counted.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import java.util.List;

import vn.soltavel.app.data.model.equipment.Equipment;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;

public interface EquipmentDataAdapterInf {

    void setData(List<EquipmentGroup> groups);

    Equipment.Item getItem(int position);

    int getItemCount();
}
