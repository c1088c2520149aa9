package vn.soltavel.app.ui.main.streaming.joinstream;

import android.animation.Animator;

import vn.soltavel.app.ui.ViewAnimationController;

/**
 * Drives the join effect of one view type. The two-argument animate with no url is declared in
 * ViewAnimationController.
 */
public interface JoinStreamViewAnimationController<V> extends ViewAnimationController<V> {

    /**
     *
     * @param view the target view.
     * @param webpUrl the image url (animated when it is a webp) if any, or NULL.
     * @param finishListener the finish animation that receive completion callback.
     * @return an animator that the caller can call start method, cancel, or end.
     */
    Animator animate(V view, String webpUrl, Animator.AnimatorListener finishListener);

    /**
     * a clear method for dealloc resource.
     */
    void clear();

}
