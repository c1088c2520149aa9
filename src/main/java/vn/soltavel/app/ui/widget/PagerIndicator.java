/*
 * Draws a row of dots for a ViewPager, one per page, with the current page shown larger and in a
 * different color. setViewPager attaches a page listener that updates the current dot, plus a data
 * observer on the adapter that recounts dots when the adapter's data changes. When the pager uses
 * an InfinitePagerAdapter, positions and counts are converted to the real page set, so the dots
 * cover the distinct pages rather than the repeated ones. onMeasure sizes the view exactly to fit
 * the dots, ignoring the parent's constraints.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import vn.soltavel.app.R;

public class PagerIndicator extends View {
    private ViewPager viewPager;

    private int radius;
    private int spacing;
    private int selectedRadius;
    private int selectedColor;
    private int unselectedColor;

    /**
     * The number of dots; 0 means nothing is drawn and only the padding is measured.
     */
    private int itemCount;
    /**
     * Index of the highlighted dot, always a real page position.
     */
    private int currentPosition;

    private Paint paint;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Events that arrive before a pager is set are ignored.
            if (viewPager == null) return;

            PagerAdapter adapterReal = viewPager.getAdapter();
            if (adapterReal != null) {
                if (adapterReal instanceof InfinitePagerAdapter) {
                    // The infinite adapter's position is mapped to the real page index so it
                    // matches the dot indexes.
                    position = ((InfinitePagerAdapter) adapterReal).getRealPosition(position);
                }

                if (currentPosition != position) {
                    currentPosition = position;
                    // Only a real change of page triggers a redraw.
                    invalidate();
                }
            }
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Recounting also requests a new layout, because the measured width depends on the dot
            // count.
            updateItemCount();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemCount = 0;
        currentPosition = 0;

        initAttributes(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
        try {
            // Defaults convert dp to pixels: 4dp between dots, a 3dp radius, and a selected radius
            // equal to the normal radius.
            spacing = typedArray.getDimensionPixelSize(0,
                    (int) (density * 4));

            radius = typedArray.getDimensionPixelSize(1,
                    (int) (density * 3));
            selectedRadius = typedArray.getDimensionPixelSize(3,
                    radius);

            selectedColor = typedArray.getColor(2,
                    Color.WHITE);
            unselectedColor = typedArray.getColor(4,
                    Color.rgb(128, 128, 128));
        } finally {
            typedArray.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void updateItemCount() {
        if (viewPager == null) {
            itemCount = 0;
        } else {
            PagerAdapter adapterReal = viewPager.getAdapter();

            if (adapterReal != null) {
                if (adapterReal instanceof InfinitePagerAdapter) {
                    // For an infinite adapter the real count is used, not the inflated count that
                    // makes it loop.
                    itemCount = ((InfinitePagerAdapter) adapterReal).getRealCount();
                } else {
                    itemCount = adapterReal.getCount();
                }
            } else {
                itemCount = 0;
            }
        }

        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (itemCount > 0) {
            int startX = getPaddingStart();
            int startY = getPaddingTop();

            int diameter = radius * 2;

            // Each dot is centred at selectedRadius from the top and left of its slot, and slots
            // advance by the normal diameter plus spacing. Example: radius 3, selected radius 3
            // and spacing 4 put the centres at 3, 13 and 23.
            for (int i = 0; i < itemCount; ++i) {
                int drawingRadius = i == currentPosition ? selectedRadius : radius;
                paint.setColor(i == currentPosition ? selectedColor : unselectedColor);

                canvas.drawCircle(startX + selectedRadius, startY + selectedRadius,
                        drawingRadius, paint);

                startX = startX + diameter + spacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();

        if (itemCount > 0) {
            int diameter = radius * 2;
            int selectedDiameter = selectedRadius * 2;

            // Matches onDraw: one selected diameter plus a normal diameter and gap for each
            // further dot. With 3 dots, radius 3, selected radius 3 and spacing 4, this gives 6 +
            // 10 × 2 = 26 plus padding.
            width += selectedDiameter + (diameter + spacing) * (itemCount - 1);
            height += selectedDiameter;
        }

        width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        setMeasuredDimension(width, height);
    }

    /**
     * Call this once the pager has its adapter; with no adapter yet, only the page listener is
     * attached and the count stays as it was.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(pageChangeListener);

        PagerAdapter adapterReal = this.viewPager.getAdapter();

        if (adapterReal != null) {
            if (adapterReal instanceof InfinitePagerAdapter) {
                InfinitePagerAdapter infiniteAdapter = ((InfinitePagerAdapter) adapterReal);
                itemCount = infiniteAdapter.getRealCount();

                // For an infinite adapter the observer goes on the wrapped adapter, whose data
                // changes drive the real count.
                adapterReal = infiniteAdapter.getAdapter();
                if (adapterReal != null) {
                    adapterReal.registerDataSetObserver(dataSetObserver);
                }
            } else {
                itemCount = adapterReal.getCount();

                adapterReal.registerDataSetObserver(dataSetObserver);
            }

            // Calls the listener directly so the current page is highlighted before the first
            // swipe.
            pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
            requestLayout();
        }
    }
}
