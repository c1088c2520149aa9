/*
 * Gson model for a single equipment response, holding one EquipmentItemData under the
 * userEquipment key.
 */
package vn.soltavel.app.data.model.equipment;

import com.google.gson.annotations.SerializedName;

public final class EquipmentDetailResultData {
    @SerializedName("userEquipment")
    private EquipmentItemData itemData;

    public EquipmentItemData getItemData() {
        return itemData;
    }

    public void setItemData(EquipmentItemData itemData) {
        this.itemData = itemData;
    }
}
