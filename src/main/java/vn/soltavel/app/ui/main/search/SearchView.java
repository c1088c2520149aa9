/*
 * View callbacks for a search screen showing a top-star list. It adds follow notifications,
 * loading and no-network layouts, and show and hide calls for a refresh indicator.
 */
package vn.soltavel.app.ui.main.search;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface SearchView {

    void setListTopStar(List<SimpleProfileData> listFollows);

    void notifyFollow(int userId);

    void notifyUnFollow(int userId);

    void showLoadingLayout();

    void hideLoadingLayout();

    void showNoNetworkLayout();

    void hideNoNetworkLayout();

    void showNetworkError();

    void showRefreshIndicator();

    void hideRefreshIndicator();
}
