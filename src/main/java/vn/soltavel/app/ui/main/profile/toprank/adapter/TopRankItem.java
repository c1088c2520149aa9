/*
 * Base for top-rank rows: a fixed view type plus a hook that updates a user's follow state.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

public abstract class TopRankItem<T> {
    private final int type;

    public TopRankItem(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public abstract boolean updateFollowState(int userId, boolean isFollowed);
}
