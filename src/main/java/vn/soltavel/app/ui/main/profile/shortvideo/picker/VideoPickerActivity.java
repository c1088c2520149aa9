/*
 * Screen for choosing a local video to cut: it shows device videos in a grid, previews the chosen
 * one in an inline player and passes its path on to the cutter screen. onCreate binds the views,
 * creates the player, attaches a VideoPickerPresenter and a storage PermissionHelper, then loads
 * videos either at once or after the permission request resolves. The presenter reports back
 * through onStartGetListVideo and showListVideos. Playback always starts through mainHandler after
 * a 500 ms delay, both when an item is picked and when the screen starts. Player events come back
 * through a weakly held listener that moves their handling onto the UI thread.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.picker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.LocalVideoProperty;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.shortvideo.cutter.VideoCutterActivity;
import vn.soltavel.app.ui.main.streaming.video.PlayerHolder;
import vn.soltavel.app.ui.main.streaming.video.PlayerState;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;

public class VideoPickerActivity extends BaseActivity implements VideoPickerView {
    private static final Logger logger = Logger.getLogger("VideoPickerActivity", true);
    private VideoPickerAdapter adapter;
    private VideoPickerPresenter presenter;
    private LocalVideoProperty selectedVideo;
    /**
     * Runs the delayed playback posts; onDestroy removes every pending callback, so none fires
     * after the player is released.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PermissionHelper permissionHelper;
    private PlayerHolder playerHolder;
    private PlayerState playerState;
    private WeakPlayerListener playerListener;
    private Unbinder unbinder;

    @BindView(R.id.exo_player_view)
    PlayerView mPlayerView;
    @BindView(R.id.videos_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.overlay)
    View mOverlay;
    @BindView(R.id.empty_data_layout)
    EmptyDataLayout mEmptyDataLayout;

    /**
     * Kept as fields so the same instances given to the PermissionHelper can also be run directly
     * when permission is already granted or is checked again.
     */
    private final Runnable grantedRunnable = this::loadVideos;
    private final Runnable deniedRunnable = this::showEmptyPermissionMessage;

    private void playSelectedVideoOnStart() {
        playVideo(selectedVideo);
    }

    private void pausePlayer() {
        if (playerHolder != null) {
            playerHolder.onPause();
        }
    }

    private void releasePlayer() {
        if (playerHolder != null) {
            playerHolder.release();
        }
    }

    private void showEmptyPermissionMessage() {
        if (mEmptyDataLayout != null) {
            mEmptyDataLayout.setEmptyText(R.string.video_picker_empty_with_permission_message);
            mEmptyDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before any selection, including the first onStart, selectedVideo is null and nothing plays.
     */
    private void playVideo(LocalVideoProperty video) {
        if (playerHolder == null || video == null) {
            return;
        }

        playerHolder.play(video.getPath());
    }

    private void stopPlayer(boolean reset) {
        if (playerHolder != null) {
            playerHolder.stop(reset);
        }
    }

    private void initView() {
        // Binding comes first because every later setup step uses the bound views.
        unbinder = ButterKnife.bind(this);

        int columnCount = getResources().getInteger(R.integer.video_picker_column_count);
        adapter = new VideoPickerAdapter();
        adapter.setVideoClickListener(this::onVideoSelected);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, columnCount, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setWillNotDraw(false);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Read and write storage are requested together as one PermissionInfo, sharing one rationale
     * title and message.
     */
    private ArrayList<PermissionInfo> buildPermissionInfoList() {
        ArrayList<PermissionInfo> permissionInfoList = new ArrayList<>();
        String[] readWritePermission = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionInfo.Builder builder = new PermissionInfo.Builder();
        PermissionInfo permissionInfo = builder.setNameArray(readWritePermission)
                                               .setRationaleDialogTitle(R.string.storage_rationale_title)
                                               .setRationaleTitle(R.string.storage_rationale_dialog_title)
                                               .setRationaleMessage(R.string.storage_video_picker_rationale_dialog_message)
                                               .build();

        permissionInfoList.add(permissionInfo);

        return permissionInfoList;
    }

    /**
     * When permissions are missing, the outcome arrives later in onRequestPermissionsResult, which
     * hands it to the helper built with the granted and denied runnables.
     */
    private void checkPermissionsAndLoad() {
        if (permissionHelper.hasPermissions()) {
            grantedRunnable.run();
        } else {
            permissionHelper.requestPermissions();
        }
    }

    private void showPlayerError(Throwable error) {
        // The error argument is not inspected; the user sees a generic toast and playback is
        // paused.
        AndroidUtilities.showToast(getString(R.string.video_player_error));

        pausePlayer();
    }

    @OnClick
    public void onBackClick() {
        finish();
    }

    private void handlePlayerError(PlaybackException error) {
        showPlayerError(new Throwable(""));
    }

    private void ensurePermissionHelper() {
        // Built once; its request code 9002 must match the check in onRequestPermissionsResult, or
        // results would not reach the helper.
        if (permissionHelper == null) {
            ArrayList<PermissionInfo> permissionInfoList = buildPermissionInfoList();
            PermissionHelper.Builder builder = new PermissionHelper.Builder();
            builder.setActivity(this)
                   .setRequestPermissionCode(9002)
                   .setPermissionInfoList(permissionInfoList)
                   .setDeniedRunnable(deniedRunnable)
                   .setGrantedRunnable(grantedRunnable);
            permissionHelper = builder.build();
        }
    }

    private void initPlayer() {
        Context appContext = getApplicationContext();
        // An existing PlayerState is reused; the player gets the application context, and its
        // listener holds this activity only weakly.
        playerState = playerState == null ? new PlayerState() : playerState;
        playerListener = new WeakPlayerListener(this);
        playerHolder = new PlayerHolder();
        playerHolder.init(appContext, playerState, mPlayerView, false);
        playerHolder.setPlayerEventListener(playerListener);
    }

    private void initPresenter() {
        presenter = new VideoPickerPresenter();
        presenter.attachView(this);
    }

    private void playSelectedVideoAfterSwitch() {
        playVideo(selectedVideo);
    }

    private void onVideoSelected(LocalVideoProperty video) {
        // The previous video is stopped with the reset flag set, unlike in onStop, before the new
        // choice is stored. The delayed post reads selectedVideo when it runs, so after several
        // quick taps every pending post plays the latest choice.
        stopPlayer(true);

        selectedVideo = video;

        playerState.setPlayWhenReady(true);
        mainHandler.postDelayed(this::playSelectedVideoAfterSwitch, 500);
    }

    private void loadVideos() {
        if (presenter != null) {
            presenter.getAllVideoFiles();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // A result with request code 8000 checks storage permission again: loading starts if it is
        // granted, otherwise the permission message is shown.
        if (requestCode == 8000) {
            if (permissionHelper.hasPermissions()) {
                grantedRunnable.run();
            } else {
                showEmptyPermissionMessage();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_picker);

        // Order matters: views are bound before the player attaches to mPlayerView, and the
        // presenter and permission helper must exist before checkPermissionsAndLoad can call
        // loadVideos or the helper.
        initView();
        initPlayer();
        initPresenter();
        ensurePermissionHelper();
        checkPermissionsAndLoad();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();

        if (unbinder != null) {
            unbinder.unbind();
        }

        mainHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An upload-finished action delivered to this existing instance closes the picker.
        if ("vn.soltavel.app.shortvideo.UPLOAD_FINISHED".equals(intent.getAction())) {
            finish();
        }
    }

    @OnClick
    public void onNextClick() {
        // Does nothing until a video is picked; the cutter receives the path under the extra key
        // filepath.
        if (selectedVideo != null) {
            Intent intent = new Intent(this, VideoCutterActivity.class);
            intent.putExtra("filepath", selectedVideo.getPath());
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        pausePlayer();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only code 9002 belongs to the helper; other codes go to the superclass.
        boolean handled = requestCode == 9002;

        if (handled) {
            permissionHelper.handlePermissionsResult(handled, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Play-when-ready is set before the delayed post, so a video chosen before the screen
        // stopped plays again on return.
        playerState.setPlayWhenReady(true);
        mainHandler.postDelayed(this::playSelectedVideoOnStart, 500);
    }

    @Override
    public void onStartGetListVideo() {
        // The overlay covers the grid while videos load, and showListVideos hides it.
        mOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        stopPlayer(false);

        super.onStop();
    }

    @Override
    public void showListVideos(List<LocalVideoProperty> videoList) {
        // The list goes to the adapter even when empty; the no-data message appears only for an
        // empty list and only if the layout is bound.
        adapter.setData(videoList);

        mOverlay.setVisibility(View.GONE);

        if (CollectionUtils.isEmpty(videoList) && mEmptyDataLayout != null) {
            mEmptyDataLayout.setEmptyText(R.string.no_data);
            mEmptyDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the shutter transparent when true and gray when false; the player listener passes true
     * once playback is ready.
     */
    public void showPlayerBackground(boolean visible) {
        if (visible) {
            mPlayerView.setShutterBackgroundColor(Color.TRANSPARENT);
        } else {
            mPlayerView.setShutterBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Static and holding the activity through a WeakReference, so the player's listener does not
     * keep a destroyed screen in memory.
     */
    private static final class WeakPlayerListener extends PlayerHolder.SimplePlayerEventListener {
        private final WeakReference<VideoPickerActivity> activityRef;

        private WeakPlayerListener(VideoPickerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Returns null once the activity is collected or finishing, and callers then drop the
         * event.
         */
        private VideoPickerActivity getActivity() {
            VideoPickerActivity activity = activityRef.get();
            return activity == null || activity.isFinishing() ? null : activity;
        }

        private static void handlePlayerErrorOnUi(VideoPickerActivity activity,
                                                  PlaybackException error) {
            activity.handlePlayerError(error);
        }

        /**
         * Buffering and ready mark the player as able to load a video, idle marks it unable, and
         * ready also clears the shutter; other states such as ended change nothing.
         */
        private static void applyPlayerState(int playbackState,
                                             VideoPickerActivity activity) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    activity.playerState.setCanLoadVideo(true);
                    break;
                case Player.STATE_READY:
                    activity.playerState.setCanLoadVideo(true);
                    activity.showPlayerBackground(true);
                    break;
                case Player.STATE_IDLE:
                    activity.playerState.setCanLoadVideo(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            VideoPickerActivity activity = getActivity();

            if (activity == null) {
                return;
            }

            // Handling touches views and activity state, so it is moved onto the UI thread.
            activity.runOnUiThread(() -> handlePlayerErrorOnUi(activity, error));
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            VideoPickerActivity activity = getActivity();

            if (activity == null) {
                return;
            }

            activity.runOnUiThread(() -> applyPlayerState(playbackState, activity));
        }
    }
}
