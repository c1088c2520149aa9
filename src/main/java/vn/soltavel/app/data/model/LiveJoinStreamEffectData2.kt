/*
 * Joins a viewer's id, name and chat background from a protobuf StreamViewer with an Equipment,
 * and tracks availability flags for its small and big animations. It also keeps a prefetch
 * countdown that setNumPrefetch starts and countDown lowers.
 */
package vn.soltavel.app.data.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import vn.soltavel.app.socket.connction.protobuf.ZLive

class LiveJoinStreamEffectData2(streamViewerData: ZLive.ZAPIStreamData.StreamViewer, equipment: Equipment) {
    @State
    var availability: Int = UNAVAILABLE
        private set
    /**
     * Stays null until it is set, and is set only for WebP icons, so its getter also returns null
     * when no result has been recorded yet.
     */
    private var availableSmallAnimation: Boolean? = null
    private var availableBigAnimation: Boolean = false
    val equipment: Equipment
    val userId: Int
    val displayName: String
    val chatBackgroundId: Int
    private var numPrefetch: Int = 0
    private var countDownValue: Int = 0
    private val smallWebp: Boolean

    /**
     * Returns null when the animation URL is empty; otherwise returns the last value set, which
     * starts as false.
     */
    fun getIsAvailableBigAnimation(): Boolean? =
        if (hasBigAnimation()) availableBigAnimation else null

    fun getIsAvailableSmallAnimation(): Boolean? =
        if (getIsSmallWebp()) availableSmallAnimation else null

    fun getIsSmallWebp(): Boolean = smallWebp

    fun getIsZeroCountDown(): Boolean = countDownValue == 0

    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    init {
        this.equipment = equipment
        this.userId = streamViewerData.userId
        this.displayName = streamViewerData.displayName
        this.chatBackgroundId = streamViewerData.chatBackgroundId
        // Only an icon URL ending in .webp counts as small WebP, and the check is case-sensitive;
        // this gates both the small-animation getter and its setter.
        this.smallWebp = equipment.iconUrl.endsWith(".webp")
    }

    fun countDown() {
        synchronized(this) {
            countDownValue--
        }
    }

    fun hasBigAnimation(): Boolean {
        return equipment.animationUrl.length > 0
    }

    val isAvailable: Boolean
        get() = availability == AVAILABLE

    val isNegativeCountDown: Boolean
        get() {
            synchronized(this) {
                return countDownValue < 0
            }
        }

    val isUnavailable: Boolean
        get() = availability == UNAVAILABLE

    fun setAvailability(isAvailable: Boolean) {
        availability = if (isAvailable) AVAILABLE else UNAVAILABLE
    }

    fun setIsAvailableBigAnimation(isAvailableBigAnimation: Boolean) {
        this.availableBigAnimation = isAvailableBigAnimation
    }

    fun setIsAvailableSmallAnimation(isAvailableSmallAnimation: Boolean) {
        if (getIsSmallWebp()) {
            this.availableSmallAnimation = isAvailableSmallAnimation
        }
    }

    /**
     * For example, calling it with no argument sets both values to 2: two countDown calls make
     * getIsZeroCountDown true, and a third makes isNegativeCountDown true.
     */
    fun setNumPrefetch(n: Int = 2) {
        numPrefetch = n
        countDownValue = n
    }

    companion object {
        const val UNAVAILABLE = 0
        const val AVAILABLE = 1
    }
}
