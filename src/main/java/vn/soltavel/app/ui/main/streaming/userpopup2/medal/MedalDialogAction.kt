/*
 * Callbacks a medal dialog offers to close itself or switch between medal views.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2.medal

import vn.soltavel.app.data.model.UserBadge

interface MedalDialogAction {
    fun onDismiss()
    fun onNavigateToMedalDetail(medal : UserBadge)
    fun onNavigateToUserMedal()
}
