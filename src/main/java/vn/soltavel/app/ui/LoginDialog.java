/*
 * Dialog-styled activity for signing in with Facebook or Google. On creation it cancels
 * notifications, clears the session, attaches a LoginPresenter and takes the LoginManager
 * singleton. A login click checks the network, then starts the manager's flow. Provider results
 * come back through onActivityResult and the result callback, which passes the token to the
 * presenter. The presenter's LoginView calls drive the progress dialog, error toasts and the
 * config step. That step may show an update dialog before MainActivity replaces the task.
 */
package vn.soltavel.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.ui.login.LoginManager;
import vn.soltavel.app.ui.login.LoginPresenter;
import vn.soltavel.app.ui.login.LoginView;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.UpdateAppDialog;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;
import vn.soltavel.app.ui.widget.LinkTextView;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.NotificationHelper;

public class LoginDialog extends BaseActivity implements LoginView {

    private Dialog progressDialog;
    private Unbinder unbinder;

    private LoginManager loginManager;
    private LoginPresenter loginPresenter;
    private UpdateAppDialog updateAppDialog;

    /**
     * Errors become toasts. On success, the provider token and login type go to the presenter's
     * login.
     */
    private LoginManager.LoginResultCallback loginResultCallback = new LoginManager.LoginResultCallback() {

        @Override
        public void onLoginError(String error, int type) {
            showToast(error);
        }

        @Override
        public void onLoginSuccess(String token, int type) {
            if (loginPresenter != null) {
                loginPresenter.login(token, type);
            }
        }
    };

    private void initViews() {
        setContentView(R.layout.dialog_login_layout);
        unbinder = ButterKnife.bind(this);
    }

    public static Intent intentFor(Context context) {
        return new Intent(context, LoginDialog.class);
    }

    /**
     * With no update pending, navigation goes straight to main. Otherwise a single UpdateAppDialog
     * is created once and reused. Its negative action closes this screen when the update is
     * forced, or continues to main when it is optional.
     */
    private void handleConfigData(ConfigsData configs) {
        if (configs.hasNoUpdateApp()) {
            processNavigation();
        } else {
            if (updateAppDialog == null) {
                Runnable negativeAction;
                if (configs.isForceUpdateApp()) {
                    negativeAction = () -> finish();
                } else {
                    negativeAction = () -> processNavigation();
                }

                updateAppDialog = new UpdateAppDialog();
                updateAppDialog.setNegativeRunnable(negativeAction);
            }

            DialogUtils.showDialogFragment(this, updateAppDialog, "UpdateAppDialog");
        }
    }

    private void initLoginManager() {
        loginManager = LoginManager.Companion.getInstance();
    }

    private void initPresenter() {
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }

    /**
     * Null or empty messages are skipped.
     */
    private void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void processNavigation() {
        // NEW_TASK with CLEAR_TASK replaces the whole back stack, this screen included, with
        // MainActivity.
        Intent intent = MainActivity.intentFor(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation, so the dialog disappears at once.
        overridePendingTransition(0, 0);
    }

    @Override
    public void hideLoginProgress() {
        DialogUtils.dismiss(progressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MainActivity is started when the manager returns true for this result; super still
        // receives the result in every case.
        if (loginManager != null && loginManager.onActivityResult(this, requestCode, resultCode, data)) {
            processNavigation();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    void onCloseClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window finishes the activity, like the close button.
        setFinishOnTouchOutside(true);

        initViews();
        // Login starts from a clean state: notifications are cancelled and the stored session is
        // cleared before any attempt.
        NotificationHelper.cancelAll();
        UserManager.clearSession();
        initPresenter();
        initLoginManager();
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter drop its reference to this activity before the views
        // are unbound.
        loginPresenter.detachView();
        DialogUtils.dismiss(progressDialog);
        unbindViews();

        if (loginManager != null) {
            loginManager.cleanUp();
            loginManager = null;
        }

        super.onDestroy();
    }

    @Override
    public void onLoadConfigSuccess(ConfigsData configs) {
        // A null config result closes the screen without navigating.
        if (configs == null) {
            finish();
        } else {
            handleConfigData(configs);
        }
    }

    @Override
    public void onLoadConfigsError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @OnClick
    void onLoginFacebook() {
        // When offline, a toast is shown instead of starting the provider flow; the Google button
        // does the same.
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(this);
        if (!isNetworkAvailable) {
            showNoNetworkConnection();
            return;
        }

        if (loginManager != null) {
            loginManager.loginFacebook(this, loginResultCallback);
        }
    }

    @OnClick
    void onLoginGoogle() {
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(this);
        if (!isNetworkAvailable) {
            showNoNetworkConnection();
            return;
        }

        if (loginManager != null) {
            loginManager.loginGoogle(this, loginResultCallback);
        }
    }

    @OnClick
    void onPolicyClicked(LinkTextView policyView) {
        // Uses the first URL span of the policy text, so the view must hold at least one link.
        String url = policyView.getUrls()[0].getURL();
        Intent intent = PolicyActivity.intentFor(this, getString(R.string.policy_title), url);
        startActivity(intent);
    }

    @Override
    public void showLoginError(String error) {
        showToast(error);
    }

    @Override
    public void showLoginProgress() {
        // Any previous progress dialog is dismissed before a new one is shown, so no more than one
        // stays up.
        DialogUtils.dismiss(progressDialog);
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.login_progress));
    }

    @Override
    public void showNoNetworkConnection() {
        // Overrides BaseActivity's empty hook with a toast.
        showToast(getString(R.string.no_network_connection));
    }
}
