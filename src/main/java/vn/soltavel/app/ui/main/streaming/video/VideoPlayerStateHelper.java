/*
 * Keeps the player screen's launch arguments and first-run flag across activity recreation.
 * intentFor and intentForDeepLink build the launching intents, restoreState reads the values back
 * from saved state or from those intents, and saveState writes them out again together with the
 * activity's PlayerState. The same string keys are used in intents and bundles, so all these
 * places must stay in step. The activity is held weakly, and each state method does nothing once
 * it has been collected.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class VideoPlayerStateHelper {

    private final WeakReference<VideoPlayerActivity> activityRef;
    private int videoIndex;
    private int videoType;
    private String videoId;
    private boolean fromDeepLink = false;
    // kept across saved instance state so the activity knows its first run already happened
    private boolean firstExecuted = false;

    public VideoPlayerStateHelper(VideoPlayerActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static Intent intentFor(Context context, int index, int type) {
        final Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("key_video_index", index);
        intent.putExtra("key_video_type", type);
        return intent;
    }

    /**
     * A deep-link intent carries only the id and the flag, so index and type read back as 0.
     * CLEAR_TOP reuses an existing player activity in the task and closes anything above it.
     */
    public static Intent intentForDeepLink(Context context, String videoId) {
        final Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("key_video_id", videoId);
        intent.putExtra("key_deep_link", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public int getType() {
        return videoType;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public boolean isFirstExecuted() {
        return firstExecuted;
    }

    public boolean isFromDeepLink() {
        return fromDeepLink;
    }

    /**
     * Saved state takes priority over the intent. firstExecuted is read only from saved state, so
     * a new launch always starts with it false. A new PlayerState is handed to the activity in
     * both cases, restored from the bundle only when one exists.
     */
    public void restoreState(Bundle savedInstanceState) {
        final VideoPlayerActivity activity = activityRef.get();
        if (activity != null) {
            final PlayerState state = new PlayerState();
            if (savedInstanceState != null) {
                state.restore(savedInstanceState);

                videoIndex = savedInstanceState.getInt("key_video_index", 0);
                videoType = savedInstanceState.getInt("key_video_type");
                videoId = savedInstanceState.getString("key_video_id");
                fromDeepLink = savedInstanceState.getBoolean("key_deep_link", false);
                firstExecuted = savedInstanceState.getBoolean("key_is_first_executed", false);
            } else {
                final Bundle extras = activity.getIntent().getExtras();
                if (extras != null) {
                    videoIndex = extras.getInt("key_video_index");
                    videoType = extras.getInt("key_video_type");
                    videoId = extras.getString("key_video_id");
                    fromDeepLink = extras.getBoolean("key_deep_link", false);
                }
            }
            activity.setPlayerState(state);
        }
    }

    /**
     * Nothing is written when the activity has no PlayerState. The recreated activity then gets a
     * bundle without these keys and falls back to index 0, type 0, a null id and both flags false.
     */
    public void saveState(Bundle outState) {
        final VideoPlayerActivity activity = activityRef.get();
        if (activity != null) {
            final PlayerState playerState = activity.getPlayerState();
            if (playerState != null && outState != null) {
                playerState.save(outState);
                outState.putInt("key_video_index", videoIndex);
                outState.putInt("key_video_type", videoType);
                outState.putString("key_video_id", videoId);
                outState.putBoolean("key_deep_link", fromDeepLink);
                outState.putBoolean("key_is_first_executed", firstExecuted);
            }
        }
    }

    public void setFirstExecuted(boolean firstExecuted) {
        this.firstExecuted = firstExecuted;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
