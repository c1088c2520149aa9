/*
 * Shows the outcome of a check-in as a fragment dialog. Once its view exists, it builds a
 * horizontal gift row, creates a CheckInDialogPresenter, attaches itself as the
 * CheckInResultDialogView and asks it to check in, then renders whatever reaches the view methods.
 * Views are looked up by CheckInResultDialog_ViewBinding, so initViews and the presenter start
 * only after binding in onViewCreated. Two optional listeners let the host react to the close
 * button or the history buttons; dismiss clears both, and onDestroyView detaches the presenter.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.CheckInData;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.utils.DialogUtils;

public class CheckInResultDialog extends DialogFragment implements CheckInResultDialogView {
    public static final String TAG = "CheckInResultDialog";

    public interface RefreshContainerViewListener {
        /**
         * Called when the dialog is closed with the close button
         */
        void refreshContainerView();
    }

    public interface CheckInHistoryClickListener {
        /**
         * Called when the check-in history button is clicked
         */
        void onCheckHistoryInClick();
    }

    /**
     * Filled in by CheckInResultDialog_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    @BindView(vn.soltavel.app.R.id.title) TextView mTitleText;
    @BindView(vn.soltavel.app.R.id.gift_list) RecyclerView mGiftList;
    @BindView(vn.soltavel.app.R.id.btn_check_in_history) View mCheckInHistoryButton;
    /**
     * A second route to onCheckInHistoryClick; initViews shows or hides it together with
     * mCheckInHistoryButton.
     */
    @BindView(vn.soltavel.app.R.id.btn_check_in_history_empty) View mCheckInHistoryButtonInAlertLayout;
    @BindView(vn.soltavel.app.R.id.next_check_in_time) TextView mNextCheckInTime;
    @BindView(R.id.loading_layout) View mLoadingLayout;
    @BindView(vn.soltavel.app.R.id.no_network_layout) View mNoNetworkLayout;
    @BindView(vn.soltavel.app.R.id.checked_in_alert) EmptyDataLayout mCheckedInAlertLayout;
    /**
     * Created in initViews; setResult uses it, so results must not arrive before onViewCreated has
     * run.
     */
    private CheckInResultDialogAdapter adapter;
    private CheckInDialogPresenter presenter;
    private CheckInHistoryClickListener historyClickListener;
    private RefreshContainerViewListener refreshListener;

    private void initViews() {
        adapter = new CheckInResultDialogAdapter();

        mTitleText.setText(vn.soltavel.app.R.string.check_in_dialog_result_title);
        mGiftList.setLayoutManager(new LinearLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                false));
        // The list's own size does not depend on the adapter's contents, so data changes do not
        // force the RecyclerView to re-measure itself.
        mGiftList.setHasFixedSize(true);
        mGiftList.setAdapter(adapter);

        // Inside CheckInHistoryActivity both history buttons are GONE, so they take no clicks
        // there; any other host, including a null activity, shows them.
        if (getActivity() instanceof CheckInHistoryActivity) {
            mCheckInHistoryButton.setVisibility(View.GONE);
            mCheckInHistoryButtonInAlertLayout.setVisibility(View.GONE);
        } else {
            mCheckInHistoryButton.setVisibility(View.VISIBLE);
            mCheckInHistoryButtonInAlertLayout.setVisibility(View.VISIBLE);
        }
    }

    public static CheckInResultDialog newInstance() {
        final CheckInResultDialog dialog = new CheckInResultDialog();
        // An empty Bundle: the dialog reads no arguments.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void dismiss() {
        // The listeners are dropped before the base dismiss so the closed dialog no longer holds
        // the host; a reused instance needs them set again.
        refreshListener = null;
        historyClickListener = null;
        super.dismiss();
    }

    @Override
    public void hideLoadingLayout() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideNoNetworkLayout() {
        mNoNetworkLayout.setVisibility(View.GONE);
    }

    @OnClick(vn.soltavel.app.R.id.btn_check_in_history)
    public void onCheckInHistoryClick() {
        // The listener runs before the dismiss request is passed to DialogUtils; both history
        // buttons land here.
        if (historyClickListener != null) {
            historyClickListener.onCheckHistoryInClick();
        }
        DialogUtils.dismiss(getActivity(), this);
    }

    @OnClick(vn.soltavel.app.R.id.btn_close_dialog)
    public void onCloseClick() {
        // Only the close button notifies refreshListener, and onCreateDialog stops outside touches
        // from closing the dialog.
        if (refreshListener != null) {
            refreshListener.refreshContainerView();
        }
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        final Window window = dialog.getWindow();
        // getWindow can return null; requestFeature has to come before the dialog's content is
        // set, which is why it is done here and not in onCreateView.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(vn.soltavel.app.R.layout.dialog_check_in_result, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // presenter stays null until onViewCreated creates it; it is detached before super so this
        // happens while the views still exist.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        // Order matters: views are bound and the adapter is built first, because setResult and the
        // show/hide methods use them; then the presenter is attached, and then the check-in is
        // requested.
        presenter = new CheckInDialogPresenter();
        presenter.attachView(this);
        presenter.checkin();
    }

    public void setCheckInHistoryClickListener(CheckInHistoryClickListener historyClickListener) {
        this.historyClickListener = historyClickListener;
    }

    public void setRefreshContainerViewListener(RefreshContainerViewListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setResult(CheckInData checkInData) {
        // Needs a non-null checkInData; a null gift list shows an empty row, because
        // adapter.setData treats null as empty.
        adapter.setData(checkInData.getGifts());
        mNextCheckInTime.setText(checkInData.getMessage());
    }

    @Override
    public void showErrorLayout(String errorMessage) {
        // The alert is made visible before its text is set; the loading and offline layouts are
        // left as they are.
        mCheckedInAlertLayout.setVisibility(View.VISIBLE);
        mCheckedInAlertLayout.setEmptyText(errorMessage);
    }

    @Override
    public void showLoadingLayout() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoNetworkLayout() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
    }
}
