package vn.soltavel.app.ui.main.activityfeeds

import qb.b_2

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.User
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.api.StreamService
import vn.soltavel.app.data.remote.rest.error.ErrorResolver
import vn.soltavel.app.data.remote.rest.response.ListBannerResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.NetworkUtils

class ActivityFeedPresenter(val user: User,
                            val streamService: StreamService
) : BasePresenter<ActivityFeedView?>() {

    private val disposables: b_2 = b_2()

    override fun detachView() {
        super.detachView()

        disposables.b()
    }

    fun fetchActivityFeeds() {
        if (!NetworkUtils.isNetworkConnected()) {
            mView?.showNoNetworkError()
            return
        }

        mView?.showProgressIndicator()

        disposables.a(
                streamService.getBanners(user.accessToken)
                        .B(SchedulerProvider.io())
                        .q(SchedulerProvider.ui())
                        .z(object : ResponseSubscriber<ListBannerResponse>() {
                            override fun onSuccess(response: ListBannerResponse?) {
                                mView?.showSuccess(response?.data)
                            }

                            override fun onError(e: Throwable?) {
                                mView?.let {
                                    when {
                                        ErrorResolver.isNetworkError(e) -> it.showNoNetworkError()
                                        e != null -> it.showError(e)
                                    }
                                }
                            }
                        })
        )
    }
}
