/*
 * Loads candidates for PKMatchingView in one of two ways: pages of streams of one type, or a
 * single profile lookup by numeric id. Both paths share one Paging object and one
 * current-subscription slot. Each request runs on the io scheduler and is delivered on the ui
 * scheduler to an inner subscriber, which sets and clears the loading flag, converts results to
 * PKSearchProfileInfo, drops the signed-in user's own entry, then replaces or extends the view's
 * list. Every request also joins a CompositeSubscription that detachView cancels. When the network
 * is down, both methods show the connection-failed layout and send no request.
 */
package vn.soltavel.app.ui.main.streaming.pk.matching

import java.util.function.Predicate
import rx.subscriptions.CompositeSubscription
import rx.Subscription
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.PKSearchProfileInfo
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse
import vn.soltavel.app.data.remote.rest.response.StreamListResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.ui.widget.Paging
import vn.soltavel.app.utils.isConnectionException
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.RxUtils
import vn.soltavel.app.utils.removeIf
import vn.soltavel.app.utils.safeParseToInt

class PKMatchingPresenter : BasePresenter<PKMatchingView>() {

    /**
     * Read once at construction; its token goes on every request, and ownProfileFilter compares
     * entries against its id.
     */
    private val user = UserManager.getCurrentUser()

    /**
     * Handle of the latest request from either method; it is the one a refresh or a new search
     * cancels.
     */
    private var subscription: Subscription? = null
    private val subscriptions = CompositeSubscription()

    private val streamService = ServiceProvider.getStreamService()
    private val userService = ServiceProvider.getUserService()

    /**
     * Matches the entry belonging to the signed-in user so result lists can drop it; a null entry,
     * or no current user, never matches.
     */
    private val ownProfileFilter = Predicate<PKSearchProfileInfo> { info ->
        if (info == null || user == null) {
            return@Predicate false
        }
        return@Predicate info.userId == user.userId
    }

    /**
     * Shared by the stream and search paths; its page size is also the count a result must reach
     * for hasNext to stay true.
     */
    val paging = Paging(20)

    override fun detachView() {
        RxUtils.unsubscribe(subscriptions)
    }

    fun fetchStreamList(refresh: Boolean) {
        if (!NetworkUtils.isNetworkConnected()) {
            view?.showConnectionFailedLayout()
            return
        }

        // A refresh cancels the in-flight request and restarts paging; a non-refresh call requests
        // paging.next and leaves the earlier request untouched.
        if (refresh) {
            subscription
                ?.takeUnless { it.isUnsubscribed }
                ?.unsubscribe()
            paging.reset()
            view?.showProgressLayout()
        }

        subscription = streamService
            .getStreamsByType(user.accessToken, paging.next, paging.pageSize, VIEW_TYPE_HOT, null, null)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(StreamListSubscriber())

        subscriptions.add(subscription)
    }

    fun search(key: String, refresh: Boolean) {
        // The previous request is cancelled before the network check, so even an offline search
        // stops stale results from reaching the view.
        subscription
            ?.takeUnless { it.isUnsubscribed }
            ?.unsubscribe()

        if (!NetworkUtils.isNetworkConnected()) {
            view?.showConnectionFailedLayout()
            return
        }

        if (refresh) {
            paging.reset()
            view?.showProgressLayout()
        }

        // The key is parsed as a user id, and a non-numeric key becomes 0. The null filter must
        // run before the data filter, whose parameter is non-null, and both must run before the
        // mapper, which reads data directly.
        subscription = userService
            .getProfile(user.accessToken, safeParseToInt(key, 0))
            .filter(NonNullProfileFilter.instance)
            .filter(ProfileDataPresenceFilter.instance)
            .map(ProfileToSearchResultMapper.instance)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(ProfileSearchSubscriber())

        subscriptions.add(subscription)
    }

    private inner class StreamListSubscriber : ResponseSubscriber<StreamListResponse>() {

        override fun onSuccess(response: StreamListResponse) {
            val builder = ArrayList<PKSearchProfileInfo>()

            for (stream in response.data) {
                builder.add(PKSearchProfileInfo.from(stream))
            }

            // hasNext uses the count before the own-entry removal, so hiding the user's own stream
            // cannot end paging early: 20 streams that include one's own show 19 and still report
            // hasNext.
            paging.next()
            paging.setHasNext(builder.size >= paging.pageSize)
            builder.removeIf(ownProfileFilter)

            if (paging.isFirstPage) {
                view?.setData(builder)
            } else {
                view?.appendData(builder)
            }
        }

        override fun onCompleted() {
            view?.hideProgressLayout()
            paging.isLoading = false
        }

        override fun onError(e: Throwable) {
            super.onError(e)

            view?.hideProgressLayout()
            paging.isLoading = false
            if (isConnectionException(e)) {
                view?.showConnectionFailedLayout()
            }
        }

        /**
         * Marks paging as loading until onCompleted or onError clears it.
         */
        override fun onStart() {
            view?.hideConnectionFailedLayout()
            paging.isLoading = true
        }

    }

    private inner class ProfileSearchSubscriber : ResponseSubscriber<ListSimpleProfilesResponse>() {

        override fun onCompleted() {
            view?.hideProgressLayout()
            paging.isLoading = false
        }

        override fun onError(e: Throwable) {
            super.onError(e)

            view?.hideProgressLayout()
            paging.isLoading = false
            if (isConnectionException(e)) {
                view?.showConnectionFailedLayout()
            }
        }

        override fun onStart() {
            view?.hideConnectionFailedLayout()
            paging.isLoading = true
        }

        override fun onSuccess(searchResult: ListSimpleProfilesResponse) {
            val builder = ArrayList<PKSearchProfileInfo>()

            for (profile in searchResult.data) {
                builder.add(PKSearchProfileInfo.from(profile))
            }

            paging.next()
            // The mapper yields at most one profile, so with a page size above one hasNext is
            // false after every search.
            paging.setHasNext(builder.size >= paging.pageSize)
            builder.removeIf(ownProfileFilter)

            if (paging.isFirstPage) {
                view?.setData(builder)
            } else {
                view?.appendData(builder)
            }
        }

    }

    companion object {
        /**
         * Stream type sent to getStreamsByType for the list fetch.
         */
        const val VIEW_TYPE_HOT = "mobilecam"
    }

}
