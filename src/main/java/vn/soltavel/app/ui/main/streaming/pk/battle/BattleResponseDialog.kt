/*
 * Non-cancelable sliding-up dialog that asks the user to accept or decline a PK battle invitation
 * and shows the punishment text passed to newInstance. Either button reports the choice to the
 * host activity through BattleContract.BattleOwner and then dismisses the dialog.
 */
package vn.soltavel.app.ui.main.streaming.pk.battle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.pk_battle_response_dialog_layout.*
import vn.soltavel.app.R
import vn.soltavel.app.ui.main.SlidingUpDialogFragment

class BattleResponseDialog : SlidingUpDialogFragment(), BattleContract.ResponseDialog {

    companion object {
        const val TAG = "BattleResponseDialog"
        private const val PUNISHMENT_KEY_BUNDLE = "punishment_key"

        /**
         * The punishment goes into the fragment arguments bundle, which the framework restores
         * when the dialog is recreated.
         */
        fun newInstance(
            punishment: String
        ): BattleResponseDialog = BattleResponseDialog().apply {
            val args = Bundle()
            args.putString(PUNISHMENT_KEY_BUNDLE, punishment)
            arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pk_battle_response_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press or outside tap, so the dialog closes only through accept
        // or decline.
        isCancelable = false
        bindPunishmentText()
        pkBattleResponseAccept.setOnClickListener {
            onAccept()
        }
        pkBattleResponseDecline.setOnClickListener {
            onDecline()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindPunishmentText() {
        // A missing argument yields null, which is passed as it is into the formatted hint string.
        val punishment = arguments?.getString(PUNISHMENT_KEY_BUNDLE)
        pkBattleResponsePolicy.text =
            getString(R.string.pk_battle_invitation_hint, punishment)
    }

    override fun onAccept() {
        // If the activity does not implement BattleOwner, the callback is skipped but the dialog
        // is still dismissed. onDecline behaves the same way.
        val owner: BattleContract.BattleOwner? = this.activity as? BattleContract.BattleOwner
        owner?.onBattleAccept()
        dismiss()
    }

    override fun onDecline() {
        val owner: BattleContract.BattleOwner? = this.activity as? BattleContract.BattleOwner
        owner?.onBattleDecline()
        dismiss()
    }
}
