package vn.soltavel.app.utils.screenrecorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * MP4 muxer for the one video track of a screen recording. It starts when the track format
 * arrives; samples written before that are dropped.
 */
public class MuxerWrapper {
    private final MediaMuxer muxer;
    private int videoTrackIndex = -1;
    private boolean started;

    /**
     * Throws IllegalStateException when the output file cannot be created.
     */
    public MuxerWrapper(String outputPath) {
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void addVideoTrack(MediaFormat format) {
        if (started) {
            return;
        }
        videoTrackIndex = muxer.addTrack(format);
        muxer.start();
        started = true;
    }

    public synchronized void writeVideoData(ByteBuffer data, MediaCodec.BufferInfo info) {
        if (!started || (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 || info.size == 0) {
            return;
        }
        muxer.writeSampleData(videoTrackIndex, data, info);
    }

    public synchronized void releaseMuxer() {
        try {
            if (started) {
                started = false;
                muxer.stop();
            }
        } finally {
            muxer.release();
        }
    }
}
