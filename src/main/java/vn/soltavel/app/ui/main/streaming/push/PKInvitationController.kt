/*
 * Shows PK invitations one at a time, queueing the rest in arrival order. addInvitation enqueues a
 * user unless its id is blocked, and showNextInvitation hands the queue head to the attached view
 * only while isFree is true. The dismiss callback resets isFree and shows the next invitation. For
 * example, if A and B arrive together, A is shown and B waits until A is dismissed.
 */
package vn.soltavel.app.ui.main.streaming.push

import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Queue

import vn.soltavel.app.socket.connction.protobuf.ZLive.ZUser
import vn.soltavel.app.ui.main.streaming.pk.PKInvitationDialog.DismissCallback

class PKInvitationController {

    private var view: PKInvitationView? = null

    private val pendingInvitations: Queue<ZUser> = LinkedList()
    /**
     * Blocked ids: entries are only added, never removed, during this controller's life.
     */
    private var disturbUserIds: MutableSet<Int> = LinkedHashSet()

    /**
     * False while an invitation is on screen; it is set false only when a view actually receives
     * one.
     */
    private var isFree = true

    fun addInvitation(user: ZUser) {
        if (!disturbUserIds.contains(user.id)) {
            pendingInvitations.offer(user)
            showNextInvitation()
        }
    }

    private fun showNextInvitation() {
        if (isFree) {
            val user = pendingInvitations.poll()
            if (user != null) {
                view?.let {
                    isFree = false
                    it.showInvitation(user, dismissCallback)
                }
            }
        }
    }

    /**
     * Passed with each shown invitation; its onDismiss is what advances the queue, so the view
     * must call it on every dismissal.
     */
    private val dismissCallback = object : DismissCallback {
        override fun onDismiss() {
            isFree = true
            showNextInvitation()
        }
    }

    fun attachView(view: PKInvitationView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /**
     * Blocks the id for future invitations and purges its queued ones; an invitation already on
     * screen is not affected.
     */
    fun removeDisturbUser(userId: Int) {
        disturbUserIds.add(userId)
        val iterator = pendingInvitations.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == userId) {
                iterator.remove()
            }
        }
    }

    interface PKInvitationView {
        fun showInvitation(user: ZUser, dismissCallback: DismissCallback)
    }
}
