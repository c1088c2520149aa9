package vn.soltavel.core;

/**
 * A stream player: play, stop and release a channel, and report its events to one listener.
 */
public interface Player {

    int getVideoWidth();

    int getVideoHeight();

    void init(String sck, int mode, String path);

    boolean isPlaying();

    void play(String path);

    void release();

    void setListener(EventListener listener);

    void stop();

    interface EventListener {

        void onAudioData(byte[] data);

        void onEndOfStream();

        void onFormatChanged();

        void onRenderedFirstFrame();

        void onKeyFrame();

        void onReceiveInvite();

        void onRemoteClose();

        void onPlayerError();

        void onOrientationChanged(int orientation);

        void onDestroyed();
    }
}
