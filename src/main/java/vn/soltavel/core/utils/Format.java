/*
 * Holds the fields of a media sample format that a framework decoder needs and writes them into an
 * android MediaFormat. The static factories accept full video and audio parameter lists but keep
 * only the decoder-relevant values, filling the other kind's fields with NO_VALUE.
 * getFrameworkMediaFormatV16 sets the mime type directly and every other key through ExoPlayer's
 * MediaFormatUtil helpers, then appends the initialization data as codec specific buffers.
 */
package vn.soltavel.core.utils;

import android.media.MediaFormat;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.MediaFormatUtil;

import java.util.Collections;
import java.util.List;

/**
 * A media sample format, turned into the framework MediaFormat a decoder is configured with.
 * Values not known (-1) are left out of the MediaFormat; bitrate, DRM data, pixel ratio, PCM
 * encoding and selection flags are not part of it.
 */
public final class Format {

    /**
     * Stored for every field a factory has no value for, for example width and height in audio
     * formats, or channel count and sample rate in video formats.
     */
    private static final int NO_VALUE = -1;

    private final String sampleMimeType;
    private final String language;
    private final int maxInputSize;
    private final int width;
    private final int height;
    /**
     * For audio formats the int NO_VALUE widens to -1.0f when stored here.
     */
    private final float frameRate;
    private final int rotationDegrees;
    private final int channelCount;
    private final int sampleRate;
    private final List<byte[]> initializationData;

    private Format(String sampleMimeType, String language, int maxInputSize, int width, int height,
                   float frameRate, int rotationDegrees, int channelCount, int sampleRate,
                   List<byte[]> initializationData) {
        this.sampleMimeType = sampleMimeType;
        this.language = language;
        this.maxInputSize = maxInputSize;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.rotationDegrees = rotationDegrees;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // A null list is replaced by an empty immutable list, so initializationData is never null
        // and the csd step then adds no buffers.
        this.initializationData = initializationData == null
                ? Collections.<byte[]>emptyList() : initializationData;
    }

    /**
     * Keeps the mime type, max input size, dimensions, frame rate, rotation and initialization
     * data, while id, codecs, bitrate, pixel ratio and DRM data are accepted and dropped. Language
     * is null, so no language key is written.
     */
    public static Format createVideoSampleFormat(String id, String sampleMimeType, String codecs,
                                                 int bitrate, int maxInputSize, int width,
                                                 int height, float frameRate,
                                                 List<byte[]> initializationData,
                                                 int rotationDegrees, float pixelWidthHeightRatio,
                                                 DrmInitData drmInitData) {
        return new Format(sampleMimeType, null, maxInputSize, width, height, frameRate,
                rotationDegrees, NO_VALUE, NO_VALUE, initializationData);
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs,
                                                 int bitrate, int maxInputSize, int channelCount,
                                                 int sampleRate, List<byte[]> initializationData,
                                                 DrmInitData drmInitData, int selectionFlags,
                                                 String language) {
        // Delegates with pcmEncoding set to NO_VALUE, which the longer overload drops anyway.
        return createAudioSampleFormat(id, sampleMimeType, codecs, bitrate, maxInputSize,
                channelCount, sampleRate, NO_VALUE, initializationData, drmInitData,
                selectionFlags, language);
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs,
                                                 int bitrate, int maxInputSize, int channelCount,
                                                 int sampleRate, int pcmEncoding,
                                                 List<byte[]> initializationData,
                                                 DrmInitData drmInitData, int selectionFlags,
                                                 String language) {
        // Keeps the mime type, language, max input size, channel count, sample rate and
        // initialization data; width, height, frame rate and rotation become NO_VALUE.
        return new Format(sampleMimeType, language, maxInputSize, NO_VALUE, NO_VALUE, NO_VALUE,
                NO_VALUE, channelCount, sampleRate, initializationData);
    }

    /**
     * The codec specific data goes in as csd-0, csd-1, ... in list order.
     */
    public MediaFormat getFrameworkMediaFormatV16() {
        MediaFormat format = new MediaFormat();
        // Written directly rather than through a maybe helper, so the mime key is set even when
        // the other keys are skipped.
        format.setString(MediaFormat.KEY_MIME, sampleMimeType);
        MediaFormatUtil.maybeSetString(format, MediaFormat.KEY_LANGUAGE, language);
        MediaFormatUtil.maybeSetInteger(format, MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
        MediaFormatUtil.maybeSetInteger(format, MediaFormat.KEY_WIDTH, width);
        MediaFormatUtil.maybeSetInteger(format, MediaFormat.KEY_HEIGHT, height);
        MediaFormatUtil.maybeSetFloat(format, MediaFormat.KEY_FRAME_RATE, frameRate);
        MediaFormatUtil.maybeSetInteger(format, MediaFormat.KEY_ROTATION, rotationDegrees);
        MediaFormatUtil.maybeSetInteger(format, MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        MediaFormatUtil.maybeSetInteger(format, MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        // For example, an AAC format carrying one AudioSpecificConfig array yields only csd-0, and
        // an empty list adds no buffers.
        MediaFormatUtil.setCsdBuffers(format, initializationData);
        return format;
    }
}
