/*
 * Records the screen into a file at outputPath. A projection draws the display into the encoder's
 * input surface, and the encoder's output goes to a muxer. Sizes come from the display metrics at
 * construction. Pause stops the projection and resume creates a new one onto the same encoder
 * surface. Stop and release free the surface, codec and muxer at most once.
 */
package vn.soltavel.app.utils.screenrecorder;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicBoolean;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.streamer2.internal.ProjectionWrapper;

public class ScreenRecorder
{

  private final Context context;

  private final int height;

  private final Intent resultData;

  private final int resultCode;

  private final int width;

  private ProjectionWrapper projectionWrapper;

  private MuxerWrapper muxerWrapper;

  private ScreenVideoEncoder videoEncoder;

  private AtomicBoolean recording;

  private final AtomicBoolean released = new AtomicBoolean(false);

  public ScreenRecorder(
      final int resultCode,
      final Intent data,
      final String outputPath
  )
  {
    this.context = LiveApplication.getInstance().getApplicationContext();
    this.recording = new AtomicBoolean(false);
    this.resultCode = resultCode;
    this.resultData = data;

    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    this.width = dm.widthPixels;
    this.height = dm.heightPixels;

    // 2 * 1024 * 1024 = 2,097,152 bits per second.
    final int bitrate = 2 * 1024 * 1024;
    final int profile = 0x00000040;
    final int frameRate = 25;
    final int iFrameInterval = 5;

    projectionWrapper = new ProjectionWrapper(context, resultCode, resultData);
    muxerWrapper = new MuxerWrapper(outputPath);
    videoEncoder = new ScreenVideoEncoder(
        this.muxerWrapper,
        width,
        height,
        bitrate,
        profile,
        frameRate,
        iFrameInterval
    );
  }

  public void pause() {
    projectionWrapper.stopRecording();
  }

  /**
   * Stops any recording, releases the surface, codec and muxer if still held, and drops references.
   */
  public void release() {
    if (videoEncoder != null) {
      stopRecording();
      releaseEncoderAndMuxer();
    }
    muxerWrapper = null;
    projectionWrapper = null;
    videoEncoder = null;
  }

  public void resume() {
    final int dpi = 240;
    // A fresh projection is built because pause stopped the previous one. The encoder and its
    // surface are kept.
    projectionWrapper = new ProjectionWrapper(context, resultCode, resultData);
    projectionWrapper.startRecording(videoEncoder.getInputSurface(), width, height, dpi);
  }

  public void startRecording() {
    // compareAndSet makes repeated start calls no-ops.
    if (recording.compareAndSet(false, true)) {
      final int dpi = 240;
      videoEncoder.start();
      projectionWrapper.startRecording(videoEncoder.getInputSurface(), width, height, dpi);
    }
  }

  public void stopRecording() {
    // Only a running recording is stopped; a second call does nothing.
    if (recording.compareAndSet(true, false)) {
      projectionWrapper.stopRecording();
      releaseEncoderAndMuxer();
    }
  }

  private void releaseEncoderAndMuxer() {
    // The flag keeps release after stopRecording from freeing the codec and muxer twice.
    if (released.compareAndSet(false, true)) {
      videoEncoder.getInputSurface().release();
      videoEncoder.release();
      muxerWrapper.releaseMuxer();
    }
  }
}
