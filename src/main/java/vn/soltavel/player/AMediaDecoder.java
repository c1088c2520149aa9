/*
 * Feeds compressed samples from the native player into an Android MediaCodec decoder and hands
 * decoded buffers to subclasses. configure asks the subclass for a format, then either keeps the
 * running codec or tears it down and creates, configures and starts a new one with a callback
 * adapter. Codec callbacks come from the platform on Lollipop or from two polling threads before
 * it, and are re-dispatched onto mQueue. There, free input indices are queued and execute pairs
 * each one with pending codec-specific data or a queued sample handle. Presentation timestamps
 * carry a session id in their low 4 bits, so output from an older session is dropped instead of
 * rendered.
 */
package vn.soltavel.player;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import vn.soltavel.core.utils.DispatchQueue;
import vn.soltavel.core.utils.TimeStat;
import vn.soltavel.core.utils.Utils;

/**
 * Subclasses supply the format, surface, reconfigure decision and output handling; the base class
 * owns the codec lifecycle and the input pipeline.
 */
abstract class AMediaDecoder {

    /**
     * Bytes queued with no flags and timestamp 0 ahead of the codec-specific data when
     * mCodecNeedsAdaptationWorkaroundBuffer is set; execute clears that flag as soon as it uses
     * them.
     */
    protected static final byte[] ADAPTATION_WORKAROUND_BUFFER = Utils.getBytesFromHexString("0000016742C00BDA259" +
            "000000168CE0F13200000016588840DCE7118A0002FBF1C31C3275D78");

    /**
     * Input buffer indices the codec has reported free and not yet filled; added on mQueue by
     * onInputBufferAvailable and emptied by releaseCodec, so indices from an old codec never reach
     * a new one.
     */
    public final Queue<Integer> mInputBufferIndices = new LinkedList<>();
    /**
     * Native sample handles waiting for a free input buffer, in arrival order; each is either
     * consumed by execute or handed back to the player by clear.
     */
    public final Queue<Long> mInputDataQueue = new LinkedList<>();
    public MediaCodec mCodec = null;
    /**
     * Last config passed to configure; an identical array makes the next configure return at once,
     * and it is reset to null when codec creation fails.
     */
    public byte[] mConfig = null;
    protected final DispatchQueue mQueue;
    protected ASimplePlayer mPlayer;
    protected AMediaCodecCallback mMediaCodecCallback;
    protected ByteBuffer[] mInputBuffers;
    protected ByteBuffer[] mOutputBuffers;
    protected MediaFormat mFormat = null;
    /**
     * Stamped into the low 4 bits of every queued sample timestamp and compared against output
     * timestamps.
     */
    protected int mSessionId = 0;
    private String mTag = "";
    /**
     * Codec-specific data still to be written into a free input buffer; while non-null, execute
     * serves it before any sample.
     */
    protected List<byte[]> mCsdConfig = null;
    protected boolean mCodecNeedsAdaptationWorkaroundBuffer = false;
    /**
     * Reused for every getSample call, so execute allocates nothing per frame.
     */
    private final APlayer.Sample mSample = new APlayer.Sample();


    public AMediaDecoder(ASimplePlayer player, DispatchQueue queue) {
        mPlayer = player;
        mQueue  = queue;
    }

    private void debug(String msg) {
        Utils.debug(getTag(), msg);
    }

    /**
     * Computed lazily because getClass() yields the concrete subclass's simple name, which every
     * log line uses.
     */
    private String getTag() {
        if (TextUtils.isEmpty(mTag)) {
            mTag = getClass().getSimpleName();
        }
        return mTag;
    }

    /**
     * Order matters: stop first, then release the codec, then join. The pre-Lollipop threads loop
     * until interrupted or until the codec throws, so releasing before the join gives them a way
     * out of their loops. An interrupt during join is only logged, and the callback reference is
     * dropped either way.
     */
    private void releaseCodecAndCallback() {
        if (mMediaCodecCallback != null) {
            debug("stop callback.");
            mMediaCodecCallback.stop();
        }

        releaseCodec();

        if (mMediaCodecCallback != null) {
            try {
                debug("join callback.");
                mMediaCodecCallback.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                debug("callback is released.");
                mMediaCodecCallback = null;
            }
        }
    }

    /**
     * Drops pending codec-specific data and passes every queued sample handle back to the player
     * through releaseBuffer.
     */
    public void clear() {
        mCsdConfig = null;
        Long handle;
        while ((handle = mInputDataQueue.poll()) != null) {
            mPlayer.releaseBuffer(handle);
        }
    }

    /**
     * Arrays.equals treats two nulls as equal, so configure(null) before any config has been
     * applied is a no-op.
     */
    public void configure(final byte[] csdConfig) throws IOException {
        if (Arrays.equals(csdConfig, mConfig)) {
            return;
        }
        // Stored before getMediaFormat so the subclass can build the format from the new config;
        // if the format comes back null, the config stays recorded and mFormat is unchanged.
        mConfig = csdConfig;

        TimeStat stats = new TimeStat();
        final MediaFormat newFormat = getMediaFormat();
        stats.stat(getTag() + ".getMediaFormat()", 30);
        if (newFormat == null) {
            debug("newFormat is null -> do nothing");
            return;
        }

        final MediaFormat oldFormat = mFormat;
        mFormat = newFormat;

        debug("oldFormat: " + (oldFormat == null ? "null" : oldFormat.toString())
                + " - newFormat: " + newFormat.toString());

        // Reuse path: the running codec and callback stay, and execute is called so any pending
        // csd or samples go into free input buffers.
        if (canReconfigureCodec(oldFormat, newFormat)) {
            debug("canReconfigureCodec(): true -> update csd configs instead.");
            stats.update();
            execute();

            stats.stat(getTag() + " canReconfigureCodec()", 30);
        } else {
            // Pending csd would target the old codec, so it is dropped before the codec is
            // recreated.
            mCsdConfig = null;
            debug("canReconfigureCodec(): false -> just re-create MediaCodec.");
            try {
                releaseCodecAndCallback();

                // The decoder type comes from the mime string of the new format.
                mCodec = MediaCodec.createDecoderByType(mFormat.getString(MediaFormat.KEY_MIME));
                onCodecCreated(mCodec);

                // The adapter is built before configure because the Lollipop adapter calls
                // setCallback in its constructor, which the platform requires before configure for
                // asynchronous mode; the pre-Lollipop threads only begin polling in start, after
                // the codec has started.
                mMediaCodecCallback = Utils.hasLollipop()
                        ? new AMediaCodeCallbackV21(mCodec)
                        : new AMediaCodecCallbackPreV21(mCodec);
                mCodec.configure(newFormat, getSurface(), null, 0);
                mCodec.start();
                mMediaCodecCallback.start();
            } catch (IOException | RuntimeException e) {
                // Nothing counts as applied, so the same config can be tried again.
                mConfig = null;
                mFormat = null;
                throw e;
            }
        }
    }
    public void enqueue(long handle) {
        mInputDataQueue.add(handle);
        execute();
    }

    /**
     * Loops while work is pending and a free input index remains, so each call drains as much as
     * the codec currently allows. Example: two queued handles and one free index queue one sample;
     * the second waits for the next onInputBufferAvailable, which calls execute again.
     */
    public void execute() {
        TimeStat stats = new TimeStat();
        while ((mCsdConfig != null || !mInputDataQueue.isEmpty()) && !mInputBufferIndices.isEmpty()) {
            int index = mInputBufferIndices.poll();
            ByteBuffer buffer = getInputBuffer(index);

            if (mCsdConfig != null) {
                // The workaround bytes take a whole input buffer of their own; mCsdConfig stays
                // set, so the real csd goes into the next free index.
                if (mCodecNeedsAdaptationWorkaroundBuffer) {
                    mCodecNeedsAdaptationWorkaroundBuffer = false;
                    buffer.put(ADAPTATION_WORKAROUND_BUFFER);
                    tryQueueInputBuffer(mCodec, index, 0, ADAPTATION_WORKAROUND_BUFFER.length, 0, 0);
                } else {
                    // All csd arrays are concatenated into a single buffer, the size is taken from
                    // buffer.position() after the puts, and the CODEC_CONFIG flag marks it as
                    // configuration rather than a frame.
                    for (byte[] raw : mCsdConfig) {
                        buffer.put(raw);
                    }
                    tryQueueInputBuffer(mCodec, index, 0, buffer.position(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    mCsdConfig = null;
                }
            } else {
                // Non-null here, because with mCsdConfig null the loop condition required a
                // non-empty queue.
                Long handle = mInputDataQueue.poll();

                // Fills the codec buffer from the native handle and writes size and pts into
                // mSample. Example timestamp: pts 1000 with session 3 gives (1000 << 4) | 3 =
                // 16003.
                mPlayer.getSample(buffer, handle, mSample);
                // the low 4 bits of the timestamp carry the session id
                tryQueueInputBuffer(mCodec, index, 0, mSample.size, ((mSample.pts << 4) | mSessionId), 0);
            }
        }
        stats.stat("execute", 10);
    }

    protected abstract void onCodecCreated(MediaCodec mediaCodec);

    /**
     * On Lollipop and later the per-index getter is used; earlier, the whole array is fetched once
     * and cached until releaseCodec clears it.
     */
    protected ByteBuffer getInputBuffer(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mCodec.getInputBuffer(i);
        }

        if (mInputBuffers == null) {
            mInputBuffers = mCodec.getInputBuffers();
        }

        return mInputBuffers[i];
    }

    /**
     * Same caching as getInputBuffer; the cached array is also dropped when the codec reports
     * INFO_OUTPUT_BUFFERS_CHANGED.
     */
    protected ByteBuffer getOutputBuffer(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mCodec.getOutputBuffer(i);
        }

        if (mOutputBuffers == null) {
            mOutputBuffers = mCodec.getOutputBuffers();
        }

        return mOutputBuffers[i];
    }

    /**
     * Runs on mQueue and clears the cache only if the reporting codec is still current, so a
     * signal from a replaced codec cannot wipe the new codec's cache.
     */
    private void onOutputBuffersChanged(final MediaCodec codec) {
        mQueue.dispatch(new Runnable() {
            @Override public void run() {
                if (codec == mCodec) {
                    mOutputBuffers = null;
                }
            }
        });
    }

    protected abstract boolean canReconfigureCodec(MediaFormat oldFormat, MediaFormat newFormat);
    public abstract MediaFormat getMediaFormat();
    public abstract Surface getSurface();
    /**
     * Called on a codec thread; the index is recorded on mQueue, where the rest of the input state
     * is handled, and events from a codec that is no longer mCodec are ignored.
     */
    protected void onInputBufferAvailable(final MediaCodec codec, final int index) {
        mQueue.dispatch(new Runnable() {
            @Override public void run() {
                if (codec != mCodec) {
                    return;
                }

                mInputBufferIndices.add(index);
                execute();
            }
        });
    }
    public abstract void onOutputBuffer(MediaCodec codec, int index, MediaCodec.BufferInfo info);
    protected void onOutputBufferAvailable(final MediaCodec codec, final int index, final MediaCodec.BufferInfo info) {
        mQueue.dispatch(new Runnable() {
            @Override public void run() {
                if (codec != mCodec) {
                    return;
                }
                // ignore old sessions
                if ((info.presentationTimeUs & 0xF) == mSessionId) {
                    info.presentationTimeUs >>= 4;
                    onOutputBuffer(codec, index, info);
                } else {
                    codec.releaseOutputBuffer(index, false);
                }
            }
        });
    }

    /**
     * Clears pending input before tearing down the codec and callback, so queued handles go back
     * to the player even though the codec goes away.
     */
    public void release() {
        clear();
        releaseCodecAndCallback();
    }

    /**
     * The index queue and cached buffer arrays are reset even without a codec. Release errors are
     * only logged, and mCodec is nulled in finally, so the try helpers and the codec == mCodec
     * checks in dispatched callbacks treat the old codec as gone.
     */
    public void releaseCodec() {
        mInputBufferIndices.clear();
        mInputBuffers = null;
        mOutputBuffers = null;

        if (mCodec == null) {
            debug("releaseCodec(): mCodec is null");
            return;
        }
        debug("releaseCodec(): releasing codec...");
        try {
            mCodec.release();
            debug("releaseCodec() -> mCodec.release() succeeded!");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCodec = null;
            debug("releaseCodec() -> released codec.");
        }
    }

    /**
     * Applies only to samples queued afterwards; outputs still carrying the old id are discarded
     * in onOutputBufferAvailable.
     */
    public void setSessionId(int sessionId) {
        mSessionId = sessionId;
    }

    /**
     * A null codec is skipped, and an IllegalStateException from the codec is logged rather than
     * thrown, so callers keep running when the codec is in the wrong state.
     */
    protected void tryQueueInputBuffer(MediaCodec codec, int index, int offset, int size, long timestampUs, int flags) {
        if (codec == null) {
            return;
        }
        try {
            codec.queueInputBuffer(index, offset, size, timestampUs, flags);
        } catch (IllegalStateException e) {
            Log.e(getTag(), e.toString());
            e.printStackTrace();
        }
    }

    protected void tryReleaseOutputBuffer(MediaCodec codec, int index, boolean render) {
        if (codec == null) {
            return;
        }
        try {
            codec.releaseOutputBuffer(index, render);
        } catch (IllegalStateException e) {
            Log.e(getTag(), e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Uses the Lollipop overload, where the platform reads the long as a render time in
     * nanoseconds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void tryReleaseOutputBuffer(MediaCodec codec, int index, long timestamp) {
        if (codec == null) {
            return;
        }
        try {
            codec.releaseOutputBuffer(index, timestamp);
        } catch (IllegalStateException e) {
            Log.e(getTag(), e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Lets configure and releaseCodecAndCallback drive both delivery styles through start, stop
     * and join.
     */
    public interface AMediaCodecCallback {
        void join() throws InterruptedException;
        void onError(MediaCodec mediaCodec, MediaCodec.CodecException e);
        void onInputBufferAvailable(MediaCodec mediaCodec, int idx);
        void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo mBufferInfo);
        void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format);
        void start();
        void stop();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private final class AMediaCodeCallbackV21 extends MediaCodec.Callback implements AMediaCodecCallback {

        public AMediaCodeCallbackV21(MediaCodec mCodec) {
            mCodec.setCallback(this);
        }

        @Override public void onInputBufferAvailable(MediaCodec mediaCodec, int idx) {
            AMediaDecoder.this.onInputBufferAvailable(mediaCodec, idx);
        }
        @Override public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo mBufferInfo) {
            AMediaDecoder.this.onOutputBufferAvailable(mediaCodec, index, mBufferInfo);
        }

        @Override public void join() throws InterruptedException {}
        @Override public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {}
        @Override public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {}
        @Override public void start() {}
        @Override public void stop() {}
    }

    /** Backward compatible MediaCodecCallback. Workaround with 2 run-on-thread threads! */
    private final class AMediaCodecCallbackPreV21 implements AMediaCodecCallback {

        /**
         * Weak, so the polling threads do not keep a codec reachable; once it is collected, each
         * thread exits at its next check.
         */
        private final WeakReference<MediaCodec> mCodecRef;
        private final Thread mInputThread;
        private final Thread mOutputThread;

        public AMediaCodecCallbackPreV21(MediaCodec mediaCodec) {
            mCodecRef = new WeakReference<>(mediaCodec);
            mInputThread = new Thread() {
                @Override public void run() {
                    while (!isInterrupted()) {
                        try {
                            MediaCodec mediaCodec = mCodecRef.get();
                            if (mediaCodec == null) {
                                break;
                            }

                            // A timeout of -1 blocks until an input buffer frees up; negative
                            // results are skipped.
                            int idx = mediaCodec.dequeueInputBuffer(-1);
                            if (idx >= 0) {
                                onInputBufferAvailable(mediaCodec, idx);
                            }
                        } catch (IllegalStateException ignored) {
                            break;
                        }
                    }
                }
            };
            mOutputThread = new Thread() {
                @Override public void run() {
                    while (!isInterrupted()) {
                        try {
                            MediaCodec mediaCodec = mCodecRef.get();
                            if (mediaCodec == null) {
                                break;
                            }

                            // A fresh BufferInfo per dequeue, because it goes to a runnable that
                            // runs later on mQueue and must not be overwritten by the next
                            // dequeue.
                            MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
                            int idx = mediaCodec.dequeueOutputBuffer(mBufferInfo, -1);
                            // A format change reaches an empty handler, while a buffers-changed
                            // signal drops the cached output array.
                            if (idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                onOutputFormatChanged(mediaCodec, mediaCodec.getOutputFormat());
                            } else if (idx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                onOutputBuffersChanged(mediaCodec);
                            } else if (idx >= 0) {
                                onOutputBufferAvailable(mediaCodec, idx, mBufferInfo);
                            }
                        } catch (IllegalStateException | IllegalArgumentException ignored) {
                            // Any such exception from the codec ends this polling thread.
                            break;
                        }
                    }
                }
            };
        }

        @Override public void join() throws InterruptedException {
            mInputThread.join();
            mOutputThread.join();
        }
        @Override public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {}
        @Override public void onInputBufferAvailable(MediaCodec mediaCodec, int idx) {
            AMediaDecoder.this.onInputBufferAvailable(mediaCodec, idx);
        }
        @Override public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo mBufferInfo) {
            AMediaDecoder.this.onOutputBufferAvailable(mediaCodec, index, mBufferInfo);
        }
        @Override public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {}
        @Override public void start() {
            mInputThread.start();
            mOutputThread.start();
        }
        /**
         * The interrupt flag is checked only at the top of each loop, so a thread blocked inside
         * dequeue keeps waiting until that call returns or throws.
         */
        @Override public void stop() {
            if (mInputThread.isAlive()) {
                mInputThread.interrupt();
            }
            if (mOutputThread.isAlive()) {
                mOutputThread.interrupt();
            }
        }
    }

}
