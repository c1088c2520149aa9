/*
 * Declares one callback that receives a chosen PKSearchProfileInfo on an invite click.
 */
package vn.soltavel.app.ui.main.streaming.pk;

import vn.soltavel.app.data.model.PKSearchProfileInfo;

public interface OnPKInviteDialogListener {
    void onInviteClick(PKSearchProfileInfo streamer);
}
