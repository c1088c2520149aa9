/*
 * Callbacks the presenter uses to drive the screen: the refresh indicator, the offline layout, the
 * network error toast, and replacing or appending stream data.
 */
package vn.soltavel.app.ui.main.discover.categorizedstreamlist;

import java.util.List;

import vn.soltavel.app.data.model.StreamData;

public interface CategorizedStreamListView {
    void showRefreshIndicator();

    void showNoNetworkLayout();

    void hideNoNetworkLayout();

    void hideRefreshIndicator();

    void showAlertNetworkError();

    void setCategorizedStreamData(List<StreamData> streamDataList);

    void appendCategorizedData(List<StreamData> streamDataList);
}
