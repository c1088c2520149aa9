package vn.soltavel.app.data.model.equipment;

import json.JsonKey;

import java.util.List;

/**
 * Server payload listing the user's equipment, grouped by section.
 */
public final class EquipmentData {
    @JsonKey("userEquipmentGroups")
    private List<EquipmentGroupData> itemList;

    public List<EquipmentGroupData> getItemList() {
        return itemList;
    }

    public void setItemList(List<EquipmentGroupData> itemList) {
        this.itemList = itemList;
    }

    /**
     * One section of equipment as sent by the server.
     */
    public static final class EquipmentGroupData {
        @JsonKey("name")
        private String name;

        @JsonKey("userEquipments")
        private List<EquipmentItemData> itemList;

        /**
         * Unlike the other fields it carries no JsonKey. It starts at 0 and is filled through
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
