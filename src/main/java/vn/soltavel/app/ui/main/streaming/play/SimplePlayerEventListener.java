/*
 * Implements every Player.EventListener callback as an empty method, so a subclass overrides only
 * the events it needs and all others are silently ignored.
 */
package vn.soltavel.app.ui.main.streaming.play;

import vn.soltavel.core.Player;

public class SimplePlayerEventListener implements Player.EventListener {
    @Override
    public void onAudioData(byte[] data) {

    }

    @Override
    public void onEndOfStream() {

    }

    @Override
    public void onFormatChanged() {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onKeyFrame() {

    }

    @Override
    public void onReceiveInvite() {

    }

    @Override
    public void onRemoteClose() {

    }

    @Override
    public void onPlayerError() {

    }

    @Override
    public void onOrientationChanged(final int orientation) {

    }

    @Override
    public void onDestroyed() {

    }

}
