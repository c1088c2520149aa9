/*
 * Draws a divider drawable between RecyclerView children and reserves room for it. The drawable
 * comes from the theme's listDivider attribute unless setDrawable replaces it. VERTICAL puts a
 * divider under each child; HORIZONTAL puts one at each child's right edge. getItemOffsets and the
 * draw methods both use the drawable's intrinsic size, so the space reserved matches the space
 * painted. The extra-space setters only narrow dividers when the RecyclerView clips to padding,
 * and setIncludeEdge also gives the last child a divider (and, vertically, puts one above the
 * first).
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DrawableDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * A single-entry array, so index 0 of the TypedArray read in the constructor is listDivider.
     */
    private static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    private int mTopExtraSpace = 0;
    private int mBottomExtraSpace = 0;
    private int mLeftExtraSpace = 0;
    private int mRightExtraSpace = 0;
    private boolean mIncludeEdge = false;

    /**
     * Holds each child's decorated bounds and is reused on every draw pass, so no Rect is
     * allocated per child.
     */
    private final Rect mBounds = new Rect();

    public DrawableDividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        mDivider = a.getDrawable(0);
        // A null divider is only logged: onDraw then returns early and getItemOffsets reserves no
        // space until setDrawable supplies one.
        if (mDivider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // Recycled once the drawable has been read, since TypedArray instances are pooled.
        a.recycle();
        // Validates the orientation, so any value other than 0 or 1 throws from the constructor.
        setOrientation(orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // drawHorizontal dereferences the layout manager, so this check also keeps that call from
        // failing.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipping on, dividers span the padded width minus the extra left and right space,
        // and are clipped to the padded area. Example: width 400, padding 16 on each side and
        // extra left 8 give left 24 and right 384. Without clipping they run the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + mLeftExtraSpace;
            right = parent.getWidth() - parent.getPaddingRight() - mRightExtraSpace;
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        int top;
        int bottom;

        // Without the edge option the last child gets no divider, so three children draw two
        // dividers. With it, all three draw one.
        final int numChildrenToDraw = mIncludeEdge ? childCount : childCount - 1;
        for (int i = 0; i < numChildrenToDraw; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Only the first child, and only with edges on, also gets a divider along its top.
            if (i == 0 && mIncludeEdge) {
                top = mBounds.top + Math.round(child.getTranslationY());
                bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            // Translation is added so dividers follow items during animations. The divider fills
            // the bottom offset reserved by getItemOffsets. Example: bounds bottom 300 and
            // intrinsic height 2 give a divider from 298 to 300.
            bottom = mBounds.bottom + Math.round(child.getTranslationY());
            top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        // Undoes the clipRect above, so later drawing on this canvas is not clipped.
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;

        // The same clipping scheme, rotated: extra top and bottom space shortens each divider.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop() + mTopExtraSpace;
            bottom = parent.getHeight() - parent.getPaddingBottom() - mBottomExtraSpace;
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        int left;
        int right;
        final int numChildrenToDraw = mIncludeEdge ? childCount : childCount - 1;
        for (int i = 0; i < numChildrenToDraw; i++) {
            final View child = parent.getChildAt(i);
            // Each divider ends at the child's decorated right edge and fills the right offset
            // reserved by getItemOffsets. No leading divider is drawn here, even with edges on.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            right = mBounds.right + Math.round(child.getTranslationX());
            left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets leave the layout unchanged when there is nothing to draw.
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // Every item reserves the divider height at its bottom (or its width at the right),
            // whatever its position, the last item included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Rejecting null means mDivider can only be null when the theme attribute is missing.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    /**
     * Extra space applies only when the RecyclerView clips to padding. Top and bottom affect
     * horizontal dividers; left and right affect vertical ones.
     */
    public void setDividerTopExtraSpace(int topExtraSpace) {
        mTopExtraSpace = topExtraSpace;
    }

    public void setDividerBottomExtraSpace(int bottomExtraSpace) {
        mBottomExtraSpace = bottomExtraSpace;
    }

    public void setDividerLeftExtraSpace(int leftExtraSpace) {
        mLeftExtraSpace = leftExtraSpace;
    }

    public void setDividerRightExtraSpace(int rightExtraSpace) {
        mRightExtraSpace = rightExtraSpace;
    }

    /**
     * Takes effect on the next draw pass; item offsets do not change.
     */
    public void setIncludeEdge(boolean includeEdge) {
        mIncludeEdge = includeEdge;
    }
}
