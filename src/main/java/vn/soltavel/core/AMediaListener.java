package vn.soltavel.core;

/**
 * Receives the media events that AMediaCallback takes from AMediaCore: configs as byte arrays,
 * frames as native buffer addresses.
 */
public interface AMediaListener {

    void onVideoConfigure(byte[] buffer);

    void onAudioConfigure(byte[] buffer);

    void onVideoFrame(long addr);

    void onAudioFrame(long addr);

    void onEndOfStream();

    void onReceiveInvite();

    void onRemoteClose();
}
