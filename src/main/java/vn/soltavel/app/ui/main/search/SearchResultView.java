/*
 * Callbacks the search presenter drives: setResult replaces the list for the first page,
 * appendResult adds later pages, and the rest report follow changes, loading state and network
 * state.
 */
package vn.soltavel.app.ui.main.search;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface SearchResultView {

    void setResult(List<SimpleProfileData> listFollows);

    void notifyFollow(int userId);

    void notifyUnFollow(int userId);

    void showLoadingLayout();

    void hideLoadingLayout();

    void showNoNetworkLayout();

    void hideNoNetworkLayout();

    void showNetworkError();

    void appendResult(List<SimpleProfileData> data);
}
