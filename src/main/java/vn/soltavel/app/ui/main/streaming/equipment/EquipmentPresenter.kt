/*
 * Loads the user's equipping category and refreshes the user's gami profile and bonus experience
 * through UserService. Requests run on the IO scheduler and deliver results on the UI scheduler to
 * an attached EquipmentFragmentView. Every subscription goes into one CompositeSubscription, which
 * detachView clears. The profile refresh zips two requests whose failures become null items,
 * merges whatever arrived into the stored profile, and writes it back through UserManager before
 * telling the view. Both public methods do nothing while the network is down.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import rx.Observable
import rx.Subscriber
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.response.ProfileResponse
import vn.soltavel.app.data.remote.rest.responsev2.UserEquippingCategoryResponse
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.NetworkUtils

class EquipmentPresenter: BasePresenter<EquipmentFragmentView>() {
    private val subscriptions = CompositeSubscription()
    /**
     * Read once when the presenter is created: its token and id serve every later request, and
     * updatePersonalizedData edits its profile object in place.
     */
    private val user = UserManager.getCurrentUser()
    private val userService: UserService = ServiceProvider.getUserService()

    override fun detachView() {
        super.detachView()
        // clear unsubscribes everything yet leaves the composite usable, so the presenter can
        // issue new requests after a later attach.
        subscriptions.clear()
    }

    fun getEquippingCategory() {
        // With no connection the method returns without a request, and the view gets no callback.
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }

        val subscription = userService.getUserEquippingCategory(
            user.accessToken
        )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(EquippingCategorySubscriber())

        subscriptions.add(subscription)
    }

    fun updatePersonalizedData() {
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        // If this fails, null takes its place, so the combining lambda still gets a value and
        // keeps the user's own gami profile (or bonus, below).
        val getUserProfileObs =
            userService.getUserProfileV2(user.userId, listOf("gami_profile"))
                .onErrorResumeNext(ProfileErrorFallback)

        val getUserExtraInfoObs =
            userService.getUserInfoExtra(
                user.accessToken,
                user.userId,
                listOf("bonus_exp")
            ).onErrorResumeNext(ExtraInfoErrorFallback)

        // zip waits for one item from each source; because the fallbacks turn a failure into a
        // null item, one failed request still yields a merged profile.
        val getUserInfoZiper =
            Observable.zip(
                getUserProfileObs,
                getUserExtraInfoObs
            ) { userProfile, userExtraInfo ->
                val profile = user.profile.apply {
                    // A null or unsuccessful profile response leaves gamiProfile unchanged, while
                    // the extra info response only has to be non-null to set totalBonus.
                    if (userProfile?.isSuccessful == true) gamiProfile = userProfile.profile.gamiProfile
                    if (userExtraInfo != null) totalBonus = userExtraInfo.bonusExp
                }

                // The merged profile is passed on as the data of a ProfileResponse, which
                // ProfileSubscriber writes back.
                ProfileResponse().apply {
                    data = profile
                }
            }

        val subscription =
            getUserInfoZiper
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(ProfileSubscriber())
        subscriptions.add(subscription)
    }

    /**
     * Forwards the category only while a view is attached; onError just defers to the base
     * subscriber.
     */
    private inner class EquippingCategorySubscriber : ResponseSubscriber<UserEquippingCategoryResponse>() {
        override fun onSuccess(response: UserEquippingCategoryResponse) {
            if (isViewAttached) {
                view.onUpdateEquippingCategory(response)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    private inner class ProfileSubscriber : ResponseSubscriber<ProfileResponse>() {
        /**
         * The merged profile is saved to UserManager even with no view attached; the view is told
         * only after the save.
         */
        override fun onSuccess(res: ProfileResponse) {
            val currentUser = UserManager.getCurrentUser().apply {
                profile = res.data
            }

            UserManager.setCurrentUser(currentUser)

            if (isViewAttached) {
                view.onUpdateTotalBonus()
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    // Falls back to no profile when the profile request fails
    private object ProfileErrorFallback : Func1<Throwable, Observable<out UserProfileResponse?>> {
        override fun call(throwable: Throwable?): Observable<out UserProfileResponse?> {
            // Emits one null in place of the error.
            return Observable.create(EmptyProfileSource())
        }

        private class EmptyProfileSource internal constructor() : Observable.OnSubscribe<UserProfileResponse?> {
            override fun call(t: Subscriber<in UserProfileResponse?>) {
                t.onNext(null)
            }
        }
    }

    // Falls back to no extra info when the extra info request fails
    private object ExtraInfoErrorFallback :
        Func1<Throwable, Observable<out UserProfileExtraInfoResponse?>> {
        /**
         * Like ProfileErrorFallback, it emits one null in place of the error.
         */
        override fun call(throwable: Throwable?): Observable<out UserProfileExtraInfoResponse?> {
            return Observable.create(EmptyExtraInfoSource())
        }

        private class EmptyExtraInfoSource internal constructor() :
            Observable.OnSubscribe<UserProfileExtraInfoResponse?> {
            override fun call(t: Subscriber<in UserProfileExtraInfoResponse?>) {
                t.onNext(null)
            }
        }
    }
}
