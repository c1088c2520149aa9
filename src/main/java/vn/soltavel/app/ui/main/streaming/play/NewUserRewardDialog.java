/*
 * Dialog fragment telling a new user about the reward they receive. When its view is created it
 * binds the views, records in UserManager that the reward has been received and shows the reward
 * quantity read from UserManager. Both the get button and the close button dismiss it. An optional
 * dismiss listener set beforehand is called once, from onDestroyView, with the fragment's dialog.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.StringUtils;

public class NewUserRewardDialog extends DialogFragment {

    public static final String TAG = "NewUserRewardDialog";

    @BindView(R.id.message)
    TextView mMessageView;
    @BindView(R.id.quantity)
    TextView mRewardQuantity;

    private Unbinder unbinder;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature must be requested before the dialog's content is set, which happens
        // after this method returns. The transparent drawable means only what the inflated layout
        // draws is visible.
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_user_reward, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Cleared after the call so the listener fires only once, even if the view is destroyed
        // again.
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
            dismissListener = null;
        }

        super.onDestroyView();
    }

    @OnClick({R.id.get_button, R.id.btn_close_dialog})
    public void onGetClick() {
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // The flag is set as soon as the view exists, before any button is pressed, so merely
        // showing the dialog counts as receiving the reward.
        UserManager.setHasReceiveNewUserReward(true);

        int quantity = UserManager.getNewUserRewardQuantity();

        mRewardQuantity.setText(StringUtils.format("x%d", quantity));
        mMessageView.setText(getString(R.string.first_reward_subtitle, quantity));
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
