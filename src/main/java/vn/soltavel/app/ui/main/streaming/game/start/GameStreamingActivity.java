/*
 * Lets the user pick an app, give the stream a title and choose Facebook sharing, then launches
 * that app and starts ScreenCaptureService. The start button runs a chain of checks: an app is
 * chosen, no stream is running, microphone permission, network, optional Facebook publish
 * permission, overlay permission and a screen-capture grant. Each step either continues at once or
 * waits for an asynchronous result. Those results come from permission callbacks, onActivityResult
 * or the Facebook callbacks, and they resume the chain at proceedWithCapture or
 * startStreamingService. Choices build up in the shared paramsBuilder, which becomes the service's
 * parameters at the end.
 */
package vn.soltavel.app.ui.main.streaming.game.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;

import com.facebook.login.LoginResult;

import vn.soltavel.app.Orientation;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.model.H264Profile;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.streaming.game.GameStreamingParams;
import vn.soltavel.app.ui.main.streaming.game.start.appselect.AppSelectDialogFragment;
import vn.soltavel.app.ui.main.streaming.game.start.permission.OverlayPermissionExplanationActivity;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.ApplicationUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.FacebookHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.PermissionUtils;
import vn.soltavel.app.utils.PlatformUtils;
import vn.soltavel.app.utils.PreferencesUtils;
import vn.soltavel.app.utils.ScreenCaptureHelper;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;

public class GameStreamingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AppSelectDialogFragment.SelectedAppDialogListener, FacebookCallback<LoginResult> {
    private static final Logger logger = Logger.getLogger(GameStreamingActivity.class, false);

    /**
     * Request code for the overlay explanation screen; it differs from the capture request code
     * 4243 so onActivityResult can tell the two results apart.
     */
    public static final int DRAW_OVERLAY_PERMISSION_REQUEST_CODE = 4244;
    @BindView(R.id.et_streaming_game_subject)
    EditText mSubjectEditText;
    @BindView(R.id.tv_streaming_game_name)
    TextView mGameNameTextView;
    @BindView(R.id.toggle_share)
    SwitchCompat mToggleShareFacebookSwitch;
    @BindView(R.id.tv_show_hide_tips)
    TextView mShowHideTips;
    @BindView(R.id.tips_layout)
    View mTipsLayout;

    @BindView(R.id.layoutShareFacebook)
    View mShareFacebookLayout;
    @BindView(R.id.tv_settings_label)
    TextView mSettingsLabel;

    /**
     * Receives Facebook permission-request results; onActivityResult forwards every result to it
     * first.
     */
    private CallbackManager callbackManager;

    private ProgressDialog progressDialog;
    private Dialog errorDialog;
    /**
     * Last token read from FacebookHelper; it is copied into paramsBuilder when sharing is
     * enabled.
     */
    private String accessToken;

    /**
     * Collects the stream settings across the whole flow. Orientation and profile are set at
     * creation, then the selected app, title and Facebook flags, and finally the output URL before
     * build().
     */
    private GameStreamingParams.Builder paramsBuilder;
    private Unbinder unbinder;
    private SharedPreferences prefs;
    /**
     * Mirrors the saved switch preference; prepareStreaming reads the switch itself rather than
     * this field.
     */
    private boolean shareFacebookEnabled = false;

    private PermissionHelper permissionHelper;
    /**
     * Placeholder text of the app name view, used to detect that no app has been chosen yet.
     */
    private String selectAppLabel;

    /**
     * Passed to PermissionHelper. A grant resumes the start flow at prepareStreaming, and a denial
     * only shows a toast.
     */
    private Runnable grantedRunnable = () -> GameStreamingActivity.this.prepareStreaming();
    private Runnable deniedRunnable = () -> GameStreamingActivity.this.showMicroPermissionDenied();

    /**
     * Must run before anything touches bound views or prefs. The saved switch state is applied
     * before the listener is attached, so this restore does not write back to the preferences.
     */
    private void initViews() {
        setContentView(R.layout.activity_start_streaming_game);
        unbinder = ButterKnife.bind(this);
        prefs = PreferencesUtils.prefs(this);
        shareFacebookEnabled = prefs.getBoolean("key_enabled_share_facebook", false);
        mToggleShareFacebookSwitch.setChecked(shareFacebookEnabled);
        mToggleShareFacebookSwitch.setOnCheckedChangeListener(this);

        mSubjectEditText.setCursorVisible(false);
        updateShareFacebookVisibility();
        selectAppLabel = getString(R.string.select_app);
    }

    /**
     * Only the microphone permission is requested; its rationale texts come from these resources.
     */
    private ArrayList<PermissionInfo> buildPermissionInfoList() {
        ArrayList<PermissionInfo> list = new ArrayList<PermissionInfo>();
        list.add(new PermissionInfo.Builder()
                .setName(Manifest.permission.RECORD_AUDIO)
                .setRationaleDialogTitle(R.string.micro_rationale_dialog_title)
                .setRationaleTitle(R.string.micro_rationale_title)
                .setRationaleMessage(R.string.micro_rationale_dialog_message)
                .build());
        return list;
    }

    private void hideShareFacebook() {
        mSettingsLabel.setVisibility(View.GONE);
        mShareFacebookLayout.setVisibility(View.GONE);
    }

    private void createCallbackManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Builds the helper once. Request code 9006 here is the one onRequestPermissionsResult checks
     * for.
     */
    private void initPermissionHelper() {
        if (permissionHelper == null) {
            ArrayList<PermissionInfo> permissionInfoList = buildPermissionInfoList();
            PermissionHelper.Builder permissionHelperBuilder = new PermissionHelper.Builder();
            permissionHelperBuilder.setActivity(this)
                    .setRationaleDialogTitle(R.string.general_permission_dialog_title)
                    .setRequestPermissionCode(9006)
                    .setPermissionInfoList(permissionInfoList)
                    .setDeniedRunnable(this.deniedRunnable)
                    .setGrantedRunnable(this.grantedRunnable);
            permissionHelper = permissionHelperBuilder.build();
        }
    }

    /**
     * Fixed settings every stream starts with; the rest are filled in as the user proceeds.
     */
    private void initParamsBuilder() {
        paramsBuilder = new GameStreamingParams.Builder();
        paramsBuilder.setOrientation(Orientation.PORTRAIT);
        paramsBuilder.setH264Profile(H264Profile.getProfile());
    }

    private void showMicroPermissionDenied() {
        AndroidUtilities.showToast(getString(R.string.micro_permission_deny_toast));
    }

    private void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses any earlier dialog first, so only one error dialog is shown and referenced at a
     * time.
     */
    private void showErrorDialog(String message) {
        DialogUtils.dismiss(errorDialog);
        errorDialog = new AlertDialog.Builder(this).setTitle("")
                .setMessage(message)
                .setPositiveButton(getText(R.string.agree), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        errorDialog.show();
    }

    /**
     * Final step of the start flow. The output URL is the configured server joined to the user id,
     * so server "S" and user id 42 give "S/42". The service starts and this screen closes only if
     * the selected app could be opened. Missing configs, an empty server, no user or a failed
     * launch only write a log line and leave the screen open.
     */
    private void startStreamingService() {
        ConfigsData configsData = ApplicationConfigs.getConfigs();
        if (configsData != null) {
            User currentUser = UserManager.getCurrentUser();
            String streamingServer = configsData.getStreamingServer();
            if (TextUtils.isEmpty(streamingServer) || currentUser == null) {
                logger.e("(*** User is null or no stream server found ***");
                return;
            }
            String streamOutputUrl = streamingServer + "/" + currentUser.getUserId();
            paramsBuilder.setStreamUrl(streamOutputUrl);
            if (ApplicationUtils.openApplication(this, paramsBuilder.getSelectedApp())) {
                startService(ScreenCaptureService.intentFor(this, paramsBuilder.build()));
                finish();
            } else {
                logger.e("*** cannot open app ***");
            }
        } else {
            logger.e("*** no configs found. ***");
        }
    }

    private void showShareFacebook() {
        mSettingsLabel.setVisibility(View.VISIBLE);
        mShareFacebookLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Below Lollipop only an error toast is shown. The flag allows one detour to the overlay
     * explanation screen. The retry after that screen passes false, so a permission that is still
     * missing ends the flow instead of reopening the screen. When ScreenCaptureHelper reports
     * cached results, the system capture prompt is skipped.
     */
    private void proceedWithCapture(boolean drawOverlayPermissionCheck) {
        if (PlatformUtils.hasLollipop()) {
            if (ScreenCaptureHelper.canDrawOverlay(this)) {
                if (ScreenCaptureHelper.hasCachedResults()) {
                    startStreamingService();
                } else {
                    // 4243: screen capture request, handled in onActivityResult
                    ScreenCaptureHelper.requestCapture(this, 4243);
                }
            } else if (drawOverlayPermissionCheck) {
                startActivityForResult(new Intent(this, OverlayPermissionExplanationActivity.class), DRAW_OVERLAY_PERMISSION_REQUEST_CODE);
            }
        } else {
            showError(getString(R.string.game_streaming_device_not_support));
        }
    }

    /**
     * Runs once microphone permission is held. With sharing on, a token that has publish
     * permission continues at once. A token without it asks Facebook, and the flow resumes in
     * onSuccess, onCancel or onError. An empty token only writes a log line and the flow stops
     * here.
     */
    private void prepareStreaming() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showErrorDialog(getString(R.string.no_network_connection));
            return;
        }
        paramsBuilder.setStreamTitle(getStreamTitle());
        if (mToggleShareFacebookSwitch.isChecked()) {
            accessToken = FacebookHelper.getCurrentAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                paramsBuilder.setFacebookAccessToken(accessToken);
                logger.e("*** Toggle share facebook/Can share facebook ***");
                if (FacebookHelper.hasPublishPermission()) {
                    paramsBuilder.setShareFacebookEnabled(true);
                    proceedWithCapture(true);
                } else {
                    FacebookHelper.requestPublishPermission(this, callbackManager, this);
                }
            } else {
                logger.e("Toggle share facebook/Token is expired.");
            }
        } else {
            logger.e("Just live, don't share facebook.");
            paramsBuilder.setShareFacebookEnabled(false);
            proceedWithCapture(true);
        }
    }

    private void updateShareFacebookVisibility() {
        // Login method 1 is the one that can share to Facebook
        if (UserManager.getLoginMethod() == 1) {
            showShareFacebook();
        } else {
            hideShareFacebook();
        }
    }

    /**
     * A null app clears both views. Otherwise the name also becomes the default title, with the
     * cursor placed after it.
     */
    private void showSelectedApp(ApplicationUtils.AppInfo appInfo) {
        CharSequence name = "";
        if (appInfo != null) {
            name = appInfo.getAppName();
        }
        mGameNameTextView.setText(name);
        mSubjectEditText.setText(name);
        if (!TextUtils.isEmpty(name)) {
            mSubjectEditText.setSelection(name.length());
        }
    }

    @OnClick(R.id.iv_back_button)
    public void backButtonClicked(View view) {
        finish();
    }

    /**
     * Falls back to the selected app's name when the title field is empty, and to an empty string
     * when no app is selected.
     */
    public String getStreamTitle() {
        String title = mSubjectEditText.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ApplicationUtils.AppInfo appInfo = this.paramsBuilder.getSelectedApp();
            title = appInfo != null ? appInfo.getAppName() : "";
        }
        return title;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to Facebook's callback manager first, so publish-permission results
        // reach onSuccess, onCancel or onError.
        FacebookHelper.facebookPermissionsResult(callbackManager, requestCode, resultCode, data);
        if (4243 == requestCode) {
            // Only an OK result is stored and starts the service; a refused capture ends the flow
            // here.
            if (Activity.RESULT_OK == resultCode) {
                ScreenCaptureHelper.setCaptureResult(resultCode, data);
                this.startStreamingService();
            }
        } else if (DRAW_OVERLAY_PERMISSION_REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                showError(getString(R.string.overlay_permission_denied));
            }
            // Retries without a further detour whether or not the user granted the permission;
            // proceedWithCapture checks it again.
            this.proceedWithCapture(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAppSelected(ApplicationUtils.AppInfo appInfo) {
        // A null selection is ignored. Otherwise the app goes into the params, the views and the
        // recent-apps list, keyed by package name.
        if (appInfo != null) {
            this.paramsBuilder.setSelectedApp(appInfo);
            showSelectedApp(appInfo);
            RecentApps.getInstance(getApplicationContext()).add(appInfo.getPackageName());
        }
    }

    @Override
    public void onCancel() {
        logger.i("*** Facebook login cancel ***");
        // Declining publish permission still starts the stream, only without sharing.
        paramsBuilder.setShareFacebookEnabled(false);
        proceedWithCapture(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves each toggle so that onResume and the next initViews restore it.
        if (buttonView.getId() == R.id.toggle_share) {
            shareFacebookEnabled = isChecked;
            prefs.edit().putBoolean("key_enabled_share_facebook", isChecked).apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initParamsBuilder();
        createCallbackManager();
        initPermissionHelper();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before unbinding so no callback reaches views that unbind nulls.
        mToggleShareFacebookSwitch.setOnCheckedChangeListener(null);
        unbinder.unbind();
        DialogUtils.dismiss(errorDialog);
        DialogUtils.dismiss(progressDialog);
        if (permissionHelper != null) {
            permissionHelper.cleanUp();
        }
        super.onDestroy();
    }

    @Override
    public void onError(FacebookException error) {
        logger.i("*** Facebook login error ***");
        // With a network, a confirm dialog lets the user continue without sharing. Without one, a
        // toast is shown and the flow stops.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            DialogUtils.dismiss(errorDialog);
            errorDialog = DialogUtils.showDialogConfirm(this, getString(R.string.message_share_facebook_failed), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    paramsBuilder.setShareFacebookEnabled(false);
                    proceedWithCapture(true);
                }
            }, null);
        } else {
            showError(getString(R.string.exception_no_connection_try_again));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isRequest = false;
        // 9006 is the code given to PermissionHelper; other codes go to the superclass.
        if (9006 == requestCode) {
            isRequest = true;
        }
        if (isRequest) {
            this.permissionHelper.handlePermissionsResult(isRequest, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An already running stream closes this screen. Otherwise the switch is synced again with
        // the saved preference. setChecked may fire onCheckedChanged, which writes the same value
        // back.
        if (ScreenCaptureService.isRunning()) {
            finish();
        } else {
            this.shareFacebookEnabled = prefs.getBoolean("key_enabled_share_facebook", false);
            mToggleShareFacebookSwitch.setChecked(this.shareFacebookEnabled);
        }
    }

    @OnClick(R.id.et_streaming_game_subject)
    public void onSubjectClicked(View view) {
        mSubjectEditText.setCursorVisible(true);
    }

    /**
     * Opens the app picker with this activity as listener; the choice comes back through
     * onAppSelected.
     */
    public void selectApp(View view) {
        AppSelectDialogFragment appSelectDialogFragment = AppSelectDialogFragment.newInstance();
        appSelectDialogFragment.setListener(this);
        DialogUtils.showDialogFragment(this, appSelectDialogFragment, AppSelectDialogFragment.TAG);
    }

    /**
     * Creates the dialog once. The message is set only at creation, so later calls show the first
     * message.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    @OnClick(R.id.btn_start_streaming)
    public void startStreamingClicked(View view) {
        CharSequence gameName = mGameNameTextView.getText();
        // The name view shows nothing or the placeholder label until an app is chosen.
        if (TextUtils.isEmpty(gameName) || TextUtils.equals(gameName, selectAppLabel)) {
            showErrorDialog(getString(R.string.please_select_app));
            return;
        }
        if (ScreenCaptureService.isRunning()) {
            Toast.makeText(this, getString(R.string.game_live_already_started), Toast.LENGTH_SHORT).show();
            return;
        }
        // If the permission is already held the flow goes on directly; otherwise PermissionHelper
        // resumes it through grantedRunnable.
        if (PermissionUtils.hasAudioRecordPermission(this)) {
            prepareStreaming();
        } else {
            permissionHelper.requestPermissions();
        }
    }

    @OnClick({R.id.tv_show_hide_tips, R.id.btn_hide_tips})
    public void toggleTips(View view) {
        // Both bound views toggle the same state, so the tips panel and its show link are never
        // visible together.
        final boolean isShow = mTipsLayout.getVisibility() == View.VISIBLE;
        if (isShow) {
            mTipsLayout.setVisibility(View.GONE);
            mShowHideTips.setVisibility(View.VISIBLE);
        } else {
            mTipsLayout.setVisibility(View.VISIBLE);
            mShowHideTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        logger.i("*** Facebook login success ***");
        // Reads the token again after the permission grant and turns sharing on before continuing.
        accessToken = FacebookHelper.getCurrentAccessToken();
        paramsBuilder.setShareFacebookEnabled(true);
        paramsBuilder.setFacebookAccessToken(accessToken);
        proceedWithCapture(true);
    }
}
