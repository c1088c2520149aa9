/*
 * Lists the callbacks the presenter drives to show top-fan results, the user's points and the
 * remaining time, and to toggle the loading, load-more and no-network layouts.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import java.util.List;

import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.remote.rest.response.ListTopFansResponse;

public interface TopFansPageView {

    void appendResult(List<Fan> data);

    void hideLoadMoreLayout();

    void hideLoadingLayout();

    void hideNoNetworkLayout();
    void setRemainTime(long remain);
    void setResult(final ListTopFansResponse result);

    void setUserPoint(final int point);

    void showLoadMoreLayout();

    void showLoadingLayout();

    void showNoNetworkLayout();
}
