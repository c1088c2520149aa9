/*
 * Declares the three button actions that PKInvitationDialog implements and binds.
 */
package vn.soltavel.app.ui.main.streaming.pk;

public interface PKInvitationDialogInf {
    void onAccept();

    void onDecline();

    void onDoNotDisturb();
}
