/*
 * Callbacks that SuggestFollowPresenter uses to drive the screen: toggling the spinner and the
 * offline layout, delivering the loaded profiles, and closing the screen.
 */
package vn.soltavel.app.ui.suggestfollow;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface SuggestFollowView {

    void processNavigation();
    void hideRefreshIndicator();
    void showRefreshIndicator();
    void hideNoNetworkLayout();
    void showNoNetworkLayout();
    void showNetworkError();
    void showLoadingLayout();
    void hideLoadingLayout();
    void setListTopStar(List<SimpleProfileData> simpleProfiles);

}
