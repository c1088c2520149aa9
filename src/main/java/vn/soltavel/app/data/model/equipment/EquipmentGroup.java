/*
 * Pairs one section header with its rows and identifies the pair by an index. Only the references
 * are final; the list passed in is kept as it is, not copied.
 */
package vn.soltavel.app.data.model.equipment;

import java.util.List;

import vn.soltavel.app.utils.CollectionUtils;

public final class EquipmentGroup {
    private final int index;
    private final Equipment.HeaderSectionItem headerSectionItem;
    private final List<Equipment.Item> detailItemList;

    public EquipmentGroup(int index, Equipment.HeaderSectionItem headerSectionItem, List<Equipment.Item> detailItemList) {
        this.index = index;
        this.headerSectionItem = headerSectionItem;
        this.detailItemList = detailItemList;
    }

    /**
     * Returns null only when CollectionUtils.isEmpty reports the list empty; otherwise an
     * out-of-range index throws from List.get.
     */
    public Equipment.Item getDetailItem(int index) {
        return CollectionUtils.isEmpty(detailItemList) ? null : detailItemList.get(index);
    }

    public List<Equipment.Item> getDetailItemList() {
        return detailItemList;
    }

    public Equipment.HeaderSectionItem getHeaderSectionItem() {
        return headerSectionItem;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Gives 0 instead of failing when the list is empty.
     */
    public int getTotalItems() {
        return CollectionUtils.isEmpty(detailItemList) ? 0 : detailItemList.size();
    }
}
