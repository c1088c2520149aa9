package vn.soltavel.app.ui.main.profile.editprofile;

public interface EditProfileView {

    /**
     * Called after the presenter's local copy changes, to redraw from it.
     */
    void setLocalData();
    void showMessage(String message);
    void showNoNetworkDialog();

    /** Shown when a user tries to erase user name data */
    void showAlertEmptyInfo();

}
