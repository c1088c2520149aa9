/*
 * Shows one tab of equipment as a sectioned grid and relays its states from the presenter. The tab
 * type comes from the newInstance arguments, and the presenter is attached in onCreate and
 * detached in onDestroy. The grid is built in onViewCreated once ButterKnife has bound the views.
 * The presenter calls back through EquipmentView to toggle the progress, empty and no-network
 * layouts and to hand over grouped data. Tapping a detail item opens a dialog whose callbacks
 * reload the list or open diamond purchase.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;
import vn.soltavel.app.ui.main.profile.diamond.DiamondActivity;
import vn.soltavel.app.ui.main.profile.equipment.detail.EquipmentDetailFragment;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;

public final class EquipmentFragment extends Fragment implements EquipmentView,
        SwipeRefreshLayout.OnRefreshListener, EquipmentAdapter.OnItemClickListener {
    private static final String KEY_TYPE = "key_type";
    /**
     * Column count shared by the grid layout manager, the list adapter, the data adapter and the
     * decoration, so all of them agree on rows.
     */
    private static final int SPAN_COUNT = 3;

    // views
    @BindView(R.id.equipment_list) RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout) View mEmptyLayout;
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
    @BindView(R.id.no_network_layout) View mNoNetworkLayout;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder unbinder;

    /**
     * The presenter and the adapter live as long as the fragment, not its view, and are released
     * in onDestroy.
     */
    private final EquipmentPresenter presenter = new EquipmentPresenter();
    private final EquipmentAdapter adapter = new EquipmentAdapter(SPAN_COUNT);
    /**
     * Delegates each position's width in columns to the adapter.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return adapter.getSpanGroupSize(position);
        }
    };

    @EquipmentTabType
    private int type = EquipmentTabType.NORMAL;
    /**
     * Set once the first fetch has been issued, so later visibility changes do not start another
     * load.
     */
    private boolean dataRequested;

    private void setupRecyclerView() {
        // One data adapter feeds both the list adapter and the decoration, so offsets are computed
        // from the same items the list shows; the flag is true only for the normal tab.
        EquipmentDataAdapter dataAdapter = new EquipmentDataAdapter(SPAN_COUNT, type == EquipmentTabType.NORMAL);
        EquipmentDecoration decoration = new EquipmentDecoration(SPAN_COUNT, dataAdapter);
        adapter.setDataAdapter(dataAdapter);
        adapter.setOnItemClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setHasFixedSize(true);
    }

    private void openBuyDiamond(FragmentActivity activity) {
        Intent intent = DiamondActivity.intentFor(activity);
        startActivity(intent);
    }

    /**
     * Hides the no-network layout before fetching and marks the tab as requested; the first load,
     * retry and the detail dialog's refresh callback all use it.
     */
    private void requestEquipments() {
        hideNoNetworkConnection();
        presenter.fetchEquipments(type);
        dataRequested = true;
    }

    /**
     * The tab type travels in the arguments bundle so it survives fragment recreation; onCreate
     * reads it back and defaults to NORMAL.
     */
    public static EquipmentFragment newInstance(@EquipmentTabType int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);

        EquipmentFragment fragment = new EquipmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoNetworkConnection() {
        mNoNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEquipments(List<EquipmentGroup> data) {
        adapter.setData(data);

        // The adapter gets the data first; an empty or null list then shows the empty layout.
        if (CollectionUtils.isEmpty(data)) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressIndicator() {
        // When rows are already shown, the swipe spinner is used so the content stays visible; an
        // empty list gets the full progress layout instead.
        if (adapter.getItemCount() > 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressIndicator() {
        // Hides whichever of the two indicators is active, since the presenter does not track
        // which one was shown.
        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            mProgressLayout.setVisibility(View.GONE);
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /////////////////////////////////////////////////////////////////
    // Event callback
    /////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get params
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(KEY_TYPE, EquipmentTabType.NORMAL);
        }

        // init presenter
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.equipment_layout, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // fetch equipments
        if (getUserVisibleHint()) {
            requestEquipments();
        }

    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields; the binding throws if unbound twice, hence the null reset.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // detach view
        presenter.detachView();

        // clean up adapter
        adapter.cleanUp();

        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy load for pager tabs: fetch when the tab becomes visible, only once it is resumed
        // with views bound, and only if no request was made yet. For example, a tab created
        // off-screen skips the fetch in onViewCreated, then loads here when swiped to.
        if (isVisibleToUser && isResumed() && !dataRequested) {
            requestEquipments();
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh calls the presenter directly, so it leaves the no-network layout and
        // dataRequested as they are.
        presenter.fetchEquipments(type);
    }

    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        requestEquipments();
    }

    @Override
    public void onItemSelected(final EquipmentDetailItem item) {
        final FragmentActivity activity = getActivity();
        if (activity == null) { return; }

        // prevent duplicated dialog fragment
        if (DialogUtils.isDialogFragmentShowing(activity.getSupportFragmentManager(),
                "EquipmentDetailFragment")) {
            return;
        }

        // create and show equipment's detail
        EquipmentDetailFragment detailFragment = EquipmentDetailFragment.newInstance(item);
        // The dialog callbacks refetch the list after a change, or open the diamond purchase
        // screen with the captured activity.
        detailFragment.setOnRefreshDataListener(() -> requestEquipments());
        detailFragment.setOnOpenBuyDiamondListener(() -> openBuyDiamond(activity));

        DialogUtils.showDialogFragment(activity, detailFragment, "EquipmentDetailFragment");
    }
}
