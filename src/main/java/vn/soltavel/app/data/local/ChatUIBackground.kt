/*
 * A chat background that is either a single colour or a gradient with an orientation and colours.
 * Each default() uses colour 0; the gradient runs top to bottom with that one colour.
 */
package vn.soltavel.app.data.local

import android.graphics.drawable.GradientDrawable

sealed class ChatUIBackground : GsonPrimitive {

    class Solid(val color: Int) : ChatUIBackground() {
        companion object {
            fun default(): Solid {
                return Solid(0)
            }

        }
    }

    class Gradient(val orientation: GradientDrawable.Orientation, val colors: IntArray) : ChatUIBackground() {
        companion object {
            fun default(): Gradient {
                return Gradient(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0))
            }

        }
    }

}
