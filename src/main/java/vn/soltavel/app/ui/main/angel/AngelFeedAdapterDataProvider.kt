/*
 * Reuses the home feed data provider but reports its banner index as 0.
 */
package vn.soltavel.app.ui.main.angel

import vn.soltavel.app.ui.main.home.HomeFeedsAdapterDataProvider

class AngelFeedAdapterDataProvider : HomeFeedsAdapterDataProvider() {

    override fun getBannerIndex(): Int = 0


}
