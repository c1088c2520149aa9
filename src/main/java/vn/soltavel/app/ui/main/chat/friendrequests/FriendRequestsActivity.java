/*
 * Shows the current user's incoming friend requests in a swipe-to-refresh list and serves as the
 * view for FriendRequestsPresenter. onCreate binds the views, builds the adapter and the
 * endless-scroll listener, and then creates the presenter. The presenter receives the same Paging
 * object the listener already holds. Each onResume triggers a refresh, and the presenter's
 * callbacks then toggle the spinner, the load-more indicator and the no-network layout, and feed
 * pages into the adapter. Accept and delete taps travel from the adapter through this activity to
 * the presenter, whose success callbacks update the matching adapter row.
 */
package vn.soltavel.app.ui.main.chat.friendrequests;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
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
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;

public class FriendRequestsActivity extends BaseActivity implements FriendRequestsView, SwipeRefreshLayout.OnRefreshListener {
  private FriendRequestsPresenter presenter;
  private FriendRequestsAdapter adapter;
  /**
   * One Paging instance is handed to both the scroll listener and the presenter, so the page state
   * the presenter advances is the state the listener works from.
   */
  private final Paging paging = new Paging(20);

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.friend_requests_list)
  RecyclerView mFriendRequestsList;
  @BindView(R.id.empty_layout)
  View mEmptyLayout;
  @BindView(R.id.load_more_indicator)
  View mLoadMoreIndicator;
  @BindView(R.id.connection_failed_layout)
  View mConnectionFailedLayout;
  private Unbinder unbinder;


  /**
   * Reads the ButterKnife fields, so it must run after bind in onCreate.
   */
  private void initViews() {
    setupRecyclerView();
    ViewCompat.setElevation(mLoadMoreIndicator, AndroidUtilities.dp(4.0f));
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  /**
   * The handlers read the presenter field only when a tap happens. The presenter is created after
   * initViews, so they rely on no tap arriving before onCreate finishes.
   */
  private void createAdapter() {
    adapter = new FriendRequestsAdapter();
    adapter.setResponseFriendRequestHandler(new FriendRequestsAdapter.ResponseFriendRequestHandler() {
      @Override
      public void onAcceptClick(int userId) {
        presenter.acceptFriendRequest(userId);
      }

      @Override
      public void onDeleteClick(int userId) {
        presenter.deleteFriendRequest(userId);
      }
    });
    adapter.setItemClickHandler(data -> openProfile(data));
  }

  private RecyclerView.OnScrollListener createScrollListener(LinearLayoutManager lm) {
    EndlessScrollDownListener scrollListener =
        new EndlessScrollDownListener(paging, lm);
    // The next page uses the same fetch call as a retry. Which page comes back is decided by the
    // shared Paging inside the presenter.
    scrollListener.setPageLoader(() -> requestNextPage());
    return scrollListener;
  }

  private void openProfile(SimpleProfileData data) {
    startActivity(ProfileDetailActivity.intentFor(this, data.getUserId()));
  }

  private void requestNextPage() {
    presenter.getFriendRequests();
  }

  private void setupRecyclerView() {
    createAdapter();
    LinearLayoutManager lm = new LinearLayoutManager(this);
    RecyclerView.OnScrollListener scrollListener = createScrollListener(lm);
    mFriendRequestsList.setAdapter(adapter);
    mFriendRequestsList.setLayoutManager(lm);
    mFriendRequestsList.addOnScrollListener(scrollListener);
    mFriendRequestsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
  }

  /**
   * Appending only grows the list, so this check runs only after a full replace or a deletion.
   */
  private void showEmptyLayoutIfNeeded() {
    if (adapter.getItemCount() == 0) {
      mEmptyLayout.setVisibility(View.VISIBLE);
    } else {
      mEmptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void appendResult(List<SimpleProfileData> data) {
    adapter.append(data);
  }

  @Override
  public void hideLoadMoreLayout() {
    mLoadMoreIndicator.setVisibility(View.GONE);
  }

  @Override
  public void hideLoadingLayout() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void hideNoNetworkLayout() {
    mConnectionFailedLayout.setVisibility(View.GONE);
  }

  @Override
  public void notifyAcceptSuccessfully(int userId) {
    // An accepted request stays in the list and switches to its accepted label instead of being
    // removed.
    adapter.markAcceptedRequest(userId);
  }

  /**
   * A denied request is removed from the list, which can leave the list empty.
   */
  @Override
  public void notifyDenySuccessfully(int userId) {
    adapter.removeItemWith(userId);
    showEmptyLayoutIfNeeded();
  }

  @OnClick(R.id.back_btn)
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_friend_requests);

    // Binds through FriendRequestsActivity_ViewBinding. It must come before initViews, which
    // touches the bound views.
    unbinder = ButterKnife.bind(this);

    initViews();

    presenter = new FriendRequestsPresenter(paging);
    presenter.attachView(this);
  }

  @Override
  protected void onDestroy() {
    if (presenter != null) {
      // Detaching first hands pending requests to the presenter's cleanup, before the views they
      // would update are unbound.
      presenter.detachView();
    }

    if (unbinder != null) {
      unbinder.unbind();
    }

    super.onDestroy();
  }

  @OnClick(R.id.find_friend_btn)
  public void onFindFriendClick() {
    // open search new friend screen
    startActivity(new Intent(this, SearchActivity.class));
  }

  /**
   * Resets paging through the presenter and clears every accepted-row mark, because the marks are
   * keyed by positions in the list being replaced.
   */
  @Override
  public void onRefresh() {
    presenter.refreshList();
    adapter.resetAcceptedRequests();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads from the first page every time the screen comes back to the foreground, including
    // right after onCreate.
    onRefresh();
  }

  @OnClick(R.id.retry_btn)
  public void onRetryClick() {
    // Retries without resetting paging, so it fetches whichever page the shared Paging points to
    // next.
    if (presenter != null) {
      presenter.getFriendRequests();
    }
  }

  @Override
  public void responseFriendRequestFailed() {
    AndroidUtilities.showToast(getString(R.string.response_friend_request_failed));
  }

  @Override
  public void setResult(List<SimpleProfileData> data) {
    adapter.setData(data);
    showEmptyLayoutIfNeeded();
  }

  @Override
  public void showAlertNoNetwork() {
    AndroidUtilities.showToast(getString(R.string.no_network_connection));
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
}
