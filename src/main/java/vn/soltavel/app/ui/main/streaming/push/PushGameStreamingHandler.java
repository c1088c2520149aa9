/*
 * Starts a screen-capture live stream for a selected app, step by step across several callbacks.
 * setStreamData records the title, the share flag and the app, and then startStreaming checks the
 * network and whether the capture service is running. If sharing is wanted, it may first request
 * publish permission through the Facebook SDK before requestCapturePermissions checks the overlay
 * and capture permissions. Several steps leave through startActivityForResult, so the host must
 * forward results to onActivityResult. Once capture is granted, startStreamNow builds the stream
 * URL, opens the app and hands the params accumulated in paramsBuilder to ScreenCaptureService.
 */
package vn.soltavel.app.ui.main.streaming.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import com.facebook.login.LoginResult;

import java.lang.ref.WeakReference;

import vn.soltavel.app.Orientation;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.model.H264Profile;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.ui.main.streaming.game.GameStreamingParams;
import vn.soltavel.app.ui.main.streaming.game.start.RecentApps;
import vn.soltavel.app.ui.main.streaming.game.start.permission.OverlayPermissionExplanationActivity;
import vn.soltavel.app.utils.ApplicationUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.FacebookHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.PlatformUtils;
import vn.soltavel.app.utils.ScreenCaptureHelper;

public class PushGameStreamingHandler implements FacebookCallback<LoginResult> {
    /**
     * Both codes come back through onActivityResult, which matches on them, so they must not
     * collide with other request codes the host activity uses.
     */
    public static final int CAPTURE_SCREEN_REQUEST_CODE = 4243;
    public static final int DRAW_OVERLAY_PERMISSION_REQUEST_CODE = 4244;

    private static final Logger logger = Logger.getLogger(PushGameStreamingHandler.class, false);

    /**
     * Only one dialog is tracked at a time; each place that shows one dismisses the previous one
     * first.
     */
    private Dialog dialog;

    private String accessToken;
    private Context context;
    /**
     * Every path that needs the activity re-reads this reference and quietly returns when it has
     * been cleared.
     */
    private final WeakReference<Activity> activityRef;

    private boolean shareToFacebook = false;

    private String streamTitle;
    private GameStreamingParams.Builder paramsBuilder;
    /**
     * Receives login and permission results from the Facebook SDK; onActivityResult feeds it first
     * so those results reach onSuccess, onCancel or onError.
     */
    private CallbackManager callbackManager;

    public PushGameStreamingHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
        context = activityRef.get();

        initParams();
        initCallbackManager();
    }

    private void initCallbackManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * The defaults are portrait orientation and the profile reported by H264Profile; later calls
     * add the title, app, token, URL and share flag.
     */
    private void initParams() {
        paramsBuilder = new GameStreamingParams.Builder();
        paramsBuilder.setOrientation(Orientation.PORTRAIT);
        paramsBuilder.setH264Profile(H264Profile.getProfile());
    }


    private void startStreamNow() {
        ConfigsData configsData = ApplicationConfigs.getConfigs();

        final Activity activity = activityRef.get();
        if (configsData == null || activity == null) {
            logger.e("*** no configs found. ***");
            return;
        }

        String streamingServer = configsData.getStreamingServer();

        User user = UserManager.getCurrentUser();
        if (TextUtils.isEmpty(streamingServer) || user == null) {
            logger.e("(*** User is null or no stream server found ***");
            return;
        }

        String rtmpUrl = streamingServer + "/" + user.getUserId();
        paramsBuilder.setStreamUrl(rtmpUrl);

        ApplicationUtils.AppInfo appInfo = paramsBuilder.getSelectedApp();
        // The service is started only if the app opened; on failure the activity stays open and
        // nothing is started.
        boolean openResult = ApplicationUtils.openApplication(context, appInfo);

        if (openResult) {
            Intent intent = ScreenCaptureService.intentFor(context, paramsBuilder.build());
            activity.startService(intent);

            // Dismisses any tracked dialog before the activity finishes, so no dialog is left
            // attached to a closing window.
            destroy();

            activity.finish();
        } else {
            logger.e("*** cannot open app ***");
        }
    }

    /**
     * A null or empty title falls back to the selected app's name, or to "" when no app is set.
     * setStreamData sets the app before calling this so that the fallback sees it.
     */
    private void resolveStreamTitle(String streamTitle) {
        this.streamTitle = streamTitle;
        if (TextUtils.isEmpty(this.streamTitle)) {
            ApplicationUtils.AppInfo appInfo = paramsBuilder.getSelectedApp();
            this.streamTitle = appInfo != null ? appInfo.getAppName() : "";
        }
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private void showErrorDialog(String message) {
        DialogUtils.dismiss(dialog);

        dialog = new AlertDialog.Builder(context).setTitle("")
                .setMessage(message)
                .setPositiveButton(context.getText(R.string.agree), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        dialog.show();
    }

    /**
     * With the overlay permission and a cached capture result it streams at once; without a cached
     * result it asks the system for capture. When the overlay permission is missing, passing false
     * ends the flow instead of opening the explanation screen again, so returning from that screen
     * cannot loop. If PlatformUtils.hasLollipop() is false, only a not-supported toast shows.
     */
    private void requestCapturePermissions(boolean checkFacebookCallback) {
        if (PlatformUtils.hasLollipop()) {
            final Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if (ScreenCaptureHelper.canDrawOverlay(activity)) {
                if (ScreenCaptureHelper.hasCachedResults()) {
                    startStreamNow();
                } else {
                    ScreenCaptureHelper.requestCapture(activity, CAPTURE_SCREEN_REQUEST_CODE);
                }
            } else if (checkFacebookCallback) {
                activity.startActivityForResult(new Intent(activity, OverlayPermissionExplanationActivity.class), DRAW_OVERLAY_PERMISSION_REQUEST_CODE);
            }
        } else {
            showToast(context.getString(R.string.game_streaming_device_not_support));
        }
    }

    public void destroy() {
        DialogUtils.dismiss(dialog);
    }

    /**
     * Returns true when the result was handled here. A capture result other than RESULT_OK falls
     * through to false. Any overlay result re-checks permissions without reopening the explanation
     * screen.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // FIRST check this
        if (FacebookHelper.facebookPermissionsResult(callbackManager, requestCode, resultCode, data)) {
            return true;
        }

        if (CAPTURE_SCREEN_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Caching lets later permission checks skip the system capture prompt and go
                // straight to startStreamNow.
                ScreenCaptureHelper.setCaptureResult(resultCode, data);
                startStreamNow();

                return true;
            }
        } else if (DRAW_OVERLAY_PERMISSION_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_CANCELED == resultCode) {
                showToast(context.getString(R.string.overlay_permission_denied));
            }

            requestCapturePermissions(false);

            return true;
        }

        return false;
    }

    // FacebookCallback<LoginResult>
    @Override
    public void onCancel() {
        // A cancelled permission request does not stop the stream; it goes live with sharing
        // turned off.
        logger.i("*** Facebook login cancel ***");

        paramsBuilder.setShareFacebookEnabled(false);

        requestCapturePermissions(true);
    }

    @Override
    public void onError(FacebookException e) {
        // When online, a confirm dialog offers to go live without sharing, and its negative action
        // is null, so declining ends the flow. When offline, only a toast shows and nothing
        // proceeds.
        logger.i("*** Facebook login error ***");

        if (NetworkUtils.isNetworkConnected(context)) {
            DialogUtils.dismiss(dialog);
            dialog = DialogUtils.showDialogConfirm(context, context.getString(R.string.message_share_facebook_failed),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            paramsBuilder.setShareFacebookEnabled(false);
                            requestCapturePermissions(true);
                        }
                    }, null);

        } else {
            showToast(context.getString(R.string.exception_no_connection_try_again));
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        logger.i("*** Facebook login success ***");

        // The token is read again from the SDK's current token rather than taken from loginResult.
        accessToken = FacebookHelper.getCurrentAccessToken();

        paramsBuilder.setShareFacebookEnabled(true);
        paramsBuilder.setFacebookAccessToken(accessToken);

        requestCapturePermissions(true);
    }

    /**
     * Call this before startStreaming, which copies streamTitle into the builder. A null
     * selectedApp keeps the app already set; a non-null one is also recorded in RecentApps.
     */
    public void setStreamData(String streamTitle, boolean isShareToFacebook, ApplicationUtils.AppInfo selectedApp) {
        this.shareToFacebook = isShareToFacebook;

        if (selectedApp != null) {
            paramsBuilder.setSelectedApp(selectedApp);
            RecentApps.getInstance(context).add(selectedApp.getPackageName());
        }

        resolveStreamTitle(streamTitle);
    }

    /**
     * The outcomes are an error dialog when offline, a toast when a stream is already running, and
     * otherwise a choice on sharing. With a token and publish permission it goes straight to the
     * permission checks. Without publish permission it asks for it and continues in the callbacks.
     * An empty token only logs, so nothing further happens.
     */
    public void startStreaming() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showErrorDialog(context.getString(R.string.no_network_connection));
            return;
        }

        if (ScreenCaptureService.isRunning()) {
            showToast(context.getString(R.string.game_live_already_started));
            return;
        }

        paramsBuilder.setStreamTitle(streamTitle);

        if (shareToFacebook) {
            accessToken = FacebookHelper.getCurrentAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                paramsBuilder.setFacebookAccessToken(accessToken);
                logger.e("*** Toggle share facebook/Can share facebook ***");

                if (FacebookHelper.hasPublishPermission()) {
                    paramsBuilder.setShareFacebookEnabled(true);
                    requestCapturePermissions(true);
                } else {
                    // If the activity is gone, no request is made and the flow stops here.
                    final Activity activity = activityRef.get();
                    if (activity != null) {
                        FacebookHelper.requestPublishPermission(activity, callbackManager, this);
                    }
                }
            } else {
                logger.e("Toggle share facebook/Token is expired.");
            }
        } else {
            logger.e("Just live, don't share facebook.");
            paramsBuilder.setShareFacebookEnabled(false);
            requestCapturePermissions(true);
        }
    }
}
