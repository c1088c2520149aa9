/*
 * Gson model for the equipment list response. The top level holds the groups under
 * userEquipmentGroups, and each group holds a name and its items under userEquipments. Each
 * EquipmentItemData can then be turned into an EquipmentDetailItem.
 */
package vn.soltavel.app.data.model.equipment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EquipmentData {
    /**
     * The field name differs from the JSON key, and Gson maps the two through SerializedName. The
     * field can be renamed, but the key string must match the server.
     */
    @SerializedName("userEquipmentGroups")
    private List<EquipmentGroupData> itemList;

    public List<EquipmentGroupData> getItemList() {
        return itemList;
    }

    public void setItemList(List<EquipmentGroupData> itemList) {
        this.itemList = itemList;
    }

    public static final class EquipmentGroupData {
        @SerializedName("name")
        private String name;

        @SerializedName("userEquipments")
        private List<EquipmentItemData> itemList;

        /**
         * Unlike the other fields it carries no SerializedName. It starts at 0 and is filled through
         * setNumberOfUnlockedItem.
         */
        private int numberOfUnlockedItem;

        public List<EquipmentItemData> getItemList() {
            return itemList;
        }

        public String getName() {
            return name;
        }

        public int getNumberOfUnlockedItem() {
            return numberOfUnlockedItem;
        }

        public void setItemList(List<EquipmentItemData> itemList) {
            this.itemList = itemList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberOfUnlockedItem(int numberOfUnlockedItem) {
            this.numberOfUnlockedItem = numberOfUnlockedItem;
        }
    }
}
