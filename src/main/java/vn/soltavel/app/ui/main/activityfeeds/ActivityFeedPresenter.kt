/*
 * Loads the activity feed's banner list and passes the outcome to an attached ActivityFeedView. A
 * fetch first checks connectivity, then runs getBanners on the io scheduler and delivers the
 * result on the ui scheduler. Success hands the list to the view, and failure is split into
 * network and other errors. Every request goes into one CompositeSubscription that detachView
 * clears, so the view has to be attached before fetchActivityFeeds for results to show.
 */
package vn.soltavel.app.ui.main.activityfeeds

import rx.subscriptions.CompositeSubscription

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

    /**
     * Holds the in-flight banner requests so detachView can cancel them together; clear() leaves
     * the container usable for later fetches.
     */
    private val disposables: CompositeSubscription = CompositeSubscription()

    override fun detachView() {
        super.detachView()

        disposables.clear()
    }

    fun fetchActivityFeeds() {
        // When offline, this stops any spinner and shows the offline message without starting a
        // request.
        if (!NetworkUtils.isNetworkConnected()) {
            view?.hideProgressIndicator()
            view?.showNoNetworkError()
            return
        }

        view?.showProgressIndicator()

        disposables.add(
                streamService.getBanners(user.accessToken)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe(object : ResponseSubscriber<ListBannerResponse>() {
                            override fun onSuccess(response: ListBannerResponse) {
                                view?.showSuccess(response.data)
                            }

                            override fun onError(e: Throwable?) {
                                view?.let {
                                    when {
                                        // Network failures look the same as the offline check.
                                        // Only this branch hides the progress indicator; for other
                                        // errors, showError has to do it.
                                        ErrorResolver.isNetworkError(e) -> {
                                            it.hideProgressIndicator()
                                            it.showNoNetworkError()
                                        }
                                        e != null -> it.showError(e)
                                        else -> Unit
                                    }
                                }
                            }
                        })
        )
    }
}
