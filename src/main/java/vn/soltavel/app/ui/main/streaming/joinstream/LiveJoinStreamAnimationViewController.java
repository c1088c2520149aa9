/*
 * Starts a join banner animation on a LiveJoinStreamView. It parks the content just past the
 * view's right edge, shows it, and hands the view to a new LiveJoinStreamAnimator. That animator
 * reports the end of its slide-out through one shared forwarder, and clear() empties that
 * forwarder so an animator still running afterwards ends silently.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import vn.soltavel.app.utils.AndroidUtilities;

public final class LiveJoinStreamAnimationViewController
        implements JoinStreamViewAnimationController<LiveJoinStreamView> {
    private static final int margin = AndroidUtilities.dp(8F);
    private final ListenerForwarder listenerForwarder = new ListenerForwarder();

    @Override
    public void clear() {
        listenerForwarder.setListener(null);
    }

    @Override
    public Animator animate(LiveJoinStreamView view,
                            Animator.AnimatorListener finishListener) {

        return animate(view, null, finishListener);
    }

    @Override
    public Animator animate(LiveJoinStreamView view,
                            String webpUrl,
                            Animator.AnimatorListener finishListener) {

        //preset content position.
        view.getViewContent().setX(view.getRight() + margin);
        // The setX above stores x minus the content's left as translation. With view right 1080,
        // margin 24 and content left 0 the translation is 1104, which the slide-in then animates
        // to 0.
        view.getViewContent().setVisibility(View.VISIBLE);

        // Each call retargets the single forwarder, so only the listener from the latest call
        // receives end events.
        listenerForwarder.setListener(finishListener);

        LiveJoinStreamAnimator animator = new LiveJoinStreamAnimator();
        animator.animate(view, listenerForwarder, webpUrl);

        return animator;
    }

    private static final class ListenerForwarder extends AnimatorListenerAdapter {
        private Animator.AnimatorListener listener;

        private ListenerForwarder() {
        }

        private void setListener(Animator.AnimatorListener listener) {
            this.listener = listener;
        }

        /**
         * Only the end event is forwarded; start and cancel callbacks never reach the listener.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            if (listener != null)
                listener.onAnimationEnd(animation);
        }
    }

}
