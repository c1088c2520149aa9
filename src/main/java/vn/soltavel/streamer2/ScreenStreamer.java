package vn.soltavel.streamer2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import vn.soltavel.streamer2.internal.AudioWrapper;
import vn.soltavel.streamer2.internal.CollectorWrapper;
import vn.soltavel.streamer2.internal.ProjectionWrapper;
import vn.soltavel.streamer2.internal.VideoEncoder;

/**
 * Streams the screen: the projection draws into the video encoder's input surface, the
 * microphone goes to the audio encoder, and both push to the channel through CollectorWrapper.
 * The with* settings apply to the next startStreaming().
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenStreamer {
    private final ProjectionWrapper mProjection;

    private int mOutputWidth = 544;
    private int mOutputHeight = 960;
    private int mBps = 1000000;
    private int mProfile = 1;
    private int mDensity = 240;
    private int mFps = 30;
    private int mIFrameInterval = 1;

    private VideoEncoder mVideoEncoder;
    private AudioWrapper mAudioRecorder;

    public ScreenStreamer(Context context, int resultCode, Intent resultData) {
        mProjection = new ProjectionWrapper(context, resultCode, resultData);
    }

    public ScreenStreamer withDensity(int densityDpi) {
        mDensity = densityDpi;
        return this;
    }

    /**
     * iFrameInterval is in seconds.
     */
    public ScreenStreamer withFrameRate(int fps, int iFrameInterval) {
        mFps = fps;
        mIFrameInterval = iFrameInterval;
        return this;
    }

    public ScreenStreamer withVideoOutput(int outputWidth, int outputHeight, int bps, int profile) {
        mOutputWidth = outputWidth;
        mOutputHeight = outputHeight;
        mBps = bps;
        mProfile = profile;
        return this;
    }

    /**
     * Audio starts before video, as for the camera stream. A failure stops whatever had started
     * and is thrown on.
     */
    public void startStreaming(String channel) {
        CollectorWrapper.I.openPush(channel);
        try {
            mAudioRecorder = new AudioWrapper();
            mAudioRecorder.startRecording();
            mVideoEncoder = new VideoEncoder(mOutputWidth, mOutputHeight, mBps, mProfile, mFps,
                    mIFrameInterval);
            mVideoEncoder.start();
            mProjection.startRecording(mVideoEncoder.getInputSurface(), mOutputWidth,
                    mOutputHeight, mDensity);
        } catch (RuntimeException e) {
            stopStreaming();
            throw e;
        }
    }

    public void stopStreaming() {
        mProjection.stopRecording();
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            if (mVideoEncoder.getInputSurface() != null) {
                mVideoEncoder.getInputSurface().release();
            }
            mVideoEncoder = null;
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecording();
            mAudioRecorder = null;
        }
        CollectorWrapper.I.release();
    }
}
