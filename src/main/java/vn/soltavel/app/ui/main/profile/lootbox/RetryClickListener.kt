/*
 * Handles the no-network retry button: it hides that layout, shows the box detail again and
 * re-requests the lucky point and box detail, but does not repeat the open call.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.view.View

import vn.soltavel.app.R

internal class RetryClickListener(private val mainView: View, private val dialog: OpenLootBoxDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mainView.findViewById<View>(R.id.connectionFailedLayout).visibility = View.GONE
        mainView.findViewById<OpenLootBoxDetailLayout>(R.id.layoutReward).visibility = View.VISIBLE
        dialog.presenter.getLuckyPoint(dialog.streamerId)
            dialog.itemData.detail?.let { dialog.presenter.getLootBoxDetail(it.id) }
    }
}
