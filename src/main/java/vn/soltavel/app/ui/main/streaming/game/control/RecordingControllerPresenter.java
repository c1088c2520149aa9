/*
 * Presenter for the recording controller, adding nothing to BasePresenter.
 */
package vn.soltavel.app.ui.main.streaming.game.control;

import vn.soltavel.app.ui.BasePresenter;

public class RecordingControllerPresenter extends BasePresenter<RecordingControllerView> {
}
