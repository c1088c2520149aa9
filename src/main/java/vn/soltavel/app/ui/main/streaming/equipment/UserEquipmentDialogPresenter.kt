/*
 * Loads and equips a user's personalized items for the equipment dialog. getUserEquipment and
 * equippingItem each check connectivity first. Each then picks the UserService call for the given
 * EquipmentCategoryType, runs it on the io scheduler and delivers the result on the ui scheduler
 * to one of two inner subscribers. The subscribers drive UserEquipmentDialogView's progress, data
 * and toasts, and check that the view is still attached every time. All subscriptions go into one
 * CompositeSubscription, which detachView clears.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import rx.subscriptions.CompositeSubscription
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.SimpleSubscriber
import vn.soltavel.app.User
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.EquipmentCategoryType
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.api.UserService
import vn.soltavel.app.data.remote.rest.request.EquippingPersonalizedItemInfo
import vn.soltavel.app.data.remote.rest.request.EquippingPersonalizedItemRequest
import vn.soltavel.app.data.remote.rest.response.ResponseCodes
import vn.soltavel.app.data.remote.rest.responsev2.ResponseV2
import vn.soltavel.app.data.remote.rest.responsev2.UserPersonalizedResponse
import vn.soltavel.app.ui.BasePresenter
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.NetworkUtils

class UserEquipmentDialogPresenter : BasePresenter<UserEquipmentDialogView>() {

    /**
     * Holds every in-flight request. clear() unsubscribes them but leaves the container usable, so
     * requests started after a later reattach are still tracked.
     */
    private val subscriptions = CompositeSubscription()

    private val userService: UserService = ServiceProvider.getUserService()
    private val application: LiveApplication = LiveApplication.getInstance()
    /**
     * Read once when the presenter is constructed; every request takes its access token from this
     * same User object.
     */
    private val currentUser: User = UserManager.getCurrentUser()

    /**
     * Toasts through AndroidUtilities rather than the view, so it works even when no view is
     * attached.
     */
    private fun showNoNetworkToast() {
        val toastText = application.getString(R.string.no_network_connection)
        AndroidUtilities.showToast(toastText)
    }

    override fun detachView() {
        super.detachView()
        // Unsubscribing here stops pending responses from delivering callbacks after the view has
        // been detached.
        subscriptions.clear()
    }

    /**
     * Asks the server to put item itemId into slot order for the given category, and the outcome
     * arrives in EquipItemSubscriber. Without a connection only a toast is shown, and no progress
     * indicator is started.
     */
    fun equippingItem(itemId: Int,
                      order: Int,
                      showType: EquipmentCategoryType) {
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            return
        }

        val accessToken = currentUser.accessToken
        val equippingPersonalizedItemInfo = EquippingPersonalizedItemInfo(itemId, order)
        val payload = EquippingPersonalizedItemRequest(equippingPersonalizedItemInfo)
        // Because this when is used as an expression, it must cover every EquipmentCategoryType. A
        // new category therefore fails to compile until it gets a service call here and in
        // getUserEquipment.
        val equippingItemTask = when (showType) {
            EquipmentCategoryType.AVATAR_BORDER -> userService.equipUserAvatarBorders(accessToken, payload)
            EquipmentCategoryType.BADGE -> userService.equipUserBadges(accessToken, payload)
            EquipmentCategoryType.CHAT_BACKGROUND -> userService.equipUserChatBackgrounds(accessToken, payload)
            EquipmentCategoryType.EQUIPMENT -> userService.equipUserEquipments(accessToken, payload)
            EquipmentCategoryType.LIVE_HONOR -> userService.equipUserLiveHonorIcons(accessToken, payload)
            EquipmentCategoryType.PROFILE_HONOR -> userService.equipUserProfileHonorIcons(accessToken, payload)
        }
        // Subscribing invokes EquipItemSubscriber.onStart first, which shows progress before the
        // request runs.
        val subscription = equippingItemTask.subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(EquipItemSubscriber())
        subscriptions.add(subscription)

    }

    /**
     * Fetches the items the user has in one category and hands them to UserPersonalizedSubscriber,
     * which passes them to view.updateData.
     */
    fun getUserEquipment(showType: EquipmentCategoryType) {
        if (!NetworkUtils.isNetworkConnected(application)) {
            showNoNetworkToast()
            return
        }

        val accessToken = currentUser.accessToken
        val getUserItemsTask = when (showType) {
            EquipmentCategoryType.AVATAR_BORDER -> userService.getUserAvatarBorders(accessToken)
            // Only the badge endpoint also takes the user's id as well as the token.
            EquipmentCategoryType.BADGE -> userService.getUserBadges(accessToken, currentUser.userId)
            EquipmentCategoryType.CHAT_BACKGROUND -> userService.getUserChatBackgrounds(accessToken)
            EquipmentCategoryType.EQUIPMENT -> userService.getUserEquipments(accessToken)
            EquipmentCategoryType.LIVE_HONOR -> userService.getUserLiveHonorIcons(accessToken)
            EquipmentCategoryType.PROFILE_HONOR -> userService.getUserProfileHonorIcons(accessToken)
        }
        val subscription = getUserItemsTask.subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(UserPersonalizedSubscriber())
        subscriptions.add(subscription)
    }

    /**
     * Listener get data
     */
    private inner class UserPersonalizedSubscriber : ResponseSubscriber<UserPersonalizedResponse>() {
        /**
         * response may be null; the view then receives null through the safe call on getData.
         */
        override fun onSuccess(response: UserPersonalizedResponse?) {
            if (!isViewAttached) {
                return
            }

            view.updateProgress(false)
            view.updateData(response?.getData())
        }

        /**
         * Progress is also cleared here, so a failed load does not leave the spinner showing.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            if (!isViewAttached) {
                return
            }

            view.updateProgress(false)
        }


        override fun onStart() {
            super.onStart()
            if (!isViewAttached) {
                return
            }

            view.updateProgress(true)
        }

    }

    /**
     * Listener equippingItem
     */

    private inner class EquipItemSubscriber : SimpleSubscriber<ResponseV2>() {
        /**
         * Shows an error toast chosen by the response's status code
         * @param v the failed response
         */
        private fun showEquipError(v: ResponseV2) {
            if (isViewAttached()) {
                val code = v.status.code
                // The not-owned check runs before the duplicate-order check, so a code matching
                // both shows the not-owned message; any other code gets the generic error_alert
                // text.
                if (ResponseCodes.isUserNotOwnEquippingItem(code)) {
                    val toastText = application.getString(R.string.user_do_not_own_equipment_item)
                    view.toastText(toastText)
                } else if (ResponseCodes.isEquippingItemOrderDuplicate(code)) {
                    val toastText = application.getString(R.string.equipment_item_is_used)
                    view.toastText(toastText)
                } else {
                    val toastText = application.getString(R.string.error_alert)
                    view.toastText(toastText)
                }

            }
        }

        private fun notifyEquipSuccess() {
            if (isViewAttached()) {
                view.onEquippingItemSuccess()
            }
        }


        /**
         * A response that arrives but is not successful is shown as an error toast; thrown errors
         * go to onError instead.
         */
        override fun onNext(res: ResponseV2) {
            if(res.isSuccessful()) {
                notifyEquipSuccess()
            } else {
                showEquipError(res)
            }
        }

        /**
         * Progress is hidden here or in onError rather than in onNext, so it ends once the stream
         * terminates, whichever way it ends.
         */
        override fun onCompleted() {
            super.onCompleted()

            if (isViewAttached()) {
                view.updateProgress(false)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)

            if (isViewAttached()) {
                view.updateProgress(false)
            }
        }

        override fun onStart() {
            super.onStart()

            if (isViewAttached()) {
                view.updateProgress(true)
            }
        }
    }
}
