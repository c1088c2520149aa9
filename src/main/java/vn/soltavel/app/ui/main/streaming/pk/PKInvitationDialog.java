/*
 * Shows an incoming PK invitation with the inviter's avatar, a title message containing their
 * display name, and accept, decline and do-not-disturb buttons. onViewCreated reads the arguments
 * set by newInstance. If the name, avatar URL or user id is missing, the dialog dismisses itself
 * without binding any view. Each button dismisses the dialog, then passes userId to the activity
 * if it implements PKInvitationDialogListener. dismiss also runs an optional DismissCallback.
 */
package vn.soltavel.app.ui.main.streaming.pk;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.appcompat.app.AppCompatDialogFragment;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CustomSpannableStringBuilder;
import vn.soltavel.app.utils.DialogUtils;

public class PKInvitationDialog extends AppCompatDialogFragment implements PKInvitationDialogInf {
    public static final String TAG = "PKInvitationDialog";

    public static final String BUNDLE_DISPLAY_NAME = "display_name";
    public static final String BUNDLE_AVATAR_URL = "avatar_url";
    public static final String BUNDLE_USER_ID = "user_id";

    @BindView(R.id.pk_avatar)
    CircleImageView mAvatarImage;

    @BindView(R.id.pk_title)
    TextView mTitle;

    private String avatarUrl;
    private String displayName;
    /**
     * -1 marks a missing id; hasRequiredArgs rejects it.
     */
    private int userId = -1;

    /**
     * Kept only in a field, so it is not restored if the fragment is recreated.
     */
    private DismissCallback dismissCallback;

    /**
     * Application resources set in onCreate and used by buildMessage to format the title.
     */
    Resources resources;
    private Unbinder unbinder;


    public PKInvitationDialog() {
    }

    public interface DismissCallback {
        void onDismiss();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, so hasRequiredArgs fails and the
        // dialog dismisses itself.
        if (bundle == null) {
            return;
        }
        displayName = bundle.getString(BUNDLE_DISPLAY_NAME, null);
        avatarUrl = bundle.getString(BUNDLE_AVATAR_URL, null);
        userId = bundle.getInt(BUNDLE_USER_ID, -1);
    }

    /**
     * Finds the display name inside the formatted message. The name gets the bold font, and
     * everything after it up to the end gets the medium font. Example: if the text were "Lan
     * invites you" with the name "Lan", start is 0 and end is 3. Bold then covers 0–3 and medium
     * covers 3–15. Text before the name gets neither font.
     */
    private SpannableStringBuilder buildMessage() {
        Context context = mTitle.getContext();
        String title = resources.getString(R.string.matching_message, displayName);
        int start = title.indexOf(displayName);
        int end = start + displayName.length();
        CustomSpannableStringBuilder builder = new CustomSpannableStringBuilder(title);
        builder.makeFont(context, R.font.sfui_text_bold, start, end)
                .makeFont(context, R.font.sfui_text_medium, end, title.length());
        return builder.getSpannableStringBuilder();
    }

    private boolean hasRequiredArgs() {
        // Only null fails, so empty strings pass this check.
        return displayName != null && avatarUrl != null && userId != -1;
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Skipped when the fragment is detached. dontAnimate shows the avatar without a
            // cross-fade, and the larger empty avatar is used on error.
            GlideApp.with(activity)
                    .load(avatarUrl)
                    .override(AndroidUtilities.dp(69))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .dontAnimate()
                    .error(R.drawable.img_empty_avatar_200)
                    .into(mAvatarImage);
        }

        mTitle.setText(buildMessage());
    }

    @SuppressWarnings("WeakerAccess")
    public static PKInvitationDialog newInstance(String displayName, String avatarUrl, int userId) {
        PKInvitationDialog dialog = new PKInvitationDialog();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DISPLAY_NAME, displayName);
        bundle.putString(BUNDLE_AVATAR_URL, avatarUrl);
        bundle.putInt(BUNDLE_USER_ID, userId);

        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, so the callback sees the dialog already dismissing.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    @OnClick(R.id.pk_accept)
    public void onAccept() {
        // The activity is captured before dismissing, and that same reference is used for the
        // callback afterwards.
        FragmentActivity activity = getActivity();
        DialogUtils.dismiss(activity, this);
        if (activity instanceof PKInvitationDialogListener) {
            ((PKInvitationDialogListener) activity).onPKAccept(userId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = LiveApplication.getInstance()
                .getApplicationContext()
                .getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_invitation_received_dialog_layout, container, false);
    }

    @Override
    @OnClick(R.id.pk_decline)
    public void onDecline() {
        FragmentActivity activity = getActivity();
        DialogUtils.dismiss(activity, this);
        if (activity instanceof PKInvitationDialogListener) {
            ((PKInvitationDialogListener) activity).onPKDecline(userId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding, so a later onDestroyView does not unbind a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    @OnClick(R.id.pk_do_not_disturb)
    public void onDoNotDisturb() {
        FragmentActivity activity = getActivity();
        DialogUtils.dismiss(activity, this);
        if (activity instanceof PKInvitationDialogListener) {
            ((PKInvitationDialogListener) activity).onPKDoNotDisturb(userId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read here, before the check, so the fields reflect the arguments before
        // anything is bound.
        readArguments();

        if (!hasRequiredArgs()) {
            FragmentActivity activity = getActivity();
            DialogUtils.dismiss(activity, this);
            return;
        }

        bindViews(view);
    }

    /**
     * Replaces any earlier callback; null removes it.
     */
    public void setDismissDismissCallback(DismissCallback dismissDismissCallback) {
        this.dismissCallback = dismissDismissCallback;
    }
}
