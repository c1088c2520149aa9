/*
 * Lets the user pick a segment of a local video file and export it. onCreate reads the path from
 * the "filepath" extra, closes if the file is missing, and asks the presenter to build timeline
 * thumbnails; when they arrive in onGenKeyFrameCompleted the player is created and starts playing.
 * Dragging the timeline selector calls playSegment, which records fractional start and end
 * positions and plays that range. The Next button hands those fractions to the presenter, and the
 * onStartCut, onCutCompleted and onCutError callbacks toggle the loading overlay and the button.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.lang.ref.WeakReference;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ShortVideoConfiguration;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.shortvideo.publisher.VideoPublisherActivity;
import vn.soltavel.app.ui.main.streaming.video.PlayerHolder;
import vn.soltavel.app.ui.main.streaming.video.PlayerState;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class VideoCutterActivity extends BaseActivity implements VideoCutterView {
    private static final Logger L = Logger.getLogger(VideoCutterActivity.class.getSimpleName(), true);

    @BindView(R.id.next_btn)
    View mNextButton;
    @BindView(R.id.frame_timeline)
    RecyclerView mTimeline;
    @BindView(R.id.timeline_background)
    View mBackground;
    @BindView(R.id.selector)
    VideoTimelineView mVideoTimelineView;
    @BindView(R.id.exo_player_view)
    PlayerView mPlayerView;
    @BindView(R.id.loading_overlay)
    View mLoadingOverlay;

    private VideoCutterPresenter presenter;
    private Unbinder butterKnifeUnbinder;
    private PlayerEventListener playerListener;
    private PlayerHolder playerHolder;
    /**
     * Created in initPlayerListener and used in onStart and handlePlayerState without a null
     * check, so initPlayerListener has to run in onCreate first.
     */
    private PlayerState playerState;
    /**
     * readFilePath replaces this with the intent extra, which can be null; hasValidFile treats
     * null as invalid.
     */
    private String filePath = "";

    /**
     * Used only for the delayed playVideo posted in onStart; onStop removes all its pending
     * callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Start and end are fractions of the full duration in the range 0 to 1, defaulting to the
     * whole video; playSegment updates them and onNextClicked sends them to the presenter.
     */
    private float startPosition = 0;
    private float endPosition = 1;

    /**
     * Does nothing until initPlayer has created playerHolder, which happens only after the
     * thumbnails are ready.
     */
    private void playVideo() {
        if (playerHolder != null) {
            playerHolder.play(filePath);
        }
    }

    private void stopVideo() {
        if (playerHolder != null) {
            playerHolder.stop();
        }
    }

    private void initView() {
        // Binding has to come before any use of the view fields below.
        butterKnifeUnbinder = ButterKnife.bind(this);
        mLoadingOverlay.setVisibility(View.VISIBLE);

        ShortVideoConfiguration shortVideoConfiguration = ApplicationConfigs.getConfigs().getShortVideoConfiguration();
        // Multiplying by 1.0F forces float division: a 3 s minimum and a 60 s maximum give 0.05,
        // whereas integer division would give 0.
        float percentage = shortVideoConfiguration.getUploadFileMinDuration() * 1.0F / shortVideoConfiguration.getUploadFileMaxDuration();
        mVideoTimelineView.setMinBackgroundWidthPercent(percentage);
        // The selector reports the chosen range as start and end fractions, which playSegment
        // stores and plays.
        mVideoTimelineView.setSeekListener(this::playSegment);
    }

    /**
     * Reverses the dimmed, unclickable state set in onStartCut.
     */
    private void enableNextButton() {
        mNextButton.setAlpha(1.0f);
        mNextButton.setClickable(true);
    }

    @OnClick
    void onBackClicked() {
        finish();
    }

    @OnClick
    void onNextClicked() {
        // The presenter checks the resulting clip length and reports a too-short or too-long
        // selection through onCutError instead of cutting.
        presenter.genVideo(startPosition, endPosition);
    }

    private void readFilePath() {
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filepath");
    }

    private void showPlaybackError(Throwable throwable) {
        AndroidUtilities.showToast(getString(R.string.video_player_error));
        pausePlayer();
    }

    /**
     * The playback error's details are not passed on; the user gets a generic toast and the player
     * is paused.
     */
    private void handlePlayerError(PlaybackException error) {
        Throwable throwable = new Throwable("");
        showPlaybackError(throwable);
    }

    /**
     * After the fade-out the overlay is removed from layout and its alpha restored; the null check
     * covers an animation ending after unbind has cleared the field.
     */
    private SimpleAnimatorListener loadingOverlayListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (mLoadingOverlay != null) {
                mLoadingOverlay.setVisibility(View.GONE);
                mLoadingOverlay.setAlpha(1f);
            }
        }
    };

    /**
     * Forces the overlay visible and opaque before fading, so the fade always runs from full
     * opacity, even when the overlay was already hidden, as it may be in onStop.
     */
    private void hideLoadingOverlay() {
        mLoadingOverlay.setAlpha(1f);
        mLoadingOverlay.setVisibility(View.VISIBLE);

        mLoadingOverlay.animate()
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(loadingOverlayListener)
                .start();
    }

    /**
     * Called only from onGenKeyFrameCompleted, so playback controls stay inert until the
     * thumbnails exist.
     */
    private void initPlayer() {
        final Context applicationContext = getApplicationContext();
        playerHolder = new PlayerHolder();
        playerHolder.init(applicationContext, playerState, mPlayerView, false);
        playerHolder.setPlayerEventListener(playerListener);
    }

    private void initPresenter() {
        presenter = new VideoCutterPresenter();
        presenter.attachView(this);
    }


    private void initPlayerListener() {
        // Reuses an existing state object and creates one only the first time.
        playerState = playerState == null ? new PlayerState() : playerState;
        // The listener keeps the activity only through a weak reference.
        playerListener = new PlayerEventListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_cutter);

        readFilePath();

        // A null or missing path closes the screen before any binding, player or presenter is set
        // up; the return keeps the steps below from touching unbound views.
        if (!hasValidFile()) {
            finish();
            return;
        }

        // Order matters: initView binds the views, initPlayerListener creates playerState, which
        // onStart needs, and initPresenter has to precede genPreviewFrames.
        initView();
        initPlayerListener();
        initPresenter();

        // Thumbnails are built off the main thread; the result comes back through
        // onGenKeyFrameCompleted, or onCutError on failure.
        presenter.genPreviewFrames(filePath);
    }

    private boolean hasValidFile() {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    @Override
    protected void onPause() {
        // The player is paused before the superclass call whenever the screen leaves the
        // foreground.
        pausePlayer();
        super.onPause();
    }

    private void playSegment(float startPosition, float endPosition) {
        // Stored so that a later Next press cuts exactly the range the user last previewed.
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        playerHolder.playFromTo(filePath, startPosition, endPosition);
    }

    @Override
    protected void onStop() {
        // Drops the delayed playVideo from onStart so it cannot fire after the player has been
        // stopped.
        handler.removeCallbacksAndMessages(null);
        stopVideo();
        hideLoadingOverlay();
        super.onStop();
    }

    private void pausePlayer() {
        if (playerHolder != null) {
            playerHolder.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        playerState.setPlayWhenReady(true);
        // The 500 ms delay lets the screen settle first. On the first start the player does not
        // exist yet, so playVideo does nothing and playback instead begins in
        // onGenKeyFrameCompleted; on a return from the background this restarts playback.
        handler.postDelayed(this::playVideo, 500);
    }

    private void releasePlayer() {
        if (playerHolder != null) {
            playerHolder.release();
        }
    }

    /**
     * The overlay is not hidden here; onStop hides it once the publisher screen covers this one.
     */
    @Override
    public void onCutCompleted(String filePath) {
        Intent intent = new Intent(this, VideoPublisherActivity.class);
        intent.putExtra("filepath", filePath);
        startActivity(intent);

        enableNextButton();
    }

    @Override
    public void onCutError(String message) {
        AndroidUtilities.showToast(message);
        enableNextButton();
        hideLoadingOverlay();
    }

    @Override
    public void onCutError() {
        onCutError(getString(R.string.exception_generic));
    }

    @Override
    public void notifyTooLargeSize(long fileSize, long maxSize) {
        // Bytes are shown as whole megabytes with truncating integer division: 52,428,800 bytes
        // displays as 50.
        AndroidUtilities.showToast(getString(R.string.video_cutter_too_large_size,
                fileSize / 1024 / 1024,
                maxSize / 1024 / 1024
        ));
        enableNextButton();
        hideLoadingOverlay();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the views are unbound and before the presenter detaches,
        // and detaching also cancels pending background work.
        releasePlayer();

        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onGenKeyFrameCompleted(PreviewInfo previewInfo) {
        // The frame list and the visible count both come from the helper's screen-width
        // calculation.
        mVideoTimelineView.setData(previewInfo.getPreviewFrames(), previewInfo.getVisiblePreviewFrames());
        initPlayer();

        playerState.setPlayWhenReady(true);
        playVideo();

        hideLoadingOverlay();
    }

    @Override
    public void onStartCut() {
        // The button is dimmed to 0.6 alpha and blocked while a cut runs, so a second cut cannot
        // be started; every cut outcome re-enables it.
        showLoadingOverlay();
        mNextButton.setAlpha(0.6f);
        mNextButton.setClickable(false);
    }

    /**
     * Fades from transparent to opaque. Clearing the listener matters because the animator keeps
     * the last listener set, and the hide listener would otherwise remove the overlay when this
     * fade ends.
     */
    private void showLoadingOverlay() {
        mLoadingOverlay.setAlpha(0f);
        mLoadingOverlay.setVisibility(View.VISIBLE);
        mLoadingOverlay.animate()
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(null)
                .start();
    }

    /**
     * A static nested class with a weak reference, so player callbacks do not keep a destroyed
     * activity alive.
     */
    private static final class PlayerEventListener extends PlayerHolder.SimplePlayerEventListener {
        private final WeakReference<VideoCutterActivity> activityRef;

        private PlayerEventListener(VideoCutterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private VideoCutterActivity getActivity() {
            VideoCutterActivity activity = activityRef.get();
            // Returns null once the activity is collected or finishing, which turns every callback
            // into a no-op.
            return activity == null || activity.isFinishing() ? null : activity;
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            VideoCutterActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Error handling shows a toast and pauses the player, so it is moved onto the UI
            // thread.
            activity.runOnUiThread(() -> reportPlayerError(activity, error));
        }

        private static void reportPlayerError(VideoCutterActivity activity, PlaybackException error) {
            activity.handlePlayerError(error);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            VideoCutterActivity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> handlePlayerState(playbackState, activity));
        }

        private static void handlePlayerState(int playbackState, VideoCutterActivity activity) {
            // READY marks the video loadable and makes the shutter transparent; BUFFERING only
            // marks it loadable; IDLE marks it not loadable; any other state, such as ENDED,
            // changes nothing.
            switch (playbackState) {
                case Player.STATE_READY:
                    activity.playerState.setCanLoadVideo(true);
                    activity.showPlayerBackground(true);
                    break;
                case Player.STATE_BUFFERING:
                    activity.playerState.setCanLoadVideo(true);
                    break;
                case Player.STATE_IDLE:
                    activity.playerState.setCanLoadVideo(false);
                    break;
            }
        }
    }

    /**
     * Colour 0 is fully transparent, so frames show through once the player is ready; otherwise
     * the shutter is gray. Only the true case is used here.
     */
    public void showPlayerBackground(boolean show) {
        if (show) {
            mPlayerView.setShutterBackgroundColor(0);
        } else {
            mPlayerView.setShutterBackgroundColor(Color.GRAY);
        }
    }
}
