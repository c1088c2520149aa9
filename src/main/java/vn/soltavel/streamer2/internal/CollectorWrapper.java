/*
 * Singleton that turns encoder output into tagged packets for AMediaCore. Config callbacks build
 * codec header tags from the format's csd buffers, and data callbacks pass encoded buffers on with
 * a shared millisecond timestamp. openPush or openPeer resets the clock before a session, and
 * release stops the core.
 */
package vn.soltavel.streamer2.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import vn.soltavel.core.AMediaCore;
import vn.soltavel.streamer2.AMonitor;

public enum CollectorWrapper {
    I;

    private static final int VIDEO_TAG_LENGTH = 5;
    private static final int AUDIO_TAG_LENGTH = 2;
    private long startTime = 0;
    private int type;

    /**
     * The first call after a reset marks the start and returns 0, and later calls return the
     * elapsed ms. For example, with the start at 1000 ms, a call at 1040 ms returns 40. Audio and
     * video share this clock, and synchronization keeps the first-call check atomic.
     */
    private synchronized long getPts() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return 0;
        }
        return System.currentTimeMillis() - startTime;
    }

    public void openPeer() {
        // Resetting startTime makes the next audio or video packet the zero point of the new
        // session.
        synchronized (this) { startTime = 0; }
        type = 130;
    }

    public void openPush(String url) {
        synchronized (this) { startTime = 0; }
        AMediaCore.open(url, 1);
        type = 1;
    }

    public void setNewProtocol(boolean quic) {

    }

    public void release() {
        AMediaCore.stop(1);
    }

    public final void writeAudioConfig(MediaFormat newFormat) {
        int spsHeadLength = 2;
        ByteBuffer sps = newFormat.getByteBuffer("csd-0");
        // The tag is a two-byte prefix followed by the whole csd-0 buffer, so 2 bytes of config
        // give a 4-byte tag.
        int tagLength = spsHeadLength + sps.remaining();
        byte[] tag = new byte[tagLength];
        sps.get(tag, spsHeadLength, sps.remaining());
        tag[0] = (byte) 0xaf;
        tag[1] = 0;
        AMediaCore.writeAudioConfig(tag, tag.length);
    }

    public final void writeAudioData(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        AMediaCore.writeAudioData(encodedData, getPts(), bufferInfo.offset, bufferInfo.size);
    }

    public final void writeVideoConfig(MediaFormat newFormat) {
        int spsHeadLength = 13;
        int ppsHeadLength = 3;
        ByteBuffer sps = newFormat.getByteBuffer("csd-0");
        // position(4) skips the 4-byte start code in front of each parameter set, so spsLength and
        // ppsLength count only the NAL units.
        int spsLength = ((Buffer) sps).position(4).remaining();
        ByteBuffer pps = newFormat.getByteBuffer("csd-1");
        int ppsLength = ((Buffer) pps).position(4).remaining();

        // Example: 15 bytes of SPS and 4 of PPS give 13 + 15 + 3 + 4 = 35 bytes.
        int tagLength = spsHeadLength + spsLength + ppsHeadLength + ppsLength;
        byte[] tag = new byte[tagLength];

        int index = 0;
        //FrameType(4bit)和CodecID(4bit)
        tag[index++] = 0x17; // tag[0]
        //AVCPacketType,0x00表示AVC sequence header.
        tag[index++] = 0x00; // tag[1]
        //CompositionTime无效，设为0
        tag[index++] = 0x00; // tag[2]
        tag[index++] = 0x00; // tag[3]
        tag[index++] = 0x00; // tag[4]
        //AVCDecoderConfigurationRecord
        tag[index++] = 0x01; // tag[5]

        // profile, compatibility, level: copied from the sps below
        index += 3; // tag[6..8]

        //ff ==> 111111 11
        tag[index++] = (byte) 0xff; // tag[9]
        //01 ==> 111 00001
        tag[index++] = (byte) 0xe1; // tag[10]

        //sps length in bytes
        tag[index++] = (byte) ((spsLength >> 8) & 0xFF); // tag[11]
        tag[index++] = (byte) (spsLength & 0xFF); // tag[12]
        // The SPS lands at tag[13], its NAL header byte, and the three bytes after it are later
        // copied to tag[6..8]. This needs an SPS of at least 4 bytes.
        sps.get(tag, spsHeadLength, spsLength);
        index += spsLength;

        // These copies must come after the copy above, since tag[14..16] are filled only then.
        tag[6] = tag[14];
        tag[7] = tag[15];
        tag[8] = tag[16];

        //third control byte
        tag[index++] = 0x01; // plus1

        // pps length in bytes
        tag[index++] = (byte) ((ppsLength >> 8) & 0xFF); // plus2
        tag[index++] = (byte) (ppsLength & 0xFF); // plus3

        pps.get(tag, index, ppsLength);
        AMediaCore.writeVideoConfig(tag, tag.length);
    }

    public final void writeVideoData(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        AMediaCore.writeVideoData(encodedData, getPts(), bufferInfo.offset, bufferInfo.size);

        // The byte at offset + 4 is the NAL header that follows the start code, and its low 5 bits
        // give the type. For example, 0x65 & 0x1F = 5 marks an IDR key frame, while 0x41 gives 1.
        int nalType = 0x1F & encodedData.get(bufferInfo.offset + 4);
        AMonitor.I.onFrame(nalType == 0x05, AMediaCore.getRtt(), AMediaCore.getDrop(), bufferInfo.presentationTimeUs);
    }
}
