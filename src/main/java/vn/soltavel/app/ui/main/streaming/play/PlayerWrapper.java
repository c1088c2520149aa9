/*
 * Wraps an ASimplePlayer so that stream playback, surface binding and video scaling are driven
 * from one object. Player callbacks go to an EventHandler bound to the main looper, which forwards
 * each one to a handle method and then to the app's EventListener on the UI thread. The
 * SurfaceTexture is kept across TextureView re-attachments so the player's Surface stays valid.
 * Each newly bound surface sends a view-attached op to ReadyOps, whose ready callback plays the
 * stored channel. On a format change or the first frame, video and surface sizes become rotation,
 * scale and translation of the TextureView, chosen by stream type.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;

import vn.soltavel.app.Environment;
import vn.soltavel.app.utils.StringUtils;
import vn.soltavel.core.Player;
import vn.soltavel.core.ASimplePlayer;

public final class PlayerWrapper implements Player, TextureView.SurfaceTextureListener {

    /**
     * Stream type values read by updateTextureMatrixZPlayer: camera streams go to
     * applyRotatedView, and PC and game streams go to applyFittedView.
     */
    public static final int STREAM_TYPE_CAM = 0;
    public static final int STREAM_TYPE_PC = 1;
    public static final int STREAM_TYPE_GAME = 2;

    private ASimplePlayer player;

    /**
     * Texture currently feeding the player's Surface; it is kept across views so a new TextureView
     * can be pointed at it instead of making a new Surface.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Held weakly so the wrapper does not keep a detached view alive; every use reads it again and
     * may get null.
     */
    private WeakReference<TextureView> textureViewRef;
    private EventListener eventListener;
    private EventHandler eventHandler;
    private ReadyOps readyOps;

    private int bottomViewPosition;
    private String channel;
    private int streamType;

    /**
     * Stays -1 until a surface size is known; updateTextureMatrixZPlayer skips scaling while
     * either value is 0 or less.
     */
    private int surfaceWidth = -1;
    private int surfaceHeight = -1;

    /**
     * Set by the first rendered frame and cleared by play, stop and release; setListener uses it
     * to replay onRenderedFirstFrame to a listener that arrives late.
     */
    private boolean firstFrameRendered = false;
    /**
     * Toggled by rotate and read only when scaling runs, so a toggle shows at the next
     * updateTextureMatrixZPlayer.
     */
    private boolean rotated;

    public PlayerWrapper(final ReadyOps readyOps) {
        super();
        // Player callbacks arrive at this handler, which reposts them to the main thread before
        // any view or listener is touched.
        eventHandler = new EventHandler(this);
        player = new ASimplePlayer();
        player.setListener(eventHandler);
        this.readyOps = readyOps;
        // When ReadyOps reports ready, the channel stored by setChannel or play is played.
        readyOps.setReadyListener(PlayerWrapper.this::playPendingChannel);
    }

    /**
     * Scales the view so the shown aspect equals the video's short edge over its long edge, with
     * one axis overflowing the surface so the surface is filled. For example, a 1080x1920 surface
     * (0.5625) and a 640x480 video (0.75) give scaleX = 0.75 / 0.5625 ≈ 1.333, so the view shows
     * as 1440x1920.
     */
    private void applyRotatedView(final int viewWidth, final int viewHeight) {
        final TextureView textureView = textureViewRef.get();
        logDebug("updateView() -> videoWidth:%d, videoHeight:%d, surfaceWidth:%d, surfaceHeight:%d",
                viewWidth, viewHeight, surfaceWidth, surfaceHeight);

        // Repeats the size guard so a zero edge never reaches the ratios below.
        if (viewWidth <= 0 || viewHeight <= 0) {
            logDebug("invalid video view dimensions.");
            return;
        }

        final int videoShortEdge = Math.min(viewWidth, viewHeight);
        final int videoLongEdge = Math.max(viewWidth, viewHeight);

        final float surfaceDAR = ((float) surfaceWidth) / ((float) surfaceHeight);
        final float videoDAR = ((float) videoShortEdge) / ((float) videoLongEdge);
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if (surfaceDAR < videoDAR) {
            scaleX = videoDAR / surfaceDAR;

        } else {
            scaleY = surfaceDAR / videoDAR;
        }
        int rotation = 0;
        // 1 means upright and 2 means rotated. handleOrientationChanged forwards only these two
        // values.
        int orientation = 1;
        if (isRotated()) {
            rotation = 90;
            orientation = 2;
        } else {
            // Clears a translation left by applyFittedView, the only place that sets one.
            if (textureView.getTranslationY() != 0) {
                textureView.setTranslationY(0);
            }
        }
        textureView.setRotation(rotation);
        textureView.setScaleX(scaleX);
        textureView.setScaleY(scaleY);

        // Orientation goes through the handler, so listeners get it as a queued message after the
        // view has been updated.
        if (eventHandler != null) {
            eventHandler.sendOrientation(orientation);
        }
    }

    /**
     * Fits the whole video inside the surface with its aspect kept, rotated 90 degrees when the
     * rotated flag is set. Unrotated landscape video is lifted towards the top.
     */
    private void applyFittedView(final int viewWidth, final int viewHeight) {
        final TextureView textureView = textureViewRef.get();
        logDebug("updateView() -> video size:%dx%d, surface size:%dx%d", viewWidth, viewHeight,
                surfaceWidth, surfaceHeight);

        if (viewWidth <= 0 || viewHeight <= 0) {
            logDebug("invalid video view dimensions.");
            return;
        }

        if (textureView == null) {
            logDebug("textureView is null");
            return;
        }

        // Default value
        int rotation = 0;
        int orientation = 1;

        // Resize view
        float targetWidth;
        float targetHeight;

        // Video aspect ratio; for example, 1920x1080 gives 1.778.
        final float vr = (viewWidth * 1.0f) / viewHeight;
        // When rotated, the view's width runs along the surface height. So the target height
        // starts at the surface width and the target width is capped by the surface height. For
        // example, a 1080x1920 surface and a 1920x1080 video give a 1920x1080 target.
        if (isRotated()) { // Rotated 90 degree
            rotation = 90;
            orientation = 2;
            targetHeight = surfaceWidth * 1.0f;
            targetWidth = targetHeight * vr;
            if (targetWidth > surfaceHeight) {
                targetHeight = targetHeight * surfaceHeight / targetWidth;
                targetWidth = surfaceHeight * 1.0f;
            }
        } else {
            // Full width first, then height capped; for example, a 1080x1920 surface and a
            // 1920x1080 video give a 1080x607.5 target.
            targetWidth = surfaceWidth * 1.0f;
            targetHeight = targetWidth / vr;
            if (targetHeight > surfaceHeight) {
                targetWidth = surfaceHeight * vr;
                targetHeight = surfaceHeight * 1.0f;
            }
            // Move video to the top only if the width is greater than the height
            float ty = (surfaceHeight / 2 - targetHeight / 2.0f - bottomViewPosition) * 1.0f;
            float transY = (viewWidth > viewHeight && ty > 0) ? (ty * -1.0f) : 0.0f;
            textureView.setTranslationY(transY);
        }
        textureView.setRotation(rotation);
        // Scales are fractions of the surface size because the view stretches frames to its own
        // size; for example, 1080/1080 = 1 and 607.5/1920 ≈ 0.316.
        float scaleX = targetWidth / surfaceWidth;
        float scaleY = targetHeight / surfaceHeight;
        textureView.setScaleX(scaleX);
        textureView.setScaleY(scaleY);

        if (eventHandler != null) {
            eventHandler.sendOrientation(orientation);
        }
    }

    /**
     * Runs on the ReadyOps ready callback; a null or empty channel means nothing has been
     * requested, so nothing plays.
     */
    private void playPendingChannel() {
        logDebug("onOpReady, play(), channel = %s, ts = %d", channel, System.currentTimeMillis());
        if (!TextUtils.isEmpty(channel)) {
            play(channel);
        }
    }

    private void sendViewAttachedOp() {
        onOpReady(GlobalPlayerController.PlayerCountdownOps.Companion.getOpEventViewAttached());
    }

    private void setSurfaceSize(int surfaceWidth, int surfaceHeight) {
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
    }

    private void applyVideoScale(final int videoWidth, final int videoHeight) {
        runWhenSurfaceReady(() -> applyRotatedView(videoWidth, videoHeight));
    }

    private void applyOtherScale(final int videoWidth, final int videoHeight) {
        runWhenSurfaceReady(() -> applyFittedView(videoWidth, videoHeight));
    }

    /**
     * Runs the scaling at once if a TextureView is still attached, otherwise drops it. Nothing is
     * queued, so a later format change or first frame must apply it again.
     */
    private void runWhenSurfaceReady(Runnable runnable) {
        TextureView textureView = textureViewRef == null ? null : textureViewRef.get();

        if (textureView != null) {
            runnable.run();

        }
    }

    /**
     * isLoggable returns false, so nothing is logged and the format string is never built.
     */
    private static void logDebug(final String format, final Object... args) {
        if (isLoggable()) {
            Log.d("PlayerWrapper", String.format(format, args));
        }
    }

    /**
     * The buffer is the same array the player passed to onAudioData, delivered later on the main
     * thread.
     */
    private void handleAudioData(final byte[] buffer) {
        if (eventListener != null) {
            eventListener.onAudioData(buffer);
        }
    }

    private void handleEndOfStream2() {
        logDebug("*** handleEndOfStream() ***");
        if (eventListener != null) {
            eventListener.onEndOfStream();
        }
    }

    /**
     * Reapplies scaling for the new video size before telling the listener, so the listener sees
     * the view already resized.
     */
    private void handleFormatChanged() {
        logDebug("*** handleRenderedFirstFrame() ***");
        if (player != null) {
            updateTextureMatrixZPlayer(player.getVideoWidth(), player.getVideoHeight());
            if (eventListener != null) {
                eventListener.onFormatChanged();
            }
        }
    }

    private void handleReceiveInvite() {
        logDebug("*** handleInvitation() ***");
        if (eventListener != null) {
            eventListener.onReceiveInvite();
        }
    }

    private void handleKeyFrame() {
        logDebug("*** handleOnKeyFrame() ***");
        if (eventListener != null) {
            eventListener.onKeyFrame();
        }
    }

    private void handleOrientationChanged(final int orientation) {
        logDebug("*** handleOrientationChanged() ***");
        // Values other than 1 and 2 are dropped here and never reach the listener.
        if (2 == orientation || 1 == orientation) {
            if (eventListener != null) {
                eventListener.onOrientationChanged(orientation);
            }
        }
    }

    private void handleRemoteClose2() {
        logDebug("*** handleRemoteClose() ***");
        if (eventListener != null) {
            eventListener.onRemoteClose();
        }
    }

    private void handleRenderedFirstFrame2() {
        logDebug("*** handleRenderedFirstFrame() ***");
        // Set before scaling and before the listener call, even when the player is null, so
        // setListener can replay the event.
        firstFrameRendered = true;
        // Update TextureView
        if (player != null) {
            updateTextureMatrixZPlayer(player.getVideoWidth(), player.getVideoHeight());
            if (eventListener != null) {
                eventListener.onRenderedFirstFrame();
            }
        }
    }

    private void handlePlayerError() {
        logDebug("*** handlerPlayerError() ***");
        if (eventListener != null) {
            eventListener.onPlayerError();
        }
    }

    private boolean isRotated() {
        return rotated;
    }

    public void attachTextureView(TextureView textureView) {
        textureViewRef = new WeakReference<>(textureView);
        // A null view only zeroes the recorded size; the held texture and the player's surface are
        // left as they are.
        if (textureView == null) {
            logDebug("*** attachTextureView() -> mTextureView: null");
            setSurfaceSize(0, 0);
            return;
        }
        // Registering first means a texture created later still reaches onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
        // With no texture held yet, the view's texture is adopted if it already exists; otherwise
        // binding waits for onSurfaceTextureAvailable.
        if (surfaceTexture == null) {
            SurfaceTexture surfaceText = null;
            if (textureView.isAvailable()) {
                surfaceText = textureView.getSurfaceTexture();
            }
            if (surfaceText == null) {
                setSurfaceSize(0, 0);

            } else {
                surfaceTexture = surfaceText;
                // The player draws into a Surface over this texture; the view-attached op follows
                // so ReadyOps can treat the view as ready.
                player.setSurface(new Surface(surfaceTexture));
                // Send view attached op event
                sendViewAttachedOp();
                setSurfaceSize(textureView.getWidth(), textureView.getHeight());
            }
        } else {
            // A texture from an earlier view is held, so it is installed into this view and the
            // player's existing Surface keeps drawing here. If this view is not available yet,
            // onSurfaceTextureAvailable does the swap.
            if (textureView.isAvailable()) {
                setSurfaceSize(textureView.getWidth(), textureView.getHeight());
                SurfaceTexture surfaceText = textureView.getSurfaceTexture();
                if (surfaceText != surfaceTexture) {
                    textureView.setSurfaceTexture(surfaceTexture);
                }
            }
        }
        logDebug("*** attachTextureView finishes ***");
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public int getVideoHeight() {
        // -1 means there is no player, as after release.
        return player != null ? player.getVideoHeight() : -1;
    }

    @Override
    public int getVideoWidth() {
        return player != null ? player.getVideoWidth() : -1;
    }

    @Override
    public void init(final String ip, final int port, final String session) {
        if (player != null) {
            player.init(ip, port, session);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Forwards to ReadyOps, which decides when to call the ready listener.
     */
    public void onOpReady(final OpEvent op) {
        if (readyOps != null) {
            readyOps.op(op);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        logDebug("*** onSurfaceTextureAvailable() -> width: %d, height: %d ***", width, height);
        TextureView textureView = textureViewRef.get();
        // The view has made a texture other than the held one, so the held one is put back and the
        // new size kept. It returns without a new Surface or op, because the player already draws
        // into the held texture.
        if (textureView != null && surfaceTexture != null) {
            if (textureView.isAvailable()) {
                if (textureView.getSurfaceTexture() != surfaceTexture) {
                    logDebug("*** onSurfaceTextureAvailable() -> setSurfaceTexture.setSurfaceTexture()");
                    setSurfaceSize(width, height);
                    textureView.setSurfaceTexture(surfaceTexture);
                    return;
                }
            }
        }
        // First texture for this wrapper: it is adopted, bound to the player, and the
        // view-attached op is sent.
        surfaceTexture = surface;
        surfaceWidth = width;
        surfaceHeight = height;

        if (player != null) {
            // setSurface
            player.setSurface(new Surface(surfaceTexture));
        }
        sendViewAttachedOp();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        logDebug("--> Surface Destroyed");
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        logDebug("*** onSurfaceTextureSizeChanged() -> width: %d, height: %d ***", width, height);
        // Only records the size; scaling is not reapplied until the next format change or first
        // frame.
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) { }

    @Override
    public void play(String channel) {
        logDebug("play(), channel = %s", channel);
        if (player == null || channel == null) {
            return;
        }
        // Cleared so a listener attached during the new stream does not get a first-frame replay
        // from the old one.
        firstFrameRendered = false;

        final String url = StringUtils.format("%s%s", Environment.current().getStreamPrefix(), channel);
        player.play(url);
        this.channel = channel;
    }

    @Override
    public void release() {
        setListener(null);
        readyOps.setReadyListener(null);
        firstFrameRendered = false;
        final TextureView heldView = textureViewRef == null ? null : textureViewRef.get();
        // A texture still installed in the attached view is left to that view. The field is
        // cleared next, so onSurfaceTextureDestroyed then returns true and the view releases it;
        // any other held texture is released here.
        if (surfaceTexture != null && (heldView == null || heldView.getSurfaceTexture() != surfaceTexture)) {
            surfaceTexture.release();
        }
        surfaceTexture = null;
        final Player p = player;
        if (p != null) {
            // The field is cleared first so wrapper methods called during or after teardown see no
            // player and return early.
            player = null;
            // The nested finally blocks make stop, release and setListener(null) each run even if
            // an earlier one throws.
            try {
                p.stop();

            } catch (final Exception ex) {
                ex.printStackTrace();

            } finally {
                try {
                    p.release();

                } catch (final Exception ex) {
                    ex.printStackTrace();

                } finally {
                    p.setListener(null);
                }
            }
        }
    }

    /**
     * Flips only for portrait = true with a live player, so two calls with true return to upright
     * and false changes nothing. The view changes at the next scaling pass.
     */
    public void rotate(boolean portrait) {
        if (player != null && portrait) {
            rotated = !rotated;
        }
    }

    /**
     * Used as the top offset in applyFittedView's translation; returns the value just stored.
     */
    public int setBottomViewPosition(final int position) {
        return (this.bottomViewPosition = position);
    }

    public void setChannel(String channel) {
        logDebug("setChannel() = %s", channel);
        this.channel = channel;
    }

    @Override
    public void setListener(EventListener eventListener) {
        this.eventListener = eventListener;

        // Replays the first-frame event at once to a listener set after rendering began.
        if (firstFrameRendered && eventListener != null) {
            eventListener.onRenderedFirstFrame();
        }
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    @Override
    public void stop() {
        firstFrameRendered = false;
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Entry point for scaling; it does nothing until video and surface sizes are all positive (the
     * surface starts at -1). Stream types other than the three constants do nothing, and
     * streamType defaults to 0, camera.
     */
    public void updateTextureMatrixZPlayer(final int videoWidth, final int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            logDebug("updateTextureMatrixZPlayer() -> invalid dimensions");
            return;
        }

        switch (streamType) {
        case STREAM_TYPE_CAM:
            applyVideoScale(videoWidth, videoHeight);
            break;
        case STREAM_TYPE_PC:
        case STREAM_TYPE_GAME:
            applyOtherScale(videoWidth, videoHeight);
            break;
        }
    }

    private static boolean isLoggable() {
        return false;
    }

    public void enterBackground() {
        // Not implemented
    }

    /**
     * Main-looper handler acting as the player's listener: each callback becomes a message, so
     * handle methods run on the main thread. The wrapper is held weakly, so queued messages do not
     * keep it alive and are dropped once it is collected.
     */
    private static final class EventHandler extends Handler implements EventListener {
        private static final int MSG_RENDERED_FIRST_FRAME = 1;
        private static final int MSG_END_OF_STREAM = 2;
        private static final int MSG_FORMAT_CHANGED = 3;
        private static final int MSG_PLAYER_ERROR = 4;
        private static final int MSG_ORIENTATION_CHANGED = 5;
        private static final int MSG_KEY_FRAME = 6;
        private static final int MSG_RECEIVE_INVITE = 7;
        private static final int MSG_REMOTE_CLOSE = 8;
        private static final int MSG_AUDIO_DATA = 9;

        private final WeakReference<PlayerWrapper> wrapperRef;

        public EventHandler(PlayerWrapper playerWrapper) {
            super(Looper.getMainLooper());
            wrapperRef = new WeakReference<>(playerWrapper);
        }

        private void sendAudioData(byte[] buffer) {
            sendMessage(obtainMessage(MSG_AUDIO_DATA, buffer));
        }

        private void sendEndOfStream() {
            sendEmptyMessage(MSG_END_OF_STREAM);
        }

        private void sendFormatChanged() {
            sendEmptyMessage(MSG_FORMAT_CHANGED);
        }

        private void sendKeyFrame() {
            sendMessage(obtainMessage(MSG_KEY_FRAME));
        }

        /**
         * Orientation travels in arg1; this path carries both player-reported orientation and the
         * value computed by the apply methods.
         */
        private void sendOrientation(int orientation) {
            Message msg = obtainMessage(MSG_ORIENTATION_CHANGED);
            msg.arg1 = orientation;
            sendMessage(msg);
        }

        private void sendPlayerError() {
            sendEmptyMessage(MSG_PLAYER_ERROR);
        }

        private void sendReceiveInvite() {
            sendMessage(obtainMessage(MSG_RECEIVE_INVITE));
        }

        private void sendRemoteClose() {
            sendMessage(obtainMessage(MSG_REMOTE_CLOSE));
        }

        private void sendRenderedFirstFrame() {
            sendEmptyMessage(MSG_RENDERED_FIRST_FRAME);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayerWrapper playerWrapper = wrapperRef.get();
            if (playerWrapper == null) {
                logDebug("*** playerWrapper is null ***");
                return;
            }

            switch (msg.what) {
            case MSG_RENDERED_FIRST_FRAME:
                playerWrapper.handleRenderedFirstFrame2();
                break;

            case MSG_END_OF_STREAM:
                playerWrapper.handleEndOfStream2();
                break;

            case MSG_FORMAT_CHANGED:
                playerWrapper.handleFormatChanged();
                break;

            case MSG_PLAYER_ERROR:
                playerWrapper.handlePlayerError();
                break;

            case MSG_ORIENTATION_CHANGED:
                playerWrapper.handleOrientationChanged(msg.arg1);
                break;

            case MSG_KEY_FRAME:
                playerWrapper.handleKeyFrame();
                break;

            case MSG_RECEIVE_INVITE:
                playerWrapper.handleReceiveInvite();
                break;

            case MSG_REMOTE_CLOSE:
                playerWrapper.handleRemoteClose2();
                break;

            case MSG_AUDIO_DATA:
                playerWrapper.handleAudioData((byte[]) msg.obj);
                break;
            }
        }

        @Override
        public void onAudioData(byte[] buffer) {
            sendAudioData(buffer);
        }

        @Override
        public void onEndOfStream() {
            sendEndOfStream();
        }

        @Override
        public void onFormatChanged() {
            sendFormatChanged();
        }

        @Override
        public void onKeyFrame() {
            sendKeyFrame();
        }

        @Override
        public void onOrientationChanged(int orientation) {
            sendOrientation(orientation);
        }

        @Override
        public void onPlayerError() {
            sendPlayerError();
        }

        @Override
        public void onReceiveInvite() {
            sendReceiveInvite();
        }

        @Override
        public void onRemoteClose() {
            sendRemoteClose();
        }

        @Override
        public void onRenderedFirstFrame() {
            sendRenderedFirstFrame();
        }

        /**
         * Not turned into a message, so destruction is never forwarded to the wrapper.
         */
        @Override
        public void onDestroyed() {

        }
    }

    /**
     * Pairs an event object with a name; passed through onOpReady to ReadyOps.op.
     */
    public static final class OpEvent {
        private Object event;
        private String eventName;

        public OpEvent(Object event, String eventName) {
            this.event = event;
            this.eventName = eventName;
        }

        public Object getEvent() {
            return this.event;
        }

        public String getEventName() {
            return this.eventName;
        }
    }

    /**
     * Gate for starting playback: it receives op events such as view attached and calls the
     * registered OnReadyListener, which is playPendingChannel until release clears it.
     */
    public interface ReadyOps {
        interface OnReadyListener {
            void onReady();
        }
        void op(OpEvent event);
        void setReadyListener(OnReadyListener l);
    }
}
