/*
 * Shows the user's check-in history as a six-column grid of daily gifts, a list of gift details, a
 * check-in button and a reminder checkbox. onCreate binds views first, then creates a
 * CheckInHistoryPresenter and attaches this activity as its CheckInHistoryView before loadData
 * starts both requests, so presenter callbacks find an attached view. Results come back through
 * the view methods. setCheckInHistory feeds the grid adapter and works out whether today is
 * already checked in, which disables the button and records the state in UserManager.
 * Pull-to-refresh, the retry button and the check-in result dialog's refresh callback all rerun
 * loadData.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.CheckInGiftDetailData;
import vn.soltavel.app.data.model.CheckInHistoryData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.GiftDetailDecoration;
import vn.soltavel.app.ui.widget.GridLineDividerDecoration;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class CheckInHistoryActivity extends BaseActivity implements CheckInHistoryView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.check_in_days_section)
    TextView mCheckInDaysSectionTitle;
    @BindView(R.id.check_in_history_list)
    RecyclerView mCheckInHistoryList;
    @BindView(R.id.btn_check_in)
    TextView mBtnCheckIn;
    @BindView(R.id.check_box_remind)
    CheckBox mRemindCheckBox;
    @BindView(R.id.gift_detail_list)
    RecyclerView mGiftDetailList;
    @BindView(R.id.no_network_layout)
    View mNoNetworkLayout;

    private Unbinder unbinder;
    /**
     * Created after initViews and detached in onDestroy; detaching also passes its subscriptions
     * to RxUtils.unsubscribe.
     */
    private CheckInHistoryPresenter presenter;
    private CheckInHistoryAdapter historyAdapter;
    private CheckInGiftDetailAdapter giftDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        presenter = new CheckInHistoryPresenter();
        presenter.attachView(this);

        loadData();
    }

    private void initViews() {
        // setContentView must run before ButterKnife.bind, because binding looks up every
        // annotated view in the inflated layout and fails on any id that is missing.
        setContentView(R.layout.activity_check_in_history);

        unbinder = ButterKnife.bind(this);

        // Loads the grey check-in icon at 16dp and sets it as the section title's left drawable; a
        // SimpleTarget is used because the image goes into a compound drawable, not an ImageView.
        GlideApp.with(this).load(R.drawable.ic_checkin_grey)
                .override(AndroidUtilities.dp(16F)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mCheckInDaysSectionTitle.setCompoundDrawablesWithIntrinsicBounds(
                        resource, null, null, null
                );
            }
        });

        setupHistoryList();
        setupGiftDetailList();
        setupRemindCheckBox();

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * History is always requested from the server, while gift details may first be served from the
     * presenter's cached copy.
     */
    private void loadData() {
        presenter.fetchCheckInHistory();
        presenter.getCheckInGiftDetails();
    }

    private void setupHistoryList() {
        historyAdapter = new CheckInHistoryAdapter(this);

        // The divider decoration below is given the same column count of 6; change both together.
        mCheckInHistoryList.setLayoutManager(new GridLayoutManager(
                this, 6, RecyclerView.VERTICAL, false
        ));

        mCheckInHistoryList.setHasFixedSize(true);
        mCheckInHistoryList.addItemDecoration(
                new GridLineDividerDecoration(this, 6, R.drawable.grid_line_decorator)
        );
        mCheckInHistoryList.setAdapter(historyAdapter);
        mCheckInHistoryList.setNestedScrollingEnabled(false);
    }

    private void setupGiftDetailList() {
        giftDetailAdapter = new CheckInGiftDetailAdapter(this);

        mGiftDetailList.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        ));

        mGiftDetailList.setHasFixedSize(true);

        mGiftDetailList.addItemDecoration(new GiftDetailDecoration(
                this, R.color.check_in_history_divider, AndroidUtilities.dp(1), AndroidUtilities.dp(16)
        ));

        mGiftDetailList.setAdapter(giftDetailAdapter);
        mGiftDetailList.setNestedScrollingEnabled(false);
    }

    private void setupRemindCheckBox() {
        // The stored flag is applied before the listener is attached, so restoring the initial
        // state does not write it back to UserManager.
        mRemindCheckBox.setChecked(UserManager.shouldRemindCheckIn());
        mRemindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserManager.saveRemindCheckInFlag(isChecked);
            }
        });
    }

    private void setCheckInButtonState(boolean checkedIn) {
        mBtnCheckIn.setEnabled(!checkedIn);
        mBtnCheckIn.setClickable(!checkedIn);
    }

    private void updateCheckInState(CheckInHistoryData historyData) {
        List<CheckInHistoryData.History> historyList = historyData.getHistory();
        // The server's today index is one-based; subtracting one gives the adapter position, so 3
        // becomes position 2.
        int todayIndex = historyData.getTodayIndex() - 1;
        // The range check stops an index of 0 or one past the end from throwing; in those cases
        // today counts as not checked in and the button stays enabled.
        boolean todayChecked = todayIndex >= 0 && todayIndex < historyList.size() &&
                historyList.get(todayIndex).isReceived();

        setCheckInButtonState(todayChecked);
        // Both true and false are stored, so the saved state follows the latest history instead of
        // only ever being set.
        UserManager.markAsCheckIn(todayChecked);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound, so a response arriving in
        // between cannot reach fields that unbind has set to null.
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
        loadData();
    }

    @OnClick({R.id.back})
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick({R.id.vg_remind_check_in})
    public void onRemindCheckInClick() {
        // Toggling the checkbox fires its change listener, so a tap anywhere on the row saves the
        // new flag just as a tap on the box does.
        mRemindCheckBox.setChecked(!mRemindCheckBox.isChecked());
    }

    @OnClick({R.id.btn_retry})
    public void onRetryClick() {
        loadData();
    }

    @OnClick({R.id.btn_check_in})
    public void onCheckInClick() {
        CheckInResultDialog checkInResultDialog = CheckInResultDialog.newInstance();
        // When the dialog asks for a refresh, both history and gift details reload, and the button
        // state is worked out again from the server data.
        checkInResultDialog.setRefreshContainerViewListener(this::onRefresh);
        DialogUtils.showDialogFragment(this, checkInResultDialog, "CheckInResultDialog");
    }

    @Override
    public void setCheckInHistory(CheckInHistoryData historyData) {
        List<CheckInHistoryData.History> historyList = historyData.getHistory();
        // This is the same zero-based conversion as in updateCheckInState; the adapter uses it to
        // label today and dim earlier days.
        int todayIndex = historyData.getTodayIndex() - 1;

        // Update check-in button state
        updateCheckInState(historyData);

        // Present data
        historyAdapter.setData(todayIndex, historyList);
    }

    @Override
    public void setCheckInGiftsInfo(CheckInGiftDetailData checkInGiftDetailData) {
        giftDetailAdapter.setData(checkInGiftDetailData.getGiftInfoList());
    }

    @Override
    public void showAlertNoNetwork() {
        // Shows only a toast, unlike showNoNetworkLayout, which makes mNoNetworkLayout visible.
        AndroidUtilities.showToast(getString(R.string.no_network_connection));
    }

    @Override
    public void showError(String message) {
        AndroidUtilities.showToast(message);
    }

    @Override
    public void showLoadingLayout() {
        // Driven by the presenter's history request as well as by the user's pull gesture.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNoNetworkLayout() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoNetworkLayout() {
        mNoNetworkLayout.setVisibility(View.GONE);

    }
}
