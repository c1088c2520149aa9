/*
 * Lets medal fragments ask their host activity to close or switch screens.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import vn.soltavel.app.data.model.UserBadge

interface MedalActivityAction {
    fun onFinish();

    fun onNavigateToMedalDetail(medal: UserBadge);

    fun onNavigateToUserMedal();
}
