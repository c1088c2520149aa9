/*
 * Sends links and images to Facebook, Messenger or other apps. Link sharing wraps the URL in
 * Facebook SDK link content and shows a ShareDialog or MessageDialog only when that dialog can
 * show it. Otherwise a toast appears, but only if the target app has no launchable activity. Image
 * sharing first stores the bitmap as a JPEG at quality 100 through BitmapUtils and sends the
 * returned Uri, and a null Uri ends the call silently. The package-targeted variants check that
 * the app can be launched before sending, and show the caller's message if it cannot.
 */
package vn.soltavel.app.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;

import com.facebook.share.Sharer;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import com.facebook.internal.FacebookDialogBase;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.ApplicationUtils;
import vn.soltavel.app.utils.BitmapUtils;

public final class ShareUtils {

    /**
     * Package checked with hasLaunchActivity when the Facebook share dialog cannot show the
     * content.
     */
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";

    public static final String ZALO_PACKAGE_NAME = "com.zing.zalo";

    public static final String MESSENGER_PACKAGE_NAME = "com.facebook.orca";

    /**
     * Public, but it always throws, so no instance can exist and every member is used statically.
     */
    public ShareUtils() {
        throw new IllegalStateException("Cannot instantiate object of utility class");
    }

    /**
     * Fire-and-forget variant: no callback is registered, so the caller never learns the share
     * result.
     */
    public static void shareToFacebook(Activity activity, String url) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        FacebookDialogBase<ShareContent, Sharer.Result> shareDialog = new ShareDialog(activity);

        // If the dialog cannot show but the Facebook app is launchable, the call does nothing: no
        // dialog and no toast.
        if (!shareDialog.canShow(content)) {
            if (!ApplicationUtils.hasLaunchActivity(activity.getPackageManager(),
                    FACEBOOK_PACKAGE_NAME)) {
                AndroidUtilities.showToast(LiveApplication.getInstance()
                    .getString(R.string.share_not_installed_facebook_alert));
            }
        } else {
            shareDialog.show(content);
        }
    }

    /**
     * Same flow as the two-argument form, plus result reporting; the caller must forward its
     * activity results to callbackManager for the callback to run.
     */
    public static void shareToFacebook(Activity activity, String url, CallbackManager callbackManager,
                                       FacebookCallback<Sharer.Result> callback) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        FacebookDialogBase<ShareContent, Sharer.Result> shareDialog = new ShareDialog(activity);

        if (!shareDialog.canShow(content)) {
            if (!ApplicationUtils.hasLaunchActivity(activity.getPackageManager(),
                    FACEBOOK_PACKAGE_NAME)) {
                AndroidUtilities.showToast(LiveApplication.getInstance()
                    .getString(R.string.share_not_installed_facebook_alert));
            }
        } else {
            // Registered before show so that this dialog's result reaches the callback; on the
            // toast path nothing is registered and the callback never fires.
            shareDialog.registerCallback(callbackManager, callback);
            shareDialog.show(content);
        }
    }

    /**
     * Messenger counterpart using MessageDialog, with the Messenger package and alert in the
     * fallback check.
     */
    public static void shareToFacebookMessenger(Activity activity, String url) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        FacebookDialogBase<ShareContent, Sharer.Result> shareDialog = new MessageDialog(activity);
        if (!shareDialog.canShow(content)) {
            if (!ApplicationUtils.hasLaunchActivity(activity.getPackageManager(),
                    MESSENGER_PACKAGE_NAME)) {
                AndroidUtilities.showToast(LiveApplication.getInstance()
                    .getString(R.string.share_not_installed_messenger_alert));
            }
        } else {
            shareDialog.show(content);
        }
    }

    public static void shareToFacebookMessenger(Activity activity, String url,
                                                CallbackManager callbackManager,
                                                FacebookCallback<Sharer.Result> callback) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();
        FacebookDialogBase<ShareContent, Sharer.Result> shareDialog = new MessageDialog(activity);
        if (!shareDialog.canShow(content)) {
            if (!ApplicationUtils.hasLaunchActivity(activity.getPackageManager(),
                    MESSENGER_PACKAGE_NAME)) {
                AndroidUtilities.showToast(LiveApplication.getInstance()
                    .getString(R.string.share_not_installed_messenger_alert));
            }
        } else {
            shareDialog.registerCallback(callbackManager, callback);
            shareDialog.show(content);
        }
    }

    /**
     * Opens the system chooser for plain text, with the URL as EXTRA_TEXT and the chooser title
     * from share_using.
     */
    public static void shareToAnotherApps(Activity activity, String url) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(sharingIntent,
           activity.getResources().getString(R.string.share_using)));
    }

    public static void shareToAnotherApps(Context context, Bitmap bitmap) {
        Uri bitmapUri = BitmapUtils.getImageUri(context, Bitmap.CompressFormat.JPEG, 100,
            bitmap);

        // A null Uri means the image was not stored, so the share is dropped without any message.
        if (bitmapUri == null) {
            return;
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        context.startActivity(
             Intent.createChooser(sharingIntent,
                        context.getResources().getString(R.string.share_using)));
    }

    /**
     * Sends to a single package and skips the chooser; the launch check comes first, so no image
     * is stored for an app that is absent.
     */
    public static void shareToDefaultApps(Context context, String packageName,
                                          String errorMessageIfAppNotInstalled, Bitmap bitmap) {
        if (ApplicationUtils.hasLaunchActivity(context.getPackageManager(), packageName)) {
            Uri bitmapUri = BitmapUtils
                .getImageUri(context, Bitmap.CompressFormat.JPEG, 100, bitmap);

            if (bitmapUri == null) {
                return;
            }

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            // Restricts the send to the named package, so no other app can receive it.
            sharingIntent.setPackage(packageName);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            context.startActivity(sharingIntent);
        } else {
            AndroidUtilities.showToast(errorMessageIfAppNotInstalled);
        }
    }

    /**
     * Text variant; a null context takes the toast branch instead of failing.
     */
    public static void shareToDefaultApps(Context context, String packageName,
                                          String errorMessageIfAppNotInstalled, String text) {
        if (context != null && ApplicationUtils
            .hasLaunchActivity(context.getPackageManager(), packageName)) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(share);
        } else {
            AndroidUtilities.showToast(errorMessageIfAppNotInstalled);
        }
    }

}
