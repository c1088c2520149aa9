package vn.soltavel.app.ui.main.profile.editprofile;

/**
 * Receives the value submitted from an edit screen, together with the id of the field it was
 * opened for.
 */
public interface SubmitEditResultCallback<T> {

    void onEditCompleted(int field, T value);
}
