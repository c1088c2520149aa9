/*
 * Presenter that runs the profile screen's network actions on another user: loading the merged
 * profile, reading chat-channel metadata to choose a friend button, following, reporting, and
 * sending, answering or removing friend requests. All public methods except report check
 * connectivity first. Each then builds a UserService call with the current user's access token,
 * runs it on the io scheduler and delivers results on the ui scheduler to an inner subscriber.
 * Every subscription goes into one shared CompositeSubscription. Subscribers touch the ProfileView
 * only while it is attached, and on success they adjust UserManager or ChatRepository counters.
 */
package vn.soltavel.app.ui.main

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.Observable
import rx.Subscriber
import rx.functions.Func1
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription

import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.SimpleSubscriber
import vn.soltavel.app.User
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.local.room.ChatRepository
import vn.soltavel.app.data.model.ChatChannelMetaData
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.ui.main.streaming.userpopup2.LivePopupUserPresenter
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.Logger
import vn.soltavel.app.utils.NetworkUtils

open class ProfilePresenter<T : ProfileView> : BasePresenter<T>() {

    private val application: LiveApplication = LiveApplication.getInstance()
    /**
     * Read once when the presenter is built; every request takes its access token from this
     * object, and getCurrentUser is never called again.
     */
    private val user: User = UserManager.getCurrentUser()
    private val userService: UserService = ServiceProvider.getUserService()
    /**
     * Holds every in-flight request so detachView can cancel them together.
     */
    private val subscriptions =  CompositeSubscription()
    /**
     * Profile fields requested by fetchFullProfile; protected so subclasses that override
     * fetchFullProfile can reuse the same list.
     */
    protected val profileFields: List<String> = listOf("gender", "signature", "covers", "top_fan", "n_follower", "n_followee", "level", "gami_profile")
    /**
     * Fields requested from the separate extra-info endpoint, later attached to the profile by
     * ProfileMerger.
     */
    protected val extraFields: List<String> = listOf("diamond_sent", "is_live", "is_follow", "is_friend", "total_friend", "total_follow", "guild_info")

    /**
     * Maps channel metadata to exactly one friend-button state, checked in priority order: friend,
     * then pending request, then own request, else add friend.
     */
    private fun updateFriendButton(response: Response<ChatChannelMetaData>) {
        val channelData: ChatChannelMetaData? = response.data

        // A null data payload or a detached view leaves the button unchanged.
        if (isViewAttached() && channelData != null) {
            if (channelData.isFriendConversation) {
                view.showUnfriend()
            } else {
                // Because pending is tested first, isOwnRequest only matters when no pending
                // request is flagged, e.g. friend=false, pending=false, ownRequest=true gives
                // showResponseFriendRequest.
                if (channelData.isPendingFriendRequest) {
                    view.showPendingFriendRequest()
                } else {
                    if (channelData.isOwnRequest) {
                        view.showResponseFriendRequest()
                    } else {
                        view.showAddFriend()
                    }
                }
            }
        }
    }

    private fun showNoNetworkToast() {
        AndroidUtilities.showToast(application.getString(R.string.no_network_connection))
    }

    /**
     * Accepts userId's request; actionType 0 makes the subscriber also add one to the friend
     * total.
     */
    fun acceptFriendRequest(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkToast()
            return
        }

        val subscription = userService.acceptFriendRequest(user.accessToken, userId.toLong())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(FriendRequestResponseSubscriber(0))

        subscriptions.add(subscription)
    }

    /**
     * Declines userId's request; actionType 1 lowers only the pending-request count, not the
     * friend total.
     */
    fun deleteFriendRequest(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkToast()
            return
        }

        val subscription = userService.deleteFriendRequest(user.accessToken, userId.toLong())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(FriendRequestResponseSubscriber(1))

        subscriptions.add(subscription)
    }

    override fun detachView() {
        // Once unsubscribed, the composite immediately unsubscribes anything added to it later, so
        // requests started after this point are cancelled at once.
        subscriptions.unsubscribe()
        super.detachView()
    }

    /**
     * Result feeds updateFriendButton; errors are left to SimpleSubscriber.
     */
    fun fetchChannelMetadata(userId: Int) {
        // Returns silently when offline, with no toast, unlike the user-initiated actions.
        if (!NetworkUtils.isNetworkConnected()) return

        val subscription = userService.fetchChannelMetaData(user.accessToken, userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(object : SimpleSubscriber<Response<ChatChannelMetaData>>() {
                    override fun onNext(chatChannelMetaDataResponse: Response<ChatChannelMetaData>) {
                        updateFriendButton(chatChannelMetaDataResponse)
                    }
                })

        subscriptions.add(subscription)
    }

    /**
     * Loads the profile and the extra info as two parallel requests, then zips them so the view
     * gets one combined profile.
     */
    open fun fetchFullProfile(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            return
        }

        val fetchProfileObservable = userService.getUserProfileV2(userId, profileFields)
                .onErrorResumeNext(UserProfileFallback)
        val fetchExtraInfoObservable = userService.getUserInfoExtra(user.accessToken, userId, extraFields)
                .onErrorResumeNext(ExtraInfoFallback)

        // zip waits until both sources have emitted, then ProfileMerger combines the pair into the
        // profile response.
        val subscription = Observable.zip(fetchProfileObservable, fetchExtraInfoObservable, ProfileMerger)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(FetchProfileSubscriber())

        subscriptions.add(subscription)
    }

    fun follow(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            return
        }

        // This service call takes the target id before the token, the reverse of the
        // friend-request calls.
        val subscription = userService.follow(userId.toLong(), user.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(FollowSubscriber(1))

        subscriptions.add(subscription)
    }

    /**
     * No connectivity check here; ReportSubscriber shows the offline toast only after the request
     * fails.
     */
    open fun report(userId: Int) {
        val subscription = userService.reportUser(userId.toLong(), user.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(ReportSubscriber())

        subscriptions.add(subscription)
    }

    fun sendFriendRequest(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkToast()
            return
        }

        // userId is passed as Int here, while accept and delete convert it to Long.
        val subscription = userService.sendFriendRequest(user.accessToken, userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(SendFriendRequestSubscriber())

        subscriptions.add(subscription)
    }

    fun unfollow(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            return
        }

        // actionType 2 makes FollowSubscriber decrement the following count and report
        // not-followed.
        val subscription = userService.unfollow(userId.toLong(), user.accessToken)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(FollowSubscriber(2))

        subscriptions.add(subscription)
    }

    fun unfriend(userId: Int) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkToast()
            return
        }

        val subscription = userService.unfriend(user.accessToken, userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(UnfriendSubscriber())

        subscriptions.add(subscription)
    }

    /**
     * Replaces any profile-request error with a default UserProfileResponse.
     */
    private object UserProfileFallback : Func1<Throwable, Observable<out UserProfileResponse>> {
        private object EmptyUserProfileSource : Observable.OnSubscribe<UserProfileResponse> {
            override fun call(subscriber: Subscriber<in UserProfileResponse>) {
                // Emits a single item and nothing more.
                subscriber.onNext(UserProfileResponse())
            }
        }

        override fun call(throwable: Throwable): Observable<out UserProfileResponse> {
            return Observable.create(EmptyUserProfileSource)
        }
    }

    /**
     * Replaces any extra-info error with a default UserProfileExtraInfoResponse.
     */
    private object ExtraInfoFallback : Func1<Throwable, Observable<out UserProfileExtraInfoResponse>> {
        private object EmptyExtraInfoSource : Observable.OnSubscribe<UserProfileExtraInfoResponse> {
            override fun call(subscriber: Subscriber<in UserProfileExtraInfoResponse>) {
                subscriber.onNext(UserProfileExtraInfoResponse())
            }
        }

        override fun call(throwable: Throwable): Observable<out UserProfileExtraInfoResponse> {
            return Observable.create(EmptyExtraInfoSource)
        }
    }

    /**
     * Mutates the profile response in place rather than building a new one.
     */
    private object ProfileMerger : Func2<UserProfileResponse, UserProfileExtraInfoResponse, UserProfileResponse> {
        override fun call(userProfileResponse: UserProfileResponse, userProfileExtraInfoResponse: UserProfileExtraInfoResponse): UserProfileResponse {
            // Even when the extra info is the fallback default, it is still attached.
            userProfileResponse.profile.extraInfo = userProfileExtraInfoResponse
            return userProfileResponse
        }
    }

    /**
     * Forwards the merged profile to the view only if it is still attached.
     */
    private inner class FetchProfileSubscriber : ResponseSubscriber<UserProfileResponse>() {
        override fun onSuccess(profileResponse: UserProfileResponse) {
            if (isViewAttached()) {
                view.onUpdateProfile(profileResponse.profile)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    // actionType: 0 = accepted request, 1 = deleted request
    private inner class FriendRequestResponseSubscriber(private val actionType: Int) : ResponseSubscriber<Response<*>>() {
        /**
         * Runs for either actionType, letting the view restore its response controls.
         */
        override fun onFailure(response: Response<*>) {
            super.onFailure(response)
            if (isViewAttached()) {
                view.responseFriendRequestFailed()
            }
        }

        /**
         * Counter updates run even when the view has detached; only the view callback is guarded.
         */
        override fun onSuccess(response: Response<*>) {
            val chatRepository = ChatRepository.getInstance()
            // Both accepting and declining remove one pending request.
            chatRepository.decreaseTotalFriendRequests()

            if (actionType == 0) {
                UserManager.increaseTotalFriends(1)
            }

            if (isViewAttached()) {
                view.notifyResponseSuccessfully()
            }
        }
    }

    // actionType: 1 = follow, 2 = unfollow
    private inner class FollowSubscriber(private val actionType: Int) : ResponseSubscriber<Response<*>>() {
        /**
         * After the base handling, the offline toast is shown only if the device is offline at the
         * time the error arrives.
         */
        override fun onError(e: Throwable) {
            super.onError(e)

            if (!NetworkUtils.isNetworkConnected(application)) {
                showNoNetworkToast()
            }
        }

        override fun onSuccess(response: Response<*>) {
            // Here the following count changes only while the view is attached, so a result
            // arriving after detach leaves it unchanged.
            if (isViewAttached()) {
                when (actionType) {
                    1 -> {
                        UserManager.increaseTotalFollowing(1)
                        view.onUpdateFollowStatus(true)
                    }
                    2 -> {
                        UserManager.decreaseTotalFollowing(1)
                        view.onUpdateFollowStatus(false)
                    }
                }
            }
        }
    }

    private inner class ReportSubscriber : ResponseSubscriber<Response<*>>() {
        /**
         * Same offline check as FollowSubscriber, since report itself does not check before
         * sending.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            if (!NetworkUtils.isNetworkConnected(application)) {
                showNoNetworkToast()
            }
        }

        override fun onSuccess(response: Response<*>) {
            if (isViewAttached()) {
                view.reportSuccess()
            }
        }
    }

    private inner class SendFriendRequestSubscriber : ResponseSubscriber<Response<*>>() {
        /**
         * Handles errors itself without calling the base onError.
         */
        override fun onError(e: Throwable) {
            // Unknown host and socket timeout are treated as connectivity problems; any other
            // error gets the generic failure toast.
            if (e is UnknownHostException || e is SocketTimeoutException) {
                showNoNetworkToast()
            } else {
                AndroidUtilities.showToast(R.string.send_friend_request_failed)
            }
        }

        /**
         * A server response that the base class treats as failure also shows the generic failure
         * toast.
         */
        override fun onFailure(response: Response<*>) {
            super.onFailure(response)
            AndroidUtilities.showToast(R.string.send_friend_request_failed)
        }

        override fun onSuccess(response: Response<*>) {
            if (isViewAttached()) {
                view.notifySendFriendRequestSucceeded()
            }
        }
    }

    /**
     * Same error split as SendFriendRequestSubscriber, but with the unfriend failure message.
     */
    private inner class UnfriendSubscriber : ResponseSubscriber<Response<*>>() {
        override fun onError(e: Throwable) {
            if (e is UnknownHostException || e is SocketTimeoutException) {
                showNoNetworkToast()
            } else {
                AndroidUtilities.showToast(R.string.unfriend_failed)
            }
        }

        override fun onFailure(response: Response<*>) {
            super.onFailure(response)
            AndroidUtilities.showToast(R.string.unfriend_failed)
        }

        override fun onSuccess(response: Response<*>) {
            if (isViewAttached()) {
                view.notifyUnfriendSucceeded()
            }

            // Unlike the view callback, the friend total is decremented whether or not the view is
            // attached.
            UserManager.decreaseTotalFriends(1)
        }
    }

    companion object {
        private val LOG = Logger.getLogger(LivePopupUserPresenter::class.java, false)
    }
}
