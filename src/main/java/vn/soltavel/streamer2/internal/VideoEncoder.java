/*
 * Wraps an H.264 encoder that takes its frames from an input Surface and sends its output to
 * CollectorWrapper: the format change becomes the codec config tag, and each buffer becomes video
 * data. The constructor first tries a full format, with the bitrate mode, profile, level and
 * header settings chosen by API level. If configuring fails, it falls back to a minimal format.
 * setBitrate changes the target rate while encoding.
 */
package vn.soltavel.streamer2.internal;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import vn.soltavel.streamer2.AMonitor;
import vn.soltavel.streamer2.util.BaseMediaEncoder;

public class VideoEncoder extends BaseMediaEncoder {
    private static final String VIDEO_FORMAT = "video/avc";

    private Surface surface;
    private int mWidth;
    private int mHeight;
    private int mBps;
    private int mProfile;
    private int mFps;
    private int mIFrameInterval;

    public VideoEncoder(int width, int height, int bps, int profile, int fps, int iFrameInterval) {
        super("VideoEncoder");
        mWidth = width;
        mHeight = height;
        mBps = bps;
        mProfile = profile;
        mFps = fps;
        mIFrameInterval = iFrameInterval;

        try {
            // The codec is created before getFormat runs because getFormat reads this codec's
            // capabilities.
            encoder = MediaCodec.createEncoderByType(VIDEO_FORMAT);
            try {
                encoder.configure(getFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                encoder.release();
                encoder = MediaCodec.createEncoderByType(VIDEO_FORMAT);
                encoder.configure(getSimpleFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            // MediaCodec requires the input surface to be created between configure and start;
            // Processor draws its frames into it.
            surface = encoder.createInputSurface();
            encoder.start();
        } catch (IOException e) {
            throw new RuntimeException("can not create video encoder ", e);
        } catch (IllegalStateException e) {
            encoder.release();
            throw new RuntimeException("configure codec error " + getSimpleFormat(), e);
        }

        // Hands the starting bitrate and this encoder to AMonitor once the codec is running.
        AMonitor.I.reset(mBps, this);
    }

    private MediaFormat getSimpleFormat() {
        MediaFormat format
                = MediaFormat.createVideoFormat(VIDEO_FORMAT, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBps);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);
        return format;
    }

    @Override
    protected MediaFormat getFormat() {
        MediaCodecInfo codecInfo = encoder.getCodecInfo();
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(VIDEO_FORMAT);

        MediaFormat format = MediaFormat.createVideoFormat(VIDEO_FORMAT, mWidth, mHeight);
        // The Surface color format means frames come from the input surface rather than from byte
        // buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBps);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);

        // On API 21 and above, constant bitrate is preferred and variable bitrate is the second
        // choice. If neither is supported, the codec's default mode is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecInfo.EncoderCapabilities encoderCaps = capabilities.getEncoderCapabilities();
            if (encoderCaps.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) {
                format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            } else if (encoderCaps.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
                format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            format.setInteger(MediaFormat.KEY_PROFILE, mProfile);
            // On API 23 and above, the caller's profile is applied together with AVC level 3.1.
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel31);
        }

        // no sps/pps prepended to I frames
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            format.setInteger(MediaFormat.KEY_PREPEND_HEADER_TO_SYNC_FRAMES, 0);
        }

        return format;
    }

    public Surface getInputSurface() {
        return surface;
    }

    @Override
    protected void onOutputData(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        CollectorWrapper.I.writeVideoData(encodedData, bufferInfo);
    }

    @Override
    protected void onOutputFormatChanged(MediaFormat newFormat) {
        CollectorWrapper.I.writeVideoConfig(newFormat);
    }

    /**
     * Changes the target bitrate of the running codec. Below API 19 it returns false and changes
     * nothing.
     */
    public boolean setBitrate(int bitrate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle param = new Bundle();
            param.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
            encoder.setParameters(param);
            return true;
        }
        return false;
    }
}
