/*
 * Throttles viewer entrance effects. The first effect for a user id goes to the listener at once,
 * and later ones for that id are dropped until a 30-second timer coroutine ends and removes the
 * id. Timers run in a scope on the default dispatcher and are kept in a synchronized list, so
 * reset and onDestroy can cancel them.
 */
package vn.soltavel.app.ui.main.streaming.entranceeffect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2

class EntranceEffectSpamResolver(private val entranceEffectListener: EntranceEffectListener) {
    private val jobList = Collections.synchronizedList(mutableListOf<Job>())

    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(supervisorJob + Dispatchers.Default)

    private val userIds = Collections.synchronizedSet(mutableSetOf<Int>())

    // A user's entrance effect is shown only once until DELAY_TIMES has passed.
    fun appendEntranceEquipUser(
        liveJoinStreamEffectData: LiveJoinStreamEffectData2
    ) {

        val userId = liveJoinStreamEffectData.userId
        // An id still in the set is inside its 30-second window, so its effect is skipped.
        if (userIds.contains(userId)) {
            return
        }

        userIds.add(userId)
        entranceEffectListener.onViewerJoinStreamEffect(liveJoinStreamEffectData)

        scope.launch(Dispatchers.Default) {
            val timeoutCoroutine = launch {
                delay(DELAY_TIMES)
            }
            // The timer is recorded so reset can cancel it. Cancelling only this child lets join
            // return, so the id is then removed early and the user can trigger an effect again.
            jobList.add(timeoutCoroutine)
            timeoutCoroutine.join()
            userIds.remove(userId)
            jobList.remove(timeoutCoroutine)
        }
    }

    fun onDestroy() {
        synchronized(jobList) {
            jobList.forEach {
                it.cancel()
            }
        }
        this@EntranceEffectSpamResolver.scope.cancel()
    }


    fun reset() {
        synchronized(jobList) {
            jobList.forEach {
                it.cancel()
            }
        }
    }


    companion object {
        /**
         * In milliseconds: 30000 ms is one 30-second window per user.
         */
        private const val DELAY_TIMES = 30000L
    }
}
