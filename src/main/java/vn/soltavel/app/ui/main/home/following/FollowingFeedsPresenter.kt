/*
 * Loads the current user's following feed page by page from the stream service and pushes the
 * results to the attached view. fetchData cancels any request still running and can reset paging
 * and show progress first; it then subscribes a FeedsSubscriber on the io scheduler and observes
 * on the ui scheduler. The subscriber advances paging and either replaces or appends the list, and
 * on error it picks the no-network layout or a general error. detachView clears the tracked
 * subscriptions so no callback reaches a detached view.
 */
package vn.soltavel.app.ui.main.home.following

import rx.Subscription
import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.User
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.StreamService
import vn.soltavel.app.data.remote.rest.response.StreamListResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.ui.widget.Paging
import vn.soltavel.app.utils.isConnectionException

class FollowingFeedsPresenter : BasePresenter<FollowingFeedsView>() {

    private var streamService: StreamService = ServiceProvider.getStreamService()
    private val subscriptions = CompositeSubscription()
    val paging: Paging = Paging(50);
    private var subscription: Subscription? = null
    private var user: User = UserManager.getCurrentUser()

    override fun detachView() {
        subscriptions.clear()
        super.detachView()
    }

    fun fetchData(reset: Boolean) {
        // Only one page request stays live, so a slower earlier result cannot land after a newer
        // one.
        subscription?.also {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }

        if (reset) {
            paging.reset()
            view?.showProgressIndicator()
        }

        subscription = streamService.getReminders(user.accessToken, paging.next, paging.pageSize)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(FeedsSubscriber())
        subscriptions.add(subscription)
    }

    /**
     * Resets paging itself and passes false, so the list reloads from the start without showing
     * the progress indicator.
     */
    fun refresh() {
        paging.reset()
        fetchData(false)
    }

    private inner class FeedsSubscriber : ResponseSubscriber<StreamListResponse>() {
        override fun onNext(t: StreamListResponse) {
            view?.hideProgressIndicator()
            super.onNext(t)
        }

        override fun onSuccess(response: StreamListResponse) {
            val data = response.data
            paging.next()
            // A full page means more may follow: with pageSize 50, a page of 50 items keeps paging
            // on, while 30 ends it.
            paging.setHasNext(data.size >= paging.pageSize)
            if (paging.isFirstPage) {
                view?.setFollowingFeeds(data)
            } else {
                view?.appendFollowingFeeds(data)
            }
        }

        override fun onError(e: Throwable) {
            view?.hideProgressIndicator()
            if (isConnectionException(e)) {
                view?.showNoNetworkLayout()
            } else {
                view?.showGeneralError()
            }
        }

        override fun onStart() {
            if (paging.isFirstPage) {
                view?.hideNoNetworkLayout()
            }
            super.onStart()
        }
    }
}
