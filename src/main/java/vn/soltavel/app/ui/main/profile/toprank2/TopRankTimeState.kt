/*
 * Names three ranking periods: hourly, daily and weekly.
 */
package vn.soltavel.app.ui.main.profile.toprank2

enum class TopRankTimeState {
  HOURLY,
  DAILY,
  WEEKLY,
}
