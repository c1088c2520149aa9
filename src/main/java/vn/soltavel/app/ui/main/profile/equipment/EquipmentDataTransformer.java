/*
 * Turns EquipmentData into the EquipmentGroup list the equipment grid shows, keeping only items
 * whose purchasable flag matches purchaseFilter. Each kept item becomes an EquipmentDetailItem
 * tagged with its group index and its position among the kept items. Each group with at least one
 * kept item gets a header holding its name, kept count and unlocked count. Groups with no kept
 * items are dropped, so the group indices stay consecutive.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.equipment.Equipment;
import vn.soltavel.app.data.model.equipment.EquipmentData;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;
import vn.soltavel.app.data.model.equipment.EquipmentItemData;

public final class EquipmentDataTransformer implements Transformer<EquipmentData, List<EquipmentGroup>> {
    private final int purchaseFilter;

    public EquipmentDataTransformer(int purchaseFilter) {
        this.purchaseFilter = purchaseFilter;
    }

    @Override
    public List<EquipmentGroup> transform(EquipmentData data) {
        final List<EquipmentGroup> groups = new ArrayList<>();
        int groupIndex = 0;
        for (final EquipmentData.EquipmentGroupData groupData : data.getItemList()) {
            final List<Equipment.Item> detailItemList = new ArrayList<>();
            final List<EquipmentItemData> itemDataList = groupData.getItemList();
            int childIndex = 0;
            int totalUnlockedItems = 0;
            for (final EquipmentItemData itemData : itemDataList) {
                if (itemData == null) {
                    continue;
                }

                // Purchasable items map to 0 and all others to 1, so purchaseFilter 0 keeps
                // purchasable items and 1 keeps the rest.
                int opened = itemData.getDetail().isPurchasable() ? 0 : 1;
                if (purchaseFilter == opened) {
                    // Expired items also count as unlocked: 2 opened and 1 expired out of 5 kept
                    // gives 3 of 5.
                    if (itemData.isOpened() || itemData.isExpired()) {
                        totalUnlockedItems++;
                    }
                    final EquipmentDetailItem detail = new EquipmentDetailItem(itemData);
                    detail.setGroupIndex(groupIndex);
                    detail.setIndexInGroup(childIndex);
                    detailItemList.add(detail);
                    childIndex++;
                }
            }

            final int groupSize = detailItemList.size();
            if (groupSize > 0) {
                final Equipment.HeaderSectionItem header = new Equipment.HeaderSectionItem();
                header.setGroupIndex(groupIndex);
                header.setSessionName(groupData.getName());
                header.setTotalItems(groupSize);
                header.setNumberOfUnlockedItems(totalUnlockedItems);
                final EquipmentGroup group = new EquipmentGroup(groupIndex, header, detailItemList);
                groups.add(group);
                // Advances only for groups that were added, so a dropped group leaves no gap in
                // the indices.
                groupIndex++;
            }

        }

        return groups;
    }
}
