/*
 * Shows the conversations with strangers and lets the user open one or swipe it away to delete it
 * after confirming. A presenter loads the list from the local database and reports results back
 * through the StrangerConversationsView callbacks. EventBridge receives dispatcher events and
 * turns them into messages on a main-looper Handler, so the list updates run on the UI thread
 * whatever thread raised the event. Listeners exist only between onStart and onStop, and the list
 * is reloaded on every onResume. The empty layout is toggled from the adapter's state after each
 * load or successful deletion.
 */
package vn.soltavel.app.ui.main.chat.strangerconversations;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;

public class StrangerConversationsActivity extends BaseActivity implements StrangerConversationsView {

    @BindView(R.id.conversation_list) RecyclerView mConversationList;
    @BindView(R.id.empty_layout) View mEmptyLayout;

    private StrangerConversationsAdapter adapter;
    private StrangerConversationsPresenter presenter;
    private Unbinder unbinder;
    private Dialog confirmDialog;

    /**
     * Created once in onCreate, before onStart wraps it in the event bridge.
     */
    private ActivityHandler handler;
    /**
     * A new bridge is built on each onStart and cleared on each onStop.
     */
    private EventBridge eventListener;

    /*
     * =========================================================================
     * Event Listeners class
     * =========================================================================
     */
    private static class EventBridge implements EventListener {
        /**
         * EventBridge is a static class with no implicit activity reference, so it reaches the
         * activity only through this handler's weak reference.
         */
        private final ActivityHandler activityHandler;

        protected EventBridge(ActivityHandler handler) {
            activityHandler = handler;
        }

        private void requestLoad() {
            // Message code 1 makes the handler call loadConversations.
            activityHandler.sendEmptyMessage(1); // load
        }

        private void sendSyncStatus(int status) {
            // Code 2 carries the status in arg1, and the handler passes it to updateSyncStatus.
            Message msg = activityHandler.obtainMessage(2);
            msg.arg1 = status;
            activityHandler.sendMessage(msg);
        }

        @Override
        public void onEvent(int eventId, Object... args) {
            // The field is final and set in the constructor, and registerEventListeners passes the
            // handler built in onCreate.
            if (activityHandler == null) return;

            // Event ids are forwarded to the handler as message codes
            switch (eventId) {
                // Events 1 and 2 both expect an Integer status as args[0], or the cast throws; for
                // example event 2 with args {3} posts what=2, arg1=3.
                case 1:
                case 2:
                    sendSyncStatus((int) args[0]);
                    break;
                case 6:
                    requestLoad();
                    break;
                // Events 9 and 10 become codes 3 and 4, and any other event id is ignored.
                case 9:
                    activityHandler.sendEmptyMessage(3);
                    break;
                case 10:
                    activityHandler.sendEmptyMessage(4);
                    break;
            }
        }
    }

    /*
     * =========================================================================
     * Activity Handler Class
     * =========================================================================
     */
    private static final class ActivityHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are still queued, and
         * handleMessage drops any message that arrives after that.
         */
        private final WeakReference<StrangerConversationsActivity> activityRef;

        public ActivityHandler(StrangerConversationsActivity activity) {
            // Bound to the main looper, so handleMessage runs on the UI thread.
            super(Looper.getMainLooper());

            activityRef = new WeakReference<StrangerConversationsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StrangerConversationsActivity theActivity = activityRef.get();
            if (theActivity == null) return;

            switch (msg.what) {
                // Codes 1, 3 and 4 all end in presenter.getStrangerConversations through different
                // wrappers; code 4 then also reaches Handler's default handleMessage, which does
                // nothing.
                case 1: theActivity.loadConversations(); break;
                case 2: theActivity.updateSyncStatus(msg.arg1); break;
                case 3: theActivity.refreshConversations(); break;
                case 4: theActivity.reloadConversations(); // fall through
                default: super.handleMessage(msg);
            }
        }
    }

    /*
     * =========================================================================
     * Methods
     * =========================================================================
     */
    private ItemTouchHelper createSwipeHelper() {
        // Drag directions are 0 and swipes go left or right; a swipe removes nothing by itself but
        // asks for confirmation, and the row is removed only after the delete succeeds.
        return new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                                   ItemTouchHelper.LEFT |
                                   ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returns the directions given to the constructor, LEFT|RIGHT for every row.
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                ChatConversation item = adapter.getItem(position);

                // With no item there is nothing to delete, so rebinding the position slides the
                // row back into place.
                if (item == null) {
                    adapter.notifyItemChanged(position);
                    return;
                }

                final long conversationId = item.getId();
                // Only the id is kept, since the list may change before the user answers the
                // dialog.
                confirmDeleteConversation(conversationId);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Returning false refuses every drag, so rows cannot be reordered.
                return false;
            }
        });
    }

    private void setupAdapter() {
        // Tapping a row opens ContactChatActivity for that conversation.
        adapter = new StrangerConversationsAdapter(this);
        adapter.setConversationClickListener(new StrangerConversationsAdapter.ConversationClickListener() {
            @Override
            public void onConversationClick(ChatConversation conversation) {
                Intent intent = ContactChatActivity.createIntentForActivity(StrangerConversationsActivity.this, conversation);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from onResume and from handler codes 1 and 4; results come back through
     * setStrangerConversations.
     */
    private void loadConversations() {
        presenter.getStrangerConversations();
    }

    private void setupRecyclerView() {
        setupAdapter();
        // The list's size changes with each load and deletion.
        mConversationList.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                                                                           LinearLayoutManager.VERTICAL,
                                                                           false);
        mConversationList.setLayoutManager(layoutManager);
        mConversationList.addItemDecoration(new DividerItemDecoration(this,
                                                                          DividerItemDecoration.VERTICAL));
        mConversationList.setAdapter(adapter);

        // Attached after the adapter is set, so swipes map to the adapter's positions.
        ItemTouchHelper swipeHelper = createSwipeHelper();
        swipeHelper.attachToRecyclerView(mConversationList);
    }

    /**
     * Handler code 3 takes this path to the same presenter query.
     */
    private void refreshConversations() {
        presenter.getStrangerConversations();
    }

    private void registerEventListeners() {
        // The same bridge instance must later be passed to removeListener, which is why it is kept
        // in a field.
        eventListener = new EventBridge(handler);
        EventDispatcher.getInstance().addListener(1, eventListener);
        EventDispatcher.getInstance().addListener(2, eventListener);
        EventDispatcher.getInstance().addListener(5, eventListener);
        EventDispatcher.getInstance().addListener(6, eventListener);
        EventDispatcher.getInstance().addListener(9, eventListener);
        EventDispatcher.getInstance().addListener(10, eventListener);
    }

    private void confirmDeleteConversation(final long conversationId) {
        // Only one confirmation shows at a time; while one is open, a further swipe opens nothing.
        if (DialogUtils.isDialogShowing(confirmDialog)) return;

        confirmDialog = DialogUtils.showConfirmDeleteConversationDialog(this,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter deletes asynchronously, and the row is removed only in
                        // onDeleteConversationSucceeded.
                        presenter.deleteConversationAndMessage(conversationId);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is looked up again by id because rows may have moved since
                        // the swipe; rebinding restores the swiped row.
                        int position = adapter.indexOf(conversationId);
                        adapter.notifyItemChanged(position);
                    }
                });
    }


    private void reloadConversations() {
        loadConversations();
    }

    /**
     * Each id registered in onStart is removed here with the same bridge instance, and clearing
     * the field lets the next onStart build a fresh one.
     */
    private void unregisterEventListeners() {
        EventDispatcher.getInstance().removeListener(2, eventListener);
        EventDispatcher.getInstance().removeListener(1, eventListener);
        EventDispatcher.getInstance().removeListener(5, eventListener);
        EventDispatcher.getInstance().removeListener(6, eventListener);
        EventDispatcher.getInstance().removeListener(9, eventListener);
        EventDispatcher.getInstance().removeListener(10, eventListener);

        eventListener = null;
    }

    private void updateSyncStatus(int status) {
        // The status comes from arg1 of handler code 2, raised by events 1 and 2.
        adapter.updateProfileSyncStatus(status);
    }

    /*
     * =========================================================================
     * Public methods
     * =========================================================================
     */
    public void hideEmptyLayout() {
        mEmptyLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_button)
    public void onBackClick() {
        onBackPressed();
    }

    /*
     * =========================================================================
     * Life cycle
     * =========================================================================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stranger_conversations);

        // Views are bound before setupRecyclerView uses mConversationList.
        unbinder = ButterKnife.bind(this);

        presenter = new StrangerConversationsPresenter();
        presenter.attachView(this);

        // Must exist before onStart, because registerEventListeners wraps it.
        handler = new ActivityHandler(this);

        setupRecyclerView();
    }

    @Override
    public void onDeleteConversationFailed(long conversationId) {
        // Rebinding the row at the looked-up position slides the swiped item back, since it was
        // never removed.
        int position = adapter.indexOf(conversationId);
        adapter.notifyItemChanged(position);

        AndroidUtilities.showToast(getString(R.string.cannot_delete_conversation));
    }

    @Override
    public void onDeleteConversationSucceeded(long conversationId) {
        int position = adapter.indexOf(conversationId);
        // Removing by the current position of the id, then rechecking, shows the empty layout once
        // the last row goes.
        adapter.removeItem(position);
        showEmptyLayoutIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Detaching first lets presenter callbacks that arrive late see no attached view, and
        // unbinding then clears the bound views.
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
        if (confirmDialog != null) {
            // The open confirmation is dismissed so it does not outlive the activity's window.
            DialogUtils.dismiss(confirmDialog);
            confirmDialog = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up database changes made while the screen was paused,
        // for example in an opened chat.
        loadConversations();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Events are received only while the activity is started; messages already queued before
        // onStop can still be handled.
        registerEventListeners();
    }

    @Override
    protected void onStop() {
        unregisterEventListeners();

        super.onStop();
    }

    @Override
    public void setStrangerConversations(List<ChatConversation> conversations) {
        // After replacing the data, an empty list shows the empty layout and a non-empty one hides
        // it.
        adapter.setData(conversations);
        showEmptyLayoutIfNeeded();
    }

    public void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    public void showEmptyLayoutIfNeeded() {
        if (adapter.isEmpty()) {
            showEmptyLayout();
        } else {
            hideEmptyLayout();
        }
    }

    @Override
    public void showError(String error) {
        AndroidUtilities.showToast(error);
    }
}
