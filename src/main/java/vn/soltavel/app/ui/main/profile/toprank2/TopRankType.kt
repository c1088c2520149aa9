/*
 * Selects whether a ranking totals stars or diamonds, which sets the row's title and icon.
 */
package vn.soltavel.app.ui.main.profile.toprank2

enum class TopRankType {
    STAR,
    DIAMOND,
}
