/*
 * Loads stranger conversations and deletes conversations through the database manager. Each query
 * runs on the IO scheduler and its result arrives on the UI scheduler. The inner subscribers pass
 * results to the view only when isViewAttached passes, so callbacks after detach are dropped. Load
 * subscriptions are kept in a composite that detachView unsubscribes.
 */
package vn.soltavel.app.ui.main.chat.strangerconversations;

import android.content.Context;

import java.util.List;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleCompletableSubscriber;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.RxUtils;

public class StrangerConversationsPresenter extends BasePresenter<StrangerConversationsView> {

    final private static Logger logger = Logger.getLogger(StrangerConversationsPresenter.class, false);

    private final RoomDatabaseManager databaseManager;
    private final CompositeSubscription subscriptions;
    /**
     * The application context supplies error strings; it is cleared on detach and read only inside
     * the isViewAttached checks.
     */
    private Context context;

    public StrangerConversationsPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        databaseManager = RoomDatabaseManager.getInstance();
        subscriptions = new CompositeSubscription();
    }

    /**
     * The subscriber keeps the id so the view can find the affected row on success or failure.
     */
    public void deleteConversationAndMessage(long conversationId) {
        databaseManager.asyncDeleteConversation(conversationId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new DeleteConversationSubscriber(conversationId));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops pending loads from delivering after the view is gone.
        RxUtils.unsubscribe(subscriptions);

        context = null;
    }

    public void getStrangerConversations() {
        Subscription subscription = databaseManager.asyncGetConversationForStrangers()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConversationsSubscriber());
        // Every call adds a subscription, so onResume and event-driven reloads each leave one in
        // the composite until detach.
        subscriptions.add(subscription);
    }

    private final class ConversationsSubscriber extends SimpleSubscriber<List<ChatConversation>> {
        @Override
        public void onError(Throwable e) {
            logger.e(e.toString());

            if (isViewAttached()) {
                view.showError(context.getString(R.string.cannot_access_database));
            }
        }

        @Override
        public void onNext(List<ChatConversation> conversations) {
            if (isViewAttached()) {
                view.setStrangerConversations(conversations);
            }
        }
    }

    private class DeleteConversationSubscriber extends SimpleCompletableSubscriber {
        private long conversationId;

        private DeleteConversationSubscriber(long conversationId) {
            this.conversationId = conversationId;
        }

        @Override
        public void onCompleted() {
            if (isViewAttached()) {
                view.onDeleteConversationSucceeded(conversationId);
            }
        }

        @Override
        public void onError(Throwable e) {
            logger.e(e.toString());

            if (isViewAttached()) {
                // Failure first has the view restore the swiped row, then shows the database error
                // text.
                view.onDeleteConversationFailed(conversationId);
                view.showError(context.getString(R.string.cannot_access_database));
            }
        }
    }
}
