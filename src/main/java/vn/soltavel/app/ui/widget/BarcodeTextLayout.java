/*
 * Inflates a text label layout and wraps its CustomFontTextView so that font, text and visibility
 * changes ask an attached ZBarcodeScanner to adjust its layouts. A scanner is attached through
 * attachScanner and dropped when this view leaves the window. Until one is attached, or while this
 * view is not VISIBLE, changes only touch the text. setTextColor never triggers an adjustment.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.qrscanner.ZBarcodeScanner;

public class BarcodeTextLayout extends FrameLayout {
    private ZBarcodeScanner scanner;
    private CustomFontTextView textView;

    public BarcodeTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Skips the adjustment when this layout is invisible or gone, or when no scanner is attached.
     */
    private void adjustScannerLayout() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (scanner == null) {
            return;
        }
        scanner.adjustLayouts();
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.barcode_text_layout, this);
        textView = findViewById(R.id.zbarcode_scanner_text);
    }

    public void attachScanner(ZBarcodeScanner scanner) {
        this.scanner = scanner;
        adjustScannerLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Because the scanner is released here, it must be attached again if the view returns to a
        // window.
        scanner = null;
        super.onDetachedFromWindow();
    }

    public void setFont(String resPath) {
        textView.setFont(resPath);
        adjustScannerLayout();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        adjustScannerLayout();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextVisibility(int visibility) {
        textView.setVisibility(visibility);
        adjustScannerLayout();
    }

    public void setText(int resId) {
        textView.setText(resId);
        adjustScannerLayout();
    }
}
