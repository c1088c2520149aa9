/*
 * Callbacks SplashScreenPresenter uses to report config loading results and missing network.
 */
package vn.soltavel.app.ui.splash;

import vn.soltavel.app.data.model.ConfigsData;

public interface SplashScreenView {
    void onLoadConfigsError(String message);

    void onLoadConfigsSuccess(ConfigsData configsData);

    void showNoNetworkError();
}
