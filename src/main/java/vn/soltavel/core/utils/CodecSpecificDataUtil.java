package vn.soltavel.core.utils;

import android.util.Pair;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;

/**
 * Reads codec specific data.
 */
public final class CodecSpecificDataUtil {

    private CodecSpecificDataUtil() {
    }

    /**
     * Returns the sample rate (first) and the channel count (second) of an AAC
     * AudioSpecificConfig. Malformed or unsupported data throws IllegalArgumentException.
     */
    public static Pair<Integer, Integer> parseAacAudioSpecificConfig(byte[] audioSpecificConfig) {
        try {
            AacUtil.Config config = AacUtil.parseAudioSpecificConfig(audioSpecificConfig);
            return Pair.create(config.sampleRateHz, config.channelCount);
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
