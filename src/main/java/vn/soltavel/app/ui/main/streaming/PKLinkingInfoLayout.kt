/*
 * Shows the host and partner PK scores and a start icon in an inflated layout. Each score is kept
 * in a field, and its setter mirrors it into a text view. updatePKScore only raises a score, while
 * forceUpdatePKScore and resetPKScore may lower it. Tapping the start icon posts an event through
 * EventDispatcher.
 */
package vn.soltavel.app.ui.main.streaming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import vn.soltavel.app.R
import vn.soltavel.app.event.EventDispatcher
import vn.soltavel.app.ui.widget.CustomFontTextView

class PKLinkingInfoLayout @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val root = LayoutInflater
                .from(context)
                .inflate(R.layout.pk_layout, this, true)

        resetPKScore()
        root.findViewById<CustomFontTextView>(R.id.startPKIcon).setOnClickListener { postStartPKEvent() }
    }

    /**
     * These initializers run after the init block above because Kotlin runs them in declaration
     * order. They set both scores to 0 again, matching what resetPKScore already wrote to the
     * views.
     */
    private var hostScore: Int = 0
    private var partnerScore: Int = 0

    private fun setHostScore(score: Int) {
        hostScore = score
        findViewById<CustomFontTextView>(R.id.pKHostScore).text = "$hostScore"
    }

    private fun setPartnerScore(score: Int) {
        partnerScore = score
        findViewById<CustomFontTextView>(R.id.pKPartnerScore).text = "$partnerScore"
    }

    private fun postStartPKEvent() = EventDispatcher.getInstance().post(25)

    fun forceUpdatePKScore(hostScore: Int, partnerScore: Int) {
        setHostScore(hostScore)
        setPartnerScore(partnerScore)
    }

    fun hideStartPKIcon() {
        // INVISIBLE keeps the icon's space in the layout.
        findViewById<CustomFontTextView>(R.id.startPKIcon).visibility = View.INVISIBLE
    }

    fun resetPKScore() {
        setHostScore(0)
        setPartnerScore(0)
    }

    /**
     * Each score changes only when the new value is higher, so out-of-order updates can't lower
     * it. With 10 and 5 shown, (8, 7) gives 10 and 7.
     */
    fun updatePKScore(hostScore: Int, partnerScore: Int) {
        if (hostScore > this.hostScore) setHostScore(hostScore)
        if (partnerScore > this.partnerScore) setPartnerScore(partnerScore)
    }

}
