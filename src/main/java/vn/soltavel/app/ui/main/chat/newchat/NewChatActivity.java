/*
 * Shows the current user's friend list as a paged, pull-to-refresh list from which a new chat can
 * be started. onCreate binds the views, builds the presenter, wires up the list and its scroll
 * listener, then attaches itself as the NewChatView and asks for the first page. The presenter
 * calls back through the NewChatView methods to replace or extend the adapter's rows and to show
 * or hide the loading, load-more, empty and no-network views. Tapping a row asks the presenter for
 * a conversation with that user, and when one arrives, startChat opens ContactChatActivity.
 */
package vn.soltavel.app.ui.main.chat.newchat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.utils.AndroidUtilities;

public class NewChatActivity extends BaseActivity implements NewChatView, SwipeRefreshLayout.OnRefreshListener {
    private NewChatAdapter adapter;
    private NewChatPresenter presenter;
    @BindView(R.id.content_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.all_contacts) RecyclerView mSimpleProfilesList;
    @BindView(R.id.empty_layout) EmptyDataLayout mEmptyLayout;
    @BindView(R.id.load_more_indicator) View mLoadMoreIndicator;
    @BindView(R.id.connection_failed_layout) View mConnectionFailedLayout;
    private Unbinder unbinder;

    private void initViews() {
        setUpRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setUpAdapter() {
        adapter = new NewChatAdapter();
        adapter.setClickHandler(this::onProfileClick);
        adapter.setEmptyResultNotifier(this::showEmptyResult);
    }

    /**
     * The listener is built around the presenter's Paging object, so the presenter must already
     * exist when this runs. The page loader it is given calls presenter.getData, which reads that
     * same paging state to pick the next page.
     */
    private RecyclerView.OnScrollListener createScrollListener(LinearLayoutManager layoutManager) {
        EndlessScrollDownListener scrollListener = new EndlessScrollDownListener(presenter.getPaging(), layoutManager);
        scrollListener.setPageLoader(() -> loadPageData());
        scrollListener.setPageLoader(this::loadNextPageData);

        return scrollListener;
    }

    private void setUpRecyclerView() {
        // The same layout manager goes to both the scroll listener and the RecyclerView, so the
        // listener watches positions in the list it is attached to.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.OnScrollListener scrollListener = createScrollListener(layoutManager);
        setUpAdapter();

        mSimpleProfilesList.setAdapter(adapter);
        mSimpleProfilesList.setLayoutManager(layoutManager);
        mSimpleProfilesList.addOnScrollListener(scrollListener);
        mSimpleProfilesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Only the user id is passed on. The presenter finds or creates the conversation and reports
     * back through startChat or showDatabaseError.
     */
    private void onProfileClick(SimpleProfileData profileData) {
        presenter.getOrCreateConversationOf(profileData.getUserId());
    }

    /**
     * Used as the adapter's empty-result callback, which fires only when a search matches nothing.
     * It also sets the no-match text, which later showEmptyLayoutIfNeeded calls leave in place
     * because they only change visibility.
     */
    private void showEmptyResult() {
        mEmptyLayout.setEmptyText(getString(R.string.no_search_data));
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void loadPageData() {
        presenter.getData();
    }

    private void showEmptyLayoutIfNeeded() {
        // The empty view is shown only when there are no rows at all. This runs after a full
        // replacement, not after an append.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void loadNextPageData() {
        presenter.getData();
    }

    @Override
    public void appendResult(List<SimpleProfileData> contacts) {
        // Dropping the cached filter makes the next getFilter call copy the list with these rows
        // included. Without this, a search would only cover the rows present when the filter was
        // first created.
        adapter.removeFilter();
        adapter.appendData(contacts);
    }

    @Override
    public void hideLoadMoreLayout() {
        mLoadMoreIndicator.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingLayout() {
        // The pull-to-refresh spinner doubles as the first-page loading indicator, so this ends
        // both kinds of loading.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_button) public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initViews because the scroll listener needs its Paging.
        // attachView comes before getData so that the first loading and result callbacks reach
        // this activity.
        presenter = new NewChatPresenter();
        initViews();
        presenter.attachView(this);
        presenter.getData();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the bindings are cleared. unbind is called only here because
        // a second call on the same binding throws.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A swipe resets paging in the presenter, so the reloaded first page replaces the list
        // through setResult instead of being appended.
        presenter.refreshList();
    }

    @OnClick(R.id.retry_button) public void onRetryClick() {
        // Retries with the current paging state. A failed request does not advance the paging, so
        // after a failed first load this asks for page one again.
        presenter.getData();
    }

    @Override
    public void setResult(List<SimpleProfileData> contacts) {
        // Replaces rather than appends. It is used for the first page, including the first page
        // after a refresh.
        adapter.removeFilter();
        adapter.setData(contacts);
        showEmptyLayoutIfNeeded();
    }

    @Override
    public void showAlertNoNetwork() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void showDatabaseError() {
        AndroidUtilities.showToast(getString(R.string.get_conversation_failed));
    }

    @Override
    public void showLoadMoreLayout() {
        mLoadMoreIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingLayout() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startChat(ChatConversation chatConversation) {
        // Called by the presenter once the database returns the conversation for the tapped
        // contact.
        startActivity(ContactChatActivity.createIntentForActivity(this, chatConversation));
    }
}
