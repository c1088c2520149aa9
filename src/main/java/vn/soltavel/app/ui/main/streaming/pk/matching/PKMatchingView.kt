/*
 * Display contract the PK matching presenter drives: replace or append result lists, and toggle
 * the progress and connection-failure layouts.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import vn.soltavel.app.data.model.PKSearchProfileInfo

interface PKMatchingView {

    fun appendData(items: List<PKSearchProfileInfo>?)

    fun hideConnectionFailedLayout()

    fun hideProgressLayout()

    fun setData(items: List<PKSearchProfileInfo>?)

    fun showConnectionFailedLayout()

    fun showProgressLayout()

}
