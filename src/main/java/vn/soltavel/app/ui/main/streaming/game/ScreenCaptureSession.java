/*
 * Runs one screen-capture stream. The constructor takes the profile and stream address from
 * GameStreamingParams. startRecording builds a ScreenStreamer, sizes its encoder from the real
 * display metrics, initializes AMediaCore from the address and starts streaming, and stopRecording
 * ends the stream. A running flag ties the two together, so stop and destroy act only after a
 * successful start, and the optional listener hears about start and stop.
 */
package vn.soltavel.app.ui.main.streaming.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import vn.soltavel.app.data.model.H264Profile;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.ScreenCaptureHelper;
import vn.soltavel.core.AMediaCore;
import vn.soltavel.streamer2.ScreenStreamer;

/**
 * Screen capture session that streams through {@link ScreenStreamer} in the <b>streamer2</b>
 * package.
 */
public class ScreenCaptureSession {
    private static final Logger logger = Logger.getLogger(ScreenCaptureSession.class, false);

    private final Context context;

    private DisplayMetrics displayMetrics;
    private Listener listener;
    private H264Profile h264Profile;

    private boolean running;

    private ScreenStreamer streamer;
    private String streamUrl;
    private WindowManager windowManager;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScreenCaptureSession(Context context, GameStreamingParams param) {
        this.context = context;
        h264Profile = param.getH264Profile();
        streamUrl = param.getStreamUrl();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
    }

    /**
     * Picks a codec size with one side fixed at 544 in portrait or 960 in landscape and the other
     * side taken from the display ratio, then rounds both down to a multiple of 16. A 1080x1920
     * portrait display has ratio 0.5625, at most 0.57, so it gets 544x960. A 1080x1800 display has
     * ratio 0.6, giving 544/0.6 = 906, rounded down to 896. A 1920x1080 landscape display gives
     * 960/1.78 = 540, rounded down to 528.
     */
    private void configureEncoder() {
        updateDisplayMetrics();
        int codecWidth, codecHeight;
        final float displayRatio = displayMetrics.widthPixels * 1.f / displayMetrics.heightPixels;
        if (isPortrait()) {
            if (displayRatio > 1.0F) {
                // 544 x (ratio*544)
                codecWidth = 544;
                codecHeight = (int) (codecWidth * displayRatio);
            } else if (displayRatio <= 0.57) {
                // 544 x 960
                codecWidth = 544;
                codecHeight = 960;
            } else {
                // 544 x (544/ratio)
                codecWidth = 544;
                codecHeight = (int) (codecWidth / displayRatio);
            }
        } else {
            if (displayRatio > 1.0F) {
                // 960 x (960/ratio)
                codecWidth = 960;
                codecHeight = (int) (codecWidth / displayRatio);
            } else if (displayRatio <= 0.57) {
                // 960 x 544
                codecWidth = 960;
                codecHeight = 544;
            } else {
                // 960 x (ratio*960)
                codecWidth = 960;
                codecHeight = (int) (codecWidth * displayRatio);
            }
        }

        // must be a multiple of 16
        int remainder = codecHeight % 16;
        if (remainder != 0) {
            codecHeight -= remainder;
        }
        remainder = codecWidth % 16;
        if (remainder != 0) {
            codecWidth -= remainder;
        }
        // Bitrate and frame rate come from the profile's game values, and density comes from the
        // display.
        streamer.withVideoOutput(codecWidth, codecHeight, h264Profile.getGameBitrate(), 1);
        streamer.withDensity(displayMetrics.densityDpi);
        streamer.withFrameRate(h264Profile.getGameFPS(), 5);
    }

    private static void logDebug(String msg, Object... params) {
        logger.d(msg, params);
    }

    /**
     * A square display counts as landscape.
     */
    private boolean isPortrait() {
        return displayMetrics.widthPixels < displayMetrics.heightPixels;
    }

    private void updateDisplayMetrics() {
        // Real metrics give the full display size without subtracting system decorations, so the
        // encoder covers the whole screen.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
    }

    /**
     * Stops only a running session; otherwise it does nothing.
     */
    public void destroy() {
        if (running) {
            logDebug("*** Destroyed while running ***");
            stopRecording();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The streamer must exist before configureEncoder, which writes its settings. The stream id is
     * the address path with every slash removed, so a path of /a/b becomes ab. Host, port and id
     * go to AMediaCore before streaming starts. running becomes true only after startStreaming and
     * the start callback return, so if either throws, later stop calls do nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startRecording() {
        logDebug("*** startRecording(): BEGIN ***");
        streamer = new ScreenStreamer(context,
                ScreenCaptureHelper.getResultCode(),
                ScreenCaptureHelper.getData());
        // Setup encoder
        configureEncoder();

        // Setup mediacore
        Uri uri = Uri.parse(streamUrl);
        String streamId = uri.getPath();
        // Remove all slashes
        streamId = streamId.replaceAll("/", "");
        AMediaCore.init(uri.getHost(), uri.getPort(), streamId);

        // Start streaming
        streamer.startStreaming(streamId);
        if (listener != null) {
            listener.onSessionStart();
        }
        running = true;
        logDebug("*** startRecording(): END ***");
    }

    public void stopRecording() {
        logDebug("*** Stopping screen recording ***");
        // running is cleared before the streamer is stopped, so a repeated call, or destroy after
        // a failed stop, does not try to stop it again.
        if (!running) {
            logDebug("*** stopRecording() -> Not running ***");
        } else {
            running = false;
            // If stopStreaming fails, the listener still gets onSessionStop, any runtime error
            // from the listener is swallowed, and the streamer's own failure is rethrown.
            try {
                streamer.stopStreaming();
            } catch (Throwable t) {
                // still notify the listener, but keep the original failure
                try {
                    if (listener != null) {
                        listener.onSessionStop();
                    }
                } catch (RuntimeException ignored) {
                }
                throw t;
            }
            if (listener != null) {
                listener.onSessionStop();
            }
        }
    }

    public interface Listener {
        void onSessionStart();

        void onSessionStop();
    }
}
