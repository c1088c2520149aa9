/*
 * Drives a user's profile screen. Every network action except editStatus first checks
 * connectivity, then calls a UserService endpoint with the current user's access token on the io
 * scheduler and delivers the result on the ui scheduler to a dedicated inner subscriber. The
 * subscribers report back through the attached ProfileDetailView, and some also update shared
 * counts or the stored user in UserManager and ChatRepository. Friend state comes from channel
 * metadata, which handleFriendStatus maps to one of four friend controls. All subscriptions go
 * into one CompositeSubscription, which detachView passes to RxUtils.unsubscribe.
 */
package vn.soltavel.app.ui.main.profile;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;
import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.room.ChatRepository;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatChannelMetaData;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.LastIndexPaging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class ProfileDetailPresenter extends BasePresenter<ProfileDetailView> {

    /**
     * Holds every request this presenter starts, so detachView can cancel them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final UserService userService = ServiceProvider.getUserService();
    private final RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();

    /**
     * Read once when the presenter is built. Its access token authorizes each request, and
     * EditStatusSubscriber writes the new status back into this same object.
     */
    private final User currentUser = UserManager.getCurrentUser();

    public ProfileDetailPresenter(LastIndexPaging paging) {
    }

    /**
     * Does nothing when no view is set, so subscribers can call it after the screen has gone.
     */
    private void showProgress() {
        if (view != null) {
            view.showProgressDialog();
        }
    }

    private void hideProgress() {
        if (view != null) {
            view.hideProgressDialog();
        }
    }

    /**
     * When offline, it shows the no-network toast and returns without making a request. Otherwise
     * ProfileSubscriber pushes the returned profile data to the view.
     */
    public void fetchProfile(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.getProfile(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileSubscriber());
        // Registered so detachView can cancel the request if the screen goes away before the
        // response arrives.
        subscriptions.add(subscription);
    }

    /**
     * Takes the string from the application context, so the toast works with or without an
     * attached view.
     */
    private void showNoNetworkError() {
        AndroidUtilities.showToast(LiveApplication.getInstance().getString(R.string.no_network_connection));
    }

    private void notifyResponseSuccess() {
        if (isViewAttached()) {
            view.notifyResponseSuccessfully();
        }
    }

    @Override
    public void detachView() {
        // Cancelling the pending requests here stops their subscribers from reaching a view that
        // is gone. The subscribers' own isViewAttached checks cover any callback already under
        // way.
        super.detachView();
        RxUtils.unsubscribe(subscriptions);
    }

    public void sendFriendRequest(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.sendFriendRequest(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SendFriendRequestSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Accept and delete share FriendRequestResponseSubscriber. Passing 0 tells it to also count a
     * new friend on success.
     */
    public void acceptFriendRequest(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.acceptFriendRequest(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FriendRequestResponseSubscriber(0));

        subscriptions.add(subscription);
    }

    /**
     * Passing 1 means success only lowers the pending request count and leaves the friend total
     * unchanged.
     */
    public void deleteFriendRequest(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.deleteFriendRequest(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FriendRequestResponseSubscriber(1));

        subscriptions.add(subscription);
    }

    public void unfriend(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.unfriend(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnfriendSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Unlike the other actions, it checks connectivity without a context and stays silent when
     * offline. Only onNext is overridden, and it applies the metadata to the friend controls
     * through handleFriendStatus.
     */
    public void fetchChannelMetadata(int userId) {
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        Subscription subscription = userService.fetchChannelMetaData(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<Response<ChatChannelMetaData>>() {
                    @Override
                    public void onNext(Response<ChatChannelMetaData> chatChannelMetaDataResponse) {
                        handleFriendStatus(chatChannelMetaDataResponse);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Chains two requests. The observeOn switches run handleFriendStatus on the ui scheduler,
     * where the view is touched, then move the profile call back to io and the final delivery to
     * ui. If the metadata request fails, the profile is never requested and the error reaches
     * ProfileSubscriber.onError.
     */
    public void getProfile2(final int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        // Read once, so both chained requests use the same token.
        final String accessToken = currentUser.getAccessToken();

        // Update the friend state first, then load the profile
        Subscription subscription = userService.fetchChannelMetaData(accessToken, userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnNext(metaDataResponse -> handleFriendStatus(metaDataResponse))
                .observeOn(SchedulerProvider.io())
                .flatMap(metaDataResponse -> fetchProfileObservable(accessToken, userId, metaDataResponse))
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Ignores the metadata response and returns the same getProfile request that fetchProfile
     * makes. It serves as the flatMap step in getProfile2.
     */
    private Observable fetchProfileObservable(final String accessToken, final int userId, Response metaDataResponse) {
        return userService.getProfile(accessToken, userId);
    }

    /**
     * Picks one friend control from the metadata flags, checked in a fixed priority: friend, then
     * pending request, then own request, otherwise add friend. For example, metadata with both the
     * friend flag and the pending flag set shows unfriend. A null data payload or a detached view
     * leaves the controls as they were.
     */
    private void handleFriendStatus(Response<ChatChannelMetaData> chatChannelMetaDataResponse) {
        ChatChannelMetaData channelMetaData = chatChannelMetaDataResponse.getData();
        if (!isViewAttached() || channelMetaData == null) {
            return;
        }
        if (channelMetaData.isFriendConversation()) {
            view.showUnfriend();
        } else if (channelMetaData.isPendingFriendRequest()) {
            view.showPendingFriendRequest();
        } else if (channelMetaData.isOwnRequest()) {
            view.showResponseFriendRequest();
        } else {
            view.showAddFriend();
        }
    }

    /**
     * Network errors (unknown host or timeout) become the no-network toast. Other throwables are
     * ignored here, because super.onError is not called. Server failures notify the view, and
     * success notifies it and lowers the stored friend count.
     */
    private final class UnfriendSubscriber extends ResponseSubscriber<Response> {

        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                showNoNetworkError();
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.notifyUnfriendFailed();
            }
        }

        @Override
        public void onSuccess(Response response) {
            if (isViewAttached()) {
                view.notifyUnfriendSucceeded();
            }
            // Runs even when no view is attached, so the stored friend total follows the server
            // result after the screen closes.
            UserManager.decreaseTotalFriends(1);
        }
    }


    /**
     * Uses the same error split as UnfriendSubscriber, but success changes no stored counts.
     */
    private final class SendFriendRequestSubscriber extends ResponseSubscriber<Response> {
        @Override
        public void onSuccess(Response response) {
            if (isViewAttached()) {
                view.notifySendFriendRequestSucceeded();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                showNoNetworkError();
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.notifySendFriendRequestFailed();
            }
        }
    }


    /**
     * Delivers the profile for both fetchProfile and getProfile2. onError runs the inherited
     * handling first and then hides the progress dialog.
     */
    private class ProfileSubscriber extends ResponseSubscriber<ProfileResponse> {
        @Override
        public void onSuccess(ProfileResponse response) {
            if (isViewAttached()) {
                hideProgress();
                view.updateProfile(response.getData());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            hideProgress();
        }
    }


    /**
     * onStart runs when subscribe is called, on the caller's thread, so the progress dialog
     * appears before the request is sent. The success path and the error path both hide it.
     */
    private class ReportSubscriber extends ResponseSubscriber<Response> {

        @Override
        public void onStart() {
            super.onStart();
            showProgress();
        }

        @Override
        public void onSuccess(Response response) {
            // Called before the attach check, since hideProgress does its own null check.
            hideProgress();
            if (isViewAttached()) {
                view.reportSuccess();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            hideProgress();
        }

    }

    /**
     * Shared by follow and unFollow. The view receives the same success callback for both, and the
     * subscriber carries no follow state.
     */
    private class FollowSubscriber extends ResponseSubscriber<Response> {

        @Override
        public void onStart() {
            super.onStart();
            showProgress();
        }

        @Override
        public void onSuccess(Response response) {
            hideProgress();
            if (isViewAttached()) {
                view.notifyFollowUnfollowSucceeded();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            hideProgress();
        }

    }

    /**
     * Handles a local database read rather than a network call. The conversation is handed to the
     * view to start a chat, and any error shows the database error.
     */
    private class ConversationSubscriber extends SimpleSubscriber<ChatConversation> {

        @Override
        public void onNext(ChatConversation chatConversation) {
            if (isViewAttached()) {
                view.startChat(chatConversation);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (isViewAttached()) {
                view.showDatabaseError();
            }
        }
    }

    /**
     * Unlike the friend calls, the follow endpoints take the user id before the access token.
     */
    public void follow(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.follow(userId, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber());
        subscriptions.add(subscription);
    }

    public void unFollow(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.unfollow(userId, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber());
        subscriptions.add(subscription);
    }

    public void report(int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }
        Subscription subscription = userService.reportUser(userId, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ReportSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Has no connectivity check, because the conversation comes from RoomDatabaseManager.
     */
    public void getOrCreateConversationOf(int contactUserId) {

        Subscription subscription =
                roomDatabaseManager.asyncGetOrCreateContactConversation(contactUserId)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe(new ConversationSubscriber());

        subscriptions.add(subscription);
    }

    /**
     * Sends the token as auth_key and the status as about in one map. There is no connectivity
     * check, so going offline surfaces in EditStatusSubscriber.onError, which shows the no-network
     * toast for unknown host or timeout errors.
     */
    public void editStatus(String status) {
        final Map<String, String> body = new HashMap<>();
        body.put("auth_key", UserManager.getCurrentUser().getAccessToken());
        body.put("about", status);
        Subscription subscription = userService.updateExtraProfileInfo(body)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new EditStatusSubscriber(status));

        subscriptions.add(subscription);
    }

    /**
     * On success, the pending request count always drops by one, while the friend total rises only
     * for action 0. So an accept gives requests -1 and friends +1, and a delete gives requests -1
     * only. Either way, the view is notified if it is still attached.
     */
    private final class FriendRequestResponseSubscriber extends ResponseSubscriber<Response> {

        // 0 when the request was accepted, 1 when it was deleted
        private final int requestAction;

        public FriendRequestResponseSubscriber(int requestAction) {
            this.requestAction = requestAction;
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (isViewAttached()) {
                view.responseFriendRequestFailed();
            }
        }

        @Override
        public void onSuccess(Response response) {
            ChatRepository.getInstance().decreaseTotalFriendRequests();
            if (requestAction == 0) {
                UserManager.increaseTotalFriends(1);
            }
            notifyResponseSuccess();
        }
    }


    /**
     * Keeps the submitted text, so it is stored locally only after the server accepts it.
     */
    private final class EditStatusSubscriber extends ResponseSubscriber<Response> {
        private final String about;

        public EditStatusSubscriber(String about) {
            this.about = about;
        }

        @Override
        public void onError(Throwable throwable) {
            // Timeouts and unknown hosts count as no network. Any other error gets the generic
            // update-failed toast.
            if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
                showNoNetworkError();
            } else {
                AndroidUtilities.showToast(R.string.edit_profile_error_update);
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            AndroidUtilities.showToast(R.string.edit_profile_error_update);
        }

        @Override
        public void onSuccess(Response response) {
            AndroidUtilities.showToast(R.string.edit_profile_update_success);
            // Updates the cached user and then saves it through UserManager, so later reads of the
            // current user see the new status.
            currentUser.setAbout(about);
            UserManager.setCurrentUser(currentUser);
        }
    }
}
