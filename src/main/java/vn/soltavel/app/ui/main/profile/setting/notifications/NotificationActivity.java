/*
 * Lists users with a per-user notification switch, plus one switch that turns all notifications on
 * or off. A NotificationPresenter loads the settings and calls back through the NotificationView
 * methods. Those callbacks fill or extend the adapter, toggle the refresh indicator and the
 * no-network layout, and set the global switch. Taps on row switches and on the global switch go
 * to the presenter, and the UI changes only when the presenter reports back.
 */
package vn.soltavel.app.ui.main.profile.setting.notifications;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.NotificationUserData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.Logger;

public class NotificationActivity extends BaseActivity implements NotificationView,
        SwipeRefreshLayout.OnRefreshListener {

    static {
        Logger.getLogger(NotificationActivity.class, false);
    }

    @BindView(R.id.list_following)
    RecyclerView mListFollowing;
    @BindView(R.id.pagingSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.noInternetConnectionLayout)
    View mConnectionFailedLayout;
    @BindView(R.id.swcNotifyLive)
    SwitchCompat mSwitchCompat;
    @BindView(R.id.emptyLayout)
    EmptyDataLayout mEmptyLayout;

    private Unbinder unbinder;
    private NotificationAdapter adapter;
    private NotificationPresenter presenter;
    private Paging paging;

    private void initAdapter() {
        adapter = new NotificationAdapter();
        adapter.setNotifyClickHandel(new NotificationAdapter.NotifyClickHandel() {
            @Override
            public void onNotifyClick(NotificationUserData item) {
                // A notify value of 1 means notifications are on, so tapping mutes that user; any
                // other value unmutes.
                if (item.getNotify() == 1) {
                    presenter.mute(item.getUserId());
                } else {
                    presenter.unMute(item.getUserId());
                }
            }
        });
    }

    private EndlessScrollDownListener createScrollListener(LinearLayoutManager layoutManager) {
        EndlessScrollDownListener listener = new EndlessScrollDownListener(paging, layoutManager);
        listener.setPageLoader(new EndlessScrollDownListener.PageLoader() {
            @Override
            public void loadNextPage() {
                // Reuses the same getSetting request as the first load.
                presenter.getSetting();
            }
        });
        return listener;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        EndlessScrollDownListener listener = createScrollListener(layoutManager);
        initAdapter();
        mListFollowing.setAdapter(adapter);
        mListFollowing.setLayoutManager(layoutManager);
        mListFollowing.addOnScrollListener(listener);
    }

    /**
     * Called only after setData, so appends never change the empty layout's visibility.
     */
    private void showEmptyLayoutIfNeeded() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendListNotify(List<NotificationUserData> items) {
        adapter.appendData(items);
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }


    @Override
    public void hideRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void initViews() {
        setContentView(R.layout.activity_notifications);
        unbinder = ButterKnife.bind(this);
        setupRecyclerView();
        // Created in initViews so it already exists when onCreate passes it to the presenter.
        paging = new Paging(20);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void notifySucceeded(int user_id, int notify) {
        // Updates every row whose user id matches, and only once the presenter reports success.
        adapter.updateNotificationState(user_id, notify);
    }

    @OnClick
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // Depends on initViews having run, since paging is assigned there.
        presenter = new NotificationPresenter(paging);
        presenter.attachView(this);
        presenter.getSetting();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before unbinding, so no callback reaches the view fields after
        // they are set to null.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A swipe asks the presenter to reload from the start instead of appending.
        presenter.refreshList();
    }

    @OnClick
    public void onRetryClick() {
        if (presenter != null)
            presenter.getSetting();
    }

    @OnTouch
    public boolean onTouchNotifyLive(View v, MotionEvent event) {
        // Acts only on ACTION_UP and reads the switch state before any change. Unchecked requests
        // "all on", checked requests "all off".
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!mSwitchCompat.isChecked()) {
                presenter.setNotificationAll(true);
            } else {
                presenter.setNotificationAll(false);
            }
        }
        // Consuming every touch event keeps the switch from toggling itself. Its checked state
        // changes only through setNotificationAll or turnOnSwitchCompat.
        return true;
    }


    @Override
    public void setListNotify(List<NotificationUserData> items) {
        adapter.setData(items);
        showEmptyLayoutIfNeeded();
    }

    @Override
    public void setNotificationAll(boolean isAll) {
        // Guards against a callback arriving after unbind has nulled the switch.
        if (mSwitchCompat != null)
            mSwitchCompat.setChecked(isAll);
        // Turning all notifications on shows the list and reloads it. Turning them off hides it
        // with INVISIBLE, which keeps its layout space.
        if (isAll) {
            mListFollowing.setVisibility(View.VISIBLE);
            presenter.refreshList();
        } else mListFollowing.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void turnOnSwitchCompat() {
        mSwitchCompat.setChecked(true);
    }

}
