/*
 * Vertical gaps in dp for PlayCenterGameRankingDecoration: above rows and below the last one.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

internal const val TOP_SPACING = 5f

internal const val BOTTOM_SPACING = 10f
