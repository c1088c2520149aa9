/*
 * Contract for the live popup user view, identical to ProfileView and adding no members.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2

import vn.soltavel.app.ui.main.ProfileView

interface LivePopupUserView : ProfileView
