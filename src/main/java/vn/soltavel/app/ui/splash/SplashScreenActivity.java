/*
 * Shows the splash screen, then sends a signed-out user to login after a fixed delay. For a
 * signed-in user it loads the app configs and moves on to the main screen. The static builders put
 * an action code and its data into the intent extras. handleIntentAction reads them back after
 * MainActivity has been started, then opens a stream, video or push screen. A successful config
 * load either schedules navigation or shows an update dialog. That dialog's negative action closes
 * the app on a forced update and continues otherwise. All delayed steps go through one Handler,
 * which is cleared in onDestroy.
 */
package vn.soltavel.app.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.ui.login.LoginActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.UpdateAppDialog;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.PlayStreamHelper;

public class SplashScreenActivity extends AppCompatActivity implements SplashScreenView, View.OnClickListener {
    /**
     * Minimum splash time in milliseconds for both the login path and the config path.
     */
    private static final int DURATION = 500;
    private static final String KEY_ACTION_TYPE = "bundle_action_type";
    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_STREAM_TYPE = "streamType";
    private static final String KEY_USER_ID = "userId";
    private final Handler handler = new Handler();
    /**
     * Set in onPause when the update dialog is present, and read and reset in onStart.
     */
    private boolean dialogShownOnPause = false;
    private SplashScreenPresenter presenter;
    private View noNetworkView;
    private UpdateAppDialog updateDialog;
    /**
     * Set only on the signed-in path, just before configs are requested. scheduleNavigation
     * measures elapsed time from here.
     */
    private long startTime;
    /**
     * The action codes written by the intent builders and matched in handleIntentAction. A missing
     * code reads as -1 and selects no case.
     */
    private static final int ACTION_PLAY_FROM_DEEP_LINK = 0;
    private static final int ACTION_PLAY_FROM_NOTIFICATION = 1;
    private static final int ACTION_OPEN_VIDEO_DEEP_LINK = 2;
    private static final int ACTION_OPEN_PUSH = 3;
    private static final String KEY_STREAM_JSON_DATA = "bundle_stream_json_data";

    /**
     * The dialog is built once and kept, so onStart can show the same instance again. Its negative
     * action is fixed by the forced-update flag of the first configs seen.
     */
    private void handleConfigs(ConfigsData data) {
        if (data.hasNoUpdateApp()) {
            scheduleNavigation();
        } else {
            if (updateDialog == null) {
                Runnable negativeRunnable;
                if (data.isForceUpdateApp()) {
                    negativeRunnable = this::finish;
                } else {
                    negativeRunnable = this::scheduleNavigation;
                }
                updateDialog = new UpdateAppDialog();
                updateDialog.setNegativeRunnable(negativeRunnable);
            }
            DialogUtils.showDialogFragment(this, updateDialog, "UpdateAppDialog");
        }
    }

    /**
     * Runs right after processNavigation has started MainActivity, so any screen started here
     * opens on top of it.
     */
    private void handleIntentAction() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int actionType = extras.getInt(KEY_ACTION_TYPE, -1);
            switch (actionType) {
                case ACTION_PLAY_FROM_DEEP_LINK: {
                    playFromDeepLink(extras);
                    break;
                }
                case ACTION_PLAY_FROM_NOTIFICATION: {
                    playFromNotification(extras);
                    break;
                }
                case ACTION_OPEN_VIDEO_DEEP_LINK: {
                    openVideoDeepLink(extras);
                    break;
                }
                case ACTION_OPEN_PUSH: {
                    openPushStream(extras);
                }
            }
        }
    }

    private void openPushStream(Bundle extras) {
        Intent intent = PushStreamActivity.intentFor(this);
        startActivity(intent);
        finish();
    }

    /**
     * CLEAR_TOP removes activities above an existing splash instance instead of stacking a new one
     * on top.
     */
    public static Intent intentFor(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Unlike the other builders, this one adds no CLEAR_TOP flag.
     */
    public static Intent intentForNotificationStream(Context context, String streamJsonData) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra(KEY_STREAM_JSON_DATA, streamJsonData);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_PLAY_FROM_NOTIFICATION);
        return intent;
    }

    public static Intent intentForOpenPush(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_OPEN_PUSH);
        return intent;
    }

    public static Intent intentForStreamDeepLink(Context context, int userId, int streamType) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_STREAM_TYPE, streamType);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_PLAY_FROM_DEEP_LINK);
        return intent;
    }

    public static Intent intentForVideoDeepLink(Context context, String videoId) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_VIDEO_ID, videoId);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_OPEN_VIDEO_DEEP_LINK);
        return intent;
    }

    /**
     * Either value is -1 when its extra is absent.
     */
    private void playFromDeepLink(Bundle extras) {
        PlayStreamHelper.playFromDeepLink(this, extras.getInt(KEY_USER_ID, -1),
                extras.getInt(KEY_STREAM_TYPE, -1));
    }

    private void playFromNotification(Bundle extras) {
        // Falls back to an empty string when no stream data was attached.
        PlayStreamHelper.playFromNotification(this, extras.getString(KEY_STREAM_JSON_DATA, ""));
    }

    private void openVideoDeepLink(Bundle extras) {
        Intent intent = VideoPlayerActivity.intentFor(this, extras.getString(KEY_VIDEO_ID));
        startActivity(intent);
        finish();
    }

    private void navigateToLogin() {
        if (!isFinishing()) {
            Intent intent = LoginActivity.createIntent(this);
            startActivity(intent);
            finish();
        }
    }

    private void continueAfterDelay() {
        processNavigation();
        handleIntentAction();
    }

    /**
     * Keeps the splash on screen for at least DURATION. For example, configs arriving 200 ms after
     * startTime leave 500 − 200 = 300 ms of delay, while arriving after 700 ms gives −200, which
     * is clamped to 0.
     */
    private void scheduleNavigation() {
        long remaining = Math.max(DURATION - (System.currentTimeMillis() - startTime), 0);
        handler.postDelayed(this::continueAfterDelay, remaining);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, so pressing back
     * does not return to the splash.
     */
    private void processNavigation() {
        Intent intent = MainActivity.intentFor(this, Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The only click source is the retry button. It hides the no-network view and requests the
     * configs again.
     */
    @Override
    public void onClick(View v) {
        noNetworkView.setVisibility(View.GONE);
        presenter.fetchConfigs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView imageSplashScreen = findViewById(R.id.background);
        // The override makes Glide decode the image at 360×180 dp instead of at its full
        // resolution.
        Glide.with(this)
                .load(R.drawable.img_splash_background)
                .apply(new RequestOptions().override(AndroidUtilities.dp(360), AndroidUtilities.dp(180)))
                .into(imageSplashScreen);

        TextView appVersionText = findViewById(R.id.tv_version);
        appVersionText.setText(getString(R.string.splash_screen_credit_text, BuildConfig.VERSION_NAME));
        noNetworkView = findViewById(R.id.layout_no_network_connection);
        Button retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);

        presenter = new SplashScreenPresenter();
        presenter.attachView(this);
        // Signed-out users never load configs. They go to login after the fixed DURATION delay,
        // and isFinishing stops this if the activity is already closing.
        if (UserManager.isUserLoggedIn()) {
            startTime = System.currentTimeMillis();
            presenter.fetchConfigs();
        } else {
            handler.postDelayed(this::navigateToLogin, DURATION);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, so no navigation fires after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadConfigsError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadConfigsSuccess(ConfigsData data) {
        // A null payload is reported through the same path as a load error.
        if (data == null) {
            onLoadConfigsError(getString(R.string.error_load_app_configs_failed));
        } else {
            handleConfigs(data);
        }
    }

    @Override
    protected void onPause() {
        Fragment updateDialogFragment = getSupportFragmentManager()
                .findFragmentByTag("UpdateAppDialog");
        if (updateDialogFragment != null) {
            dialogShownOnPause = true;
        }
        super.onPause();
    }

    /**
     * If the update dialog was showing at pause but is gone now, the stored configs decide what
     * happens. A forced update shows the same dialog again. Otherwise navigation continues at
     * once, without the splash delay. The flag is reset on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (dialogShownOnPause && updateDialog != null) {
            Fragment dialogFragment = getSupportFragmentManager()
                    .findFragmentByTag("UpdateAppDialog");
            if (dialogFragment == null) {
                ConfigsData configsData = ApplicationConfigs.getConfigs();
                if (configsData.isForceUpdateApp()) {
                    DialogUtils.showDialogFragment(this, updateDialog, "UpdateAppDialog");
                } else {
                    continueAfterDelay();
                }
            }
        }
        dialogShownOnPause = false;
    }

    @Override
    public void showNoNetworkError() {
        noNetworkView.setVisibility(View.VISIBLE);
        Toast.makeText(this, getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show();
    }
}
