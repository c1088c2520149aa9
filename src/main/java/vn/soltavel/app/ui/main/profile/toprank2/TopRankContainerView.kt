/*
 * Callbacks the presenter uses to drive the ranking screen's loading, offline and data states.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import vn.soltavel.app.data.remote.rest.responsev2.TopRankingResponse

interface TopRankContainerView {

    fun showProgressIndicator()

    fun hideProgressIndicator()

    fun showNoNetworkLayout()

    fun hideNoNetworkLayout()

    fun notifyData(response: TopRankingResponse?)

}
