/*
 * Plays short videos through ExoPlayer and reports playback events, plus a "viewed" event once
 * playback passes 40% of the video. The caller calls init once, passing a shared PlayerState, and
 * then drives play, playFromTo, togglePlay, onPause, stop and release. Play, pause and stop read
 * or write the seek position, repeat mode and flags in that PlayerState, so a later play can
 * resume or restart from the same spot. ExoPlayer callbacks reach this holder, which forwards them
 * to an inner wrapper, which passes them to the optional listener. A main-thread Handler polls the
 * position every 500 ms until the viewed threshold is reached.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;

public final class PlayerHolder implements Player.Listener {
    
    /**
     * Adds three app-level events to the ExoPlayer callbacks: playback started, playback stopped,
     * and the viewed threshold reached.
     */
    public interface OnPlayEventListener extends Player.Listener {
        
        void onStartPlay();
        void onStopPlay();
        void onFinishView();
    }
    
    public abstract static class PlayerEventListener implements Player.Listener, OnPlayEventListener {
    }
    
    /**
     * No-op base, so a caller overrides only the events it needs; the Player.Listener methods
     * already have default bodies.
     */
    public static class SimplePlayerEventListener extends PlayerEventListener {
        
        @Override
        public void onStartPlay() { }
        
        @Override
        public void onStopPlay() { }
        
        @Override
        public void onFinishView() { }
    }
    
    /**
     * Non-static so each method reads the holder's current listener when the event fires: a
     * listener set or replaced later takes effect on the next event, and a null listener drops the
     * event.
     */
    public final class CustomEventListener implements Player.Listener, OnPlayEventListener {
        
        @Override
        public void onStartPlay() {
            if (null != listener) {
                listener.onStartPlay();
            }
        }
        
        @Override
        public void onStopPlay() {
            if (null != listener) {
                listener.onStopPlay();
            }
        }
        
        @Override
        public void onFinishView() {
            if (null != listener) {
                listener.onFinishView();
            }
        }
        
        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (null != listener) {
                listener.onLoadingChanged(isLoading);
            }
        }
        
        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            if (null != listener) {
                listener.onPlaybackParametersChanged(playbackParameters);
            }
        }
        
        @Override
        public void onPlayerError(PlaybackException error) {
            if (null != listener) {
                listener.onPlayerError(error);
            }
        }
        
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (null != listener) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
        
        @Override
        public void onRepeatModeChanged(int repeatMode) {
            if (null != listener) {
                listener.onRepeatModeChanged(repeatMode);
            }
        }
        
        @Override
        public void onPositionDiscontinuity(int reason) {
            if (null != listener) {
                listener.onPositionDiscontinuity(reason);
            }
        }
        
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            if (null != listener) {
                listener.onTimelineChanged(timeline, reason);
            }
        }
    }
    
    /**
     * Created by init. Every other method assumes init ran first, and resume and togglePlay use it
     * with no null check.
     */
    private ExoPlayer player;
    private ProgressiveMediaSource.Factory mediaSourceFactory;
    /**
     * Owned by the caller and kept across pauses and Bundle saves. play and playFromTo take the
     * seek point and flags from it, and onPause writes them back.
     */
    private PlayerState state;
    /**
     * Single dispatch target for all events, so call sites need no null check on the optional
     * listener.
     */
    private final OnPlayEventListener eventListener = new CustomEventListener();
    
    /**
     * Bound to the main looper, so progress checks run on the main thread whichever thread
     * schedules them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one fixed instance so removeCallbacks in cancelProgressCheck can match the pending
     * post; a new lambda on each call would not match and would leave a loop running.
     */
    private final Runnable progressRunnable = this::checkFinishView;
    
    private OnPlayEventListener listener;
    //*** PRIVATE SECTION *****************************************************************************
    // Marks the video as viewed once playback passes 40% of its duration; polls until then.
    private void checkFinishView() {
        // Held as floats so the ratio below is not lost to integer division.
        float current = player.getCurrentPosition();
        float duration = player.getDuration();
        // A non-positive duration, such as before the length is known, skips the check. Example:
        // duration 10000 ms, position 4100 ms gives 41 > 40, so the event fires; 4000 ms gives
        // exactly 40 and does not. The finishViewing test makes onFinishView fire once per state
        // until reset.
        if (0 < duration && !state.isFinishViewing() && current / duration * 100 > 40) {
            state.setFinishViewing(true);
            eventListener.onFinishView();
        }
        // Re-arms every 500 ms until the threshold is crossed; after that the loop ends, and later
        // schedules exit on the first check.
        if (!state.isFinishViewing()) scheduleProgressCheck(500);
    }
    
    private DataSource.Factory createDataSourceFactory(Context context, boolean useCacheDataSource) {
        DefaultDataSourceFactory upstreamFactory =
                new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ALive"));
        // Returns a lambda, so a new cached or plain DataSource is built for each request, while
        // the upstream factory and its user agent are built once.
        return () -> createDataSource(useCacheDataSource, upstreamFactory);
    }
    
    private DataSource createDataSource(boolean useCache, DefaultDataSourceFactory upstreamFactory) {
        return useCache ? createCacheDataSource(upstreamFactory) : upstreamFactory.createDataSource();
    }
    
    private CacheDataSource createCacheDataSource(DataSource.Factory upstreamFactory) {
        // Wraps the upstream source with the shared SimpleCache. FLAG_BLOCK_ON_CACHE makes reads
        // wait while the cache key is locked instead of going upstream.
        return new CacheDataSource(ShortVideoCache.getInstance().getSimpleCache(),
                upstreamFactory.createDataSource(),
                CacheDataSource.FLAG_BLOCK_ON_CACHE);
    }
    
    private void scheduleProgressCheck(long delayMs) {
        // Cancelling first keeps at most one check pending, so repeated play or toggle calls do
        // not stack parallel loops.
        cancelProgressCheck();
        // A zero delay still posts, so the first check runs on a later main-loop turn, not inside
        // the caller.
        if (0 < delayMs) {
            handler.postDelayed(progressRunnable, delayMs);
        } else {
            handler.post(progressRunnable);
        }
    }
    
    private void cancelProgressCheck() {
        handler.removeCallbacks(progressRunnable);
    }
    
    //*** PUBLIC SECTION ******************************************************************************
    public PlayerHolder() { }
    
    /**
     * Must run before any playback method. Builds the player over the progressive source factory,
     * registers this holder as its listener and hides the built-in controller.
     */
    public void init(Context context, PlayerState state,
                     PlayerView playerView, boolean useCacheDataSource) {
        this.state = state;
        mediaSourceFactory = new ProgressiveMediaSource.Factory(createDataSourceFactory(context, useCacheDataSource));
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(this);
        
        playerView.setUseController(false);
        playerView.setPlayer(player);
    }
    
    @Override
    public void onLoadingChanged(boolean isLoading) {
        eventListener.onLoadingChanged(isLoading);
    }
    
    /**
     * Saves the window, position and repeat mode into state and marks it paused. A later play then
     * resumes without re-preparing, but only if the state also has canLoadVideo set. onStopPlay
     * fires even when there is no player.
     */
    public void onPause() {
        if (null != player) {
            if (null != state) {
                state.setWindow(player.getCurrentWindowIndex())
                        .setPosition(player.getCurrentPosition())
                        .setPlayWhenReady(false)
                        .setRepeatMode(player.getRepeatMode())
                        .setIsPaused(true);
            }
            player.setPlayWhenReady(false);
            cancelProgressCheck();
        }
        eventListener.onStopPlay();
    }
    
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        eventListener.onPlaybackParametersChanged(playbackParameters);
    }
    
    @Override
    public void onPlayerError(PlaybackException error) {
        eventListener.onPlayerError(error);
    }
    
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        eventListener.onPlayerStateChanged(playWhenReady, playbackState);
    }
    
    @Override
    public void onRepeatModeChanged(int repeatMode) {
        eventListener.onRepeatModeChanged(repeatMode);
    }
    
    @Override
    public void onPositionDiscontinuity(int reason) {
        eventListener.onPositionDiscontinuity(reason);
    }
    
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        eventListener.onTimelineChanged(timeline, reason);
    }
    
    /**
     * Either resumes the already-prepared media or prepares the url again and applies the saved
     * state. Prepare errors are printed and swallowed. onStartPlay fires in every case, even with
     * no player or an empty url.
     */
    public void play(String url) {
        if (null != player && !TextUtils.isEmpty(url)) {
            // Needs both flags: paused is set by onPause, canLoadVideo from outside. Otherwise the
            // media is rebuilt from the url.
            if (state.isPaused() && state.isCanLoadVideo()) {
                resume();
                state.setIsPaused(false);
            } else {
                try {
                    player.prepare(mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url))));
                    player.setPlayWhenReady(state.playWhenReady());
                    player.setRepeatMode(state.getRepeatMode());
                    // Seeking after prepare restores the saved point; the default state gives
                    // window 0, position 0.
                    player.seekTo(state.getWindow(), state.getPosition());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Starts polling at once. If finishViewing is already set, the first check returns
            // without re-arming.
            scheduleProgressCheck(0);
        }
        eventListener.onStartPlay();
    }
    
    /**
     * playFrom and playTo are fractions of the full length, and the clip plays between them.
     * Errors in reading the metadata are not caught here: they propagate to the caller after the
     * retriever is released.
     */
    public void playFromTo(String url, float playFrom, float playTo) {
        if (null != player && !TextUtils.isEmpty(url)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            long from;
            long to;
            try {
                // Opens the url synchronously on the calling thread, only to read its length.
                retriever.setDataSource(url);
                // duration in microseconds
                float duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
                
                // Example: a 60 s video has METADATA_KEY_DURATION 60000 ms, so duration is
                // 60,000,000 µs. playFrom 0.25 gives 15,000,000 and playTo 0.5 gives 30,000,000,
                // so the clip covers 15 s to 30 s.
                from = (long) (playFrom * duration);
                to = (long) (playTo * duration);
            } finally {
                try {
                    // Released in finally, so the retriever is freed even when the metadata read
                    // fails; errors from release itself are ignored.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            
            try {
                ClippingMediaSource clippingMediaSource = new ClippingMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url))), from, to);
                
                player.prepare(clippingMediaSource);
                player.setPlayWhenReady(state.playWhenReady());
                player.setRepeatMode(state.getRepeatMode());
                // With a clipped source, the saved position counts from the clip start, not from
                // the start of the file.
                player.seekTo(state.getWindow(), state.getPosition());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            scheduleProgressCheck(0);
        }
        eventListener.onStartPlay();
    }
    
    /**
     * Frees the player and stops polling. The field keeps the released player, so init must run
     * again before reuse.
     */
    public void release() {
        if (null != player) {
            player.release();
            cancelProgressCheck();
        }
    }
    
    /**
     * Restores the defaults for the saved point and flags; paused and canLoadVideo keep their
     * values.
     */
    public void resetState() {
        if (null != state) {
            state.reset();
        }
    }
    
    /**
     * No null check; init must have run.
     */
    public void resume() {
        player.setPlayWhenReady(true);
    }
    
    /**
     * Can be swapped at any time; null drops the app-level events.
     */
    public void setPlayerEventListener(OnPlayEventListener listener) {
        this.listener = listener;
    }
    
    public void stop() {
        stop(false);
    }
    
    /**
     * @return true if video is playing, opposite otherwise.
     */
    public boolean togglePlay() {
        // Flips the flag and reads it back. The return value is the new playWhenReady, which is
        // also true while the player is buffering.
        player.setPlayWhenReady(!player.getPlayWhenReady());
        if (player.getPlayWhenReady()) {
            eventListener.onStartPlay();
            scheduleProgressCheck(0);
        } else {
            eventListener.onStopPlay();
            cancelProgressCheck();
        }
        return player.getPlayWhenReady();
    }
    
    /**
     * With reset true, the media items are also cleared after stopping. onStopPlay fires even when
     * there is no player.
     */
    public void stop(boolean reset) {
        if (null != player) {
            player.stop();
            if (reset) player.clearMediaItems();
            cancelProgressCheck();
        }
        eventListener.onStopPlay();
    }
}
