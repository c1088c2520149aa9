/*
 * Adapts the video encoder's bitrate from per-frame stream feedback and tracks the frame rate
 * between key frames, through one shared instance. A caller calls reset with the starting bitrate
 * and encoder, then calls onFrame for each sent frame; only key frames do any work beyond
 * counting. On each key frame, a rise in the cumulative drop counter lowers the bitrate by
 * decStep, while smoothFactor drop-free key frames in a row raise it by incStep, both kept within
 * minBps and maxBps. Bitrate changes, slow links, drops and a missing UDP reply go to the
 * listener, which is held weakly, so the caller must keep its own reference.
 */
package vn.soltavel.streamer2;

import java.lang.ref.WeakReference;

import vn.soltavel.streamer2.internal.CollectorWrapper;
import vn.soltavel.streamer2.internal.VideoEncoder;

public enum AMonitor {
    I;

    private WeakReference<Listener> listener = new WeakReference<>(null);
    private WeakReference<VideoEncoder> encoder = new WeakReference<>(null);

    private int maxBps  = 1200000;
    private int minBps  = 500000;
    private int incStep = 50000;
    private int decStep = 100000;
    private int smoothFactor = 10;

    private int currentBps = 1000000;
    private int okCount;
    private int keyCount;
    private long startTime;

    private boolean udpPushOk;
    private long lastDropStat;

    private int frameCount = 0;
    private long currentFps = 0;
    private long maxFps;
    private long minFps;
    private long lastKeyFramePts;

    private void onKeyFrameDrop() {
        okCount = 0;

        // The rate only falls while the result stays at or above minBps, and never on the first
        // two key frames after reset. Example with defaults: 600000 drops to 500000, while 550000
        // is left alone and reports a slow connection instead, unless minBps equals maxBps.
        if (currentBps >= minBps + decStep && keyCount > 2) {
            currentBps -= decStep;
            VideoEncoder encoder = this.encoder.get();
            // currentBps changes even when the encoder is gone or refuses the new rate; the
            // listener hears only of changes the encoder accepted.
            if (encoder != null && encoder.setBitrate(currentBps)) {
                Listener listener = this.listener.get();
                if (listener != null) {
                    listener.onBpsChange(currentBps);
                }
            }
        } else if (currentBps < minBps + decStep) {
            if (minBps != maxBps) {
                Listener listener = this.listener.get();
                if (listener != null) {
                    listener.onConnectionSlow();
                }
            }
        }
    }

    private void onKeyFrameOk() {
        // okCount counts clean key frames since the last drop or raise, so any drop restarts the
        // run of smoothFactor.
        if (++okCount == smoothFactor) {
            okCount = 0;

            // Example with defaults: ten clean key frames take 1000000 to 1050000; 1150000 still
            // rises to exactly 1200000, and at 1200000 nothing changes.
            if (currentBps <= maxBps - incStep) {
                currentBps += incStep;
                VideoEncoder encoder = this.encoder.get();
                if (encoder != null && encoder.setBitrate(currentBps)) {
                    Listener listener = this.listener.get();
                    if (listener != null) {
                        listener.onBpsChange(currentBps);
                    }
                }
            }
        }
    }

    private void onKeyFrameRtt(long rtt) {
        if (rtt >= 0) {
            udpPushOk = true;
        }

        // udpPushOk stays true from the first non-negative rtt until reset; otherwise every key
        // frame more than 3 seconds after reset fires onUdpPushError again.
        if (!udpPushOk && System.currentTimeMillis() - startTime > 3000) {
            Listener listener = this.listener.get();
            if (listener != null) {
                listener.onUdpPushError();
            }
        }
    }

    public int getFps() {
        return (int) currentFps;
    }

    public int getMaxFps() {
        return (int) maxFps;
    }

    /**
     * After reset and before any reading above 1, minFps holds Long.MAX_VALUE, which this int cast
     * turns into -1.
     */
    public int getMinFps() {
        return (int) minFps;
    }

    public void onFrame(boolean isKeyFrame, long rtt, long dropStat, long pts) {
        ++frameCount;
        if (!isKeyFrame) {
            return;
        }

        // frameCount counts the frames since the last key frame, this one included, plus the 1 it
        // restarted from; with pts in microseconds, 30 frames over a 1000000 gap give 30. Equal
        // pts keep the old value rather than divide by zero.
        currentFps = pts != lastKeyFramePts ? 1000000 * frameCount / (pts - lastKeyFramePts) : currentFps;
        if (currentFps > maxFps) {
            maxFps = currentFps;
        }
        if (currentFps < minFps && currentFps > 1) {
            minFps = currentFps;
        }
        frameCount = 1;
        lastKeyFramePts = pts;

        keyCount++;

        onKeyFrameRtt(rtt); // udp timeout check
        // dropStat is cumulative, so only the rise since the previous key frame is reported; a
        // value below the previous one counts as a clean key frame and becomes the new baseline.
        if (dropStat - lastDropStat > 0) {
            Listener listener = this.listener.get();
            if (listener != null) {
                listener.onDrop(dropStat - lastDropStat);
            }
        }

        if (dropStat > lastDropStat) {
            onKeyFrameDrop();
        } else {
            onKeyFrameOk();
        }

        lastDropStat = dropStat;
    }

    /**
     * Starts a stream session: holds the encoder weakly, clears the counters, the UDP flag and the
     * fps range, and opens the 3 second UDP window.
     */
    public void reset(int currentBps, VideoEncoder encoder) {
        this.encoder = new WeakReference<>(encoder);
        this.currentBps = currentBps;
        okCount = 0;
        keyCount = 0;
        startTime = System.currentTimeMillis();

        udpPushOk = false;
        lastDropStat = 0;
        frameCount = 0;
        currentFps = 0;
        maxFps = 0;
        minFps = Long.MAX_VALUE;
    }

    public void setDecStep(int decStep) {
        this.decStep = decStep;
    }

    public void setIncStep(int incStep) {
        this.incStep = incStep;
    }

    public void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setMaxBps(int maxBps) {
        this.maxBps = maxBps;
    }

    public void setMinBps(int minBps) {
        this.minBps = minBps;
    }

    public void setSmoothFactor(int smoothFactor) {
        this.smoothFactor = smoothFactor;
    }

    /**
     * Only forwards the flag to the collector singleton.
     */
    public void useNewProtocol(boolean enable) {
        CollectorWrapper.I.setNewProtocol(enable);
    }

    public interface Listener {
        void onBpsChange(int currentBps);
        void onConnectionSlow();
        void onDrop(long dropCount);
        void onUdpPushError();
    }
}
