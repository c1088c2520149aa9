/*
 * Runs the sign-in screen. On create it cancels notifications, clears any stored session and
 * attaches a LoginPresenter. A Facebook or Google tap goes through LoginManager, whose
 * loginResultCallback hands the provider token and type to the presenter. The presenter reports
 * back through the LoginView methods: progress, errors, and finally the loaded configs.
 * handleConfigs then either opens MainActivity or shows the update dialog. onPause and onStart
 * together track whether that dialog was on screen, so that returning to the screen can show it
 * again or move on.
 */
package vn.soltavel.app.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.Environment;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.UpdateAppDialog;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;
import vn.soltavel.app.ui.widget.LinkTextView;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.NotificationHelper;
import vn.soltavel.app.utils.SwitchVariantController;

public class LoginActivity extends AppCompatActivity implements LoginView,
                                                        SwitchVariantController.SwitchVariantCallback {

    /**
     * Set by initViews and released by unbindViews, which runs before every rebind and in
     * onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Holds at most one progress dialog: showLoginProgress dismisses the previous one before
     * creating the next.
     */
    private Dialog progressDialog;

    @BindView(R.id.policy) LinkTextView mPolicyTextView;

    private LoginPresenter presenter;
    private LoginManager loginManager;

    /**
     * Set in onPause when the update dialog fragment is attached; onStart reads it and then always
     * resets it to false.
     */
    private boolean updateDialogShown = false;
    /**
     * Created once by handleConfigs and reused after that, so its negative action is fixed by the
     * configs seen the first time.
     */
    private UpdateAppDialog updateAppDialog;


    /**
     * NEW_TASK plus CLEAR_TASK makes this screen the only activity in a fresh task, so Back cannot
     * return to screens that were open before it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * There are three outcomes. With no update the app goes straight to MainActivity. A forced
     * update shows a dialog whose negative action closes this screen. An optional update shows a
     * dialog whose negative action continues to MainActivity.
     */
    private void handleConfigs(ConfigsData configsData) {
        if (configsData.hasNoUpdateApp()) {
            processNavigation();
            return;
        }

        if (updateAppDialog == null) {
            Runnable negativeRunnable;
            if (configsData.isForceUpdateApp()) {
                negativeRunnable = this::finish;
            } else {
                negativeRunnable = this::processNavigation;
            }

            updateAppDialog = new UpdateAppDialog();
            updateAppDialog.setNegativeRunnable(negativeRunnable);
        }

        // The "UpdateAppDialog" tag is the key that onPause and onStart use to look the fragment
        // up, so all three places must use the same string.
        DialogUtils.showDialogFragment(this, updateAppDialog, "UpdateAppDialog");
    }

    @Override
    public void onLoadConfigsError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadConfigSuccess(ConfigsData configsData) {
        // Null configs close the screen instead of navigating.
        if (configsData == null) {
            finish();
            return;
        }
        handleConfigs(configsData);
    }

    private void openPolicy(String policyUrl) {
        startActivity(PolicyActivity.intentFor(this, getString(R.string.policy_title), policyUrl));
    }

    /**
     * Unbinding first lets this run more than once without keeping a stale binding. The bind must
     * come after setContentView because it looks views up in the new layout.
     */
    private void initViews() {
        unbindViews();
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        // A tapped link opens its URL in PolicyActivity under the policy title.
        mPolicyTextView.setLinkClickListener(this::openPolicy);
    }

    @Override
    public void showLoginError(String error) {
        showToast(error);
    }

    private void showToast(String message) {
        // Null or empty messages are dropped, so a blank error from the presenter or from
        // LoginManager shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The flags clear this task, so the login screen leaves the back stack once MainActivity
     * opens.
     */
    private void processNavigation() {
        startActivity(MainActivity.intentFor(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void hideLoginProgress() {
        DialogUtils.dismiss(progressDialog);
    }

    /**
     * LoginManager gets the result first, since the provider sign-in flows come back through here.
     * If it reports the result as handled, super is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        if (loginManager != null) {
            if (loginManager.onActivityResult(this, requestCode, resultCode,data))
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // Every time the screen is created it ends the previous user's session and clears that
        // user's notifications.
        NotificationHelper.cancelAll();
        UserManager.clearSession();
        loginManager = LoginManager.Companion.getInstance();
        presenter = new LoginPresenter();
        // Attaching here, before any click can reach the presenter, keeps its isViewAttached
        // checks true for the screen's lifetime.
        presenter.attachView(this);
        switchVariantController = new SwitchVariantController(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first unsubscribes pending requests, so their callbacks never reach a
        // destroyed activity.
        presenter.detachView();
        DialogUtils.dismiss(progressDialog);
        unbindViews();
        if (loginManager != null) {
            // Nulling the manager makes the later null checks in the click handlers and
            // onActivityResult skip it.
            loginManager.cleanUp();
            loginManager = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_login_facebook)
    public void onFacebookLoginClick() {
        // Without a connection only a toast is shown and LoginManager is never called.
        if (NetworkUtils.isNetworkConnected(this) == false) {
            showNoNetworkConnection();
        } else {
            if (loginManager != null) {
                loginManager.loginFacebook(this, loginResultCallback);
            }
        }
    }

    @OnClick(R.id.btn_login_google)
    public void onGoogleLoginClick() {
        if (NetworkUtils.isNetworkConnected(this) == false) {
            showNoNetworkConnection();
        } else {
            if (loginManager != null) {
                loginManager.loginGoogle(this, loginResultCallback);
            }
        }
    }

    @Override
    protected void onPause() {
        // A dialog still attached at pause time means the update prompt was visible when the user
        // left.
        if (getSupportFragmentManager().findFragmentByTag("UpdateAppDialog") != null) {
            updateDialogShown = true;
        }
        super.onPause();
    }

    @Override
    public void showNoNetworkConnection() {
        showToast(getString(R.string.no_network_connection));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This acts only if the dialog was showing before the pause and is gone now. A forced
        // update shows the same dialog again; otherwise the app proceeds to MainActivity.
        // Resetting the flag afterwards makes this happen at most once per pause.
        if (updateDialogShown && updateAppDialog != null && getSupportFragmentManager().findFragmentByTag("UpdateAppDialog") == null) {
            if (ApplicationConfigs.getConfigs().isForceUpdateApp()) {
                DialogUtils.showDialogFragment(this, updateAppDialog, "UpdateAppDialog");
            } else {
                processNavigation();
            }
        }
        updateDialogShown = false;
    }

    @Override
    public void showLoginProgress() {
        DialogUtils.dismiss(progressDialog);
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.login_progress));
    }

    /**
     * Bridges LoginManager to the presenter. On success the token and login type go to
     * presenter.login. A provider error is shown here directly and never reaches the presenter.
     */
    private LoginManager.LoginResultCallback loginResultCallback = new LoginManager.LoginResultCallback() {
        @Override
        public void onLoginSuccess(String token,int loginType) {
            if (presenter != null) {
                presenter.login(token,loginType);
            }
        }

        @Override
        public void onLoginError(String error,int loginType) {
            showToast(error);
        }
    };

    /**
     * Built in onCreate with this activity as its callback. Each tap on the switch button calls
     * countDown, and the controller calls onSwitchVariant back.
     */
    private SwitchVariantController switchVariantController;

    @OnClick(R.id.switch_variant_button)
    void onSwitchVariantClicked() {
        if(switchVariantController != null)
            switchVariantController.countDown();
    }

    @Override
    public void onSwitchVariant() {
        if (presenter != null)
            presenter.switchVariant();
        DialogUtils.showDialogAlert(this,"Switch to " + Environment.current().toString()).setCanceledOnTouchOutside(false);
    }
}
