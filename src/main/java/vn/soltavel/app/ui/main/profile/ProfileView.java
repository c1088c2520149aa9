/*
 * Callbacks the profile presenter uses to show results, logout progress and network errors.
 */
package vn.soltavel.app.ui.main.profile;

public interface ProfileView {

    void showToast(String message);

    void showLogoutProgress();

    void hideLogoutProgress();

    void showNetworkError();

    void onLogoutFinished();

    void setProfile();
}
