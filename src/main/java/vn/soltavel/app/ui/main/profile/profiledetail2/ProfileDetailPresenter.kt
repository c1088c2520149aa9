/*
 * Loads and edits a user's profile for a ProfileDetailView, and keeps every running request in one
 * CompositeSubscription that detachView cancels. fetchFullProfile runs three requests on the io
 * scheduler and replaces any failure with an empty response. It zips the three results through
 * ProfileCombiner into one UserProfileResponse and passes that to FullProfileSubscriber on the ui
 * scheduler. editStatus sends the new about text, and on success EditStatusSubscriber writes it
 * back to the stored current user. Both flows take the access token of the current user from
 * UserManager.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import rx.Observable
import rx.functions.Func1
import rx.functions.Func3
import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.profile2.Profile
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.response.ListTopFansResponse
import vn.soltavel.app.data.remote.rest.response.Response
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileResponse
import vn.soltavel.app.ui.main.ProfilePresenter
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.NetworkUtils

class ProfileDetailPresenter : ProfilePresenter<ProfileDetailView>() {
	/**
	 * Holds the request subscriptions of both flows so that detachView can cancel them together.
	 */
	private val subscriptions = CompositeSubscription()
	private val userService: UserService = ServiceProvider.getUserService()
	private val application: LiveApplication = LiveApplication.getInstance()
	/**
	 * The current user is read once, when the presenter is built. fetchFullProfile takes its token
	 * from this object, and EditStatusSubscriber updates and saves it.
	 */
	private val user = UserManager.getCurrentUser()

	private fun showNoNetworkToast() {
		AndroidUtilities.showToast(application.getString(R.string.no_network_connection))
	}

	override fun detachView() {
		// Pending requests are cancelled before the view goes, so no callback reaches a detached
		// view. A CompositeSubscription stays unsubscribed, so any request added after this is
		// cancelled as soon as it is added.
		subscriptions.unsubscribe()
		super.detachView()
	}

	/**
	 * Handles the status update response. It keeps the text that was sent, so the text is applied
	 * locally only after the server accepts it.
	 */
	private inner class EditStatusSubscriber(private val newStatus: String) : ResponseSubscriber<Response<*>>() {
		override fun onError(e: Throwable) {
			// Timeouts and unresolved hosts show a network toast. Other errors show the update error.
			if (e is SocketTimeoutException || e is UnknownHostException) {
				AndroidUtilities.showToast(application.getString(R.string.no_network_connection))
			} else {
				AndroidUtilities.showToast(R.string.edit_profile_error_update)
			}
		}

		/**
		 * Runs the base failure handling first, then tells the user that the update did not go
		 * through.
		 */
		override fun onFailure(updateProfileDataResponse: Response<*>) {
			super.onFailure(updateProfileDataResponse)
			AndroidUtilities.showToast(R.string.edit_profile_error_update)
		}

		override fun onSuccess(updateProfileDataResponse: Response<*>) {
			// The new status is saved through UserManager before the view is told, so the stored
			// user matches what the view shows.
			user.about = newStatus
			UserManager.setCurrentUser(user)
			view.notifyEditStatusSuccessful()
		}
	}

	fun editStatus(newStatus: String) {
		val query: MutableMap<String, String> = HashMap()
		val user = UserManager.getCurrentUser()
		val token = user.accessToken
		// The request carries only the token and the new status text.
		query["auth_key"] = token
		query["about"] = newStatus
		val subscription = userService.updateExtraProfileInfo(query)
				.subscribeOn(SchedulerProvider.io())
				.observeOn(SchedulerProvider.ui())
				.subscribe(EditStatusSubscriber(newStatus))
		subscriptions.add(subscription)
	}

	override fun fetchFullProfile(id: Int) {
		// Without a connection no request is made and the progress dialog is never shown.
		if (!NetworkUtils.isNetworkConnected(application)) {
			showNoNetworkToast()
			return
		}

		val fetchProfileObservable = userService
				.getUserProfileV2(id, profileFields)
				.onErrorResumeNext(ProfileErrorFallback)

		val fetchExtraInfoObservable = userService
				.getUserInfoExtra(user.accessToken, id, extraFields)
				.onErrorResumeNext(ExtraInfoErrorFallback)

		val fetchTopFansObservable = userService
				.getTopFansList(user.accessToken, id.toLong(), 0, 3, false, false)
				.onErrorResumeNext(TopFansErrorFallback)

		val observable = Observable
				.zip(fetchProfileObservable, fetchExtraInfoObservable, fetchTopFansObservable, ProfileCombiner)
				.subscribeOn(SchedulerProvider.io())
				.observeOn(SchedulerProvider.ui())
				.subscribe(FullProfileSubscriber())
		subscriptions.add(observable)
	}

	/**
	 * Merges the three responses by putting the extra info and the top fans into the profile of
	 * the first response, and returns that first response.
	 */
	private object ProfileCombiner : Func3<UserProfileResponse, UserProfileExtraInfoResponse, ListTopFansResponse, UserProfileResponse> {
		override fun call(profileResponse: UserProfileResponse, extraInfoResponse: UserProfileExtraInfoResponse, fansResponse: ListTopFansResponse): UserProfileResponse {
			val profile = profileResponse.profile
			profile!!.extraInfo = extraInfoResponse // Lưu thông tin mở rộng về profile
			val listTopfan: MutableList<Profile> = ArrayList<Profile>()
			for ((index, fan) in fansResponse.data.withIndex()) { // Chuyển đổi thông tin TopFan -> Profile
				// Only positions 0 to 2 are kept, and fans that are null or convert to null are
				// skipped. For example, with five fans where the second is null, the list holds
				// the fans at positions 0 and 2.
				if (index in 0..2 && fan != null) {
					val item = fan.toProfile()
					if (item != null) {
						listTopfan.add(item)
					}
				}
			}
			profile.topFan = listTopfan

			return profileResponse
		}
	}

	private inner class FullProfileSubscriber : ResponseSubscriber<UserProfileResponse>() {
		override fun onSuccess(profileResponse: UserProfileResponse) {
			// Every view call checks isViewAttached, because the result arrives later on the ui
			// scheduler.
			if (isViewAttached) {
				view.hideProgressDialog()
				view.onUpdateProfile(profileResponse.profile)
			}
		}

		override fun onError(e: Throwable) {
			// The progress dialog shown in onStart is hidden on error too, after the base error
			// handling.
			super.onError(e)
			if (isViewAttached) {
				view.hideProgressDialog()
			}
		}

		override fun onStart() {
			// onStart runs when subscribe is called, before any result comes back, so the dialog
			// stays up while the three requests run.
			super.onStart()
			if (isViewAttached) {
				view.showProgressDialog()
			}
		}
	}

	/**
	 * Replaces a failed profile request with a single empty UserProfileResponse.
	 */
	private object ProfileErrorFallback : Func1<Throwable, rx.Observable<out UserProfileResponse>> {
		override fun call(t: Throwable): rx.Observable<out UserProfileResponse> {
			return rx.Observable.create(EmptyProfileEmitter)
		}

		private object EmptyProfileEmitter : rx.Observable.OnSubscribe<UserProfileResponse> {
			/**
			 * Emits one new, empty response, which is all zip needs from this source.
			 */
			override fun call(subscriber: rx.Subscriber<in UserProfileResponse>) {
				subscriber.onNext(UserProfileResponse())
			}
		}
	}

	/**
	 * Does the same as ProfileErrorFallback, for the extra info request.
	 */
	private object ExtraInfoErrorFallback : Func1<Throwable, rx.Observable<out UserProfileExtraInfoResponse>> {

		override fun call(t: Throwable): rx.Observable<out UserProfileExtraInfoResponse> {
			return rx.Observable.create(EmptyExtraInfoEmitter)
		}

		private object EmptyExtraInfoEmitter : rx.Observable.OnSubscribe<UserProfileExtraInfoResponse> {
			override fun call(subscriber: rx.Subscriber<in UserProfileExtraInfoResponse>) {
				subscriber.onNext(UserProfileExtraInfoResponse())
			}
		}
	}

	/**
	 * Does the same as ProfileErrorFallback, for the top fans request.
	 */
	private object TopFansErrorFallback : Func1<Throwable, rx.Observable<out ListTopFansResponse>> {

		override fun call(t: Throwable): rx.Observable<out ListTopFansResponse> {
			return rx.Observable.create(EmptyTopFansEmitter)
		}

		private object EmptyTopFansEmitter : rx.Observable.OnSubscribe<ListTopFansResponse> {
			override fun call(subscriber: rx.Subscriber<in ListTopFansResponse>) {
				subscriber.onNext(ListTopFansResponse())
			}
		}
	}

	companion object

}
