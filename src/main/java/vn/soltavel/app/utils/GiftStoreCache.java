/*
 * Holds one process-wide list of gift store items, which setData replaces as a whole and
 * getItemWithId searches. The instance is created lazily by the holder class on the first
 * getInstance call.
 */
package vn.soltavel.app.utils;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.GiftStoreItemData;

public final class GiftStoreCache {

    private final List<GiftStoreItemData> gifts = new ArrayList<>();

    public static GiftStoreCache getInstance() {
        return GiftStoreCache.SingletonHolder.instance;
    }

    /**
     * Returns the backing list itself, so callers see later setData changes and their own edits
     * change the cache.
     */
    public List<GiftStoreItemData> getGiftsList() {
        return gifts;
    }

    /**
     * A linear scan: with duplicate ids the first match wins, and null means no match.
     */
    public GiftStoreItemData getItemWithId(int giftId) {
        for (GiftStoreItemData data : gifts) {
            if (data.getGiftId() == giftId) {
                return data;
            }
        }
        return null;
    }

    public void setData(List<GiftStoreItemData> gifts) {
        this.gifts.clear();
        // Null or empty input leaves the cache empty.
        if (!CollectionUtils.isEmpty(gifts)) {
            this.gifts.addAll(gifts);
        }
    }

    private static class SingletonHolder {
        private static final GiftStoreCache instance = new GiftStoreCache();
    }
}
