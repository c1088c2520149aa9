/*
 * Hosts a sign-in form where a user logs in with Facebook or Google, and hands the resulting token
 * to a LoginPresenter. Every creation cancels all notifications, clears the stored user session
 * and attaches the presenter. Button taps go through the shared LoginManager, whose callback
 * passes the token on to the presenter. The LoginView methods show progress and errors, and reopen
 * the splash screen once configs load. Views are bound in onViewCreated and released in onDestroy,
 * and the activity reference is held only between onAttach and onDetach.
 */
package vn.soltavel.app.ui.main.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.remote.rest.RestClient;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.ui.login.LoginManager;
import vn.soltavel.app.ui.login.LoginPresenter;
import vn.soltavel.app.ui.login.LoginView;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.splash.SplashScreenActivity;
import vn.soltavel.app.ui.widget.LinkTextView;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.NotificationHelper;
import vn.soltavel.app.utils.SwitchVariantController;

/**
 * Embedded login form in profile screen
 */
public class LoginProfileFragment extends Fragment implements LoginView, SwitchVariantController.SwitchVariantCallback {

    /**
     * Values for the "type" argument; of the two, only TYPE_FOR_PROFILE makes the toolbar visible.
     */
    public static final int TYPE_FOR_FOLLOWING = 0;
    public static final int TYPE_FOR_PROFILE = 1;

    @BindView(R.id.toolbar)
    View mToolBar;

    @BindView(R.id.login_profile_policy)
    LinkTextView mPolicyTextView;

    /**
     * Set from the arguments in onCreate and read by updateToolBarVisibility once the views are
     * bound.
     */
    private int mType;

    private LoginPresenter mPresenter;

    private FragmentActivity mActivity;

    /**
     * Shared instance taken in onAttach, then cleaned up and set to null in onDestroy, so login
     * taps after that start nothing.
     */
    private LoginManager mLoginManager;

    /**
     * At most one is kept at a time, because showLoginProgress dismisses the old dialog before
     * storing a new one.
     */
    private Dialog mProgressDialog;

    private Unbinder mUnbinder;

    private SwitchVariantController mSwitchVariantController;

    /**
     * Handle result from {@link #mLoginManager}
     */
    private LoginManager.LoginResultCallback mLoginResultCallback = new LoginManager.LoginResultCallback() {
        // Provider errors only show a toast: the error code is ignored, and an empty message shows
        // nothing.
        @Override
        public void onLoginError(String errorMessage, int errorCode) {
            showToast(errorMessage);
        }

        @Override
        public void onLoginSuccess(String token, int loginType) {
            // The provider token and login type go to the presenter; nothing happens if the
            // presenter was never created.
            if (mPresenter != null) {
                mPresenter.login(token, loginType);
            }
        }
    };

    /**
     * Update visibility of toolbar
     */
    private void updateToolBarVisibility() {
        // Any type other than TYPE_FOR_PROFILE hides the toolbar, so TYPE_FOR_FOLLOWING (0) gives
        // GONE.
        if (mType != TYPE_FOR_PROFILE) {
            mToolBar.setVisibility(View.GONE);
        } else {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Open policy
     *
     * @param url url of policy content
     */
    private void openPolicy(String url) {
        // Ignored after onDetach, since that clears the activity reference.
        if (mActivity != null) {
            mActivity.startActivity(
                    PolicyActivity.intentFor(mActivity, getString(R.string.policy_title), url)
            );
        }
    }

    /**
     * Re open splash screen
     */
    private void openSplashScreen() {
        startActivity(SplashScreenActivity.intentFor(mActivity));
    }

    /**
     * Clear view bindings
     */
    private void unbindViews() {
        // The null check and reset make a repeated call harmless; calling unbind twice on the
        // binding would throw IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Creates a login fragment of the given type
     *
     * @param type {@link #TYPE_FOR_FOLLOWING} or {@link #TYPE_FOR_PROFILE}
     */
    public static LoginProfileFragment newInstance(int type) {
        LoginProfileFragment fragment = new LoginProfileFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Show a message
     *
     * @param message message to present
     */
    private void showToast(String message) {
        // Null or empty messages are skipped rather than shown as a blank toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoginProgress() {
        DialogUtils.dismiss(mProgressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The login manager sees every result first; when it returns true the result is consumed
        // and the default handling is skipped.
        if (mLoginManager != null) {
            if (mLoginManager.onActivityResult(mActivity, requestCode, resultCode, intent)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity context is kept; otherwise mActivity and mLoginManager stay null and
        // the login buttons never start a login.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
            mLoginManager = LoginManager.Companion.getInstance();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments at all mType stays 0, which is TYPE_FOR_FOLLOWING; the
        // TYPE_FOR_PROFILE default applies only when a bundle exists without the key.
        if (args != null) {
            mType = args.getInt("type", TYPE_FOR_PROFILE);
        }

        // Notifications are cancelled and the session is cleared on every creation, so a new login
        // starts with no leftover user state.
        NotificationHelper.cancelAll();

        UserManager.clearSession();

        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // This fragment is the callback that receives onSwitchVariant; the switch button only
        // calls countDown on the controller.
        mSwitchVariantController = new SwitchVariantController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_profile_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first so no late result reaches the views; the dialog, the
        // bindings and the login manager are released afterwards.
        mPresenter.detachView();
        DialogUtils.dismiss(mProgressDialog);
        unbindViews();
        if (mLoginManager != null) {
            mLoginManager.cleanUp();
            mLoginManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @OnClick(R.id.login_profile_login_facebook)
    public void onFacebookLoginClick() {
        // The network is checked before any provider flow starts; when offline, a tap only shows a
        // toast.
        if (!NetworkUtils.isNetworkConnected(mActivity)) {
            showNoNetworkConnection();
            return;
        }
        // getActivity is read fresh here, and a null result or a cleared login manager skips the
        // login.
        final FragmentActivity activity = getActivity();
        if (mLoginManager != null && activity != null) {
            mLoginManager.loginFacebook(activity, mLoginResultCallback);
        }
    }

    @OnClick(R.id.login_profile_login_google)
    public void onGoogleLoginClick() {
        if (!NetworkUtils.isNetworkConnected(mActivity)) {
            showNoNetworkConnection();
            return;
        }
        final FragmentActivity activity = getActivity();
        if (mLoginManager != null && activity != null) {
            mLoginManager.loginGoogle(activity, mLoginResultCallback);
        }
    }

    @Override
    public void onLoadConfigSuccess(ConfigsData data) {
        openSplashScreen();
    }

    @Override
    public void onLoadConfigsError(String errorMessage) {
        // Unlike showToast, this has no empty-message check.
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.search_icon)
    public void onSearchIconClicked() {
        Context context = getContext();
        if (context != null) {
            startActivity(SearchActivity.intentFor(context));
        }
    }

    @Override
    public void onSwitchVariant() {
        // Both cached clients are cleared before the splash screen reopens.
        ServiceProvider.cleanUp();
        RestClient.cleanUp();
        openSplashScreen();
    }

    @OnClick(R.id.switch_variant_button)
    void onSwitchVariantClick() {
        if (mSwitchVariantController != null) {
            mSwitchVariantController.countDown();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the next two lines, which use the bound views; the Unbinder is
        // kept for onDestroy.
        mUnbinder = ButterKnife.bind(this, view);
        // A tapped link in the policy text opens PolicyActivity with that URL.
        mPolicyTextView.setLinkClickListener(this::openPolicy);
        updateToolBarVisibility();
    }

    @Override
    public void showLoginError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showLoginProgress() {
        // Dismissing first means two calls in a row still leave only one progress dialog on
        // screen.
        DialogUtils.dismiss(mProgressDialog);
        mProgressDialog = DialogUtils.showProgressDialog(getActivity(), getString(R.string.login_progress));
    }

    @Override
    public void showNoNetworkConnection() {
        showToast(getString(R.string.no_network_connection));
    }

}
