/*
 * Ranking type codes sent as the type string; the ranking fragment starts with the same text as
 * WEEK.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

const val GAME_RANKING_TYPE_ALL = "ALL"

const val GAME_RANKING_TYPE_WEEKLY = "WEEK"
