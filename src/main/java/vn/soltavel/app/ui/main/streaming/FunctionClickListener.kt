/*
 * Adapts a function that takes the clicked view into a View.OnClickListener.
 */
package vn.soltavel.app.ui.main.streaming

import android.view.View

internal class FunctionClickListener(private val clickAction: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        clickAction.invoke(v)
    }
}
