/*
 * Callbacks that an activity implements to receive the disconnect dialog's two choices.
 */
package vn.soltavel.app.ui.main.streaming.pk;

public interface OnPKDisconnectDialogListener {
    void onRestartPK();

    void onUnlink();
}
