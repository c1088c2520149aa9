/*
 * Dialog fragment that explains why permissions are needed and offers allow and deny buttons.
 * newInstance packs the title, the permission list and a flag into the arguments, and onCreate
 * reads them back. Views are bound in onCreateView and filled in onViewCreated. Allowing runs the
 * positive runnable, while denying or cancelling runs the negative runnable, and both then dismiss
 * the dialog. The runnables and show listener are set on the instance by the caller and are not
 * part of the arguments bundle.
 */
package vn.soltavel.app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.permission.PermissionInfo;

public class PermissionRationaleDialog extends AppCompatDialogFragment {
    public static final String TAG = "RationaleDialog";
    private static final String KEY_DIALOG_TITLE = "key_dialog_title";
    private static final String KEY_LIST_PERMISSION_INFO = "key_list_permission_info";
    private static final String KEY_MUST_OPEN_SETTING_FLAG = "key_must_open_setting_flag";
    private Unbinder unbinder;
    private String title = "";
    private ArrayList<PermissionInfo> permissionList = new ArrayList<>();

    /**
     * True when exactly one permission is given; the title then comes from that permission instead
     * of the title argument.
     */
    private boolean singlePermission = false;

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.rationale_message_list)
    RecyclerView mRationaleMessageList;

    @BindView(R.id.allow_button)
    TextView mAllowButton;

    private RationaleMessageAdapter adapter;

    private Runnable positiveClickRunnable;
    private Runnable negativeClickRunnable;
    private DialogInterface.OnShowListener showListener;

    private void setupRecyclerView() {
        Context context = getContext();

        adapter = new RationaleMessageAdapter();
        // Each entry of the permission list becomes one rationale row.
        adapter.setItem(permissionList);

        mRationaleMessageList.setLayoutManager(new LinearLayoutManager(context));
        mRationaleMessageList.setHasFixedSize(true);
        mRationaleMessageList.setAdapter(adapter);

        // 16dp goes above every row and below the last one.
        MiddleSpacesItemDecoration decoration = new MiddleSpacesItemDecoration(
                AndroidUtilities.dp(16));

        mRationaleMessageList.addItemDecoration(decoration);
    }

    private void updateViews() {
        // This relies on onCreate having set singlePermission, so get(0) is only reached when the
        // list has exactly one element.
        mTitleView.setText(singlePermission ?
                permissionList.get(0).getRationaleDialogTitle() :
                title);

        mAllowButton.setText(R.string.allow_permission_button);

        setupRecyclerView();
    }

    private void notifyShowListener(DialogInterface dialog) {
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    public static PermissionRationaleDialog newInstance(String title, ArrayList<PermissionInfo> permissionList, boolean mustOpenSetting) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog();

        Bundle args = new Bundle();
        args.putString(KEY_DIALOG_TITLE, title);
        args.putParcelableArrayList(KEY_LIST_PERMISSION_INFO, permissionList);
        args.putBoolean(KEY_MUST_OPEN_SETTING_FLAG, mustOpenSetting);

        dialog.setArguments(args);

        return dialog;
    }

    @OnClick(R.id.allow_button)
    public void onAllowClick() {
        if (positiveClickRunnable != null) {
            positiveClickRunnable.run();
        }

        // The positive runnable runs before the dismiss, while the fragment is still attached and
        // getActivity() still returns its activity.
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back presses and taps outside the dialog also arrive here, so they are treated the same
        // as a deny.
        super.onCancel(dialog);

        if (negativeClickRunnable != null) {
            negativeClickRunnable.run();
        }

        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(KEY_DIALOG_TITLE, "");

            // A missing list falls back to an empty one, so later size and lookup calls never see
            // null.
            permissionList = args.getParcelableArrayList(KEY_LIST_PERMISSION_INFO);
            permissionList = permissionList != null ? permissionList : new ArrayList<>();
            boolean mustOpenSetting = args.getBoolean(KEY_MUST_OPEN_SETTING_FLAG, false);

            singlePermission = permissionList.size() == 1;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // The title bar must be removed before the dialog's content view is set, which happens
            // after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.drawable.dialog_permission_rationale_background_inset);
        }

        // The listener field is read when the dialog is shown, so setOnShowListener may be called
        // after the dialog exists.
        dialog.setOnShowListener(di -> notifyShowListener(di));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_permission_rationale,
                container, false);

        // Must run before onViewCreated, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.deny_button)
    public void onDenyClick() {
        // Shares one path with system cancellation so the negative runnable runs only in one
        // place.
        onCancel(getDialog());
    }

    @Override
    public void onDestroy() {
        // The binder is null if no view was ever created for this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateViews();
    }

    public void setNegativeClickRunnable(Runnable negativeClickRunnable) {
        this.negativeClickRunnable = negativeClickRunnable;
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    public void setPositiveClickRunnable(Runnable positiveClickRunnable) {
        this.positiveClickRunnable = positiveClickRunnable;
    }
}
