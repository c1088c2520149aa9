/*
 * Single callback fired when a guide overlay is closed.
 */
package vn.soltavel.app.ui.main.streaming.play;

public interface CloseGuideViewListener {
    void onClose();
}
