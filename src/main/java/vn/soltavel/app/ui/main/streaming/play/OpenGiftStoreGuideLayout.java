/*
 * Semi-transparent overlay guiding the user to open the gift store. Tapping the overlay itself
 * fires the close listener once and then clears it. Tapping the gift store view forwards the click
 * to its listener on every tap and does not close the overlay.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;

public class OpenGiftStoreGuideLayout extends ConstraintLayout {

    private View.OnClickListener openGiftStoreClickListener;
    private CloseGuideViewListener closeListener;

    public OpenGiftStoreGuideLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public OpenGiftStoreGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public OpenGiftStoreGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.new_user_gift_guide_layout, this, true);

        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(this::onCloseClick);

        // No null check: the inflated layout must contain this id, or construction fails with a
        // NullPointerException.
        findViewById(R.id.guide_open_gift_store).setOnClickListener(this::onOpenGiftStoreClick);
    }

    private void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClose();
            closeListener = null;
        }
    }

    /**
     * The overlay is not closed here, since the child consumes the click and the overlay's own
     * listener does not run.
     */
    private void onOpenGiftStoreClick(View view) {
        if (openGiftStoreClickListener != null) {
            openGiftStoreClickListener.onClick(view);
        }
    }

    public void setCloseLayoutListener(CloseGuideViewListener listener) {
        closeListener = listener;
    }

    public void setOpenGiftStoreClickListener(View.OnClickListener listener) {
        openGiftStoreClickListener = listener;
    }
}
