/*
 * Loads or creates the customer-service conversation from the Room database on the io scheduler
 * and delivers it on the UI scheduler. ConversationSubscriber then passes it, or the error, to the
 * view only while the view is attached. The presenter collects its subscriptions and cancels them
 * in detachView before the parent detaches.
 */
package vn.soltavel.app.ui.main.chat.privatechat.customerservice;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.main.chat.privatechat.PrivateChatPresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.RxUtils;

public class CustomerServiceChatPresenter extends PrivateChatPresenter<CustomerServiceChatView> {

    private static final Logger LOGGER = Logger.getLogger(
            CustomerServiceChatPresenter.class.getSimpleName(), true);

    private final RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();
    /**
     * Collects this presenter's subscriptions so detachView can cancel them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        // Unsubscribing first means no result reaches the view after it detaches.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    /*
     *  PUBLIC METHODS
     */

    public void getCustomerServiceConversation() {
        Subscription subscription = roomDatabaseManager.asyncGetOrCreateCustomerServiceConversation()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConversationSubscriber());
        // Adding to the composite lets detachView cancel a lookup still in flight.
        subscriptions.add(subscription);
    }

    private final class ConversationSubscriber extends SimpleSubscriber<ChatConversation> {
        @Override
        public void onNext(ChatConversation conversation) {
            // Results that arrive after the view detaches are dropped.
            if (isViewAttached()) view.setConversation(conversation);
        }

        @Override
        public void onError(Throwable e) {
            // The error is logged even when no view is attached.
            LOGGER.e(e.toString());
            if (isViewAttached()) view.onGetConversationError();
        }
    }
}
