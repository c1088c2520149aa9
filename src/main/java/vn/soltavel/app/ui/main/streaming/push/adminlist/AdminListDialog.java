/*
 * Bottom sheet that lists the room admins for the current user's token and lets one be removed.
 * onCreateDialog inflates the layout, binds views, builds the adapter, then creates the presenter
 * and requests the list. The presenter calls back through the AdminListView methods to toggle the
 * loading and no-network layouts, fill the list or drop one row. Remove taps from the adapter
 * reach the presenter as a user id. onDestroy releases the view bindings and detaches the
 * presenter so that late responses are not delivered.
 */
package vn.soltavel.app.ui.main.streaming.push.adminlist;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.controluser.RoomAdminsData;

public class AdminListDialog extends BottomSheetDialogFragment implements AdminListView, AdminListAdapter.RemoveAdminClickHandler {

    public static final String TAG = "AdminListDialog";

    private Unbinder unbinder;
    @BindView(R.id.admin_list)
    RecyclerView mAdminListView;
    @BindView(R.id.empty_state_layout)
    View mEmptyLayout;
    @BindView(R.id.no_network_state_layout)
    View mNoNetworkLayout;
    @BindView(R.id.progress_state_layout)
    View mProgressLayout;

    private AdminListAdapter adapter;
    private AdminListPresenter presenter;

    private void initPresenter() {
        presenter = new AdminListPresenter();
        presenter.attachView(this);
    }

    /**
     * The empty layout is shown only when the adapter exists and has zero rows. It is re-evaluated
     * after every list change, so both full loads and single removals keep it accurate.
     */
    private void updateEmptyState() {
        if (adapter != null && adapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        adapter = new AdminListAdapter();
        adapter.setRemoveAdminClickHandler(this);

        mAdminListView.setHasFixedSize(true);
        mAdminListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdminListView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // The null checks guard the indicator methods against calls made after unbind has cleared
        // the bound views.
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNoNetwork() {
        if (mNoNetworkLayout != null) {
            mNoNetworkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyAdminRemoved(int adminId) {
        // Removing the last admin makes the next check reveal the empty layout.
        adapter.removeAdminWithId(adminId);
        updateEmptyState();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Inflated with no parent because the dialog's container exists only after setContentView.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_admin_list, null);
        dialog.setContentView(view);

        // Make the bottom sheet container transparent so the layout's own background shows
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            ((View) parent).setBackgroundColor(Color.TRANSPARENT);
        }

        // Order matters here. Views must be bound before initViews uses the list. The adapter must
        // exist before any setAdminsList callback. getAdminList's subscriber runs its start hook
        // as soon as it subscribes, which shows the progress layout, so the bindings must already
        // be in place.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initPresenter();
        presenter.getAdminList();
        return dialog;
    }

    @Override
    public void onDestroy() {
        // unbinder stays null if the dialog was never created, for example when the fragment is
        // destroyed before onCreateDialog runs.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroy();
    }

    @Override
    public void onRemoveClick(RoomAdminsData.RoomAdmin admin) {
        // A null admin means the tapped row's position was no longer valid, so no request is sent.
        if (admin != null) {
            presenter.removeAdmin(admin.getUserId());
        }
    }

    @OnClick(R.id.btn_retry_action)
    public void onRetryClick() {
        if (presenter != null) {
            presenter.getAdminList();
        }
    }

    @Override
    public void setAdminsList(List<RoomAdminsData.RoomAdmin> admins) {
        adapter.setData(admins);
        updateEmptyState();
    }

    @Override
    public void showLoading() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetwork() {
        if (mNoNetworkLayout != null) {
            mNoNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

}
