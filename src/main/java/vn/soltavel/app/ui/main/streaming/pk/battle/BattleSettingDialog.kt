/*
 * Sliding-up dialog where the user enters a punishment text and picks a duration from a horizontal
 * list before starting a PK battle. The start button reads both values, converts the selected
 * minutes to milliseconds, passes them to the host activity as BattleContract.BattleOwner and then
 * dismisses. When the punishment field loses focus, the soft keyboard is closed.
 */
package vn.soltavel.app.ui.main.streaming.pk.battle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.pk_battle_setting_dialog_layout.*
import vn.soltavel.app.R
import vn.soltavel.app.ui.main.SlidingUpDialogFragment
import vn.soltavel.app.utils.SoftKeyboardUtils

class BattleSettingDialog : SlidingUpDialogFragment(), BattleContract.InvitationDialog {

    companion object {
        const val TAG: String = "BattleSettingDialog"
        /**
         * One minute in milliseconds: 60 × 1000 = 60,000.
         */
        const val MINUTE_IN_MILLISECONDS: Long = 60 * 1000L
    }

    private lateinit var mAdapter: BattleSettingDurationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pk_battle_setting_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pkBattleSettingsPunishmentDetail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                SoftKeyboardUtils.closeKeyboard(dialog)
            }
        }
        // setupDurationList sets mAdapter at the end of onViewCreated, before any click can
        // arrive, so this lateinit read already has a value.
        pkBattleSettingsStartPk.setOnClickListener {
            val punishment = getPunishmentText()
            val durationMillis = getSelectedDurationMillis()
            startPKAndDismiss(punishment, durationMillis)
        }
        setupDurationList()
    }

    /**
     * For example, a selected 10 gives 10 × 60,000 = 600,000 ms, and the adapter's fallback of 0
     * gives 0.
     */
    private fun getSelectedDurationMillis(): Long =
        mAdapter.getCurrentDuration() * MINUTE_IN_MILLISECONDS

    private fun getPunishmentText(): String {
        val editText = pkBattleSettingsPunishmentDetail?.text.toString()
        // Only an empty string falls back to the default punishment. Text made only of whitespace
        // is sent unchanged.
        return if (editText.isEmpty()) getString(R.string.pk_battle_punishment_default) else editText
    }

    private fun setupDurationList() {
        mAdapter = BattleSettingDurationAdapter()
        with(pkBattleSettingsDurationOptions) {
            layoutManager =
                LinearLayoutManager(this@BattleSettingDialog.context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            addItemDecoration(DurationItemDecoration())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun startPKAndDismiss(message: String, durationMillis: Long) {
        // If the activity is not a BattleOwner, no battle is started, but the dialog still
        // dismisses.
        val owner: BattleContract.BattleOwner? = this.activity as? BattleContract.BattleOwner
        owner?.startPK(message, durationMillis)
        dismiss()
    }
}
