/*
 * Sets up an H.264 encoder that takes frames from a Surface. It is configured and started inside
 * the constructor. The two overridden hooks pass the codec's output format to the muxer as a video
 * track and each encoded buffer as video data. If the detailed format is rejected, the codec is
 * recreated with a simpler format that leaves out bitrate mode, profile and level.
 */
package vn.soltavel.app.utils.screenrecorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import vn.soltavel.streamer2.util.BaseMediaEncoder;

public class ScreenVideoEncoder extends BaseMediaEncoder
{

  private final MuxerWrapper muxer;
  private int bitrate;
  private int frameRate;
  private int height;
  private int iFrameInterval;
  private int profile;
  private int width;
  private Surface inputSurface;

  public ScreenVideoEncoder(MuxerWrapper muxer, int width, int height, int bitrate, int profile,
      int frameRate, int iFrameInterval)
  {
    super("VideoEncoder");
    this.muxer = muxer;
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
    this.profile = profile;
    this.frameRate = frameRate;
    this.iFrameInterval = iFrameInterval;
    // IOException from creating a codec and IllegalStateException from configure, surface creation
    // or start both end in a RuntimeException.
    try {
      encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
      try {
        // getFormat reads the codec's capabilities, so the codec must exist before the format is
        // built.
        encoder.configure(getFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      }
      catch (Exception e) {
        // fall back to a format without bitrate mode, profile and level
        encoder.release();

        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(getSimpleFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      }
      // MediaCodec requires the input surface to be created after configure and before start.
      inputSurface = encoder.createInputSurface();
      encoder.start();
    }
    catch (IOException e1) {
      throw new RuntimeException("can not create video encoder ", e1);
    }
    catch (IllegalStateException e2) {
      encoder.release();
      throw new RuntimeException("configure codec error " + getSimpleFormat(), e2);
    }
  }

  /**
   * Same keys as getFormat, without bitrate mode, profile and level.
   */
  private MediaFormat getSimpleFormat()
  {
    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width,
        height);
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
    format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
    format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
    return format;
  }

  @Override
  protected MediaFormat getFormat()
  {
    // Capabilities are taken from the created codec, so the choice of bitrate mode fits that
    // codec.
    MediaCodecInfo.CodecCapabilities capabilities = encoder
        .getCodecInfo()
        .getCapabilitiesForType(
            MediaFormat.MIMETYPE_VIDEO_AVC);
    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width,
        height);
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
    format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
    format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
    // Constant bitrate is preferred, then variable; if neither is supported, the codec's own
    // default stays.
    if (Build.VERSION.SDK_INT >= 21) {
      MediaCodecInfo.EncoderCapabilities encoderCapabilities = capabilities.getEncoderCapabilities();
      if (encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) {
        format.setInteger(MediaFormat.KEY_BITRATE_MODE,
            MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
      } else if (encoderCapabilities.isBitrateModeSupported(
          MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
        format.setInteger(MediaFormat.KEY_BITRATE_MODE,
            MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
      }
    }
    // Profile and level are set only on API 23 and above.
    if (Build.VERSION.SDK_INT >= 23) {
      format.setInteger(MediaFormat.KEY_PROFILE, profile);
      format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel31);
    }
    return format;
  }

  public Surface getInputSurface()
  {
    return inputSurface;
  }

  @Override
  protected void onOutputData(ByteBuffer data, MediaCodec.BufferInfo info)
  {
    muxer.writeVideoData(data, info);
  }

  /**
   * The muxer's video track is added when the codec reports its output format, before any data is
   * written.
   */
  @Override
  protected void onOutputFormatChanged(MediaFormat format)
  {
    muxer.addVideoTrack(format);
  }

  /**
   * Changes the bitrate of the running codec on API 19 and above and returns true. Below that, it
   * returns false and changes nothing.
   */
  public boolean setBitrate(final int bitrate)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      final Bundle params = new Bundle();
      params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
      encoder.setParameters(params);
      return true;
    } else {
      return false;
    }
  }
}
