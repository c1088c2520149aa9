/*
 * Lays out every adapter item in one pass: each view is measured and packed into the current row
 * until a row-ending rule fires, and each finished row is positioned by layoutRow. Scrolling only
 * shifts the laid-out views and tracks verticalOffset, clamped by contentHeight, and the next
 * layout starts from that offset so the scroll position survives. The Builder is an inner class
 * that writes this manager's fields directly, and build returns that same manager.
 */
package vn.soltavel.app.ui.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays chips out in rows, left to right, starting a new row when the next chip does not fit,
 * when a row holds maxViewsInRow chips, or where the row breaker says so. Rows are aligned by the
 * child gravity (start, centre or end); each chip sits in its row by the gravity resolver (top,
 * centre or bottom). With scrolling disabled the list is as tall as its rows.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public interface IChildGravityResolver {
        /**
         * Returns the gravity of the item at an adapter position; its vertical bits choose top,
         * bottom or centre placement in the row.
         */
        int getItemGravity(int position);
    }

    public interface IRowBreaker {
        /**
         * True means the row ends after the item at that position, so the next item starts a new
         * row.
         */
        boolean isItemBreakRow(int position);
    }

    private int childGravity = Gravity.START;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private IChildGravityResolver gravityResolver;
    private IRowBreaker rowBreaker;
    /**
     * How far the content is scrolled up, in pixels, from 0 up to contentHeight minus the visible
     * height.
     */
    private int verticalOffset;
    /**
     * Total height of all rows without padding; scroll clamping relies on it matching the last
     * layout.
     */
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        // The manager is created first so the builder's setters can configure it before build
        // hands it out.
        return new ChipsLayoutManager().new Builder();
    }

    public final class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int maxViews) {
            // Values below 1 become 1, so 0 or a negative still allows one chip per row.
            maxViewsInRow = Math.max(1, maxViews);
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setRowBreaker(IRowBreaker breaker) {
            rowBreaker = breaker;
            return this;
        }

        /**
         * Only the vertical orientation (rows stacked downwards) is laid out.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /**
         * Rows are filled densely; the strategy value is accepted for compatibility.
         */
        public Builder setRowStrategy(int rowStrategy) {
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps the attached views and adds a view for each position, not only the
        // visible ones.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int available = right - left;
        // Starting above the padding by verticalOffset keeps the current scroll position across
        // re-layouts.
        int top = getPaddingTop() - verticalOffset;

        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int position = 0; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view) + margins(view, true);
            int height = getDecoratedMeasuredHeight(view) + margins(view, false);
            // An empty row always takes the chip, so a chip wider than the row gets a row of its
            // own. Example: with 300 px available and widths 120, 120, 100, the third chip would
            // need 340 and starts a new row. The breaker is asked about position - 1 because it
            // marks the item after which a row ends.
            boolean breakRow = !row.isEmpty() && (rowWidth + width > available || row.size() >= maxViewsInRow
                    || (rowBreaker != null && rowBreaker.isItemBreakRow(position - 1)));
            if (breakRow) {
                // position - row.size() is the adapter position of the row's first chip, which the
                // gravity resolver needs.
                layoutRow(row, rowWidth, rowHeight, left, available, top, position - row.size());
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(view);
            rowWidth += width;
            rowHeight = Math.max(rowHeight, height);
        }
        layoutRow(row, rowWidth, rowHeight, left, available, top, itemCount - row.size());
        top += rowHeight;
        // Adding back the offset makes the height independent of how far the list is scrolled.
        contentHeight = top + verticalOffset - getPaddingTop();
    }

    private static int margins(View view, boolean horizontal) {
        // RecyclerView.LayoutParams is a MarginLayoutParams, which this cast relies on.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }

    private void layoutRow(List<View> row, int rowWidth, int rowHeight, int left, int available, int top,
                           int firstPosition) {
        // Masking turns START into LEFT and END into RIGHT, so alignment follows the physical
        // sides; LEFT, START and any other value keep the row at the left edge.
        int horizontal = childGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int x = left;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            // Example: 300 px available and a 220 px row shift it right by 40; an overfull row is
            // clamped to start at the left edge.
            x += Math.max(0, (available - rowWidth) / 2);
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            x += Math.max(0, available - rowWidth);
        }
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Without a resolver every chip is vertically centred.
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(firstPosition + i) : Gravity.CENTER;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int free = rowHeight - height - params.topMargin - params.bottomMargin;
            int y = top + params.topMargin;
            if (vertical == Gravity.BOTTOM) {
                y += free;
            } else if (vertical != Gravity.TOP) {
                y += free / 2;
            }
            int childLeft = x + params.leftMargin;
            // The rectangle passed includes the margins, which layoutDecoratedWithMargins takes
            // back off when placing the view.
            layoutDecoratedWithMargins(view, childLeft - params.leftMargin, y - params.topMargin,
                    childLeft + width + params.rightMargin, y + height + params.bottomMargin);
            x += width + params.leftMargin + params.rightMargin;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - visible);
        // Clamp example: content 500 and visible 300 give a maximum of 200; from 180, a dy of 50
        // moves only to 200 and consumes 20.
        int newOffset = Math.max(0, Math.min(maxOffset, verticalOffset + dy));
        int consumed = newOffset - verticalOffset;
        verticalOffset = newOffset;
        // Children move opposite to the scroll, and the consumed amount is returned so
        // RecyclerView knows how much of dy was used.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
