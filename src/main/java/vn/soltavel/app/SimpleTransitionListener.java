/*
 * Gives all five androidx Transition callbacks empty bodies, so a listener subclass overrides only
 * the event it reacts to, such as onTransitionEnd, and inherits no-ops for start, cancel, pause
 * and resume.
 */
package vn.soltavel.app;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * Empty Transition.TransitionListener, so subclasses override only the events they need.
 */
public class SimpleTransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {

    }
}
