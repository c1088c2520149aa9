/*
 * Single instance for which the mini player swaps its container's measured width and height.
 */
package vn.soltavel.app.ui.widget

object Landscape : MiniPlayerOrientation()
