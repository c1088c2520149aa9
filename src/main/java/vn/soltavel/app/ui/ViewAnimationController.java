/*
 * Contract for building an Animator for a view of type V, given a listener for its events.
 */
package vn.soltavel.app.ui;

import android.animation.Animator;

public interface ViewAnimationController<V> {

    Animator animate(V view, Animator.AnimatorListener listener);
}
