/*
 * Empty view contract that RecordingControllerActivity implements for its presenter.
 */
package vn.soltavel.app.ui.main.streaming.game.control;

public interface RecordingControllerView {
}
