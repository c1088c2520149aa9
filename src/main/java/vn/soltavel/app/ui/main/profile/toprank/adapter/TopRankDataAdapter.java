/*
 * Keeps the rows of a top-rank grid as TopRankItem wrappers around TopRank records and serves them
 * by position. setData rebuilds the list as detail rows, getItem and getItemCount expose it to
 * readers such as TopRankDecoration, and TopRankDetailItem changes the follow flag inside its
 * record.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.ranking.TopRank;
import vn.soltavel.app.utils.CollectionUtils;

public final class TopRankDataAdapter implements TopRankDataAdapterInf {
    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_TOP = 1;
    private final List<TopRankItem> items;

    public TopRankDataAdapter(int scheme) {
        this.items = new ArrayList();
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < this.items.size();
    }

    /**
     * Every record becomes an ITEM_NORMAL row, in the list's order. The list is cleared first, so
     * rows never pile up across calls.
     */
    private void replaceItems(List<TopRank> list) {
        clearItems();
        for (TopRank next : list) {
            this.items.add(new TopRankDetailItem(ITEM_NORMAL, next));
        }
    }

    private void clearItems() {
        this.items.clear();
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    @Override
    public TopRankItem getItem(int position) {
        if (isValidPosition(position)) {
            return this.items.get(position);
        }
        // Out-of-range positions, including -1, throw instead of returning null.
        throw new RuntimeException("Cannot resolve position=" + position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void setData(List<TopRank> list) {
        // A list that CollectionUtils reports as empty keeps the current rows; only clear empties
        // the grid.
        if (!CollectionUtils.isEmpty(list)) {
            replaceItems(list);
        }
    }

    /**
     * A row of the given type that holds its TopRank by reference, so getTopRank returns the same
     * object that updateFollowState changes.
     */
    public static final class TopRankDetailItem extends TopRankItem {
        private TopRank topRank;

        public TopRankDetailItem(int type, TopRank topRank) {
            super(type);
            this.topRank = topRank;
        }

        public TopRank getTopRank() {
            return this.topRank;
        }

        /**
         * Returns true only for the row whose record has this user id, after it sets that record's
         * follow flag in place; any other row is left untouched.
         */
        @Override
        public boolean updateFollowState(int userId, boolean isFollowed) {
            if (this.topRank.getUserId() != userId) {
                return false;
            }
            this.topRank.setIsFollow(isFollowed);
            return true;
        }
    }
}
