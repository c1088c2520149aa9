/*
 * Shows the profiles that the user given in the intent follows, and lets the viewer open a
 * profile, follow or unfollow from a row, or tap a live indicator. FollowPresenter fetches pages
 * using the Paging object both hold, and pull-to-refresh resets that paging before loading again.
 * Through FollowView, the presenter also toggles the refresh spinner and the connection-failed
 * layout and shows errors. Follow results update the row state in the adapter only after the
 * server confirms them.
 */
package vn.soltavel.app.ui.main.profile.follow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.ui.widget.SimpleProfileListAdapter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PlayStreamHelper;

/**
 * Follow list
 */

public class FollowActivity extends BaseActivity implements FollowView, SwipeRefreshLayout.OnRefreshListener {

    private static final Logger logger = Logger.getLogger(FollowActivity.class, false);
    @BindView(R.id.rv_friends)
    RecyclerView mListFollowing;
    @BindView(R.id.connection_failed)
    View mConnectionFailedLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_empty)
    EmptyDataLayout mEmptyLayout;

    /**
     * The unfollow confirmation dialog, kept so that a second tap opens no further dialog while it
     * shows and so that onDestroy can dismiss it.
     */
    private Dialog dialog;
    private SimpleProfileListAdapter adapter;
    private FollowPresenter presenter;
    /**
     * Pages hold 20 items. The same Paging object is handed to the presenter, which resets, reads
     * and advances it.
     */
    private final Paging paging = new Paging(20);

    private Unbinder unbinder;

    /**
     * Wires the three row actions: a profile tap opens its detail screen, the follow button goes
     * through toggleFollow, and the live indicator hands the profile to PlayStreamHelper.
     */
    private void initAdapter() {
        adapter = new SimpleProfileListAdapter();
        adapter.setProfileClickHandler(new SimpleProfileListAdapter.ProfileClickHandler() {
            // The detail screen receives the follow state as 1 for followed and 0 otherwise, the
            // same values the success callbacks store in the adapter.
            @Override
            public void onProfileClick(SimpleProfileData profile) {
                // start profile detail
                Intent intent = ProfileDetailActivity.intentFor(FollowActivity.this, profile.getUserId(),
                        profile.getUserName(), profile.getAvatar(), profile.getLevel(),
                        profile.isFollow() ? 1 : 0, profile.isVerified());
                startActivity(intent);
            }
        });
        adapter.setFollowClickHandler(new SimpleProfileListAdapter.FollowButtonClickHandler() {
            @Override
            public void onFollowClick(SimpleProfileData profile) {
                toggleFollow(profile);
            }
        });
        adapter.setLiveIndicatorClickHandler(new SimpleProfileListAdapter.LiveIndicatorClickHandler() {
            @Override
            public void onLiveIndicatorClick(SimpleProfileData profile) {
                PlayStreamHelper.playFromSearch(FollowActivity.this, profile);
            }
        });
    }

    private void initViews() {
        setContentView(R.layout.activity_follow);
        unbinder = ButterKnife.bind(this);
        setupRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The user id travels under key_user_id, which onCreate reads back with 0 as the fallback.
     */
    public static Intent intentFor(Context context, int userId) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("key_user_id", userId);
        return intent;
    }

    /**
     * A followed profile needs confirmation before unfollowing, and only when no dialog is already
     * showing; an unfollowed profile is followed at once. Example: two quick taps on a followed
     * row open one dialog, since the second tap finds it showing.
     */
    private void toggleFollow(final SimpleProfileData profile) {
        if (!DialogUtils.isDialogShowing(dialog) && profile.isFollow()) {
            dialog = DialogUtils.showConfirmUnfollowDialog(FollowActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.unfollow(profile.getUserId());
                }
            });
        }
        // Checked separately, so a followed profile tapped while a dialog is open does nothing.
        if (!profile.isFollow()) {
            presenter.follow(profile.getUserId());
        }
    }

    /**
     * The adapter is created before it is attached, so its handlers are in place before any row
     * binds.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        initAdapter();
        mListFollowing.setAdapter(adapter);
        mListFollowing.setLayoutManager(layoutManager);
        mListFollowing.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private int userId;

    @OnClick(R.id.btn_back)
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Read after the views are bound but before the first fetch, which needs it.
        userId = getIntent().getIntExtra("key_user_id", 0);
        // The presenter receives this activity's paging, so both see the same page position.
        presenter = new FollowPresenter(paging);
        presenter.attachView(this);
        presenter.getFollowingList(userId);
    }

    /**
     * Shows the empty layout exactly when the adapter holds no rows after a full list is set.
     */
    private void showEmptyLayoutIfNeeded() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendListFollow(List<SimpleProfileData> profiles) {
        // Unlike setListFollow, appending leaves the empty layout as it is.
        adapter.appendData(profiles);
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
        // 1 marks the user's rows as followed; notifyUnfollowSucceeded stores 0.
        adapter.updateFollowState(userId, 1);
    }

    @Override
    public void notifyUnfollowSucceeded(int userId) {
        adapter.updateFollowState(userId, 0);
    }

    @Override
    protected void onDestroy() {
        // Detaches first, so pending requests are unsubscribed before the bound views are cleared.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The presenter resets paging first, so the reply replaces the list instead of extending
        // it.
        presenter.refreshList(userId);
    }

    @OnClick(R.id.tv_retry)
    public void onRetryClick() {
        if (presenter != null) {
            // Retry continues from the current page position rather than resetting it.
            presenter.getFollowingList(userId);
        }
    }

    @Override
    public void setListFollow(List<SimpleProfileData> profiles) {
        adapter.setData(profiles);
        showEmptyLayoutIfNeeded();
    }

    @Override
    public void showAlertNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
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
}
