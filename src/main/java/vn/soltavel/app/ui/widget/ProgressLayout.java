/*
 * Centered RelativeLayout that inflates a progress bar with an optional caption, whose text and
 * visibility come from the ProgressLayout styleable attributes. init runs its steps in order:
 * inflate, read attributes, then apply them. The caption view must exist before its text and
 * visibility can be set.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import vn.soltavel.app.R;

public class ProgressLayout extends RelativeLayout {

    private CustomFontTextView loadingTextView;
    private CharSequence loadingText;
    /**
     * Defaults to true, so the caption shows unless the XML attribute turns it off.
     */
    private boolean showLoadingText = true;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void updateLoadingTextVisibility() {
        if (showLoadingText) {
            loadingTextView.setText(loadingText);
            showLoadingText();
        } else {
            hideLoadingText();
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Inflate the layout.
        inflateLayout(context);
        readAttributes(context, attributeSet);
        updateLoadingTextVisibility();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        TypedArray arr =
                context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout);
        try {
            // Indexes 0 and 1 follow the order of the ProgressLayout styleable; getText returns
            // null when the attribute is unset, and getBoolean falls back to true.
            loadingText = arr.getText(0);
            showLoadingText = arr.getBoolean(1, true);

        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading throws.
            arr.recycle();
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.progress_layout, this);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        loadingTextView = findViewById(R.id.loading_text_view);
    }

    public void hideLoadingText() {
        loadingTextView.setVisibility(GONE);
    }

    public void setLoadingText(CharSequence loadingText) {
        // Changes only the displayed text; the loadingText field keeps the value read from XML.
        loadingTextView.setText(loadingText);
    }

    public void showLoadingText() {
        loadingTextView.setVisibility(VISIBLE);
    }
}
