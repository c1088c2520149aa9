/*
 * Holds the row-type constants and the row classes for an equipment list. Every row is an Item
 * tagged with one of the three TYPE_ values, and section headers are HeaderSectionItem. groupIndex
 * records which group a row belongs to and is set after construction.
 */
package vn.soltavel.app.data.model.equipment;

public final class Equipment {
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_EMPTY = 2;

    /**
     * One shared instance serves every empty row, so a groupIndex set on it is seen by everyone
     * who holds it.
     */
    public static final Item EMPTY_ITEM = new Item(TYPE_EMPTY);

    /**
     * The type is fixed at construction and cannot change; groupIndex stays 0 until setGroupIndex
     * is called.
     */
    public static class Item<T> {
        private final int type;
        private int groupIndex;

        public Item(int type) {
            this.type = type;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getType() {
            return type;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }
    }

    public static final class HeaderSectionItem extends Item {
        private String sessionName;
        private int totalItems;
        private int numberOfUnlockedItems;

        public HeaderSectionItem() {
            super(TYPE_SECTION);
        }

        public int getNumberOfUnlockedItems() {
            return numberOfUnlockedItems;
        }

        public String getSessionName() {
            return sessionName;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public void setNumberOfUnlockedItems(int numberOfUnlockedItems) {
            this.numberOfUnlockedItems = numberOfUnlockedItems;
        }

        public void setSessionName(String sessionName) {
            this.sessionName = sessionName;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }
    }
}
