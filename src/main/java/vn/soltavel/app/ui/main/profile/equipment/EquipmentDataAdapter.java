/*
 * Maps a list of equipment groups onto one flat position range, with one Section per group laid
 * end to end. With headers enabled, each section is a header followed by its items, padded with
 * empty slots up to a multiple of pageSize; without headers, a section holds only its items. A
 * position resolves by scanning the sections for the one whose inclusive startOffset-to-endOffset
 * range contains it. totalCount is the sum of every section's size.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.equipment.Equipment;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;
import vn.soltavel.app.utils.CollectionUtils;

public final class EquipmentDataAdapter implements EquipmentDataAdapterInf {
    private final List<Section> sections;
    private final int pageSize;
    private int totalCount;
    /**
     * Also decides whether placeholder padding is added.
     */
    private boolean hasHeaders;

    public EquipmentDataAdapter(int pageSize, boolean hasHeaders) {
        this.sections = new ArrayList<>();
        this.totalCount = 0;
        this.pageSize = pageSize;
        this.hasHeaders = hasHeaders;

    }

    private void rebuildSections(List<EquipmentGroup> groups) {
        clearSections();
        int startOffset = 0;
        for (EquipmentGroup group : groups) {
            final int actualItemCount = group.getTotalItems();
            // This is the remainder of the item count over pageSize, not a page count. For
            // example, 6 items with pageSize 4 give 2, so 2 placeholders complete the last row.
            // With headers off, it is 0 and no padding is added.
            final int pageCount = hasHeaders ? (actualItemCount % pageSize) : 0;
            final int placeholderCount = pageCount > 0 ? pageSize - pageCount : 0;
            final int headerOffset = hasHeaders ? 1 : 0;
            final Section section = new Section(hasHeaders);
            section.startOffset = startOffset;
            // The end offset is inclusive. With a header, the header's slot cancels the -1: start
            // 0 with 6 items and 2 placeholders gives end 8, which is 9 positions. Without a
            // header, 6 items starting at 0 end at 5.
            section.endOffset = startOffset + actualItemCount + placeholderCount - (1 - headerOffset);
            section.header = group.getHeaderSectionItem();
            section.items = group.getDetailItemList();
            sections.add(section);
            // The next section starts right after this one, so the ranges neither overlap nor
            // leave gaps.
            startOffset = section.endOffset + 1;
            // Adds to the running total, which clearSections reset at the start of the rebuild.
            this.totalCount += section.getTotalItemCount();
        }

    }

    private void clearSections() {
        totalCount = 0;
        sections.clear();
    }

    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.contains(position)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Throws when no section covers the position, for example any position while no data is
     * loaded.
     */
    public Equipment.Item get(int position) {
        final Section section = findSection(position);
        if (section == null) {
            throw new RuntimeException("Cannot resolve offset=" + position);
        }
        return section.getItemAt(position);
    }

    @Override
    public Equipment.Item getItem(int position) {
        return get(position);
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    @Override
    public void setData(List<EquipmentGroup> groups) {
        // An empty list clears the current sections and count.
        if (!CollectionUtils.isEmpty(groups)) {
            rebuildSections(groups);
        } else {
            clearSections();
        }
    }

    private static class Section {

        Equipment.Item header;
        List<Equipment.Item> items;
        boolean hasHeader;
        int startOffset;
        int endOffset;

        public Section(boolean hasHeader) {
            this.hasHeader = hasHeader;
        }

        boolean contains(int position) {
            return startOffset <= position && position <= endOffset;
        }

        Equipment.Item getItemAt(int position) {
            int offset = position - startOffset;
            // The first slot of a section with a header is the header; the remaining slots index
            // into items once the header is removed.
            if (offset == 0 && hasHeader) {
                return header;
            }

            offset = hasHeader ? offset - 1 : offset;
            // Slots past the real items, which is the placeholder padding, resolve to
            // Equipment.EMPTY_ITEM.
            if (offset < 0 || offset >= items.size()) {
                return Equipment.EMPTY_ITEM;
            } else {
                return items.get(offset);
            }
        }

        int getTotalItemCount() {
            return (endOffset - startOffset) + 1;
        }

        @Override
        public String toString() {
            return "\nSECTION:\n" + "\t\tstartOffset=" + startOffset +
                    "\n\t\titemCount=" + items.size() +
                    "\n\t\tendOffset=" + endOffset +
                    "\n\t\ttotalItemCount=" + getTotalItemCount();
        }
    }
}
