package vn.soltavel.app.ui.main.streaming.pk.battle

interface BattleContract {

    /**
     * Implemented by the hosting activity; both dialogs reach it by casting their activity.
     */
    interface BattleOwner {
        /**
         * durationMillis is in milliseconds.
         */
        fun startPK(message: String, durationMillis: Long)
        fun onBattleAccept()
        fun onBattleDecline()
        fun onBattleCancel()
        fun onBattleDisconnect()
    }

    /* for responding user to accept or decline a pk battle */
    interface ResponseDialog {
        fun onAccept()
        fun onDecline()
    }

    /* for user to send a pk battle invitation */
    interface InvitationDialog {
        fun startPKAndDismiss(message: String, durationMillis: Long)
    }
}
