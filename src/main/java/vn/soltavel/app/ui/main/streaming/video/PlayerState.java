/*
 * Holds the point to resume playback from (window and position) and the playback flags that
 * PlayerHolder reads and writes. It can copy another instance, reset to defaults, and save to or
 * restore from a Bundle. Those four operations cover window, position, playWhenReady, repeatMode
 * and finishViewing only; canLoadVideo and paused change only through their setters. The setters
 * PlayerHolder.onPause uses return this, so the calls can be chained.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.os.Bundle;

import com.google.android.exoplayer2.Player;

public final class PlayerState {
    
    private int window;
    private long position;
    private boolean playWhenReady;
    private int repeatMode;
    /**
     * Set from outside. PlayerHolder.play resumes instead of re-preparing only when this and
     * paused are both true.
     */
    private boolean canLoadVideo = false;
    private boolean paused = false;
    private boolean finishViewing = false;
    
    public PlayerState() {
        // Defaults: start of the first window, autoplay, repeat the single item so it loops, not
        // yet viewed.
        this(0, 0, true, Player.REPEAT_MODE_ONE, false);
    }
    
    public PlayerState(int window, long position, boolean playWhenReady, int repeatMode, boolean finishViewing) {
        this.window = window;
        this.position = position;
        this.playWhenReady = playWhenReady;
        this.repeatMode = repeatMode;
        this.finishViewing = finishViewing;
    }
    
    //*** PUBLIC SECTION ******************************************************************************
    public void from(PlayerState state) {
        // A null source is ignored; canLoadVideo and paused are never copied.
        if (null != state) {
            this.window = state.getWindow();
            this.position = state.getPosition();
            this.playWhenReady = state.playWhenReady();
            this.repeatMode = state.getRepeatMode();
            this.finishViewing = state.isFinishViewing();
        }
    }
    
    public long getPosition() {
        return position;
    }
    
    public int getRepeatMode() {
        return repeatMode;
    }
    
    public int getWindow() {
        return window;
    }
    
    public boolean isCanLoadVideo() {
        return canLoadVideo;
    }
    
    public boolean isFinishViewing() {
        return finishViewing;
    }
    
    public boolean isPaused() {
        return paused;
    }
    
    public boolean isPlayWhenReady() {
        return playWhenReady;
    }
    
    public boolean playWhenReady() {
        return playWhenReady;
    }
    
    /**
     * Same values as the no-argument constructor; paused and canLoadVideo are left unchanged.
     */
    public void reset() {
        window = 0;
        position = 0;
        playWhenReady = true;
        repeatMode = Player.REPEAT_MODE_ONE;
        finishViewing = false;
    }
    
    /**
     * Missing keys fall back to the constructor defaults, so an empty Bundle gives the default
     * state. The keys must match the ones save writes.
     */
    public void restore(Bundle bundle) {
        if (null != bundle) {
            window = bundle.getInt("window", 0);
            position = bundle.getLong("position", 0L);
            playWhenReady = bundle.getBoolean("playWhenReady", true);
            repeatMode = bundle.getInt("repeatMode", Player.REPEAT_MODE_ONE);
            finishViewing = bundle.getBoolean("finishViewing", false);
        }
    }
    
    /**
     * Keys must stay in step with restore, or restored values silently fall back to the defaults.
     */
    public void save(Bundle bundle) {
        if (null != bundle) {
            bundle.putInt("window", window);
            bundle.putLong("position", position);
            bundle.putBoolean("playWhenReady", playWhenReady);
            bundle.putInt("repeatMode", repeatMode);
            bundle.putBoolean("finishViewing", finishViewing);
        }
    }
    
    public void setCanLoadVideo(boolean canLoadVideo) {
        this.canLoadVideo = canLoadVideo;
    }
    
    public void setFinishViewing(boolean finishViewing) {
        this.finishViewing = finishViewing;
    }
    
    /**
     * Returns this so calls can be chained, as in PlayerHolder.onPause.
     */
    public PlayerState setIsPaused(boolean isPaused) {
        this.paused = isPaused;
        return this;
    }
    
    public PlayerState setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        return this;
    }
    
    public PlayerState setPosition(long position) {
        this.position = position;
        return this;
    }
    
    public PlayerState setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }
    
    public PlayerState setWindow(int window) {
        this.window = window;
        return this;
    }
}
