/*
 * Shows the news posts of one official-account channel, chosen by a channel id passed in the
 * intent. onCreate binds the views, builds the list and asks the presenter for the conversation
 * for that channel id. The presenter answers through setConversation, which points the view model
 * at the conversation's room id, observes its news LiveData and requests offline messages. Each
 * emission reaches setChatMessages, which toggles the empty layout, refills the adapter, scrolls
 * to the last item, marks messages read and cancels the channel's notification. While the screen
 * is started and a conversation is loaded, the contact id is registered as the visible channel,
 * and it is reset to 0 on stop.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.data.remote.PrivateChatHandler;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.FacebookHelper;

public class OfficialAccountNewsActivity extends BaseActivity implements OfficialAccountNewsView {

    /**
     * Intent extra key read back in onCreate; a missing extra gives channel id 0.
     */
    public final static String ARGS_CHANNEL_ID = "channelId";

    /**
     * Held only while scrollToBottom reads the item count and scrolls.
     */
    private final Object lock = new Object();

    private Unbinder unbinder;

    private OfficialNewsViewModel viewModel;

    private AnimationDrawable loadingAnimation;

    private OfficialAccountNewsAdapter adapter;

    private OfficialAccountNewsPresenter presenter;

    /**
     * Null until the presenter delivers it through setConversation; setChatMessages, onStart and
     * cancelNotification all depend on it.
     */
    private ChatConversation conversation;

    @BindView(R.id.empty_layout)
    View mEmptyLayout;

    @BindView(R.id.empty_image)
    ImageView mImageView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.messages_list)
    RecyclerView mMessagesList;

    private int channelId;

    private void hideEmptyLayout() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        mEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the intent that opens this screen for a channel; onCreate reads the id back under
     * ARGS_CHANNEL_ID.
     */
    public static Intent intentFor(Context context, int channelId) {
        Intent intent = new Intent(context, OfficialAccountNewsActivity.class);
        intent.putExtra(ARGS_CHANNEL_ID, channelId);
        return intent;
    }

    /**
     * The notification id is the conversation's contact id, so this must only run once
     * conversation has been set.
     */
    private void cancelNotification() {
        NotificationManagerCompat.from(LiveApplication.getInstance().getApplicationContext()).cancel(conversation.getContactId());
    }

    private void setupAdapter() {
        adapter = new OfficialAccountNewsAdapter();
        adapter.setClickHandler(newsData -> openNewsLink(newsData));
    }

    private void loadConversation() {
        presenter.getConversationById(channelId);
    }

    /**
     * Does nothing when the link is null or empty, or when no installed app resolves the
     * ACTION_VIEW intent, so startActivity is never called without a handler.
     */
    private void openNewsLink(OfficialNewsData data) {
        String newsLink = data.getViewMoreLink();
        if (!TextUtils.isEmpty(newsLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsLink));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * If the drawable is not an AnimationDrawable, loadingAnimation stays null, and the show and
     * hide methods then skip starting or stopping it.
     */
    private void loadLoadingAnimation() {
        Drawable animation = ContextCompat.getDrawable(this, R.drawable.rabbit_jump_animation);
        if (animation instanceof AnimationDrawable) {
            loadingAnimation = (AnimationDrawable) animation;
            mImageView.setImageDrawable(loadingAnimation);
        }
    }

    private void setupRecyclerView() {
        setupAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list anchored to the bottom, as in a chat.
        layoutManager.setStackFromEnd(true);

        // 16dp converted to pixels. It is used both for the first item's top gap and for every
        // item's bottom gap.
        int offset = AndroidUtilities.dp(16);
        NewsItemDecoration decoration = new NewsItemDecoration(offset);

        mMessagesList.setLayoutManager(layoutManager);
        mMessagesList.addItemDecoration(decoration);
        mMessagesList.setAdapter(adapter);
    }

    private void scrollToBottom() {
        synchronized (lock) {
            // The count check avoids scrolling to position -1 on an empty list; the last index is
            // the bottom-most item.
            if (adapter.getItemCount() > 0 && mMessagesList != null) {
                mMessagesList.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    private void showEmptyLayout() {
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // When the screen was started with ACTION_MAIN, closing it first launches MainActivity in
        // a fresh task that clears the current one, so the user lands on the main screen.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.finish();
    }

    @OnClick(R.id.go_to_facebook_page_btn)
    public void goToFanpage() {
        FacebookHelper.navigateToFacebookFanPage(this, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        channelId = getIntent().getIntExtra(ARGS_CHANNEL_ID, 0);
        setContentView(R.layout.activity_official_account_news);

        // Must follow setContentView so the bound views already exist in the layout.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_black);
        }

        // Runs after binding because it sets the drawable on mImageView.
        loadLoadingAnimation();

        setupRecyclerView();

        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(OfficialNewsViewModel.class);

        // The view is attached before loadConversation because the presenter drops any result that
        // arrives without an attached view.
        presenter = new OfficialAccountNewsPresenter();
        presenter.attachView(this);
        loadConversation();
    }

    @Override
    protected void onDestroy() {

        // Detaching lets the presenter cancel its subscriptions before unbind nulls the views they
        // would touch.
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public void onGetConversationError() {
        // Without a conversation there is nothing to show, so the screen shows a toast and closes.
        AndroidUtilities.showToast(R.string.cannot_access_database);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen through finish, which keeps the ACTION_MAIN
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // conversation is still null on the first start because it arrives asynchronously;
        // setConversation registers the channel in that case.
        if (conversation != null) {
            PrivateChatHandler.setCurrentVisibleChannel(conversation.getContactId());
        }
    }

    @Override
    protected void onStop() {
        // 0 clears the visible channel while this screen is not started.
        PrivateChatHandler.setCurrentVisibleChannel(0L);
        super.onStop();
    }

    @Override
    public void setChatMessages(List<OfficialNewsData> messages) {
        // Emissions are ignored until a conversation exists, because marking read and cancelling
        // the notification need its ids.
        if (conversation == null) return;

        if (messages.isEmpty()) {
            showEmptyLayout();
        } else {
            hideEmptyLayout();
        }

        adapter.setItems(messages);
        scrollToBottom();

        // Runs on every emission, including an empty list; the long conversation id is narrowed to
        // int for this call.
        viewModel.markMessagesRead((int) conversation.getId());
        cancelNotification();
    }

    @Override
    public void setConversation(ChatConversation conversation) {
        this.conversation = conversation;
        // Registers the channel here too, because onStart ran before the conversation arrived.
        PrivateChatHandler.setCurrentVisibleChannel(conversation.getContactId());
        // Must come before getNewsList, which reads the room id only on its first call.
        viewModel.setCurrentRoomId(this.conversation.getId());
        // With the activity as lifecycle owner, updates are delivered only while it is started,
        // and the observer is removed on destroy.
        viewModel.getNewsList().observe(this, this::setChatMessages);
        presenter.getOfflineMessages(this.conversation.getLastModifiedTime());
    }
}
