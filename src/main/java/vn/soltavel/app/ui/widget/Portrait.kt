/*
 * Singleton subtype of MiniPlayerOrientation that adds no members.
 */
package vn.soltavel.app.ui.widget

object Portrait : MiniPlayerOrientation()
