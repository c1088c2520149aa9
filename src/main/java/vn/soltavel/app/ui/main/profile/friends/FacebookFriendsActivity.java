/*
 * Shows the signed-in user's Facebook friends who use this app as a list in which each row can
 * open a profile, toggle following or open a live stream. The activity binds its views, then
 * creates a FacebookFriendsPresenter, attaches itself as its FacebookFriendsView and asks for the
 * list. The presenter answers through the view callbacks on the UI scheduler. Pull to refresh and
 * the retry button send the same request again. Follow and unfollow go through the presenter and
 * come back as notify callbacks that update one row by user id.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.app.Dialog;
import android.content.DialogInterface;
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
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.SimpleProfileListAdapter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class FacebookFriendsActivity extends BaseActivity implements FacebookFriendsView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.list_following)
    RecyclerView mListFollowing;
    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    private FacebookFriendsPresenter presenter;
    private SimpleProfileListAdapter adapter;
    private Unbinder unbinder;
    /**
     * The confirm-unfollow dialog last opened, if any. It is kept so that a second tap on a
     * followed row does not open another one, and so that onDestroy can dismiss it.
     */
    private Dialog dialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the presenter exists because findFacebookFriends can call back
        // into the view at once, for example showNoNetworkLayout when offline, and the bound
        // fields must already be set by then.
        initViews();
        presenter = new FacebookFriendsPresenter();
        presenter.attachView(this);
        presenter.findFacebookFriends();
    }

    @OnClick(R.id.ibtn_finish)
    public void onClickFinish() {
        onBackPressed();
    }

    private void initAdapter() {
        adapter = new SimpleProfileListAdapter();
        adapter.setProfileClickHandler(this::openProfile);
        adapter.setFollowClickHandler(this::toggleFollow);
        adapter.setLiveIndicatorClickHandler(this::openLiveStream);
    }

    private void initViews() {
        setContentView(R.layout.activity_facebook_friends);
        unbinder = ButterKnife.bind(this);
        setupRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A follow is sent right away, but an unfollow first needs confirmation. For a followed row
     * the dialog opens only if none is showing, and the request goes out later from
     * unfollowConfirmed. Each check reads isFollow, so at most one branch acts on a tap.
     */
    private void toggleFollow(SimpleProfileData data) {
        if (!DialogUtils.isDialogShowing(dialog) && data.isFollow()){
            dialog = DialogUtils.showConfirmUnfollowDialog(this, (dialog, which) -> unfollowConfirmed(data, dialog, which));
        }
        if (!data.isFollow()) {
            presenter.follow(data.getUserId());
        }
    }

    private void setupRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        initAdapter();
        mListFollowing.setAdapter(adapter);
        mListFollowing.setLayoutManager(mLayoutManager);
        mListFollowing.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * The dialog is dismissed before the unfollow is sent. The row's follow state changes only
     * later, when notifyUnfollowSucceeded arrives.
     */
    private void unfollowConfirmed(SimpleProfileData data, DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.unfollow(data.getUserId());
    }

    private void openProfile(final SimpleProfileData data) {
        // The follow flag is passed as an int: 1 for following and 0 otherwise.
        startActivity(ProfileDetailActivity.intentFor(this, data.getUserId(), data.getUserName(), data.getAvatar(), data.getLevel(), data.isFollow() ? 1 : 0, data.isVerified()));
    }

    private void openLiveStream(final SimpleProfileData data){
        PlayStreamHelper.playFromSearch(this, data);
    }

    /**
     * Runs after each new list, so an empty list shows the no-friends text in place of rows.
     */
    private void showEmptyLayoutIfNeeded() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setEmptyText(R.string.facebook_friend_no_friends);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notifyFollowSucceeded(int userId) {
        // 1 marks the row as followed. notifyUnfollowSucceeded passes 0 to mark it as not
        // followed, the same int form used for ProfileDetailActivity.
        adapter.updateFollowState(userId, 1);
    }

    @Override
    public void notifyUnfollowSucceeded(final int userId) {
        adapter.updateFollowState(userId, 0);
    }

    @Override
    public void onRefresh() {
        presenter.findFacebookFriends();
    }

    @Override
    public void setListFriend(final List<SimpleProfileData> friendsData) {
        adapter.setData(friendsData);
        showEmptyLayoutIfNeeded();
    }

    @Override
    public void showAlertNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void showAlertNotLoginFacebook() {
        // This changes only the empty layout's text. Its visibility stays as
        // showEmptyLayoutIfNeeded last set it.
        mEmptyLayout.setEmptyText(R.string.facebook_friend_not_logged_in);
    }

    @Override
    public void showError(String message) {
        AndroidUtilities.showToast(message);
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick(R.id.button_retry)
    public void onRetryClick() {
        if (presenter != null) {
            presenter.findFacebookFriends();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first drops the presenter's pending requests and makes any late callback skip
        // the view, before unbind clears the bound fields those callbacks would touch.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (dialog != null){
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
        super.onDestroy();
    }
}
