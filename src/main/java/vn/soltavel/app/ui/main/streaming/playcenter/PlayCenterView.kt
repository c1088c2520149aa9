/*
 * Callbacks the play-center presenter uses to drive the dialog's progress, data and offline
 * states.
 */
package vn.soltavel.app.ui.main.streaming.playcenter

import vn.soltavel.app.data.model.PlayCenterItemData

interface PlayCenterView {

    fun alertNoNetworkConnection()

    fun hideProgressLayout()

    fun setData(list: List<PlayCenterItemData>?)

    fun showProgressLayout()
}
