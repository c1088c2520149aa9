/*
 * Shows a grid of streams for one list type, "new" or "nearby", taken from the launching intent,
 * and loads its pages through CategorizedStreamListPresenter. onCreate builds the views first,
 * then creates the presenter with the same Paging object the scroll listener holds, attaches it
 * and asks for the first page. Reaching the end of the list, pull-to-refresh and the retry button
 * each call back into the presenter. The presenter answers through the view callbacks here,
 * replacing the data for a first page and appending it for later ones. onDestroy detaches the
 * presenter before the views are unbound.
 */
package vn.soltavel.app.ui.main.discover.categorizedstreamlist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.EndlessScrollDownListener;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PermissionUtils;

public class CategorizedStreamListActivity extends BaseActivity implements CategorizedStreamListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These values are compared with the "type" extra to choose the title and the status text. Any
     * other value gets no title change and an empty status for every cell.
     */
    public static final String TYPE_NEW = "new";
    public static final String TYPE_NEARBY = "nearby";

    static {
        Logger.getLogger(CategorizedStreamListPresenter.class, false);
    }

    @BindView(R.id.list_newcomer)
    RecyclerView mListNewcomer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_connection_failed)
    View mConnectionFailedLayout;
    @BindView(R.id.tv_toolbar_title)
    CustomFontTextView mTitle;
    @BindView(R.id.layout_empty_data)
    EmptyDataLayout mEmptyLayout;
    private Unbinder unbinder;
    private CategorizedStreamListPresenter presenter;
    private CategorizedStreamListAdapter adapter;
    private String listType;
    private Paging paging;

    /**
     * The "type" key written here must match the key initView reads. A null listType leads to the
     * same no-title, empty-status behaviour as an unknown type.
     */
    public static Intent intentFor(Context context, String listType) {
        Intent intent = new Intent(context, CategorizedStreamListActivity.class);
        intent.putExtra("type", listType);
        return intent;
    }

    /**
     * The empty layout becomes a permission prompt only when the list is nearby and coarse
     * location is not granted. Its button then opens the app settings. In every other case the
     * empty layout keeps its existing text.
     */
    private void showPermissionEmptyState() {
        if (TYPE_NEARBY.equals(listType) && !PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            mEmptyLayout.setEmptyText(R.string.no_nearby_permission_alert);
            mEmptyLayout.showEmptyIcon();
            mEmptyLayout.setEmptyIcon(R.drawable.img_empty_location);
            mEmptyLayout.showEmptyActionButton();
            mEmptyLayout.setEmptyActionButtonText(R.string.open_permissions_setting_button);
            mEmptyLayout.setEmptyActionButtonClick(v -> openAppSettings(v));
        }
    }

    /**
     * The callback dereferences presenter only when a load is triggered. So it is safe to build
     * this in initView, before onCreate assigns presenter.
     */
    private EndlessScrollDownListener createEndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        EndlessScrollDownListener scrollDownListener = new EndlessScrollDownListener(paging, linearLayoutManager);
        scrollDownListener.setPageLoader(new EndlessScrollDownListener.PageLoader() {
            @Override
            public void loadNextPage() {
                presenter.getCategorizedStreamList(listType);
            }
        });
        return scrollDownListener;
    }

    private void openAppSettings(View view) {
        AndroidUtilities.openAppSettings(this, 8000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView has to run first because it creates paging and reads listType; otherwise the
        // presenter would receive a null Paging. The same Paging instance is shared with the
        // scroll listener.
        presenter = new CategorizedStreamListPresenter(this, paging);
        presenter.attachView(this);
        presenter.getCategorizedStreamList(listType);
    }

    public void initView() {
        setContentView(R.layout.activity_categorized_stream_list);
        unbinder = ButterKnife.bind(this);
        // A page size of 20 is used both as the request size and as the threshold the presenter
        // uses to decide whether more pages exist.
        paging = new Paging(20);
        listType = getIntent().getStringExtra("type");
        setTitle();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // This is called after listType is read, because initAdapter captures listType for the
        // status text.
        initCategoriedStreamList();
    }

    public void initCategoriedStreamList() {
        // The grid uses 5 columns on tablets and 3 otherwise.
        int col = AndroidUtilities.isTablet(this) ? 5 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, col, RecyclerView.VERTICAL, false);
        EndlessScrollDownListener scrollDownListener = createEndlessScrollListener(layoutManager);
        initAdapter();
        mListNewcomer.setAdapter(adapter);
        mListNewcomer.setLayoutManager(layoutManager);
        mListNewcomer.addOnScrollListener(scrollDownListener);
    }

    public void initAdapter() {
        adapter = new CategorizedStreamListAdapter();
        CategorizedStreamListAdapter.StatusTextGetter statusTextGetter = getStatusText(listType);
        adapter.setStatusTextGetter(statusTextGetter);
    }

    /**
     * The getter captures the listType parameter, not the field. For "new" it shows the time since
     * the stream's start time, for "nearby" the stream's distance string, and for anything else an
     * empty string.
     */
    public CategorizedStreamListAdapter.StatusTextGetter getStatusText(final String listType) {
        CategorizedStreamListAdapter.StatusTextGetter statusTextGetter = new CategorizedStreamListAdapter.StatusTextGetter() {
            @Override
            public String getStatusText(StreamData itemData) {
                String status;
                if (TextUtils.equals(listType, TYPE_NEW)) {
                    status = DateUtil.getTimeAgo(itemData.getStartTime(), CategorizedStreamListActivity.this);
                } else if (TextUtils.equals(listType, TYPE_NEARBY)) {
                    status = itemData.getDistance();
                } else {
                    status = "";
                }
                return status;
            }
        };
        return statusTextGetter;
    }

    public void setTitle() {
        if (TextUtils.equals(listType, TYPE_NEW)) {
            mTitle.setText(getString(R.string.section_newcomer_title));
        } else if (TextUtils.equals(listType, TYPE_NEARBY)) {
            mTitle.setText(getString(R.string.section_nearby_title));
        }
    }

    @OnClick(R.id.toolbar_left_button)
    public void onClickFinish() {
        onBackPressed();
    }

    @Override
    public void showRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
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
    public void hideRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showAlertNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void setCategorizedStreamData(List<StreamData> streamDataList) {
        adapter.setData(streamDataList);
        showEmptyLayoutIfNeeded();
    }

    /**
     * The item count is read after setData. For example, an empty first page in the nearby list
     * without location permission shows the empty layout in its permission form.
     */
    private void showEmptyLayoutIfNeeded() {
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            showPermissionEmptyState();
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendCategorizedData(List<StreamData> streamDataList) {
        adapter.appendData(streamDataList);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so that it unsubscribes pending requests. Its callbacks
        // then see no attached view and do not touch views that unbind is about to null.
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
        // Resets paging before reloading, so the result arrives as a first page and replaces the
        // list.
        presenter.refreshList(listType);
    }

    @OnClick(R.id.button_retry)
    public void onRetryClick() {
        if (presenter != null) {
            // Unlike a refresh, a retry requests the page after the current paging position,
            // without resetting it.
            presenter.getCategorizedStreamList(listType);
        }
    }
}
