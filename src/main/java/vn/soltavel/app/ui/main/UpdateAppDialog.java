/*
 * A dialog that tells the user a newer app version exists and offers a button that opens the app's
 * store page. show() first checks the time of the last reminder: it may run the negative callback
 * instead of showing anything, and it records the current time whenever it does show the dialog.
 * The dialog cannot be dismissed by touching outside it or by pressing back. When the configs mark
 * the update as forced, it has no negative button; otherwise that button cancels the dialog, and
 * onCancel then runs the same negative callback.
 */
package vn.soltavel.app.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.DialogFragment;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.utils.StringUtils;

@SuppressWarnings("ConstantConditions")
public class UpdateAppDialog extends DialogFragment {
    public static final String TAG = "UpdateAppDialog";

    /**
     * Read once in the constructor, so config changes made afterwards do not affect this instance.
     */
    private ConfigsData configs;

    /**
     * Runs both when show() skips the dialog and when the dialog is cancelled; it may be null, and
     * then both paths do nothing.
     */
    private Runnable negativeRunnable;

    public UpdateAppDialog() {
        // Required empty public constructor
        configs = ApplicationConfigs.getConfigs();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        long lastRemindTime = UserManager.getLastRemindUpdateAppTime();
        // 1000 * 60 * 60 * 48 is 172,800,000 ms, or 48 hours. For example, a last reminder 10
        // hours ago gives 36,000,000 ms, which is below the limit, so this is true.
        boolean needToShowDialog = System.currentTimeMillis() - lastRemindTime < 1000 * 60 * 60 * 48;
        // The dialog is skipped only when all three conditions hold. In every other case,
        // including when no update is needed, the timestamp is refreshed and the dialog is shown.
        if (configs.isNeedUpdateApp() && needToShowDialog && negativeRunnable != null) {
            negativeRunnable.run();
        } else {
            UserManager.setLastRemindUpdateAppTime(System.currentTimeMillis());
            super.show(manager, tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.new_version_title)
                .setCancelable(false)
                .setMessage(getContext().getString(R.string.new_version_message, BuildConfig.VERSION_NAME))
                .setPositiveButton(R.string.new_version_positive_button, (dialog, which) -> UpdateAppDialog.this.openAppStore(activity, dialog, which));

        // For a forced update there is no negative button, so the only way out of the dialog is
        // the store button.
        if (!configs.isForceUpdateApp()) {
            builder.setNegativeButton(R.string.new_version_negative_button, UpdateAppDialog::cancelDialog);
        }

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so back cannot close the dialog. Other keys
        // return false and are handled normally.
        dialog.setOnKeyListener(UpdateAppDialog::isBackKey);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation from the negative button reaches this method, because cancelDialog calls
        // dialog.cancel() on the fragment's dialog.
        if (this.negativeRunnable != null) {
            this.negativeRunnable.run();
        }
    }

    public void setNegativeRunnable(Runnable negativeRunnable) {
        this.negativeRunnable = negativeRunnable;
    }

    private void openAppStore(Activity mainActivity, DialogInterface dialogInterface, int whichButton) {
        String playStorePrefix = "market://details?id=";
        String webStorePrefix = "https://play.google.com/store/apps/details?id=";

        String packageName = mainActivity.getPackageName();
        String appStoreUri = StringUtils.format("%s%s", playStorePrefix, packageName);
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUri));
        // Checks that some installed app can handle the market: URI before starting it. If none
        // can, the https store page is opened instead, usually in a browser.
        if (appStoreIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
            startActivity(appStoreIntent);
        } else {
            // if fail to browse play store directly, open in web browser
            appStoreUri = StringUtils.format("%s%s", webStorePrefix, packageName);
            Intent webStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUri));
            startActivity(webStoreIntent);
        }
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Uses cancel() rather than dismiss() so that onCancel runs and fires negativeRunnable.
     */
    private static void cancelDialog(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
