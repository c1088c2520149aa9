/*
 * Loads the official-account conversation for a channel off the main thread and hands it to the
 * attached view. getConversationById gets or creates the conversation in the local database on the
 * io scheduler and delivers it on the ui scheduler. Its subscription is kept in a composite, which
 * detachView unsubscribes before detaching.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatPresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.RxUtils;

public class OfficialAccountNewsPresenter extends PrivateChatPresenter<OfficialAccountNewsView> {

    private static final Logger logger = Logger.getLogger(OfficialAccountNewsPresenter.class.getSimpleName(), true);

    private final RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        // Unsubscribing first stops pending database work from calling back into a view that is
        // going away.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void getConversationById(final int channelId) {
        Subscription subscription = roomDatabaseManager.asyncGetOrCreateOfficialConversationById(channelId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConversationSubscriber());
        subscriptions.add(subscription);
    }

    private final class ConversationSubscriber extends SimpleSubscriber<ChatConversation> {
        @Override
        public void onNext(ChatConversation conversation) {
            // The result is dropped when no view is attached.
            if (isViewAttached()) view.setConversation(conversation);
        }

        @Override
        public void onError(Throwable e) {
            logger.e(e.toString());
            // Errors are logged and, if a view is attached, reported so the activity can close.
            if (isViewAttached()) view.onGetConversationError();
        }
    }
}
