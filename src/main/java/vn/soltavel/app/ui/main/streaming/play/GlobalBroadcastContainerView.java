/*
 * Shows one global broadcast, reporting its animation to the given listener, or hides the current
 * one.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.animation.Animator;

import vn.soltavel.app.data.model.GlobalBroadcastData;

public interface GlobalBroadcastContainerView {

    void showBroadcast(GlobalBroadcastData data, Animator.AnimatorListener listener);

    void hideBroadcast();

}
