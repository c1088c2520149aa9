package vn.soltavel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import vn.soltavel.app.R;

/**
 * Facebook token and the publish permission that sharing a live stream to Facebook needs.
 */
public final class FacebookHelper {
    private static final String PUBLISH_PERMISSION = "publish_video";

    private FacebookHelper() {
    }

    /**
     * The signed-in Facebook token, or null.
     */
    public static String getCurrentAccessToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null ? accessToken.getToken() : null;
    }

    public static boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired()
                && accessToken.getPermissions().contains(PUBLISH_PERMISSION);
    }

    /**
     * The callback hears the result, delivered through facebookPermissionsResult.
     */
    public static void requestPublishPermission(Activity activity, CallbackManager callbackManager,
                                                FacebookCallback<LoginResult> callback) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, callback);
        loginManager.logInWithPublishPermissions(activity, Collections.singletonList(PUBLISH_PERMISSION));
    }

    /**
     * True when the result belonged to Facebook and was handled.
     */
    public static boolean facebookPermissionsResult(CallbackManager callbackManager, int requestCode,
                                                    int resultCode, Intent data) {
        return callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the fan page in the Facebook app or the browser; a context that is not an activity
     * starts it as a new task.
     */
    public static void navigateToFacebookFanPage(Context context, boolean isNonActivityContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.core_facebook_fan_page_url)));
        if (isNonActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
