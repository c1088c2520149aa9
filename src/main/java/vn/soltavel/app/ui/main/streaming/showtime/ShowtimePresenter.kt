/*
 * Drives the showtime screen by loading the schedule list, a streamer profile, and follow or
 * unfollow requests through the stream and user services. Requests run on the io scheduler and
 * deliver results on the ui scheduler. Every subscription joins one CompositeSubscription, which
 * detachView unsubscribes before the base detach. Results come back through private subscriber
 * classes that hold the presenter by WeakReference and call its private helpers for progress,
 * errors and follow results. The schedule and profile subscribers are created once and reused for
 * every fetch, while follow and unfollow create a new subscriber per call to carry the stream id.
 */
package vn.soltavel.app.ui.main.streaming.showtime

import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.Profile
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.response.ProfileResponse
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.data.remote.rest.response.ShowtimeTimeLineResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.RxUtils

class ShowtimePresenter : BasePresenter<ShowtimeView>() {

    private val showtimeListSubscriber: ShowtimeListSubscriber

    private val streamService = ServiceProvider.getStreamService()

    private val userService = ServiceProvider.getUserService()

    private val subscriptions = CompositeSubscription()

    private val profileSubscriber: ProfileSubscriber

    init {
        showtimeListSubscriber = ShowtimeListSubscriber(this)
        profileSubscriber = ProfileSubscriber(this)
    }

    /**
     * Unsubscribing before the base detach stops pending requests from delivering results
     * afterwards.
     */
    override fun detachView() {
        RxUtils.unsubscribe(subscriptions)
        super.detachView()
    }

    fun fetchShowtimeList() {
        // Needs an attached view, because view is dereferenced here without a null check.
        view.showProgressIndicator()

        val currentUser = UserManager.getCurrentUser()

        val subscription = streamService.fetchShowtimeSchedules(currentUser.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(showtimeListSubscriber)

        subscriptions.add(subscription)
    }

    /**
     * Shows no progress indicator, although its failure and error paths hide one.
     */
    fun fetchProfile(streamId: Int) {
        val currentUser = UserManager.getCurrentUser()

        val subscription = userService.getProfile(currentUser.accessToken, streamId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(profileSubscriber)

        subscriptions.add(subscription)
    }

    fun follow(streamId: Int) {
        val currentUser = UserManager.getCurrentUser()

        // The follow endpoints take the id as Long, with the token second.
        val subscription = userService.follow(streamId.toLong(), currentUser.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(FollowSubscriber(this, streamId))

        subscriptions.add(subscription)
    }


    fun unFollow(streamId: Int) {
        val currentUser = UserManager.getCurrentUser()

        val subscription = userService.unfollow(streamId.toLong(), currentUser.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(UnFollowSubscriber(this, streamId))

        subscriptions.add(subscription)
    }

    /**
     * Hides progress and passes the result to the view; it does nothing if no view is attached.
     */
    private fun notifyFollowResult(streamId: Int, isFollowed: Boolean) {
        this.view?.apply {
            hideProgressIndicator()
            notifyFollowStatus(streamId, isFollowed)
        }
    }

    /**
     * Only unknown-host and timeout exceptions show the no-network message; any other error just
     * hides progress.
     */
    private fun handleError(e: Throwable?) = view?.run {
        hideProgressIndicator()
        if (e is UnknownHostException || e is TimeoutException || e is SocketTimeoutException) {
            showNoNetworkConnection()
        }
    }

    private fun hideProgress() = view?.apply {
        hideProgressIndicator()
    }

    private fun showProfile(profile: Profile) = view?.apply {
        updateProfile(profile)
    }


    private class ShowtimeListSubscriber(presenter: ShowtimePresenter) : ResponseSubscriber<ShowtimeTimeLineResponse>() {

        private val presenterRef = WeakReference(presenter)

        override fun onSuccess(response: ShowtimeTimeLineResponse?) {
            // Success is delivered only while a view is attached; the failure and error paths
            // reach the view through null-safe calls without checking attachment.
            val presenter = presenterRef.get()?.takeIf { it.isViewAttached }
            presenter?.let {
                presenter.view.apply {
                    hideProgressIndicator()
                    // A null response or null data hides progress but leaves the current list
                    // untouched.
                    val dataResponse = response?.data
                    if (dataResponse != null) {
                        setShowtimeList(dataResponse.schedules)
                    }
                }
            }
        }

        override fun onFailure(response: ShowtimeTimeLineResponse?) {
            presenterRef.get()?.apply {
                hideProgress()
            }
            super.onFailure(response)
        }

        override fun onError(e: Throwable?) {
            presenterRef.get()?.handleError(e)
            super.onError(e)
        }
    }

    private class ProfileSubscriber(presenter: ShowtimePresenter) : ResponseSubscriber<ProfileResponse>() {

        private val presenterRef = WeakReference(presenter)

        override fun onSuccess(response: ProfileResponse?) {
            presenterRef.get()?.takeIf { it.isViewAttached }
                    ?.let {
                        // The profile is shown only when the response carries data.
                        response?.data?.apply {
                            it.showProfile(this)
                        }
                    }
        }

        override fun onFailure(response: ProfileResponse?) {
            presenterRef.get()?.apply {
                hideProgress()
            }
            super.onFailure(response)
        }

        override fun onError(e: Throwable?) {
            presenterRef.get()?.handleError(e)
            super.onError(e)
        }
    }

    private class FollowSubscriber(presenter: ShowtimePresenter, private val streamId: Int) : ResponseSubscriber<Response<*>>() {

        private val presenterRef = WeakReference(presenter)

        override fun onSuccess(response: Response<*>?) {
            presenterRef.get()?.takeIf { it.isViewAttached }
                    ?.let {
                        // Reports true, so the view can mark every row of this streamer as
                        // followed.
                        it.notifyFollowResult(streamId, true)
                    }
        }

        override fun onFailure(response: Response<*>?) {
            presenterRef.get()?.apply {
                hideProgress()
            }
            super.onFailure(response)
        }

        override fun onError(e: Throwable?) {
            presenterRef.get()?.handleError(e)
            super.onError(e)
        }
    }

    private class UnFollowSubscriber(presenter: ShowtimePresenter, private val streamId: Int) : ResponseSubscriber<Response<*>>() {

        private val presenterRef = WeakReference(presenter)

        override fun onSuccess(response: Response<*>?) {
            presenterRef.get()?.takeIf { it.isViewAttached }
                    ?.let {
                        // Reports false, clearing the follow state for this streamer.
                        it.notifyFollowResult(streamId, false)
                    }
        }

        override fun onFailure(response: Response<*>?) {
            presenterRef.get()?.apply {
                hideProgress()
            }
            super.onFailure(response)
        }

        override fun onError(e: Throwable?) {
            presenterRef.get()?.handleError(e)
            super.onError(e)
        }
    }
}
