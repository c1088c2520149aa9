/*
 * Target of PlayCenterPresenter: receives the game info and ranking info lists, each possibly
 * null, plus an offline alert.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import vn.soltavel.app.data.model.PlayCenterGameInfo
import vn.soltavel.app.data.model.PlayCenterGameRankingInfo

interface PlayCenterView {
    fun setGameInfoData(list: List<PlayCenterGameInfo>?)
    fun setGameRankingData(list: List<PlayCenterGameRankingInfo>?)
    fun alertNoNetworkConnection()
}
