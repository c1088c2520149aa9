/*
 * Backs the user popup shown during a live stream. Most public methods first check connectivity,
 * then start one REST or Room request on the io scheduler, deliver its result on the ui scheduler
 * to a small inner subscriber, and add the subscription to one shared CompositeSubscription. The
 * subscribers turn results into calls on the attached LivePopupUserView, into toasts, or into
 * counter changes in UserManager and ChatRepository, and every view call is guarded by
 * isViewAttached. detachView unsubscribes the whole set, and the Action enum tells the shared
 * follow, mute and friend-request subscribers which outcome to apply.
 */
package vn.soltavel.app.ui.main.streaming;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Observable;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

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
import vn.soltavel.app.data.model.MuteChatData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.MuteChatResponse;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public class LivePopupUserPresenter extends BasePresenter<LivePopupUserView> {
    static {
        Logger.getLogger(LivePopupUserPresenter.class, false);
    }

    private final LiveApplication liveApplication;
    /**
     * Captured once in the constructor, so every request reads its access token from this same
     * User object for the presenter's whole life.
     */
    private final User currentUser;
    private final StreamService streamService;
    private final UserService userService;
    private final RoomDatabaseManager roomDatabaseManager;
    /**
     * Holds every request this presenter starts so that detachView can cancel them all together.
     */
    private final CompositeSubscription subscriptions;

    public LivePopupUserPresenter() {
        liveApplication = LiveApplication.getInstance();
        currentUser = UserManager.getCurrentUser();
        streamService = ServiceProvider.getStreamService();
        userService = ServiceProvider.getUserService();
        roomDatabaseManager = RoomDatabaseManager.getInstance();

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // In RxJava 1 an unsubscribed CompositeSubscription immediately unsubscribes anything
        // added to it later, so requests started after detachView are cancelled at once and the
        // presenter cannot run requests again after detaching.
        subscriptions.unsubscribe();

        super.detachView();
    }

    /**
     * Has no connectivity check; the source is RoomDatabaseManager rather than a REST service, and
     * the conversation it yields is handed to the view to open the chat.
     */
    public void getOrCreateConversationOf(final int profileId) {
        Subscription subscription = roomDatabaseManager.asyncGetOrCreateContactConversation(profileId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConversationSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Sends the report without checking connectivity first; a failure is examined afterwards in
     * ReportSubscriber.onError, which checks the network at that point.
     */
    public void report(int user_id) {
        Subscription subscription = userService.reportUser(user_id, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ReportSubscriber());

        subscriptions.add(subscription);

    }

    /**
     * When offline it only shows the toast and starts no request.
     */
    public void fetchProfile(int user_id) {
        if (!NetworkUtils.isNetworkConnected(liveApplication)) {
            showNoNetworkError();
            return;
        }

        Subscription subscription = userService.getProfile(currentUser.getAccessToken(), user_id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * follow and unfollow share FollowSubscriber, and the Action passed in decides which way the
     * local following count and the view's follow state move.
     */
    public void follow(int user_id) {
        if (!NetworkUtils.isNetworkConnected(liveApplication)) {
            showNoNetworkError();
            return;
        }

        Subscription subscription = userService.follow(user_id, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber(Action.FOLLOW));
        subscriptions.add(subscription);
    }

    public void unfollow(int user_id) {
        if (!NetworkUtils.isNetworkConnected(liveApplication)) {
            showNoNetworkError();
            return;
        }

        Subscription subscription = userService.unfollow(user_id, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber(Action.UNFOLLOW));
        subscriptions.add(subscription);
    }

    /**
     * The result comes back through MuteChatSubscriber with GET_MUTE_CHAT_STATUS, which reads the
     * mute flag from the response data instead of inferring it from the action.
     */
    public void checkMuteChat(int channelId, int user_id) {
        if (!NetworkUtils.isNetworkConnected(liveApplication)) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = streamService.checkMuteChat(currentUser.getAccessToken(), channelId, user_id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new MuteChatSubscriber(Action.GET_MUTE_CHAT_STATUS));
        subscriptions.add(subscription);
    }

    /**
     * muteChat and unMuteChat send only the user id, with no channel, and on success the view is
     * set to the state implied by the action, not by the response body.
     */
    public void muteChat(int user_id) {
        if (!NetworkUtils.isNetworkConnected(liveApplication)) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = streamService.muteChat(currentUser.getAccessToken(), user_id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new MuteChatSubscriber(Action.MUTE));
        subscriptions.add(subscription);
    }

    public void unMuteChat(int user_id) {
        if (!NetworkUtils.isNetworkConnected(liveApplication)) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = streamService.unMuteChat(currentUser.getAccessToken(), user_id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new MuteChatSubscriber(Action.UN_MUTE));
        subscriptions.add(subscription);
    }

    /**
     * Outcomes are reported by SendFriendRequestSubscriber, which classifies network errors itself
     * rather than calling the base onError.
     */
    public void sendFriendRequest(final int profileId) {

        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = userService.sendFriendRequest(currentUser.getAccessToken(), profileId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SendFriendRequestSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Shares FriendRequestResponseSubscriber with acceptFriendRequest; DELETE only lowers the
     * pending-request count, while ACCEPT also raises the friend count.
     */
    public void deleteFriendRequest(final int profileId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = userService.deleteFriendRequest(currentUser.getAccessToken(), profileId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FriendRequestResponseSubscriber(Action.DELETE));
        subscriptions.add(subscription);
    }

    /**
     * On success UnfriendSubscriber lowers the local friend count by one.
     */
    public void unfriend(final int profileId) {

        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = userService.unfriend(currentUser.getAccessToken(), profileId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnfriendSubscriber());
        subscriptions.add(subscription);
    }

    public void acceptFriendRequest(final int userId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        final Subscription subscription = userService.acceptFriendRequest(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FriendRequestResponseSubscriber(Action.ACCEPT));
        subscriptions.add(subscription);
    }

    /**
     * Refreshes only the friend-status controls; when offline it returns without the toast, and
     * the anonymous subscriber overrides only onNext.
     */
    public void fetchChannelMetadata(int profileId) {
        if (!NetworkUtils.isNetworkConnected())
            return;

        final Subscription subscription = userService.fetchChannelMetaData(currentUser.getAccessToken(), profileId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<Response<ChatChannelMetaData>>() {
                    @Override
                    public void onNext(Response<ChatChannelMetaData> response) {
                        showFriendStatus(response);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Branches are checked in order, so data flagged both as a friend conversation and as a
     * pending request shows the unfriend option; missing data or a detached view changes nothing.
     */
    private void showFriendStatus(Response<ChatChannelMetaData> response) {
        final ChatChannelMetaData chatChannelMetaData = response.getData();

        if (!isViewAttached() || chatChannelMetaData == null) {
            return;
        }

        if (chatChannelMetaData.isFriendConversation()) {
            view.showUnfriend();
        } else if (chatChannelMetaData.isPendingFriendRequest()) {
            view.showPendingFriendRequest();
        } else if (chatChannelMetaData.isOwnRequest()) {
            view.showResponseFriendRequest();
        } else {
            view.showAddFriend();
        }
    }

    /**
     * Chains two requests: channel metadata is fetched on io, shown on the ui thread through
     * showFriendStatus, then the chain hops back to io to fetch the profile, which
     * ProfileSubscriber receives on the ui thread. Because the profile call sits inside flatMap, a
     * failed metadata request means the profile is never requested and ProfileSubscriber.onError
     * receives the metadata error.
     */
    public void fetchProfileWithFriendStatus(int profileId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        final String accessToken = currentUser.getAccessToken();
        final int userId = profileId;
        final Subscription subscription = userService.fetchChannelMetaData(accessToken, profileId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnNext(this::showFriendStatus)
                .observeOn(SchedulerProvider.io())
                .flatMap(response -> getProfileObservable(accessToken, userId, response))
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * The response argument is not read; the result is the same getProfile request that
     * fetchProfile makes, for the given token and user id.
     */
    private Observable getProfileObservable(String accessToken, int userId, Response response) {
        return userService.getProfile(accessToken, userId);
    }

    /**
     * Does not touch the view, so callers need no isViewAttached check before using it.
     */
    private void showNoNetworkError() {
        AndroidUtilities.showToast(liveApplication.getString(R.string.no_network_connection));
    }

    /**
     * FollowSubscriber acts on FOLLOW and UNFOLLOW, MuteChatSubscriber on the three mute values,
     * and FriendRequestResponseSubscriber checks only for ACCEPT; any other value falls through
     * with no effect.
     */
    private enum Action {
        FOLLOW, UNFOLLOW, GET_MUTE_CHAT_STATUS, MUTE, UN_MUTE, ACCEPT, DELETE
    }

    /**
     * Any error from the conversation lookup is shown as a database error, never as a network one.
     */
    private class ConversationSubscriber extends SimpleSubscriber<ChatConversation> {
        @Override
        public void onNext(ChatConversation conversation) {
            if (isViewAttached()) {
                view.startChat(conversation);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (isViewAttached()) {
                view.showDatabaseError();
            }
        }
    }

    private final class ReportSubscriber extends ResponseSubscriber<Response> {
        @Override
        public void onError(Throwable throwable) {
            // The base handling runs first; the connectivity check then decides whether the
            // failure is also shown as no network, and other errors add nothing here.
            super.onError(throwable);

            if (!NetworkUtils.isNetworkConnected(liveApplication)) {
                showNoNetworkError();
            }
        }

        @Override
        public void onSuccess(Response response) {
            // The toast is skipped when the view is detached, so a report that finishes after the
            // popup closes gives no feedback.
            if (response == null || !isViewAttached())
                return;

            AndroidUtilities.showToast(liveApplication.getString(R.string.reported));
        }
    }

    private final class ProfileSubscriber extends ResponseSubscriber<ProfileResponse> {
        @Override
        public void onSuccess(ProfileResponse profileResponse) {
            // A response without data leaves the view untouched.
            if (!isViewAttached() || profileResponse.getData() == null)
                return;

            view.onUpdateProfile(profileResponse.getData());
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }
    }

    private final class FollowSubscriber extends ResponseSubscriber<Response> {

        Action action;

        private FollowSubscriber(Action action) {
            this.action = action;
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            if (!NetworkUtils.isNetworkConnected(liveApplication)) {
                showNoNetworkError();
            }
        }

        @Override
        public void onSuccess(Response response) {
            if (response == null || !isViewAttached())
                return;

            // The early return above skips both steps, so the local following count moves by one
            // per confirmed request only while the view is attached.
            switch (action) {
                case FOLLOW:
                    UserManager.increaseTotalFollowing(1);
                    view.onUpdateFollowStatus(true);
                    break;
                case UNFOLLOW:
                    UserManager.decreaseTotalFollowing(1);
                    view.onUpdateFollowStatus(false);
                    break;
            }
        }
    }

    private final class MuteChatSubscriber extends ResponseSubscriber<MuteChatResponse> {
        Action action;

        private MuteChatSubscriber(Action action) {
            this.action = action;
        }

        @Override
        public void onSuccess(MuteChatResponse muteChatResponse) {
            if (muteChatResponse == null || !isViewAttached())
                return;

            // MUTE and UN_MUTE need nothing from the body beyond its being non-null.
            switch (action) {
                case MUTE:
                    view.onUpdateMuteChatStatus(true);
                    break;
                case UN_MUTE:
                    view.onUpdateMuteChatStatus(false);
                    break;
                case GET_MUTE_CHAT_STATUS:
                    final MuteChatData data = muteChatResponse.getData();
                    // Null data leaves the mute control as it was.
                    if (data != null) {
                        view.onUpdateMuteChatStatus(data.isMute());
                    }
                    break;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (!NetworkUtils.isNetworkConnected(liveApplication)) {
                showNoNetworkError();
            }
        }
    }

    private final class SendFriendRequestSubscriber extends ResponseSubscriber<Response> {

        @Override
        public void onSuccess(Response response) {
            if (isViewAttached()) {
                view.notifySendFriendRequestSucceeded();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // UnknownHostException and SocketTimeoutException are treated as having no network;
            // any other throwable is shown as a failed request.
            if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException)) {
                showNoNetworkError();
            } else {
                AndroidUtilities.showToast(R.string.send_friend_request_failed);
            }
        }

        @Override
        public void onFailure(Response response) {
            // The base onFailure runs first, then the same failure toast used for non-network
            // errors.
            super.onFailure(response);

            AndroidUtilities.showToast(R.string.send_friend_request_failed);
        }
    }

    private final class UnfriendSubscriber extends ResponseSubscriber<Response> {

        @Override
        public void onSuccess(Response response) {
            if (isViewAttached()) {
                view.notifyUnfriendSucceeded();
            }

            // Runs whether or not the view is attached, unlike the follow count, which
            // FollowSubscriber changes only while attached.
            UserManager.decreaseTotalFriends(1);
        }

        @Override
        public void onError(Throwable throwable) {
            if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException)) {
                showNoNetworkError();
            } else {
                AndroidUtilities.showToast(R.string.unfriend_failed);
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);

            AndroidUtilities.showToast(R.string.unfriend_failed);
        }
    }

    private final class FriendRequestResponseSubscriber extends ResponseSubscriber<Response> {
        private final Action action;

        public FriendRequestResponseSubscriber(Action action) {
            this.action = action;
        }

        @Override
        public void onSuccess(Response response) {
            // These counter changes run before the view check, so they happen even after the popup
            // has closed.
            ChatRepository.getInstance().decreaseTotalFriendRequests();

            if (action == Action.ACCEPT) {
                UserManager.increaseTotalFriends(1);
            }

            if (isViewAttached()) {
                view.notifyResponseSuccessfully();
            }
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);

            if (isViewAttached()) {
                // Only onFailure is overridden here, and only the view is told; the counters stay
                // unchanged.
                view.responseFriendRequestFailed();
            }
        }
    }
}
