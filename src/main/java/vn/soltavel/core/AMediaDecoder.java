/*
 * Feeds compressed samples to an Android MediaCodec decoder and passes decoded output buffers to a
 * subclass. configure() has the subclass build a MediaFormat, then either keeps the running codec
 * or releases it and creates, configures and starts a new one with a callback object. On API 21
 * and later that object is MediaCodec's own asynchronous callback; below that, two threads block
 * on dequeue calls. Both routes post input and output buffer events onto the DispatchQueue, where
 * execute() pairs free input indices with queued sample positions. Each input timestamp carries
 * the session id in its low four bits, and output whose tag differs from the current id is
 * dropped.
 */
package vn.soltavel.core;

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

public abstract class AMediaDecoder {

    /**
     * Raw bytes sent ahead of new codec-specific data when mCodecNeedsAdaptationWorkaroundBuffer
     * is set; see execute().
     */
    protected final static byte[] ADAPTATION_WORKAROUND_BUFFER =
            Utils.getBytesFromHexString("0000016742C00BDA259000000168CE0F13200000016588840DCE7118A0002FBF1C31C3275D78");

    // input data
    public final Queue<Integer> mInputBufferIndices = new LinkedList<>();
    /**
     * Pending sample positions, each later passed to AMediaCore.getSampleData() in execute() or to
     * AMediaCore.releaseBuffer() in clear(); mInputBufferIndices above holds the free input slots
     * the codec has reported.
     */
    public final Queue<Long> mInputDataQueue = new LinkedList<>();
    /**
     * Codec events are posted here, so the codec's own threads never touch the queues directly.
     */
    protected final DispatchQueue mQueue;
    public MediaCodec mCodec = null;
    /**
     * Last config accepted by configure(); compared by content so that repeated calls are skipped.
     */
    public byte[] mConfig = null;
    protected ByteBuffer[] mInputBuffers, mOutputBuffers;
    /**
     * Codec-specific data waiting for a free input buffer; execute() sends it before any sample
     * and then sets it to null.
     */
    protected List<byte[]> mCsdConfig = null;
    protected boolean mCodecNeedsAdaptationWorkaroundBuffer = false;
    protected MediaFormat mFormat = null;
    /**
     * Scratch that AMediaCore.getSampleData() fills with the size and pts of the sample just
     * copied; reused for each buffer.
     */
    private final AMediaCore.SampleInfo mSample = new AMediaCore.SampleInfo();
    /**
     * Tag put into the low four bits of every input timestamp; only values 0 to 15 can match the
     * mask applied on output.
     */
    protected int mSessionId = 0;
    private String mTag = "";
    protected AMediaCodecCallback mMediaCodecCallback;

    public AMediaDecoder(DispatchQueue queue) {
        mQueue = queue;
    }

    private void debug(String message) {
        Utils.debug(getTag(), message);
    }

    /**
     * Falls back to the runtime class name, so subclasses log under their own name.
     */
    private String getTag() {
        if (TextUtils.isEmpty(mTag)) {
            mTag = getClass().getSimpleName();
        }
        return mTag;
    }

    /**
     * Stops the callback first so the pre-21 threads see the interruption, then releases the
     * codec, which makes a dequeue still blocked there throw and end its thread, and only then
     * joins the threads.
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
            } catch (InterruptedException ignored) {
            } finally {
                debug("callback is released.");
                // Dropped even if the join was interrupted, so a later configure() always installs
                // a fresh callback.
                mMediaCodecCallback = null;
            }
        }
    }

    /**
     * Discards pending codec-specific data and hands every queued sample position back to
     * AMediaCore; free input indices stay, since they belong to the codec that is still running.
     */
    public void clear() {
        mCsdConfig = null;
        while (true) {
            final Long index = mInputDataQueue.poll();
            if (index == null) {
                break;
            }
            AMediaCore.releaseBuffer(index);
        }
    }

    /**
     * An equal config, including null after null, returns at once. Otherwise the subclass builds a
     * format from it. If canReconfigureCodec() accepts the change, the running codec is kept; if
     * not, the codec and callback are rebuilt from the format's MIME type.
     */
    public void configure(byte[] config) throws IOException {
        if (Arrays.equals(config, mConfig)) {
            // config not changed
            return;
        }
        // This is stored before getMediaFormat() runs, so a null format still counts as applied
        // and the same config is not retried; a config it rejects does not count.
        mConfig = config;
        TimeStat stat = new TimeStat();
        final MediaFormat newFormat;
        try {
            newFormat = getMediaFormat();
        } catch (RuntimeException e) {
            mConfig = null;
            throw e;
        }
        stat.stat(getTag() + ".getMediaFormat()", 30);
        if (newFormat == null) {
            debug("newFormat is null -> do nothing");
            return;
        }
        final MediaFormat oldFormat = mFormat;
        mFormat = newFormat;
        debug("oldFormat: " + (oldFormat == null ? "null" : oldFormat.toString()) + " - newFormat: " + newFormat.toString());
        if (canReconfigureCodec(oldFormat, newFormat)) {
            debug("canReconfigureCodec(): true -> update csd configs instead.");
            stat.update();
            // The codec stays, and any data already in mCsdConfig or mInputDataQueue is pushed
            // into free input buffers now.
            execute();
            stat.stat(getTag() + " canReconfigureCodec()", 30);
        } else {
            // configure new MediaFormat, need to re-create MediaCodec.
            mCsdConfig = null;
            // Pending CSD was cleared above because it was meant for the codec being replaced.
            debug("canReconfigureCodec(): false -> just re-create MediaCodec.");
            try {
                releaseCodecAndCallback();
                mCodec = MediaCodec.createDecoderByType(mFormat.getString(MediaFormat.KEY_MIME));
                onCodecCreated(mCodec);
                // The API 21 callback registers itself with setCallback() in its constructor,
                // which has to happen before configure() for the codec to run asynchronously; the
                // pre-21 threads are created here but started only after mCodec.start().
                mMediaCodecCallback = Utils.hasLollipop() ? new AMediaCodeCallbackV21(mCodec) : new AMediaCodecCallbackPreV21(mCodec);
                mCodec.configure(mFormat, getSurface(), null, 0);
                mCodec.start();
                mMediaCodecCallback.start();
            } catch (IOException | RuntimeException e) {
                // Nothing counts as applied, so the same config can be tried again.
                mConfig = null;
                // Cleared so that canReconfigureCodec() sees no previous format next time.
                mFormat = null;
                throw e;
            }
        }
    }

    protected abstract boolean canReconfigureCodec(MediaFormat oldFormat, MediaFormat newFormat);

    public abstract MediaFormat getMediaFormat();

    public abstract Surface getSurface();

    /**
     * Adds one sample position and feeds it at once if an input buffer is free; otherwise it waits
     * for the next onInputBufferAvailable().
     */
    public void enqueue(long pos) {
        mInputDataQueue.add(pos);
        execute();
    }

    /**
     * Runs while there is something to send and a free input buffer. Example: with CSD pending,
     * the workaround flag set, two samples queued and three free indices, the first buffer gets
     * the workaround bytes, the second the CSD and the third the first sample; the second sample
     * waits for another index.
     */
    public void execute() {
        TimeStat stat = new TimeStat();
        while (((mCsdConfig != null) || (!mInputDataQueue.isEmpty())) && (!mInputBufferIndices.isEmpty())) {
            final int index = mInputBufferIndices.poll();
            final ByteBuffer inputBuffer = getInputBuffer(index);
            if (mCsdConfig != null) {
                // first CSD-data, if needed
                if (mCodecNeedsAdaptationWorkaroundBuffer) {
                    // Cleared before use so the workaround is sent once; mCsdConfig stays set, so
                    // the next free buffer still carries the CSD.
                    mCodecNeedsAdaptationWorkaroundBuffer = false;
                    /*
                      Queue a bogus SPS buffer first, used as a way to trigger
                      an output format change before sending the CSD data
                      (with the new updated SPS).
                     */
                    final byte[] bufferData = ADAPTATION_WORKAROUND_BUFFER;
                    inputBuffer.put(bufferData);
                    tryQueueInputBuffer(mCodec, index, 0, bufferData.length, 0, 0);
                } else {
                    for (byte[] config : mCsdConfig) {
                        inputBuffer.put(config);
                    }
                    // All CSD arrays go into one buffer, flagged as codec config, with its size
                    // read from the position after the puts.
                    tryQueueInputBuffer(mCodec, index, 0, inputBuffer.position(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    mCsdConfig = null;
                }
            } else {
                // read data
                final Long pos = mInputDataQueue.poll();
                AMediaCore.getSampleData(inputBuffer, pos, mSample);
                // The pts is shifted left four bits and the session id fills the freed bits; for
                // pts 1000 and session 3 the codec sees 16003.
                tryQueueInputBuffer(mCodec, index, 0, mSample.size, (mSample.pts << 4) | mSessionId, 0);
            }
        }
        stat.stat("execute", 10);
    }

    /**
     * On API 21 and later each buffer is fetched from the codec by index; below that, the array
     * from getInputBuffers() is cached until releaseCodec() clears it.
     */
    protected ByteBuffer getInputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mCodec.getInputBuffer(index);
        } else {
            if (mInputBuffers == null) {
                mInputBuffers = mCodec.getInputBuffers();
            }
            return mInputBuffers[index];
        }
    }

    /**
     * Same scheme as getInputBuffer(); the pre-21 output thread also clears the cached array on
     * INFO_OUTPUT_BUFFERS_CHANGED.
     */
    protected ByteBuffer getOutputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mCodec.getOutputBuffer(index);
        } else {
            if (mOutputBuffers == null) {
                mOutputBuffers = mCodec.getOutputBuffers();
            }
            return mOutputBuffers[index];
        }
    }

    /**
     * Called from the codec's callback thread or a pre-21 input thread, so the index is recorded
     * on mQueue. An index from a codec that is no longer mCodec belongs to a released codec and is
     * dropped.
     */
    protected void onInputBufferAvailable(final MediaCodec codec, final int index) {
        mQueue.dispatch(new Runnable() {
            @Override
            public void run() {
                if (codec != mCodec) return;
                mInputBufferIndices.add(index);
                execute();
            }
        });
    }

    protected abstract void onCodecCreated(MediaCodec codec);

    public abstract void onOutputBuffer(MediaCodec codec, int index, MediaCodec.BufferInfo info);

    protected void onOutputBufferAvailable(final MediaCodec codec, final int index,
                                           final MediaCodec.BufferInfo info) {
        mQueue.dispatch(new Runnable() {
            @Override
            public void run() {
                if (codec != mCodec) return;
                final long ts = info.presentationTimeUs;
                // Continuing the example, 16003 & 0xF is 3, which matches session 3, and 16003 >>
                // 4 restores 1000 before the subclass sees it; output tagged with another session
                // is returned unrendered.
                if ((ts & 0xF) == mSessionId) {
                    info.presentationTimeUs = ts >> 4;
                    onOutputBuffer(codec, index, info);
                } else {
                    // Out of sync data, just release.
                    codec.releaseOutputBuffer(index, false);
                }
            }
        });
    }

    /**
     * Pending samples are returned to AMediaCore before the codec and callback are released.
     */
    public void release() {
        clear();
        releaseCodecAndCallback();
    }

    /**
     * Free indices and cached buffer arrays belong to this codec, so they are dropped even when
     * there is no codec. mCodec is set to null even if release() throws, which makes later events
     * from the old codec fail the codec != mCodec checks.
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
     * Does nothing without a codec, and logs an IllegalStateException instead of throwing it, so
     * execute()'s loop is not cut short by a codec in the wrong state.
     */
    protected void tryQueueInputBuffer(MediaCodec codec, int index, int offset, int size,
                                       long presentationTimeUs,
                          int flags) {
        if (codec == null) return;
        try {
            codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } catch (IllegalStateException ex) {
            Log.e(getTag(), ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Same handling as tryQueueInputBuffer(); render chooses whether the buffer goes to the
     * surface.
     */
    protected void tryReleaseOutputBuffer(MediaCodec codec, int index, boolean render) {
        if (codec == null) return;
        try {
            codec.releaseOutputBuffer(index, render);
        } catch (IllegalStateException ex) {
            Log.e(getTag(), ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Variant that renders at the given system time in nanoseconds, available from API 21.
     */
    @TargetApi(21)
    protected void tryReleaseOutputBuffer(MediaCodec codec, int index, long renderTimestampNs) {
        if (codec == null) return;
        try {
            codec.releaseOutputBuffer(index, renderTimestampNs);
        } catch (IllegalStateException ex) {
            Log.e(getTag(), ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Changing the id makes output still in flight from earlier input fail the tag check, so it is
     * dropped.
     */
    public void setSessionId(int sessionId) {
        mSessionId = sessionId;
    }

    /**
     * Thin adapter that forwards buffer events to the outer methods; the codec's own thread
     * delivers them, so start, stop and join have no work here.
     */
    @TargetApi(21)
    private final class AMediaCodeCallbackV21 extends MediaCodec.Callback implements AMediaCodecCallback {

        public AMediaCodeCallbackV21(MediaCodec codec) {
            codec.setCallback(this);
        }

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            AMediaDecoder.this.onInputBufferAvailable(codec, index);
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            AMediaDecoder.this.onOutputBufferAvailable(codec, index, info);
        }

        @Override
        public void join() throws InterruptedException {
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {

        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }
    }

    /**
     * Common interface for the two callback styles, letting configure() and
     * releaseCodecAndCallback() start, stop and join either one the same way.
     */
    public interface AMediaCodecCallback {
        void join() throws InterruptedException;

        void onError(MediaCodec codec, MediaCodec.CodecException e);

        void onInputBufferAvailable(MediaCodec codec, int index);

        void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info);

        void onOutputFormatChanged(MediaCodec codec, MediaFormat format);

        void start();

        void stop();
    }

    /**
     * Emulates the asynchronous callback below API 21, with one thread blocked in
     * dequeueInputBuffer() and one in dequeueOutputBuffer(), both waiting without a timeout.
     */
    private final class AMediaCodecCallbackPreV21 implements AMediaCodecCallback {
        /**
         * Weak, so these threads alone do not keep a codec alive; a cleared reference ends the
         * loops.
         */
        private final WeakReference<MediaCodec> mCodecRef;
        private final Thread mInputThread;
        private final Thread mOutputThread;

        public AMediaCodecCallbackPreV21(MediaCodec codec) {
            mCodecRef = new WeakReference<>(codec);
            mInputThread = new Thread() {
                @Override
                public void run() {
                    while (!isInterrupted()) {
                        try {
                            final MediaCodec codec = mCodecRef.get();
                            if (codec == null) return;
                            // A timeout of -1 waits without limit; a released codec throws
                            // IllegalStateException, which ends the loop.
                            int index = codec.dequeueInputBuffer(-1);
                            if (index >= 0) {
                                onInputBufferAvailable(codec, index);
                            }
                        } catch (IllegalStateException ignored) {
                            break;
                        }
                    }
                }
            };
            mOutputThread = new Thread() {
                @Override
                public void run() {
                    while (!isInterrupted()) {
                        try {
                            final MediaCodec codec = mCodecRef.get();
                            if (codec == null) return;
                            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                            int index = codec.dequeueOutputBuffer(info, -1);
                            // Format changes go to onOutputFormatChanged() and a buffers change
                            // drops the cached output array. Other negative codes are skipped.
                            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                onOutputFormatChanged(codec, codec.getOutputFormat());
                            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                // Posted so the cache is reset on the same queue that reads it,
                                // and only when the event comes from the current codec.
                                mQueue.dispatch(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (codec == mCodec) mOutputBuffers = null;
                                    }
                                });
                            } else if (index >= 0) {
                                onOutputBufferAvailable(codec, index, info);
                            }
                        } catch (IllegalStateException | IllegalArgumentException ignored) {
                            // Either exception is treated as the end of this codec, and the thread
                            // exits.
                            break;
                        }
                    }
                }
            };
        }

        @Override
        public void join() throws InterruptedException {
            mInputThread.join();
            mOutputThread.join();
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            // ignore.
        }

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            AMediaDecoder.this.onInputBufferAvailable(codec, index);
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            AMediaDecoder.this.onOutputBufferAvailable(codec, index, info);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {

        }

        @Override
        public void start() {
            mInputThread.start();
            mOutputThread.start();
        }

        /**
         * Interruption is only seen between dequeue calls; a thread blocked inside one leaves when
         * the codec is released and the call throws.
         */
        @Override
        public void stop() {
            if (mInputThread.isAlive()) {
                mInputThread.interrupt();
            }
            if (mOutputThread.isAlive()) {
                mOutputThread.interrupt();
            }
        }
    }
}
