/*
 * Bridges Java to the native library "core": the object holds a native pointer that every method
 * passes to a static native function. Media arrives from native threads through
 * MediaCallback.onCallBack, which routes each event by its type tag in handleMediaData to the
 * current MediaDataListener. Config payloads are copied into Java byte arrays, while frames are
 * passed on as handles for later getSample and releaseBuffer calls. release detaches the callback
 * and frees the native object once.
 */
package vn.soltavel.player;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Gateway to core's native library
 */
@SuppressWarnings("unused")
class APlayer {

    private static final String TAG = "APlayer";

    /**
     * Type tags sent by the native side through onCallBack; INVITE_TAG and unknown values are
     * ignored.
     */
    private static final int EOS_TAG = 0x10;
    private static final int INVITE_TAG = 0x11;
    private static final int VIDEO_CONFIG = 0x03;
    private static final int AUDIO_CONFIG = 0x04;
    private static final int VIDEO_KEY_TAG = 0x05;
    private static final int AUDIO_TAG = 0x08;
    private static final int VIDEO_TAG = 0x09;

    /**
     * pointer to native object.
     */
    private long mNativePlayer = 0;

    private MediaDataListener mMediaDataListener;

    /**
     * The callback is registered right after creation, so native code can deliver media as soon as
     * the player exists.
     */
    APlayer() {
        mNativePlayer = nativeCreate();
        //pass this to native callback.
        nativeSetCallBack(mNativePlayer, new MediaCallback(this));
    }

    /**
     * The listener is read once into a local, so a concurrent setMediaDataListener call cannot
     * change it mid-dispatch; with no listener the event is dropped.
     */
    private void handleMediaData(int type, long handle, int length) {
        MediaDataListener listener = mMediaDataListener;
        if (listener == null) return;

        switch (type) {
            case AUDIO_CONFIG:
                // Config payloads are copied out through toByteArray, while frame handles are
                // passed through uncopied.
                listener.onAudioConfigure(toByteArray(handle, length));
                return;
            case VIDEO_CONFIG:
                listener.onVideoConfigure(toByteArray(handle, length));
                break;
            // Falls through to VIDEO_TAG, so both tags reach onVideoFrame.
            case VIDEO_KEY_TAG: // key frames are handled like other video frames
            case VIDEO_TAG:
                listener.onVideoFrame(handle);
                break;
            case AUDIO_TAG:
                listener.onAudioFrame(handle);
                break;
            case EOS_TAG:
                listener.onEndOfStream();
                break;
            case INVITE_TAG:
            default:
                break;
        }
    }

    private byte[] toByteArray(long handle, int length) {
        return nativeToByteArray(mNativePlayer, handle, length);
    }

    void clearAudio() {
        nativeClearAudio(mNativePlayer);
    }

    void enqueueAudio(byte[] buffer, int length) {
        nativeEnqueueAudioByteArray(mNativePlayer, buffer, length);
    }

    long getDrop() {
        return nativeGetDrop(mNativePlayer);
    }

    long getRtt() {
        return nativeGetRtt(mNativePlayer);
    }

    /**
     * Copies the sample behind handle into buffer and fills outSample in place; the native int
     * result is not passed back.
     */
    void getSample(ByteBuffer buffer, long handle, Sample outSample) {
        nativeGetSampleData(mNativePlayer, buffer, handle, outSample);

    }

    String getServerInfo() {
        return nativeGetServerInfo(mNativePlayer);
    }

    void init(String path, int width, String encoding) {
        nativeInit(mNativePlayer, path, width, encoding);
    }

    void openAudioStream(int sampleRate, int channelCount) {
        nativeOpenAudioStream(mNativePlayer, sampleRate, channelCount);
    }

    void play(String username) {
        nativePlay(mNativePlayer, username);
    }

    /**
     * Synchronized and guarded by the zero pointer, so only the first call frees native state; the
     * callback is removed before the native release.
     */
    void release() {
        synchronized (this) {
            if (mNativePlayer != 0) {
                nativeRemoveCallback(mNativePlayer);
                nativeRelease(mNativePlayer);
                mNativePlayer = 0;
            }
        }
    }

    void releaseBuffer(long handle) {
        nativeReleaseBuffer(mNativePlayer, handle);
    }

    void setMediaDataListener(MediaDataListener listener) {
        mMediaDataListener = listener;
    }

    void stop() {
        nativeStop(mNativePlayer);
    }

    /**
     * Receives media data delivered by the native player.
     */
    public interface MediaDataListener {

        void onAudioConfigure(byte[] config);

        void onAudioFrame(long handle);

        void onEndOfStream();

        void onVideoConfigure(byte[] config);

        void onVideoFrame(long handle);
    }

    static {
        // A missing library is only logged; the first native call then throws
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("core");
        } catch (UnsatisfiedLinkError e) {
            Log.e(APlayer.TAG, "Could not load native library: core", e);
        }
    }

    private static native void nativeClearAudio(long handle);

    private static native long nativeCreate();

    private static native void nativeEnqueueAudioByteArray(long handle, byte[] buffer, int length);

    private static native long nativeGetDrop(long handle);

    private static native long nativeGetRtt(long handle);

    private static native int nativeGetSampleData(long handle, ByteBuffer buffer, long tunnel, Sample sample);

    private static native String nativeGetServerInfo(long handle);

    private static native void nativeInit(long handle, String path, int width, String encoding);

    private static native void nativeOpenAudioStream(long handle, int sampleRate, int channelCount);

    private static native void nativePlay(long handle, String username);

    private static native void nativeRelease(long handle);

    private static native void nativeReleaseBuffer(long handle, long tunnel);

    private static native void nativeRemoveCallback(long handle);

    private static native void nativeSetCallBack(long handle, MediaCallback callback);

    private static native void nativeStop(long handle);

    private static native byte[] nativeToByteArray(long handle, long tunnel, int length);

    /**
     * Native Audio/Video callback, called from native threads.
     *
     * @warning DO NOT OVERRIDE
     */
    public static final class MediaCallback {

        /**
         * Weak, so the native-held callback does not keep the player reachable; events that arrive
         * after the player is collected are dropped.
         */
        final WeakReference<APlayer> mRef;

        MediaCallback(APlayer player) {
            mRef = new WeakReference<>(player);
        }

        public void onCallBack(int type, long handler, int length) {
            APlayer player = mRef.get();
            if (player != null) {
                player.handleMediaData(type, handler, length);
            }
        }
    }

    /**
     * Filled in place by nativeGetSampleData; the decoder reads size as the queued length and pts
     * for the timestamp.
     */
    static final class Sample {

        public int type;
        public long pts;
        public int size;

        @Override
        public String toString() {
            // Locale.US keeps the digits ASCII regardless of the device locale.
            return String.format(Locale.US, "{type: %d, pts: %d, size: %d}", type, pts, size);
        }
    }
}
