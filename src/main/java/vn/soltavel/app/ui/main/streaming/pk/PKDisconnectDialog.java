/*
 * Shows a dialog with a title, one user's avatar and name, and restart and unlink buttons that
 * report to the hosting activity. The title and pkState come from the fragment arguments set by
 * newInstance, while the user comes from setData. setData must be called before onResume, because
 * bindData copies the name and avatar into the views on each resume. onViewCreated binds the views
 * before setupDialogInfo applies the arguments, since the views must be bound first.
 */
package vn.soltavel.app.ui.main.streaming.pk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.SlidingUpDialogFragment;
import vn.soltavel.app.utils.AndroidUtilities;

public class PKDisconnectDialog extends SlidingUpDialogFragment {
    public static final String TAG = "PKDisconnectDialog";
    public static final String TITLE_KEY = "title_key";
    public static final String PK_STATE_KEY = "pk_state_key";
    @BindView(R.id.img_profile_avatar)
    ImageView mAvatar;
    @BindView(R.id.btn_unlink)
    TextView mBtnDisconnect;
    @BindView(R.id.btn_restart_pk)
    TextView mBtnRestartPK;
    @BindView(R.id.tv_profile_name)
    TextView mDisplayName;
    @BindView(R.id.tv_unlink_title)
    TextView mTittle;
    private String avatarUrl;
    private int avatarSize;
    private String displayName;
    private Unbinder unbinder;

    public PKDisconnectDialog() {
        super();
        // A dimension resolving to 0 px falls back to 70dp.
        int avatarSize = LiveApplication.getInstance()
                .getResources()
                .getDimensionPixelSize(R.dimen.pk_unlink_profile_avatar_size);
        this.avatarSize = avatarSize == 0 ? AndroidUtilities.dp(70) : avatarSize;
    }

    private void loadAvatar(String avatarUrl) {
        FragmentActivity activity = getActivity();
        // Returns early when the fragment is not attached, because Glide needs the activity
        // context.
        if (activity == null) {
            return;
        }
        // Loads the avatar resized to avatarSize. RESOURCE caches the resized result rather than
        // the source image. Silver shows while loading and the empty avatar on error.
        GlideApp.with((Context) activity)
                .load(avatarUrl)
                .override(avatarSize)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(mAvatar);
    }

    private void bindData() {
        // If setData was never called, displayName is null and the name view shows no text.
        mDisplayName.setText(displayName);
        loadAvatar(avatarUrl);
    }

    public static PKDisconnectDialog newInstance(String title, boolean pkState) {
        PKDisconnectDialog dialog = new PKDisconnectDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putBoolean(PK_STATE_KEY, pkState);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_disconnect_layout, container);
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before the base class tears down the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.btn_restart_pk)
    void onRestartPK() {
        FragmentActivity activity = getActivity();
        // The activity is notified only if it implements the listener; the dialog is dismissed
        // either way.
        if (activity instanceof OnPKDisconnectDialogListener) {
            ((OnPKDisconnectDialogListener) activity).onRestartPK();
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on every resume, so data set through setData while the dialog is paused appears
        // when it resumes.
        bindData();
    }

    @OnClick(R.id.btn_unlink)
    void onUnlinkClick() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnPKDisconnectDialogListener) {
            ((OnPKDisconnectDialogListener) activity).onUnlink();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setupDialogInfo();
    }

    /**
     * A null user leaves the previous name and avatar in place.
     */
    public void setData(ZLive.ZUser user) {
        if (user != null) {
            displayName = user.getDisplayName();
            avatarUrl = user.getAvatar();
        }
    }

    /**
     * Reads the bound views, so it must not run before onViewCreated.
     */
    public void setupDialogInfo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTittle.setText(bundle.getString(TITLE_KEY));
            boolean pkState = bundle.getBoolean(PK_STATE_KEY);
            // With pkState true, restart is offered and unlink is not selected. With false,
            // restart is hidden and unlink is shown selected as the only action.
            if (pkState) {
                mBtnRestartPK.setVisibility(View.VISIBLE);
                mBtnDisconnect.setSelected(false);
            } else {
                mBtnRestartPK.setVisibility(View.GONE);
                mBtnDisconnect.setSelected(true);
            }
        }
    }
}
