package vn.soltavel.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import vn.soltavel.app.Environment;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.WebViewDialog;

/**
 * Builds, shows and dismisses the app's dialogs. Every show* method shows the dialog and returns
 * it, so callers can keep it and dismiss it later.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Dialog dialog) {
        if (isDialogShowing(dialog)) {
            dialog.dismiss();
        }
    }

    /**
     * Skipped while the activity's state is saved, where a dismiss would throw.
     */
    public static void dismiss(FragmentActivity activity, DialogFragment dialogFragment) {
        if (activity == null || dialogFragment == null || !dialogFragment.isAdded()) {
            return;
        }
        if (activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dialogFragment.dismiss();
    }

    public static boolean isDialogFragmentShowing(DialogFragment dialogFragment) {
        return dialogFragment != null && dialogFragment.isAdded() && !dialogFragment.isRemoving();
    }

    public static boolean isDialogFragmentShowing(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment instanceof DialogFragment && isDialogFragmentShowing((DialogFragment) fragment);
    }

    /**
     * A fragment that is already added is not added twice; nothing is shown once the state is
     * saved.
     */
    public static void showDialogFragment(FragmentActivity activity, DialogFragment dialogFragment, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showDialogFragment(activity.getSupportFragmentManager(), dialogFragment, tag);
    }

    public static void showDialogFragment(Fragment fragment, DialogFragment dialogFragment, String tag) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        showDialogFragment(fragment.getChildFragmentManager(), dialogFragment, tag);
    }

    private static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        if (dialogFragment == null || dialogFragment.isAdded() || fragmentManager.isStateSaved()) {
            return;
        }
        dialogFragment.show(fragmentManager, tag);
    }

    public static Dialog showDialogAlert(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_positive_button, null)
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog showDialogOnlyPositive(Context context, String title, String message, boolean cancelable,
                                                DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.dialog_positive_button, positiveListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialogConfirm(Context context, String message,
                                           DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        return showDialogConfirm(context, "", message, context.getString(R.string.dialog_positive_button),
                context.getString(R.string.dialog_negative_button), positiveListener, negativeListener);
    }

    public static Dialog showDialogConfirm(Context context, String title, String message,
                                           String positiveText, String negativeText,
                                           DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmUnfollowDialog(Context context, DialogInterface.OnClickListener unfollowListener) {
        return showDialogConfirm(context, context.getString(R.string.core_confirm_unfollow_message),
                unfollowListener, null);
    }

    public static Dialog showConfirmUnfollowDialog(Context context, final Runnable unfollowAction) {
        return showConfirmUnfollowDialog(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                unfollowAction.run();
            }
        });
    }

    public static Dialog showConfirmDeleteConversationDialog(Context context,
                                                             DialogInterface.OnClickListener deleteListener,
                                                             DialogInterface.OnClickListener cancelListener) {
        return showDialogConfirm(context, context.getString(R.string.core_confirm_delete_conversation_message),
                deleteListener, cancelListener);
    }

    public static Dialog showDialogCreateStreamError(Activity activity, String message,
                                                     DialogInterface.OnClickListener listener) {
        return showDialogOnlyPositive(activity, activity.getString(R.string.stream_start_error), message, false, listener);
    }

    /**
     * Cannot be dismissed other than through its button, which the caller uses to sign in again.
     */
    public static Dialog showExpiredSessionDialog(Activity activity, DialogInterface.OnClickListener listener) {
        return showDialogOnlyPositive(activity, "", activity.getString(R.string.core_session_expired_message), false, listener);
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void showWebviewDialog(FragmentActivity activity, String url) {
        showDialogFragment(activity, WebViewDialog.newInstance(url, true, true, false), WebViewDialog.TAG);
    }

    /**
     * The streamer's mission page on the current server, signed in with the given token.
     */
    public static void showStreamerMissionDialog(FragmentActivity activity, int id, String accessToken) {
        String url = StringUtils.format("%sstreamer_mission?id=%d&auth_key=%s",
                Environment.current().getServerUrl(), id, accessToken);
        showDialogFragment(activity, WebViewDialog.newInstance(url, true, false, true), WebViewDialog.TAG);
    }
}
