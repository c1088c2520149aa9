/*
 * Loads the current user's friend list page by page from the user service and turns network state
 * and results into calls on the attached NewChatView. getData chooses between the full-screen and
 * toast no-network reactions, and between the first-page spinner and the load-more indicator,
 * based on a Paging object that the activity's scroll listener also reads. ProfileListSubscriber
 * advances that Paging on each non-null page and then either replaces or appends the list. Opening
 * a chat goes through the local database, which returns an existing or new conversation for the
 * chosen contact. All subscriptions are gathered in one CompositeSubscription so detachView can
 * release them together.
 */
package vn.soltavel.app.ui.main.chat.newchat;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.ListSimpleProfilesResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class NewChatPresenter extends BasePresenter<NewChatView> {
    private static Logger logger = Logger.getLogger(NewChatPresenter.class, false);
    /**
     * Read once when the presenter is built. Its access token and user id are sent with every
     * friend-list request.
     */
    private final User currentUser = UserManager.getCurrentUser();
    private final UserService userService = ServiceProvider.getUserService();
    /**
     * Shared with the activity's scroll listener, so paging state is advanced here and read there.
     */
    private final Paging paging = new Paging(50);
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final RoomDatabaseManager database = RoomDatabaseManager.getInstance();

    private void subscribeFriendList() {
        // Requests the page that paging.getNext gives, with the page size from the same Paging.
        // The response is handled by ProfileListSubscriber.
        Subscription subscription = userService
                .getFriendList(currentUser.getAccessToken(), paging.getNext(), paging
                        .getPageSize(), currentUser.getUserId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileListSubscriber());

        subscriptions.add(subscription);
    }

    private void hideLoadMoreView() {
        // Each view helper below checks isViewAttached first, so the subscribers can call them
        // without checking the view themselves.
        if (isViewAttached()) {
            view.hideLoadMoreLayout();
        }
    }

    private void hideLoadingView() {
        if (isViewAttached()) {
            view.hideLoadingLayout();
        }
    }

    private void hideNoNetworkView() {
        if (isViewAttached()) {
            view.hideNoNetworkLayout();
        }
    }

    private void showNoNetworkAlert() {
        if (isViewAttached()) {
            view.showAlertNoNetwork();
        }
    }

    private void showLoadMoreView() {
        if (isViewAttached()) {
            view.showLoadMoreLayout();
        }
    }

    private void showNoNetworkView() {
        if (isViewAttached()) {
            view.showNoNetworkLayout();
        }
    }

    private void showLoadingLayout() {
        if (isViewAttached()) {
            view.showLoadingLayout();
        }
    }

    @Override
    public void detachView() {
        // The view is detached first, and then every collected friend-list and conversation
        // subscription goes to RxUtils.unsubscribe.
        super.detachView();
        RxUtils.unsubscribe(subscriptions);
    }

    public void getData() {
        // Offline before any page has loaded, the full no-network layout replaces the empty list.
        // With rows already shown, a toast is enough. In both cases no request is made.
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            if (paging.isBeforeFirstPage()) {
                showNoNetworkView();
            } else {
                showNoNetworkAlert();
            }
            return;
        }
        hideNoNetworkView();
        // The first page uses the pull-to-refresh spinner, and later pages use the load-more
        // indicator below the list.
        if (paging.isBeforeFirstPage()) {
            showLoadingLayout();
        } else {
            showLoadMoreView();
        }
        subscribeFriendList();
    }

    public void getOrCreateConversationOf(int contactUserId) {
        // The database returns the stored conversation with this contact or creates one. The
        // result reaches the view through ChatConversationSubscriber.
        Subscription subscription = database.asyncGetOrCreateContactConversation(contactUserId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ChatConversationSubscriber());

        subscriptions.add(subscription);
    }

    public Paging getPaging() {
        return paging;
    }

    public void refreshList() {
        // Resetting puts paging back before the first page, so getData shows the main spinner and
        // the response replaces the list.
        paging.reset();
        getData();
    }

    private class ChatConversationSubscriber extends SimpleSubscriber<ChatConversation> {
        @Override
        public void onNext(ChatConversation conversation) {
            if (isViewAttached()) {
                view.startChat(conversation);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                view.showDatabaseError();
            }
        }
    }

    private final class ProfileListSubscriber extends ResponseSubscriber<ListSimpleProfilesResponse> {
        @Override
        public void onError(Throwable e) {
            hideLoadingView();
            hideLoadMoreView();
            logger.e(e.toString());
            // Only unknown-host and timeout errors count as network failures. Other errors just
            // end both indicators and are passed to logger.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                if (paging.isBeforeFirstPage()) {
                    showNoNetworkView();
                } else {
                    showNoNetworkAlert();
                }
            }
        }

        @Override
        public void onSuccess(ListSimpleProfilesResponse response) {
            hideLoadingView();
            hideLoadMoreView();
            List<SimpleProfileData> list = response.getData();
            if (isViewAttached()) {
                // paging.next runs before the isFirstPage check, so that check is made against the
                // page just loaded. A full page leaves hasNext true; a shorter one, such as 37
                // rows against a page size of 50, marks the end. A null list leaves paging where
                // it was.
                if (list != null) {
                    paging.next();
                    paging.setHasNext(list.size() >= paging.getPageSize());
                }
                if (paging.isFirstPage()) {
                    view.setResult(list);
                } else {
                    view.appendResult(list);
                }
            }
        }
    }
}
