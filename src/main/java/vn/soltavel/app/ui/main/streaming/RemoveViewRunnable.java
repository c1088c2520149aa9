package vn.soltavel.app.ui.main.streaming;

import android.view.View;

/**
 * Hides the bubble and then detaches the row from the line it was started on, reaching both
 * through the listener's animation runnable.
 */
class RemoveViewRunnable implements Runnable {

    final SlideEndListener listener;

    RemoveViewRunnable(SlideEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.runnable.view.contentLayout != null) {
            listener.runnable.view.contentLayout.setVisibility(View.GONE);
            listener.runnable.layout.removeView(listener.runnable.view.getView());
        }
    }
}
