/*
 * Signs the user out of the social provider they logged in with, then closes the WebSocket
 * connection. The login method is read once from UserManager when the object is built. For Google,
 * init must run before logOut, because only init builds the GoogleApiClient, and signOutGoogle
 * does nothing unless that client is connected. cleanUp disconnects the client and releases it
 * from auto-management, after which init can build a new one.
 */
package vn.soltavel.app;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class LogoutManager {

    private static final Logger logger = Logger.getLogger(LogoutManager.class, false);

    private FragmentActivity activity;
    private Resources resources;
    private GoogleApiClient googleClient;
    private int loginMethod;

    /**
     * Reports a failed Google Play services connection to the user with a toast, using the
     * resources captured in the constructor.
     */
    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            AndroidUtilities.showToast(resources.getString(R.string.google_connection_error));
        }

    };

    public LogoutManager(FragmentActivity activity) {
        this.activity = activity;
        resources = activity.getResources();

        loginMethod = UserManager.getLoginMethod();
    }

    private void initGoogleClient() {
        // The null check keeps a single client, so repeated init calls do nothing until cleanUp
        // clears it.
        if (googleClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(resources.getString(R.string.google_client_id))
                    .requestEmail()
                    .build();

            // enableAutoManage ties the client's connect and disconnect to the activity's
            // lifecycle; cleanUp reverses this with stopAutoManage.
            googleClient = new GoogleApiClient.Builder(activity)
                    .enableAutoManage(activity, 1, connectionFailedListener)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
    }

    private void signOutGoogle() {
        // If the client is missing or not yet connected, Google sign-out is skipped; the callback
        // only logs.
        if (googleClient != null && googleClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            logger.e("<-- Logout Google Success");
                        }
                    }
            );
        }
    }

    private void signOutFacebook() {
        LoginManager.getInstance().logOut();
        logger.e("<-- Logout Facebook Success");
    }

    public void cleanUp() {
        if (googleClient != null) {
            if (googleClient.isConnected()) {
                googleClient.disconnect();
                logger.e("<-- Google disconnect");
            }
            // stopAutoManage is given the same activity the client was auto-managed with; clearing
            // the field then lets init build a new client.
            googleClient.stopAutoManage(activity);
            googleClient = null;
        }
    }

    public void init() {
        // 2: Google login
        if (loginMethod == 2) {
            initGoogleClient();
        }
    }

    public void logOut() {
        // A login method other than 1 or 2 skips provider sign-out, but the socket below is still
        // disconnected.
        switch (loginMethod) {
            case 1: // Facebook
                signOutFacebook();
                break;
            case 2: // Google
                signOutGoogle();
                break;
        }

        WebSocketManager.getInstance().disconnect("USER LOGOUT");
    }
}
