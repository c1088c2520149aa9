package vn.soltavel.app.data.model.equipment;

import json.JsonKey;

/**
 * Response wrapper for a single equipment entry under the "userEquipment" key.
 */
public final class EquipmentDetailResultData {
    @JsonKey("userEquipment")
    private EquipmentItemData itemData;

    public EquipmentItemData getItemData() {
        return itemData;
    }

    public void setItemData(EquipmentItemData itemData) {
        this.itemData = itemData;
    }
}
