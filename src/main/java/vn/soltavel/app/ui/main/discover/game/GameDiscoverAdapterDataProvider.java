/*
 * Keeps the flat row list behind the game discovery adapter as three consecutive ranges: banners,
 * then normal sections, then one merged other-games row. Each range is tracked by a start index
 * and a count, and setting a range recomputes the starts of the ranges after it, so banners begin
 * at 0 and normal rows follow them. Each setter first removes its old range's rows from the shared
 * list and then inserts the new rows at the recomputed start. Other-games input is merged into a
 * single row whose streams are filtered against the other stream sections, and later pages are
 * appended to that row in place.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

public final class GameDiscoverAdapterDataProvider implements GenericGameDiscoverAdapterDataProvider {
    /**
     * Shared row list. getItems hands out this same list, so callers see every later change to it.
     */
    private final List<Discover.Item> items = new ArrayList<>();

    private int bannerStartIndex = 0;
    private int bannerItemCount = 0;

    private int normalStartIndex = 0;
    private int normalItemCount = 0;

    private int otherGamesStartIndex = 0;
    private int otherGamesItemCount = 0;

    /**
     * Each input item must already have its data set, because that list is passed to addAll. The
     * merged row gets a fresh list and a fixed localized section name.
     */
    private Discover.OtherGameListItem mergeOtherGameItems(List<Discover.OtherGameListItem> items) {
        Discover.OtherGameListItem merged = new Discover.OtherGameListItem();
        List<StreamData> list = new ArrayList<>();
        for (Discover.OtherGameListItem i : items) {
            list.addAll(i.getData());
        }
        merged.setData(list);
        merged.setSessionName(AndroidUtilities.getString(R.string.game_discover_other));

        return merged;
    }

    /**
     * Drops any stream whose id appears in another GameDiscoverSectionItem in the row list. Banner
     * and game list rows are not of that class and are skipped. Streams repeated within the
     * other-games list itself are kept. The cost grows with the product of the two list sizes.
     */
    private void removeDuplicateStreams(Discover.OtherGameListItem otherGameListItem) {
        List<StreamData> filteredData = new ArrayList<>();
        List<StreamData> list = new ArrayList<>();
        for (Discover.Item item : this.items) {
            // The identity check skips the row being filtered when it is already in the list, as
            // happens in appendOtherGameData.
            if (item instanceof Discover.GameDiscoverSectionItem && item != otherGameListItem) {
                list.addAll(((Discover.GameDiscoverSectionItem) item).getData());
            }
        }

        for (StreamData stream : otherGameListItem.getData()) {
            boolean contains = false;
            for (StreamData normalStream : list) {
                if (stream.getStreamId() == normalStream.getStreamId()) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                filteredData.add(stream);
            }
        }
        otherGameListItem.setData(filteredData);
    }

    /**
     * Cascades the change to the later ranges. With 1 banner, 3 normal rows and 1 other row,
     * setBannerRange(0, 1) leaves the normal rows at indices 1 to 3 and the other-games row at
     * index 4.
     */
    private void setBannerRange(int start, int count) {
        bannerStartIndex = start;
        bannerItemCount = count;
        setNormalRange(start + count, normalItemCount);
    }

    private void setNormalRange(int start, int count) {
        normalStartIndex = start;
        normalItemCount = count;
        setOtherGamesRange(start + count, otherGamesItemCount);
    }

    private void setOtherGamesRange(int start, int count) {
        otherGamesStartIndex = start;
        otherGamesItemCount = count;
    }

    @Override
    public void appendOtherGameData(List<Discover.OtherGameListItem> items) {
        // Nothing is appended when there are no new items, or when the other-games start is at or
        // past the list end, which is where it sits when no other-games row exists.
        if (CollectionUtils.isEmpty(items) || otherGamesStartIndex >= this.items.size()) {
            return;
        }
        Discover.Item sectionItem = this.items.get(otherGamesStartIndex);
        // The row at that index must be the merged row; otherwise the call does nothing.
        if (!(sectionItem instanceof Discover.OtherGameListItem)) {
            return;
        }
        Discover.OtherGameListItem dataItem = (Discover.OtherGameListItem) sectionItem;
        final List<StreamData> streams = dataItem.getData();
        for (Discover.OtherGameListItem item : items) {
            final List<StreamData> newItems = item.getData();
            // New streams are added to the row's existing list in place and then filtered, and the
            // stored count stays one.
            streams.addAll(newItems);
        }

        removeDuplicateStreams(dataItem);
    }

    @Override
    public void cleanUp() {
        // Empties the shared list and zeroes every range, which is the same state as a new
        // provider.
        this.items.clear();
        bannerStartIndex = 0;
        bannerItemCount = 0;
        normalStartIndex = 0;
        normalItemCount = 0;
        otherGamesStartIndex = 0;
        otherGamesItemCount = 0;
    }

    @Override
    public int getBannerItemCount() {
        return bannerItemCount;
    }

    @Override
    public int getBannerStartIndex() {
        return bannerStartIndex;
    }

    @Override
    public List<Discover.Item> getItems() {
        return items;
    }

    @Override
    public int getNormalItemCount() {
        return normalItemCount;
    }

    @Override
    public int getNormalStartIndex() {
        return normalStartIndex;
    }

    @Override
    public int getOtherGamesItemCount() {
        return otherGamesItemCount;
    }

    @Override
    public int getOtherGamesStartIndex() {
        return otherGamesStartIndex;
    }

    @Override
    public void setBannerData(List<Discover.Item> banners) {
        final int oldBannerStart = bannerStartIndex;
        final int oldBannerSize = bannerItemCount;
        if (oldBannerStart < this.items.size() && oldBannerSize > 0) {

            // bannerStartIndex is only ever set to 0, so here the end index oldBannerSize equals
            // start plus count. Clearing the sublist removes those rows from the backing list.
            List<Discover.Item> list = this.items.subList(oldBannerStart, oldBannerSize);
            list.clear();
        }
        if (CollectionUtils.isEmpty(banners)) {
            // An empty banner list still resets the range, which moves the normal and other-games
            // starts down to 0.
            setBannerRange(0, 0);
            return;
        }
        int newBannerSize = banners.size();
        setBannerRange(0, newBannerSize);
        this.items.addAll(bannerStartIndex, banners);
    }

    @Override
    public void setNormalData(List<Discover.Item> normals) {
        final int oldNormalStart = normalStartIndex;
        final int oldNormalSize = normalItemCount;
        if (oldNormalStart < items.size() && oldNormalSize > 0) {
            List<Discover.Item> list = items.subList(oldNormalStart, oldNormalStart + oldNormalSize);
            list.clear();
        }
        // Normal rows always start right after the banners, whatever their old start was.
        final int newNormalStart = bannerStartIndex + bannerItemCount;
        if (CollectionUtils.isEmpty(normals)) {
            setNormalRange(newNormalStart, 0);
            return;
        }
        final int newNormalSize = normals.size();
        setNormalRange(newNormalStart, newNormalSize);
        this.items.addAll(normalStartIndex, normals);
    }

    @Override
    public void setOtherGameData(List<Discover.OtherGameListItem> otherGames) {
        final int oldOtherGameStart = otherGamesStartIndex;
        final int oldOtherGameSize = otherGamesItemCount;
        if (oldOtherGameStart < this.items.size() && oldOtherGameSize > 0) {

            List<Discover.Item> list = this.items.subList(oldOtherGameStart, oldOtherGameStart + oldOtherGameSize);
            list.clear();
        }
        // The other-games row starts after the normal range as it stands now. Normal data must
        // already be set for this row to land after the normal rows.
        int newOtherGameStartIndex = normalStartIndex + normalItemCount;
        if (CollectionUtils.isEmpty(otherGames)) {
            setOtherGamesRange(newOtherGameStartIndex, 0);
            return;
        }
        final int newItemCount = 1;
        // The stored count is one, matching the single merged row that is inserted.
        setOtherGamesRange(newOtherGameStartIndex, newItemCount);
        Discover.OtherGameListItem gameItem = mergeOtherGameItems(otherGames);
        // Filtering runs before insertion, after the old merged row has been removed. Only streams
        // in the remaining stream section rows therefore count as duplicates.
        removeDuplicateStreams(gameItem);
        this.items.add(otherGamesStartIndex, gameItem);
    }
}
