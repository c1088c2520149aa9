/*
 * Activity callbacks receiving the inviter's userId after each invitation button.
 */
package vn.soltavel.app.ui.main.streaming.pk;

public interface PKInvitationDialogListener {
    void onPKAccept(int userId);

    void onPKDecline(int userId);

    void onPKDoNotDisturb(int userId);
}
