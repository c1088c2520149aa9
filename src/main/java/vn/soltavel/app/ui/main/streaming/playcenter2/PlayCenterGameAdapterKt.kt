/*
 * Horizontal gaps in dp for PlayCenterGameItemDecoration: outer edges and between items.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

internal const val EDGE_SPACE = 15f

internal const val MIDDLE_SPACE = 25f
