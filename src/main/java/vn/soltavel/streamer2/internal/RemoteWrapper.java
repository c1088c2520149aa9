/*
 * Plays a remote stream with ASimplePlayer onto the given SurfaceTexture and puts the player's
 * audio callbacks into a static queue, which AudioWrapper's drain thread reads through pollAudio.
 * Subclasses implement onRenderedFirstFrame.
 */
package vn.soltavel.streamer2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import vn.soltavel.core.ASimplePlayer;
import vn.soltavel.core.Player;

/**
 * quản lý việc logic player
 */
public abstract class RemoteWrapper {
    /**
     * Static, so every instance and AudioWrapper share this one queue of up to 1000 chunks.
     */
    private static BlockingQueue<byte[]> audioBuffer = new ArrayBlockingQueue<>(1000);

    //data
    private SurfaceTexture mOutputSurface;
    private int mOutputTextureId;

    //player
    private ASimplePlayer player;
    /**
     * Volatile because the player listener sets it and other callers read it through isClosed.
     */
    private volatile boolean isClosed;

    /**
     * Returns null at once when the queue is empty rather than blocking.
     */
    public static byte[] pollAudio() {
        return audioBuffer.poll();
    }

    public RemoteWrapper(int outputTextureId, SurfaceTexture outputSurface) {
        mOutputTextureId = outputTextureId;
        mOutputSurface = outputSurface;
        isClosed = false;
    }

    public SurfaceTexture getOutputSurface() {
        return mOutputSurface;
    }

    public int getOutputTextureId() {
        return mOutputTextureId;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void start(String url) {
        Surface surface = new Surface(mOutputSurface);
        player = new ASimplePlayer(130);
        player.setListener(new Player.EventListener() {
            @Override
            public void onRemoteClose() {
                isClosed = true;
            }

            @Override
            public void onFormatChanged() {

            }

            @Override
            public void onKeyFrame() {

            }

            @Override
            public void onAudioData(byte[] data) {
                try {
                    // offer returns false and drops the chunk when the queue is full, so the
                    // player callback never blocks.
                    audioBuffer.offer(data);
                } catch (Exception e) {
                }
            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onEndOfStream() {

            }

            @Override
            public void onDestroyed() {

            }

            @Override
            public void onPlayerError() {

            }

            @Override
            public void onReceiveInvite() {

            }

            @Override
            public void onOrientationChanged(int orientation) {
            }
        });

        player.setSurface(surface);
        player.play(url);
    }

    public abstract void onRenderedFirstFrame();

    /**
     * Requires start to have run, because player is set only there. Clearing the shared queue
     * drops leftover remote audio before the next session.
     */
    public void stop() {
        player.release();
        audioBuffer.clear();

        if (mOutputSurface != null) {
            mOutputSurface = null;
        }
    }
}
