/*
 * Quintic ease-out interpolator that moves fast early and settles slowly.
 */
package vn.soltavel.app.utils;

import android.view.animation.Interpolator;

public class SlidingInInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float x) {
        // Maps 0 to 0 and 1 to 1; at 0.5 it gives 1 - 1/32 = 0.96875.
        return (float) (Math.pow(x - 1, 5) + 1);
    }
}
