/*
 * Plays a staggered reveal on three pairs of views: avatar, display name and gift name. In each
 * pair, a flash overlay shrinks from 2.2x to normal size while fading out, and the main view
 * shrinks from 1.8x to normal while fading in from half opacity. The pairs start 0, 200 and 400 ms
 * apart inside one AnimatorSet, which is started and returned.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import vn.soltavel.app.ui.ViewAnimationController;

public final class GiftSenderAnimationController implements ViewAnimationController<GiftSenderAnimatedView>
{
    /**
     * The flash view and the main view run in parallel, and the main view starts 100 ms after the
     * flash.
     */
    private Animator createPairAnimator(View flashView, View mainView)
    {
        AnimatorSet pairAnimator = new AnimatorSet();

        Animator fadeOut = createScaleFadeOutAnimator(flashView);
        Animator fadeIn = createScaleFadeInAnimator(mainView);
        // With this delay the flash leads, so each pair takes 100 + 800 = 900 ms.
        fadeIn.setStartDelay(100);

        pairAnimator.playTogether(fadeOut, fadeIn);

        return pairAnimator;
    }

    private Animator createScaleFadeOutAnimator(View view)
    {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 2.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 2.2f, 1.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        scaleAnimator.setDuration(800L);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        return scaleAnimator;
    }

    private Animator createScaleFadeInAnimator(View view)
    {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.8f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.8f, 1.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 1.0f);
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        scaleAnimator.setDuration(800L);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());

        return scaleAnimator;
    }

    @Override
    public Animator animate(final GiftSenderAnimatedView animatedView, Animator.AnimatorListener animatorListener)
    {
        if (animatedView == null)
        {
            // Returns null without starting anything, so no listener is ever called for a null
            // view.
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        Animator avatarAnimator = createPairAnimator(animatedView.mAvatarFlashLight, animatedView.mAvatar);
        Animator displayNameAnimator = createPairAnimator(animatedView.mDisplayNameFlashLight, animatedView.mDisplayName);
        Animator displayGiftNameAnimator = createPairAnimator(animatedView.mDisplayGiftNameFlashLight, animatedView.mDisplayGiftName);
        // The staggered starts end the last pair at 400 + 900 = 1300 ms, which is when the whole
        // set ends.
        displayNameAnimator.setStartDelay(200);
        displayGiftNameAnimator.setStartDelay(400);

        // A caller-supplied listener replaces the default one, so the view stays visible at the
        // end unless that listener hides it.
        if (animatorListener != null)
        {
            animatorSet.addListener(animatorListener);
        } else
        {
            animatorSet.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // INVISIBLE hides the view but keeps its layout space, unlike GONE.
                    animatedView.setVisibility(View.INVISIBLE);
                }
            });
        }

        animatorSet.playTogether(avatarAnimator, displayNameAnimator, displayGiftNameAnimator);

        animatorSet.start();
        // The set is already running when returned, so the caller can cancel or end it.
        return animatorSet;
    }

}
