/*
 * Moves the root view as the window's visible area changes, using a global layout listener. Each
 * layout pass reads the visible frame; the first pass only records its bottom, and later passes
 * shift the root's translationY by how far the bottom moved since the previous pass. Shrinking
 * pushes the root up without limit, while growth pulls it back down, clamped so it never ends
 * below its laid-out position.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LivePreviewHolderLayout extends ConstraintLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private Rect visibleFrame;
    private View rootView;
    private int previousBottom;

    public LivePreviewHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        visibleFrame = new Rect();
        registerLayoutListener(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener from being added twice to this view's observer when
        // the view is attached again.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void registerLayoutListener(Context context) {
        // getRootView is called in the constructor, before the view is attached, and the result is
        // kept; onGlobalLayout and onDetachedFromWindow both use this stored root.
        rootView = getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Exceptions from removing the listener are swallowed so that detaching always reaches
        // super.onDetachedFromWindow.
        try {
            if (null != rootView) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);

        // previousBottom starts at 0, so the first pass only records a baseline and moves nothing.
        if (previousBottom <= 0) {
            previousBottom = visibleFrame.bottom;
            return;
        }

        final int diff = visibleFrame.bottom - previousBottom;
        if (diff == 0) {
            return;
        }

        // For example, if the bottom moves from 1920 to 1200, diff is -720 and the root is shifted
        // up 720px. Growth moves it back down by the same amount, never past 0.
        if (diff < 0) {
            rootView.setTranslationY(rootView.getTranslationY() + diff);

        } else {
            rootView.setTranslationY(Math.min(0, rootView.getTranslationY() + diff));
        }

        // The baseline is updated only after a real change, since a zero diff returns early.
        previousBottom = visibleFrame.bottom;
    }
}
