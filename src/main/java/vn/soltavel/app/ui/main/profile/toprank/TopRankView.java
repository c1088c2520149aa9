/*
 * Callbacks a ranking screen implements so ranking data, follow changes, connectivity state and
 * loading progress can be pushed to it.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import java.util.List;

import vn.soltavel.app.data.model.ranking.TopRank;

public interface TopRankView {
    void notifyData(List<TopRank> topRankList);
    void notifyFollow(int userId);
    void notifyUnFollow(int userId);
    void showNoNetworkLayout();
    void hideNoNetworkLayout();
    void showProgressIndicator();
    void hideProgressIndicator();
}
