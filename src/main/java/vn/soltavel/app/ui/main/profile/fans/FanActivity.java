/*
 * Shows the list of users who follow a given user, loaded page by page through FanPresenter, which
 * reports back through the FanView methods implemented here. onCreate builds the views, reads the
 * user id from the launching intent, attaches the presenter and requests the first page.
 * Pull-to-refresh and the retry button request the list again. Each row lets the user open a
 * profile, open a live stream, or follow and unfollow; unfollowing waits for a confirmation
 * dialog, and the adapter's follow state changes only after the presenter reports success.
 * onDestroy detaches the presenter, unbinds the views and dismisses any open dialog.
 */
package vn.soltavel.app.ui.main.profile.fans;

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
import vn.soltavel.app.utils.PlayStreamHelper;

public class FanActivity extends BaseActivity implements FanView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.list_fan)
    RecyclerView mListFan;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.connection_failed_layout)
    View mConnectionFailedLayout;

    @BindView(R.id.empty_data_view)
    EmptyDataLayout mEmptyLayout;

    /**
     * Holds the most recent confirmation dialog, so toggleFollow can avoid opening a second one
     * while it is showing and onDestroy can dismiss it.
     */
    private Dialog confirmDialog;

    private FanPresenter presenter;

    private Unbinder unbinder;

    /**
     * Id of the user whose fans are listed; it is read once in onCreate and reused by refresh and
     * retry.
     */
    private int userId;

    private SimpleProfileListAdapter adapter;
    /**
     * The presenter shares this object: it reads the next page and the page size from it and
     * advances it after each loaded page, and a refresh resets it.
     */
    private final Paging paging = new Paging(20);

    /**
     * Builds the launch intent; onCreate reads the id back under the same extra key and falls back
     * to 0 when it is absent.
     */
    public static Intent intentFor(Context context, int userId) {
        final Intent intent = new Intent(context, FanActivity.class);
        intent.putExtra("key_user_id", userId);
        return intent;
    }

    private void initAdapter() {
        adapter = new SimpleProfileListAdapter();
        // Opening a profile passes the row's follow state as an int, 1 when followed and 0
        // otherwise.
        adapter.setProfileClickHandler(new SimpleProfileListAdapter.ProfileClickHandler() {
            @Override
            public void onProfileClick(SimpleProfileData profile) {
                final Intent intent = ProfileDetailActivity.intentFor(
                        FanActivity.this,
                        profile.getUserId(),
                        profile.getUserName(),
                        profile.getAvatar(),
                        profile.getLevel(),
                        profile.isFollow() ? 1 : 0,
                        profile.isVerified()
                );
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
            public void onLiveIndicatorClick(SimpleProfileData user) {
                PlayStreamHelper.playFromSearch(FanActivity.this, user);
            }
        });
    }

    /**
     * The layout must be set before ButterKnife binds, because binding looks up the annotated
     * views in it.
     */
    private void initViews() {
        setContentView(R.layout.activity_fan);
        unbinder = ButterKnife.bind(this);
        setupRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A followed profile gets a confirmation dialog and is unfollowed only when the user confirms,
     * while a profile that is not followed is followed at once. For example, a row whose isFollow
     * is true opens the dialog unless one is already showing, and a row whose isFollow is false
     * calls presenter.follow directly.
     */
    private void toggleFollow(final SimpleProfileData profile) {
        if (!DialogUtils.isDialogShowing(confirmDialog)) {
            if (profile.isFollow()) {
                confirmDialog = DialogUtils.showConfirmUnfollowDialog(FanActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.unfollow(profile.getUserId());
                    }
                });
            }
        }

        // This check is separate from the dialog check, so a follow request is sent even while a
        // dialog is open.
        if (!profile.isFollow()) {
            presenter.follow(profile.getUserId());
        }
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        initAdapter();
        mListFan.setAdapter(adapter);
        mListFan.setLayoutManager(layoutManager);
        mListFan.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @OnClick(R.id.btn_back)
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // A missing extra yields user id 0, which is still passed to the presenter.
        userId = getIntent().getIntExtra("key_user_id", 0);
        // The same Paging object is handed over, so the page state lives in one place for both
        // classes.
        presenter = new FanPresenter(paging);
        // The view is attached before getFanList, because the presenter calls the view only after
        // an isViewAttached check.
        presenter.attachView(this);
        presenter.getFanList(userId);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Dismissing here keeps the confirmation dialog from outliving the activity, and clearing
        // the field drops the reference to it.
        if (confirmDialog != null) {
            DialogUtils.dismiss(confirmDialog);
            confirmDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Pull-to-refresh restarts paging from the beginning instead of loading the next page.
     */
    @Override
    public void onRefresh() {
        presenter.refreshList(userId);
    }

    /**
     * Retry requests the next page from the current paging state without resetting it.
     */
    @OnClick(R.id.layout_no_thing_retry)
    public void onRetryClick() {
        if (presenter != null) {
            presenter.getFanList(userId);
        }
    }

    @Override
    public void setListFan(List<SimpleProfileData> list) {
        adapter.setData(list);
        showEmptyLayoutIfNeeded();
    }

    @Override
    public void appendListFan(List<SimpleProfileData> list) {
        adapter.appendData(list);
    }

    @Override
    public void showAlertNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    /**
     * The error text is not shown. A failed response stops the refresh indicator, and the user can
     * pull to reload the list from the start.
     */
    @Override
    public void showError(String error) {
        hideRefreshIndicator();
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Uses the adapter's count after the data was set; for example, an empty first page gives 0
     * items and shows the empty layout.
     */
    private void showEmptyLayoutIfNeeded() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyFollowSucceeded(int userId) {
        adapter.updateFollowState(userId, 1);
    }

    @Override
    public void notifyUnfollowSucceeded(int userId) {
        adapter.updateFollowState(userId, 0);
    }
}
