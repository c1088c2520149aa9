/*
 * Callbacks the presenter makes to its screen: login progress, errors, missing network, and the
 * result of loading configs.
 */
package vn.soltavel.app.ui.login;

import vn.soltavel.app.data.model.ConfigsData;

public interface LoginView {

    void hideLoginProgress();

    void showLoginError(String error);

    void showLoginProgress();

    void showNoNetworkConnection();

    void onLoadConfigsError(String message);

    void onLoadConfigSuccess(ConfigsData configsData);
}
