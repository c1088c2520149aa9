/*
 * Callbacks a diamond screen implements so its presenter can drive the loading, network, error and
 * balance state and supply the item list.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import java.util.List;

import vn.soltavel.app.data.model.DiamondData;

public interface DiamondView {

    void showLoadingView();

    void hideLoadingView();

    void showNoNetworkConnection();

    void hideNoNetworkConnection();

    void showErrorMessage(String message);

    void setDiamond(long diamond);

    void setData(List<DiamondData> data);
}
