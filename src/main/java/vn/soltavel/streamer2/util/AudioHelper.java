package vn.soltavel.streamer2.util;

/**
 * PCM helpers for 16-bit little-endian samples.
 */
public final class AudioHelper {

    private AudioHelper() {
    }

    /**
     * Interleaves two mono chunks into one stereo chunk: left samples from left, right samples
     * from right. The result has as many frames as left has samples; where right is shorter, its
     * channel is silent.
     */
    public static byte[] mono2Stereo(byte[] left, byte[] right) {
        int samples = left.length / 2;
        byte[] stereo = new byte[samples * 4];
        for (int i = 0; i < samples; i++) {
            stereo[i * 4] = left[i * 2];
            stereo[i * 4 + 1] = left[i * 2 + 1];
            if (i * 2 + 1 < right.length) {
                stereo[i * 4 + 2] = right[i * 2];
                stereo[i * 4 + 3] = right[i * 2 + 1];
            }
        }
        return stereo;
    }
}
