/*
 * Callbacks a LiveViewerListPresenter uses to switch the no-network, loading and load-more states,
 * and to replace or extend the shown viewers and counts.
 */
package vn.soltavel.app.ui.main.streaming;

import java.util.List;

import vn.soltavel.app.data.model.ViewerListData.Viewer;

public interface LiveViewerListView {

    void showNoNetworkLayout();

    void hideNoNetworkLayout();

    void showLoadingLayout();

    void hideLoadingLayout();

    void showLoadMoreLayout();

    void hideLoadMoreLayout();

    void setResult(List<Viewer> results);

    void setVipCountAndViewerCount(int vipCount, int viewerCount);

    void appendResult(List<Viewer> results);
}
