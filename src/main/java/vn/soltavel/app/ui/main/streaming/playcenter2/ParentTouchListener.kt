package vn.soltavel.app.ui.main.streaming.playcenter2

import android.view.MotionEvent
import android.view.View

// Keeps the outer scrolling container from intercepting touches meant for the nested list.
internal class ParentTouchListener : View.OnTouchListener {

    /**
     * Walks six parents up; if the hierarchy is shallower, nothing is disallowed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        (view.parent?.parent?.parent?.parent?.parent?.parent)?.requestDisallowInterceptTouchEvent(
            true
        )
        // The touch still goes to the list itself, so it keeps scrolling.
        return view.onTouchEvent(event)
    }

    companion object {
        val instance = ParentTouchListener()
    }
}
