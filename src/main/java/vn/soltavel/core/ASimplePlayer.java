/*
 * Plays a stream opened through AMediaCore: configuration and frame callbacks from the core go to
 * MediaCodec-based audio and video decoders, and decoded output is timed against the wall clock
 * before it is played or shown. Public calls (play, stop, release, setSurface) are posted as
 * messages to one DispatchQueue, and EventHandler runs their internal versions there. Each
 * AMediaListener callback posts a Runnable to that same queue, so configuration, frames and
 * control steps are handled in the order they were posted. Playing is switched on only after the
 * video config has set up the codecs, and until then every incoming frame buffer is handed back to
 * AMediaCore. Output from both decoders goes into AMediaSync, which orders frames by timestamp,
 * renders or drops those that are due, and reposts itself on the dispatcher for the next frame.
 */
package vn.soltavel.core;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Queue;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

import vn.soltavel.core.utils.CodecSpecificDataUtil;
import vn.soltavel.core.utils.DispatchQueue;
import vn.soltavel.core.utils.Format;
import vn.soltavel.core.utils.TimeStat;
import vn.soltavel.core.utils.Utils;

/**
 * Implements Player for the app-facing controls and AMediaListener for the core's callbacks, which
 * arrive through the shared AMediaCallback once play has registered this object.
 */
public final class ASimplePlayer implements Player, AMediaListener {

    private final AMediaSync mMediaSync;
    private final AAudioDecoder mAudioDecoder;
    private final AVideoDecoder mVideoDecoder;
    private final AMediaCallback mMediaCallback;
    /**
     * Both decoders get this same queue, and AMediaSync reposts itself on it, so decoding, pacing
     * and control steps share one queue at audio thread priority.
     */
    private final DispatchQueue mDispatcher = new DispatchQueue("", Process.THREAD_PRIORITY_AUDIO,
            new EventHandler(this));

    private Surface mSurface;
    private EventListener mListener;
    /**
     * Media type handed both to AMediaCore.setCallBack and to AMediaCore.open; every constructor
     * overwrites the default of 2.
     */
    private int mMediaType = 2;
    /**
     * Stay -1 until a video config has been parsed in AVideoDecoder.getMediaFormat.
     */
    private int mVideoWidth = -1, mVideoHeight = -1;
    /**
     * Written on the dispatcher but read from isPlaying by any caller and inside frame callbacks;
     * volatile makes each write visible to those readers.
     */
    private volatile boolean mIsPlaying = false;
    /**
     * Re-armed on each video config and cleared by the first video frame that renders, so
     * onRenderedFirstFrame fires once per configuration.
     */
    private volatile boolean mIsFirstFrame = true;
    private int mSessionId = 0;
    /**
     * Audio config that arrived while playing was off; the next video config task takes it and
     * configures audio alongside video.
     */
    private byte[] mAudioConfig = null;

    /**
     * Uses AMediaCore.OPEN_PLAY as the media type.
     */
    public ASimplePlayer() {
        this(AMediaCore.OPEN_PLAY);
    }

    /**
     * Registers the shared AMediaCallback with the core for this media type; this player does not
     * receive callbacks until play registers it as the listener.
     */
    public ASimplePlayer(int type) {
        mMediaType = type;
        mMediaSync = new AMediaSync();
        mAudioDecoder = new AAudioDecoder(mDispatcher);
        mVideoDecoder = new AVideoDecoder(mDispatcher);
        mMediaCallback = AMediaCallback.getInstance();
        AMediaCore.setCallBack(mMediaCallback, mMediaType);
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void init(String sck, int mode, String path) {
        AMediaCore.init(sck, mode, path);
    }

    @Override
    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public void play(String path) {
        mDispatcher.dispatch(mDispatcher.obtain(EventHandler.MSG_PLAY, path));
    }

    @Override
    public void release() {
        mDispatcher.dispatch(mDispatcher.obtain(EventHandler.MSG_RELEASE));
    }

    @Override
    public void setListener(EventListener listener) {
        this.mListener = listener;
    }

    /**
     * The surface is only stored here; the video decoder picks it up through getSurface, so it
     * must be set before the video config for video to reach the screen.
     */
    public void setSurface(Surface surface) {
        mDispatcher.dispatch(mDispatcher.obtain(EventHandler.MSG_SET_SURFACE, surface));
    }

    @Override
    public void stop() {
        mDispatcher.dispatch(mDispatcher.obtain(EventHandler.MSG_STOP));
    }

    @Override
    public void onReceiveInvite() {
        // Read once into a local so a concurrent setListener or release cannot null the field
        // between the check and the call.
        EventListener listener = mListener;
        if (listener != null) {
            listener.onReceiveInvite();
        }
    }

    @Override
    public void onEndOfStream() {
        EventListener listener = mListener;
        if (listener != null) {
            listener.onEndOfStream();
        }
    }

    @Override
    public void onRemoteClose() {
        EventListener listener = mListener;
        if (listener != null) {
            listener.onRemoteClose();
        }
    }

    @Override
    public void onVideoConfigure(final byte[] buffer) {
        // A null config is dropped before anything is posted, so playing stays as it was.
        if (buffer == null) {
            return;
        }
        mDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                TimeStat stat = new TimeStat();
                // configure
                final byte[] configAudio = mAudioConfig;
                // Clearing the field means a later video config will not configure audio again
                // with the same bytes.
                mAudioConfig = null;
                // One-element array so both configuring threads can write to it; a failure in
                // either sets it to true.
                final boolean[] failed = {false};
                Thread configAudioThread = null;
                if (configAudio != null) {
                    // The audio and video codecs are configured in parallel. The dispatcher blocks
                    // until both are done, so frames dispatched meanwhile wait behind this task.
                    // An error is printed and marked, so playing is not switched on afterwards.
                    configAudioThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                mAudioDecoder.configure(configAudio);
                            } catch (Exception e) {
                                e.printStackTrace();
                                failed[0] = true;
                            }
                        }
                    };
                    configAudioThread.start();
                }
                Thread configVideoThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            mVideoDecoder.configure(buffer);
                        } catch (Exception e) {
                            e.printStackTrace();
                            failed[0] = true;
                        }
                    }
                };
                configVideoThread.start();
                // An interrupt skips the remaining join, but playback is still switched on unless a
                // codec has failed by then.
                // mIsFirstFrame is re-armed so that onRenderedFirstFrame fires again for the new
                // stream.
                try {
                    configVideoThread.join();
                    if (configAudioThread != null) {
                        configAudioThread.join();
                    }
                } catch (InterruptedException e) { // ignored
                }
                // all done; a codec that failed leaves playing off, so frames go back to
                // AMediaCore, and the listener is told of the error
                mIsPlaying = !failed[0];
                mIsFirstFrame = true;
                EventListener listener = mListener;
                if (failed[0] && listener != null) {
                    listener.onPlayerError();
                }
                stat.stat("config", 30);
            }
        });
    }

    /**
     * addr refers to a native buffer; when playing is off it goes straight back to AMediaCore so
     * the core does not hold it.
     */
    @Override
    public void onVideoFrame(final long addr) {
        mDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                if (mIsPlaying) {
                    mVideoDecoder.enqueue(addr);
                } else {
                    AMediaCore.releaseBuffer(addr);
                }
            }
        });
    }

    @Override
    public void onAudioConfigure(final byte[] buffer) {
        if (buffer == null) {
            return;
        }
        mDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                // Before video is configured this is stored on the dispatcher, in order with the
                // video config task that consumes it. Once playing, it is applied at once.
                if (mIsPlaying) {
                    try {
                        mAudioDecoder.configure(buffer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mAudioConfig = buffer;
                }
            }
        });
    }

    @Override
    public void onAudioFrame(final long addr) {
        mDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                if (mIsPlaying) {
                    mAudioDecoder.enqueue(addr);
                } else {
                    AMediaCore.releaseBuffer(addr);
                }
            }
        });
    }

    /**
     * Cycles the id through 0 to 15 and passes it to both decoders, so a new play can be told
     * apart from the last; with 15 stored, (15 + 1) & 0x0f gives 0.
     */
    private void generateSessionId() {
        int id = (mSessionId + 1) & 0x0f;
        mSessionId = id;
        mAudioDecoder.setSessionId(id);
        mVideoDecoder.setSessionId(id);
    }

    /**
     * Playing is switched off first, so frames still queued from the previous stream are released
     * instead of decoded until the new video config finishes.
     */
    private void playInternal(String path) {
        mIsPlaying = false;
        generateSessionId();
        // clean first
        reset();
        registerListener();
        AMediaCore.open(path, mMediaType);
    }

    /**
     * The callback is a shared instance, so a listener that is already set, whoever it is, is kept
     * rather than replaced.
     */
    private void registerListener() {
        AMediaCallback amc = mMediaCallback;
        if (amc.getListener() == null) {
            amc.setListener(this);
        }
    }

    /**
     * Order: stop the core, return queued frames, release both decoders, then the surface, and
     * only then tell the listener and forget it.
     */
    private void releaseInternal() {
        mIsPlaying = false;
        unregisterListener();
        AMediaCore.stop(2);
        // Queued frames are reset before the decoders are released, because each video frame hands
        // its buffer back only while its codec is still the decoder's current one.
        mMediaSync.clear();
        mAudioDecoder.release();
        mVideoDecoder.release();
        releaseSurface();
        EventListener listener = mListener;
        if (listener != null) {
            listener.onDestroyed();
        }
        mListener = null;
    }

    /**
     * The field is cleared before the release call, so no later step can pick up a surface that
     * has already been released.
     */
    private void releaseSurface() {
        Surface surface = mSurface;
        mSurface = null;
        if (surface != null) {
            surface.release();
        }
    }

    private void reset() {
        mMediaSync.clear();
        mAudioDecoder.clear();
        mVideoDecoder.clear();
    }

    /**
     * A surface stored earlier is replaced without being released.
     */
    private void setSurfaceInternal(Surface surface) {
        mSurface = surface;
    }

    /**
     * Differs from release in that the decoders, the surface and the app listener are kept, so
     * play can be called again afterwards.
     */
    private void stopInternal() {
        mIsPlaying = false;
        unregisterListener();
        AMediaCore.stop(2);
        reset();
    }

    private void unregisterListener() {
        mMediaCallback.setListener(null);
    }

    /**
     * Holds the player weakly, so a queued message does not keep a dropped player alive; the four
     * message codes map to the internal versions of the public calls.
     */
    private final class EventHandler implements Handler.Callback {

        public static final int MSG_PLAY = 1;
        public static final int MSG_STOP = 2;
        public static final int MSG_RELEASE = 3;
        public static final int MSG_SET_SURFACE = 4;

        private final WeakReference<ASimplePlayer> mRef;

        public EventHandler(ASimplePlayer player) {
            mRef = new WeakReference<>(player);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // If the player has been collected, the message is reported as not handled and nothing
            // runs.
            final ASimplePlayer player = mRef.get();
            if (player == null) {
                return false;
            }
            switch (msg.what) {
                case MSG_PLAY:
                    player.playInternal((String) msg.obj);
                    break;
                case MSG_STOP:
                    player.stopInternal();
                    break;
                case MSG_RELEASE:
                    player.releaseInternal();
                    break;
                case MSG_SET_SURFACE:
                    player.setSurfaceInternal((Surface) msg.obj);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Orders decoded frames by presentation time and plays them in step with a wall-clock start
     * time set by the first video frame.
     */
    public final class AMediaSync implements Runnable {

        /**
         * Ordered through AMediaFrame.compareTo, so peek returns the frame with the smallest
         * timestamp; 1024 is only the starting capacity.
         */
        public final Queue<AMediaFrame> mMediaFrames = new PriorityQueue<>(1024);

        /**
         * Nothing is played until a video frame has arrived after the last clear, because the
         * start time is set from video only.
         */
        private boolean mHasVideo = false;
        /**
         * Wall-clock time minus the timestamp of the reference video frame; 0 means not yet set.
         */
        private long mStartTime = 0;

        /**
         * run is called only when the new frame is now the earliest, or when it is the first video
         * frame; otherwise an earlier frame is still waiting and the run scheduled for it reaches
         * this one.
         */
        public void add(AMediaFrame frame) {
            mMediaFrames.add(frame);
            // check queue
            if (frame == mMediaFrames.peek()) {
                if (!frame.isAudio()) {
                    mHasVideo = true;
                }
                run();
            } else if (!mHasVideo && !frame.isAudio()) {
                // re-calculate start time
                mHasVideo = true;
                run();
            }
        }

        /**
         * Each frame is reset, so queued video output buffers go back to their codec, and the
         * timing is cleared for the next stream.
         */
        public void clear() {
            for (AMediaFrame frame = mMediaFrames.poll(); frame != null;
                 frame = mMediaFrames.poll()) {
                frame.reset();
            }
            mStartTime = 0;
            mHasVideo = false;
        }

        /**
         * Unlike clear, frames are dropped without reset, so their output buffers are not handed
         * back.
         */
        public void release() {
            mStartTime = 0;
            mHasVideo = false;
            mMediaFrames.clear();
        }

        @Override
        public void run() {
            if (!mHasVideo) {
                return;
            }
            TimeStat stat = new TimeStat();
            long delta, pts, now;
            AMediaFrame frame;
            // Example with start unset: at now 10000 a video frame with pts 200 sets the start to
            // 9800; a frame with pts 260 is due at 10060, so at 10040 delta is 20 and the run is
            // reposted for 20, and at 10055 delta is 5 and it plays.
            while ((frame = mMediaFrames.peek()) != null) {
                now = System.currentTimeMillis();
                if (mStartTime == 0) {
                    // Audio that comes before the reference video frame has nothing to be timed
                    // against, so it is dropped.
                    if (frame.isAudio()) {
                        // discard
                        frame.reset();
                        mMediaFrames.poll();
                        continue;
                    }
                    mStartTime = now - frame.getPts();
                }
                pts = mStartTime + frame.getPts();
                delta = pts - now;
                // A frame up to 10 ahead of its time is played now rather than waiting for another
                // run.
                if (delta <= 10) {
                    // take frame out of the queue
                    mMediaFrames.poll();
                    // More than 100 late: late audio is dropped, while late video resets the start
                    // time to itself, so the frames after it are timed from now.
                    if (delta < -100) {
                        // re-calculate next start time
                        if (frame.isAudio()) {
                            frame.reset();
                            continue;
                        }
                        mStartTime = now - frame.getPts();
                    }
                    // render frame
                    if (mIsPlaying) {
                        stat.update();
                        frame.render();
                        stat.stat("Frame render", 10);
                    } else { // drop frame
                        frame.reset();
                    }
                } else {
                    // The earliest frame is not yet due, so this run is reposted after delta and
                    // the loop stops; later frames cannot be due before it.
                    mDispatcher.dispatch(this, delta);
                    break;
                }
            }
        }
    }

    /**
     * Reads the audio config, opens the native audio engine with its channel count and sample
     * rate, and sends decoded bytes to that engine as AMediaSync frames.
     */
    private class AAudioDecoder extends AMediaDecoder {

        private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
        private static final int AUDIO_FORMAT_AAC = 10;
        private static final int AUDIO_FORMAT_ALAW = 7;
        private static final int AUDIO_FORMAT_ULAW = 8;

        public AAudioDecoder(DispatchQueue dispatcher) {
            super(dispatcher);
        }

        /**
         * Clears the native audio engine as well, so samples from the previous stream are not
         * played.
         */
        @Override
        public void clear() {
            super.clear();
            AMediaCore.audioEngineClear();
        }

        @Override
        public Surface getSurface() {
            return null;
        }

        /**
         * The high four bits of the first config byte pick the format; for example a first byte of
         * 0xAF gives (0xAF >> 4) & 0x0f = 10, AAC. For AAC, only a second byte of 0 gives a
         * format, and all bytes after it go to the AAC config parser, whose pair is passed as
         * channel count then sample rate. Any other format id, or an AAC packet that is not a
         * header, returns null and leaves the engine closed.
         */
        @Override
        public MediaFormat getMediaFormat() {
            ParsableByteArray buffer = new ParsableByteArray(mConfig);
            MediaFormat format = null;
            int configByte = buffer.readUnsignedByte();
            int formatId = (configByte >> 4) & 0x0f;
            switch (formatId) {
                case AUDIO_FORMAT_AAC:
                    int packetType = buffer.readUnsignedByte();
                    if (packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER) {
                        byte[] csdConfig;
                        Pair<Integer, Integer> config;
                        csdConfig = new byte[buffer.bytesLeft()];
                        buffer.readBytes(csdConfig, 0, csdConfig.length);
                        config = CodecSpecificDataUtil.parseAacAudioSpecificConfig(csdConfig);
                        Format f = Format.createAudioSampleFormat(null,
                                "audio/mp4a-latm", null, -1, -1,
                                config.second, config.first, Collections.singletonList(csdConfig),
                                null, 0, null);
                        format = f.getFrameworkMediaFormatV16();
                    }
                    break;
                case AUDIO_FORMAT_ALAW:
                case AUDIO_FORMAT_ULAW:
                    String mime = formatId == AUDIO_FORMAT_ALAW ?
                            "audio/g711-alaw" : "audio/g711-mlaw";
                    // G.711 is always mono at 8000 Hz; the lowest bit of the first byte picks 2
                    // when set and 3 when clear.
                    int pcmEncoding = (configByte & 0x01) == 0x01 ? 2 : 3;
                    Format f = Format.createAudioSampleFormat(null, mime, null, -1, -1,
                            1, 8000, pcmEncoding, null, null, 0, null);
                    format = f.getFrameworkMediaFormatV16();
                    break;
                default:
                    break;
            }
            // init engine
            if (format != null) {
                AMediaCore.audioEngineOpen(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT),
                        format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            }
            return format;
        }

        @Override
        protected void onCodecCreated(MediaCodec codec) {
            // audio decoder needs no setting
        }

        /**
         * Output from a codec that is no longer the decoder's current one is ignored.
         */
        @Override
        public void onOutputBuffer(MediaCodec codec, int index, final MediaCodec.BufferInfo info) {
            if (codec != mAudioDecoder.mCodec) {
                // output of a codec that is no longer current
                return;
            }
            final ByteBuffer buffer = getOutputBuffer(index);
            if (buffer == null) {
                return;
            }
            // store byte array because it will be recycled
            final byte[] data = new byte[info.size];
            // The bytes are copied out and the buffer cleared, so the output buffer can go back to
            // the codec at once and the frame carries only the copy.
            buffer.get(data);
            ((Buffer) buffer).clear();
            AMediaFrame frame = new AMediaFrame() {

                @Override
                public boolean isAudio() {
                    return true;
                }

                @Override
                public long getPts() {
                    return info.presentationTimeUs;
                }

                @Override
                public void render() {
                    // The frame can sit in the queue while the codec is replaced, so its bytes
                    // reach the engine only if its codec is still current.
                    if (codec == ASimplePlayer.this.mAudioDecoder.mCodec) {
                        AMediaCore.audioEngineEnqueueByte(data, data.length);
                    }
                }

                @Override
                public void reset() {
                    // nothing to release, data is already copied
                }
            };
            // data is copied, so the output buffer can be released here
            if (mListener != null) {
                mListener.onAudioData(data);
            }
            tryReleaseOutputBuffer(codec, index, false);
            // enqueue
            mMediaSync.add(frame);
        }

        /**
         * Audio is never reconfigured in place; a new config always needs a new codec.
         */
        @Override
        protected boolean canReconfigureCodec(MediaFormat oldFormat, MediaFormat newFormat) {
            return false;
        }

        /**
         * Releases the native audio engine after the decoder.
         */
        @Override
        public void release() {
            super.release();
            AMediaCore.audioEngineRelease();
        }
    }

    /**
     * Reads an AVC config, reports the video size, sets up adaptive-playback limits and keeps each
     * decoded output buffer in AMediaSync until it is rendered or dropped.
     */
    private class AVideoDecoder extends AMediaDecoder {

        private static final int ADAPTATION_WORKAROUND_MODE_NEVER = 0;
        private static final int ADAPTATION_WORKAROUND_MODE_SAME_RESOLUTION = 1;
        private static final int ADAPTATION_WORKAROUND_MODE_ALWAYS = 2;
        private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
        private static final int VIDEO_CODEC_AVC = 7;

        /**
         * Flag to indicate the decoder supports adaptive playback.
         */
        private boolean mSupportsAdaptivePlayback = false;

        public AVideoDecoder(DispatchQueue dispatcher) {
            super(dispatcher);
        }

        @Override
        public Surface getSurface() {
            return ASimplePlayer.this.mSurface;
        }

        /**
         * The low four bits of the first byte must be 7, for example 0x17 & 0x0f = 7, and the low
         * four bits of the second byte must be 0; either check failing throws
         * IllegalArgumentException. Three further bytes are skipped before the AVC record is
         * parsed, and a ParserException returns null without changing the stored size. On success
         * the size and initialization data are stored and the listener hears onFormatChanged.
         */
        @Override
        public MediaFormat getMediaFormat() {
            ParsableByteArray buffer = new ParsableByteArray(mConfig);
            // video configure
            int configByte = buffer.readUnsignedByte();
            int codecId = configByte & 0x0f;
            Assertions.checkArgument(codecId == VIDEO_CODEC_AVC);
            configByte = buffer.readUnsignedByte();
            int packetType = configByte & 0x0f;
            Assertions.checkArgument(packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER);
            buffer.skipBytes(3);
            AvcConfig config;
            try {
                config = AvcConfig.parse(buffer);
            } catch (ParserException e) {
                return null;
            }
            MediaFormat format = null;
            Format f = Format.createVideoSampleFormat(null,
                    "video/avc", null, -1, -1, config
                            .width, config.height, -1.0F, config.initializationData,
                    -1, config.pixelWidthHeightRatio, null);
            format = f.getFrameworkMediaFormatV16();
            // set video info
            mCsdConfig = config.initializationData;
            mVideoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
            mVideoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
            if (mListener != null) {
                mListener.onFormatChanged();
            }
            return format;
        }

        /**
         * The assignment inside the condition stores the adaptive support flag, which
         * canReconfigureCodec reads later. When supported, the format is capped at 1280 by 1280
         * with an input size of 1280 * 960 = 1228800 bytes.
         */
        @Override
        protected void onCodecCreated(MediaCodec codec) {
            if (mSupportsAdaptivePlayback = codecSupportsAdaptivePlayback(codec,
                    "video/avc")) {
                mFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, 1280);
                mFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, 1280);
                mFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1280 * 960);
            }
        }

        /**
         * The output buffer is not copied, so it stays with this frame until render shows it or
         * reset drops it.
         */
        @Override
        public void onOutputBuffer(final MediaCodec codec, final int index, final MediaCodec.BufferInfo info) {
            AMediaFrame frame = new AMediaFrame() {

                @Override
                public boolean isAudio() {
                    return false;
                }

                @Override
                public long getPts() {
                    return info.presentationTimeUs;
                }

                @Override
                public void render() {
                    if (mIsFirstFrame) {
                        if (mListener != null) {
                            mListener.onRenderedFirstFrame();
                        }
                        mIsFirstFrame = false;
                    }
                    // Either way the buffer is handed back only if its codec is still current; a
                    // buffer from a replaced codec is not touched.
                    if (codec == ASimplePlayer.this.mVideoDecoder.mCodec) {
                        tryReleaseOutputBuffer(codec, index, true);
                    }
                }

                @Override
                public void reset() {
                    if (codec == ASimplePlayer.this.mVideoDecoder.mCodec) {
                        tryReleaseOutputBuffer(codec, index, false);
                    }
                }
            };
            mMediaSync.add(frame);
        }

        /**
         * Keeps the codec when the resolution is unchanged or adaptive playback is supported. For
         * example, 1280x720 to 640x360 without adaptive support returns false and needs a new
         * codec. The workaround flag is cleared first, so a stale value never survives a new
         * check.
         */
        @Override
        protected boolean canReconfigureCodec(MediaFormat oldFormat, MediaFormat newFormat) {
            if (oldFormat == null || newFormat == null) {
                return false;
            }
            mCodecNeedsAdaptationWorkaroundBuffer = false;
            boolean sameResolution = oldFormat.getInteger(MediaFormat.KEY_WIDTH) ==
                    newFormat.getInteger(MediaFormat.KEY_WIDTH)
                    && oldFormat.getInteger(MediaFormat.KEY_HEIGHT) ==
                    newFormat.getInteger(MediaFormat.KEY_HEIGHT);
            if (!mSupportsAdaptivePlayback && !sameResolution) {
                return false;
            }
            int workaroundMode = codecAdaptationWorkaroundMode(mCodec.getName());
            // The workaround buffer is needed in ALWAYS mode, or in SAME_RESOLUTION mode when the
            // size did not change.
            mCodecNeedsAdaptationWorkaroundBuffer = workaroundMode == ADAPTATION_WORKAROUND_MODE_ALWAYS
                    || (workaroundMode == ADAPTATION_WORKAROUND_MODE_SAME_RESOLUTION && sameResolution);
            return true;
        }

        /**
         * Only the listed codec names on the listed models or devices, below the given SDK levels,
         * need a workaround; every other codec gets NEVER.
         */
        private int codecAdaptationWorkaroundMode(String codecName) {
            if (Utils.SDK_INT <= 25 && "OMX.Exynos.avc.dec.secure".equals(codecName)
                    && (Utils.MODEL.startsWith("SM-T585") || Utils.MODEL.startsWith("SM-A510")
                    || Utils.MODEL.startsWith("SM-A520") || Utils.MODEL.startsWith("SM-J700"))) {
                return ADAPTATION_WORKAROUND_MODE_ALWAYS;
            } else if (Utils.SDK_INT < 24 && ("OMX.Nvidia.h264.decode".equals(codecName)
                    || "OMX.Nvidia.h264.decode.secure".equals(codecName))
                    && ("flounder".equals(Utils.DEVICE) || "flounder_lte".equals(Utils.DEVICE)
                    || "grouper".equals(Utils.DEVICE) || "tilapia".equals(Utils.DEVICE))) {
                return ADAPTATION_WORKAROUND_MODE_SAME_RESOLUTION;
            } else {
                return ADAPTATION_WORKAROUND_MODE_NEVER;
            }
        }

        /**
         * Returns whether the decoder is known to support adaptive playback.
         *
         * @param codec         The decoder.
         * @param mimeType      The decoder mime type.
         * @return True if the decoder is known to support adaptive playback, false otherwise.
         */
        @TargetApi(19)
        private boolean codecSupportsAdaptivePlayback(MediaCodec codec, String mimeType) {
            // A null codec also returns false, as does an IllegalArgumentException while reading
            // the codec info, which is logged.
            if (Build.VERSION.SDK_INT < 19 || codec == null) {
                // Adaptive playback was not supported before API 19.
                return false;
            }
            String codecName = codec.getName();
            if (Utils.SDK_INT <= 22 && (Utils.MODEL.equals("ODROID-XU3")
                    || Utils.MODEL.equals("Nexus 10"))
                    && ("OMX.Exynos.AVC.Decoder".equals(codecName)
                    || "OMX.Exynos.AVC.Decoder.secure".equals(codecName))) {
                // these decoders are blacklisted on these devices
                return false;
            }
            try {
                MediaCodecInfo codecInfo = codec.getCodecInfo();
                if (codecInfo.isEncoder()) {
                    return false;
                }
                if (isAdaptivePlaybackBlacklisted(mimeType)) {
                    return false;
                }
                // The mime type must have capabilities on this codec, and those must list adaptive
                // playback.
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
                return capabilities != null && capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
            } catch (IllegalArgumentException e) {
                Log.e("AVideoDecoder", "Cannot retrieve codec information", e);
            }
            return false;
        }

        /**
         * Returns whether the device's implementation of the specified mimeType is
         * unconditionally blacklisted for adaptive playback.
         *
         * @param mimeType The mime type to check.
         * @return True if the mime type is blacklisted.
         */
        private boolean isAdaptivePlaybackBlacklisted(String mimeType) {
            // Matches only AVC mime types on Samsung GT-I9300 and SCH-I535 models running release
            // 4.4.2; the manufacturer is lowercased in the default locale before it is compared.
            return (mimeType.equals("video/avc") || mimeType.equals("video/avc1"))
                    && Build.VERSION.RELEASE.equals("4.4.2")
                    && Build.MANUFACTURER.toLowerCase(Locale.getDefault()).equals("samsung")
                    && (Build.MODEL.startsWith("GT-I9300") || Build.MODEL.startsWith("SCH-I535"));
        }
    }

    /**
     * A decoded audio or video frame as AMediaSync sees it: render plays or shows it, reset gives
     * it up without playing.
     */
    public abstract class AMediaFrame implements Comparable<AMediaFrame> {

        public abstract boolean isAudio();

        public abstract long getPts();

        public abstract void render();

        public abstract void reset();

        @Override
        public int compareTo(AMediaFrame frame) {
            // Long.signum turns the long difference into -1, 0 or 1; for pts 5 against 3 it
            // returns 1. Equal timestamps compare as 0, so the queue may return such frames in
            // either order.
            return Long.signum(getPts() - frame.getPts());
        }
    }
}
