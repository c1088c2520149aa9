/*
 * Listens to its own tab selection and animates the newly selected tab's title up to 18 sp and the
 * previous one down to 14 sp over 150 ms. Each tab's title is found by searching the tab's view
 * tree for its first TextView, and reselecting a tab changes nothing.
 */
package vn.soltavel.app.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose selected tab title grows to a larger text size, animated, while the others
 * shrink back.
 */
public class CustomFontSizeAnimationTabLayout extends TabLayout {
    private static final float SELECTED_TEXT_SIZE_SP = 18f;
    private static final float UNSELECTED_TEXT_SIZE_SP = 14f;
    private static final long ANIMATION_MILLIS = 150L;

    public CustomFontSizeAnimationTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomFontSizeAnimationTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontSizeAnimationTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                animateTitle(tab, SELECTED_TEXT_SIZE_SP);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                animateTitle(tab, UNSELECTED_TEXT_SIZE_SP);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Depth-first, children in order, returning the first TextView met; null when the tab view
     * holds none, such as a view made only of images.
     */
    private static TextView findTitle(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView title = findTitle(group.getChildAt(i));
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }

    private void animateTitle(Tab tab, final float targetSizeSp) {
        final TextView title = findTitle(tab.view);
        if (title == null) {
            return;
        }
        // Starts from the title's current size, so a change that interrupts a running animation
        // continues from wherever the text is.
        final float startPx = title.getTextSize();
        // The target is converted with the display metrics, so it follows the user's font scale:
        // at font scale 1.0 and density 2, 18 sp becomes 36 px.
        final float endPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, targetSizeSp,
                getResources().getDisplayMetrics());
        ValueAnimator animator = ValueAnimator.ofFloat(startPx, endPx);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(animation ->
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) animation.getAnimatedValue()));
        animator.start();
    }
}
