/*
 * Single-line marquee text whose scrolling is switched by startScroll and pauseScroll rather than
 * by focus. The flag they set makes isFocused report true, which keeps the marquee running while
 * another view holds focus.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line text that scrolls sideways (marquee) while started, whether or not it has focus.
 */
public class ScrollTextView extends CustomFontTextView {
    private boolean scrolling;

    public ScrollTextView(Context context) {
        super(context);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    public void startScroll() {
        scrolling = true;
        // Selection is what starts or stops the marquee animation.
        setSelected(true);
    }

    public void pauseScroll() {
        scrolling = false;
        setSelected(false);
    }

    @Override
    public boolean isFocused() {
        return scrolling || super.isFocused();
    }
}
