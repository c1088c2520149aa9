package vn.soltavel.streamer2.util;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * A MediaCodec encoder with a drain thread. Subclasses create, configure and start the codec in
 * {@link #encoder}; start() begins draining its output to onOutputFormatChanged() and
 * onOutputData(), and release() stops the thread and frees the codec.
 */
public abstract class BaseMediaEncoder {
    private static final long TIMEOUT_US = 10000;

    protected MediaCodec encoder;

    private final String name;
    private QuitJoinThread drainThread;

    public BaseMediaEncoder(String name) {
        this.name = name;
    }

    protected abstract MediaFormat getFormat();

    protected abstract void onOutputData(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo);

    protected abstract void onOutputFormatChanged(MediaFormat newFormat);

    public void start() {
        if (drainThread != null) {
            return;
        }
        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        drainThread = new QuitJoinThread(name) {
            @Override
            public void run0() {
                drain(bufferInfo);
            }
        };
        drainThread.start();
    }

    private void drain(MediaCodec.BufferInfo bufferInfo) {
        int index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            onOutputFormatChanged(encoder.getOutputFormat());
        } else if (index >= 0) {
            ByteBuffer encodedData = encoder.getOutputBuffer(index);
            // The codec config also arrives in the output format, so it is not sent as data.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                    && bufferInfo.size > 0 && encodedData != null) {
                encodedData.position(bufferInfo.offset);
                encodedData.limit(bufferInfo.offset + bufferInfo.size);
                onOutputData(encodedData, bufferInfo);
            }
            encoder.releaseOutputBuffer(index, false);
        }
    }

    /**
     * Queues one chunk of raw input, stamped with its time in milliseconds. Waits up to 10 ms for
     * a free input buffer; the chunk is dropped when none comes.
     */
    protected void process(byte[] data, long timeMillis) {
        int index = encoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            Log.w(name, "no input buffer, chunk dropped");
            return;
        }
        ByteBuffer inputBuffer = encoder.getInputBuffer(index);
        inputBuffer.clear();
        int size = Math.min(data.length, inputBuffer.remaining());
        inputBuffer.put(data, 0, size);
        encoder.queueInputBuffer(index, 0, size, timeMillis * 1000, 0);
    }

    public void release() {
        if (drainThread != null) {
            drainThread.quitThenJoin();
            drainThread = null;
        }
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (IllegalStateException e) {
                Log.w(name, "stop: " + e);
            }
            encoder.release();
            encoder = null;
        }
    }
}
