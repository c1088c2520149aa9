/*
 * Shows a swipe-refreshable list of suggested streamers, all preselected, and lets the user toggle
 * them before following the chosen ones in one request. The activity owns a SuggestFollowAdapter
 * for the rows and a SuggestFollowPresenter that loads the list and sends the follow call, which
 * calls back through SuggestFollowView. The select button flips every row at once, and
 * selectionState records which way the next press goes. A freshly loaded list resets that state to
 * match the adapter. Skip, back, and a finished or failed follow request all end the screen
 * through processNavigation.
 */
package vn.soltavel.app.ui.suggestfollow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.DrawableDividerItemDecoration;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.AndroidUtilities;

public class SuggestFollowActivity extends BaseActivity implements SuggestFollowView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.select_button)
    TextView mSelectButton;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.connection_failed)
    View mConnectionFailedLayout;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.list_top_streamer)
    RecyclerView mListTopStreamer;

    private SuggestFollowPresenter presenter;
    private SuggestFollowAdapter adapter;
    private Unbinder unbinder;

    private int selectionState; // 0 => all selected, 1 => none selected

    public SuggestFollowActivity() {
        // Starts at 0 because the adapter's setData marks every row selected.
        selectionState = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_follow);
        // Views must be bound before any of the fields below are touched; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter = new SuggestFollowAdapter();
        RecyclerView.ItemDecoration extraDecoration = setupDivider();

        mListTopStreamer.setLayoutManager(new LinearLayoutManager(this));
        mListTopStreamer.setHasFixedSize(true);
        mListTopStreamer.setAdapter(adapter);
        mListTopStreamer.addItemDecoration(extraDecoration);

        // Sets the button label for the initial state 0 before any data arrives.
        updateSelectButtonText();

        // Create presenter
        presenter = new SuggestFollowPresenter();
        // Attaching before fetching lets the fetch's spinner, offline and result callbacks reach
        // this activity.
        presenter.attachView(this);
        presenter.fetchListTopStar();
    }

    private RecyclerView.ItemDecoration setupDivider() {
        // Dividers are inset 20dp on both the left and the right, converted to pixels by
        // AndroidUtilities.dp.
        final int paddingSpace = AndroidUtilities.dp(20.0F);

        DrawableDividerItemDecoration divider = new DrawableDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setIncludeEdge(false);
        divider.setDividerLeftExtraSpace(paddingSpace);
        divider.setDividerRightExtraSpace(paddingSpace);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_1_f2f2f2));

        return divider;
    }

    @Override
    public void processNavigation() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields and click listeners, and detaching lets the
        // presenter release its subscriptions before the activity goes away.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroy();
    }

    @OnClick(R.id.select_button)
    public void onDeselectAllClick() {
        // Toggles between the two states and rewrites every row's flag. From state 0 all rows
        // become unselected and the state becomes 1; from state 1 all rows become selected and the
        // state returns to 0. Single-row taps never change selectionState, so a press always
        // applies to the whole list.
        boolean allSelectedFlag = false;

        if (selectionState == 0) {
            selectionState = 1;
        } else if (1 == selectionState) {
            allSelectedFlag = true;
            selectionState = 0;
        }

        // A full redraw is needed because fillSelectedPosition only writes flags without notifying
        // the RecyclerView.
        adapter.fillSelectedPosition(allSelectedFlag);
        adapter.notifyDataSetChanged();

        updateSelectButtonText();
    }

    @OnClick(R.id.skip_button)
    public void onSelectAllClick() {
        processNavigation();
    }

    @OnClick(R.id.continue_button)
    public void onContinueClick() {
        if (presenter != null) {
            // Sends the user ids of every selected row; the screen closes when the presenter's
            // follow request completes or errors.
            List<Integer> userIds = adapter.getSelectedIds();
            presenter.followStreamers(userIds);
        }
    }

    /**
     * State 0 (all selected) offers the unselect-all label, and state 1 offers the select-all
     * label.
     */
    private void updateSelectButtonText() {
        if (selectionState == 0) {
            mSelectButton.setText(R.string.suggest_follow_unselect_all_button);
        } else if (1 == selectionState) {
            mSelectButton.setText(R.string.suggest_follow_select_all_button);
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.fetchListTopStar();
        }
    }

    @Override
    public void hideRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetworkLayout() {
        mConnectionFailedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void showLoadingLayout() {
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingLayout() {
        mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        processNavigation();
    }

    @Override
    public void setListTopStar(List<SimpleProfileData> topStartList) {
        adapter.setData(topStartList);
        // Matches the adapter, whose setData marks every new row selected.
        selectionState = 0;
        updateSelectButtonText();
    }
}
