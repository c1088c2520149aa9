/*
 * Reuses ProfilePresenter unchanged as the presenter for the live popup user view.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2

import vn.soltavel.app.ui.main.ProfilePresenter

class LivePopupUserPresenter : ProfilePresenter<LivePopupUserView>()
