/*
 * Shows a guide overlay: a translucent dark layer with one transparent cutout, one gift-grid
 * column wide, plus pointers and a send-gift button from the inflated layout. Touches inside the
 * cutout pass through to views beneath, while a tap elsewhere or on the send-gift button closes
 * the guide. Each listener fires at most once and is cleared after use. The cutout is computed in
 * onSizeChanged and drawn in onDraw, so sizing must happen before the first draw.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;

public class SendGiftGuideLayout extends ConstraintLayout {

    public interface OnSendGiftClickListener {
        void onSendGiftClick();
    }

    private static final int overlayColor = Color.parseColor("#99000000");

    private final Path overlayPath = new Path();
    private final Paint overlayPaint = new Paint();

    private CloseGuideViewListener closeListener;
    private OnSendGiftClickListener sendGiftListener;

    private int columnWidth;
    private RectF highlightRect;
    private int highlightHeight;
    private int bottomOffset;

    private View giftPointer;
    private View sendGiftButton;
    private View sendGiftPointer;

    public SendGiftGuideLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public SendGiftGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SendGiftGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * The listener is cleared before closing, so a second tap does nothing, and closing always
     * follows the send action.
     */
    private void fireSendGiftClick() {
        if (sendGiftListener != null) {
            sendGiftListener.onSendGiftClick();
            sendGiftListener = null;

            fireClose();
        }
    }

    private void fireClose() {
        if (closeListener != null) {
            closeListener.onClose();
            closeListener = null;
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.send_gift_guide_layout, this);
        giftPointer = findViewById(R.id.gift_pointer);
        sendGiftPointer = findViewById(R.id.send_gift_pointer);
        sendGiftButton = findViewById(R.id.btn_send_gift);
        sendGiftButton.setOnClickListener(this::onSendGiftButtonClick);
        // Setting a background drawable, even a transparent one, makes this ViewGroup run onDraw,
        // which it would otherwise skip.
        setBackgroundColor(0);

        overlayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        highlightHeight = AndroidUtilities.dp(96.0f);
        bottomOffset = AndroidUtilities.dp(164.0f);

        setOnClickListener(this::onLayoutClick);
    }

    private void onSendGiftButtonClick(View view) {
        fireSendGiftClick();
    }

    private void onLayoutClick(View view) {
        fireClose();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        overlayPaint.setColor(overlayColor);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPath.reset();
        // The outer rectangle is clockwise and the cutout counter-clockwise; with the default
        // winding fill, the opposite directions make the cutout a hole.
        overlayPath.addRect(0, 0, getRight(), getBottom(), Path.Direction.CW);
        overlayPath.addRect(highlightRect, Path.Direction.CCW);
        canvas.drawPath(overlayPath, overlayPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, a width of 1080 with 4 columns gives a 270 px wide cutout. Its bottom sits
        // 164dp above the layout's bottom and it is 96dp tall.
        columnWidth = w / getResources().getInteger(R.integer.live_gift_store_num_column);
        int left = getLeft();
        int right = left + columnWidth;
        int bottom = getBottom() - bottomOffset;
        int top = bottom - highlightHeight;
        highlightRect = new RectF(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning false inside the cutout leaves the touch unconsumed so views beneath get it;
        // outside, super handles it and the click listener closes the guide.
        if (highlightRect.left <= x && x <= highlightRect.right
            && highlightRect.top <= y && y <= highlightRect.bottom) {
            return false;
        }

        return super.onTouchEvent(event);
    }


    public void setCloseViewListener(CloseGuideViewListener l) {
        closeListener = l;
    }

    public void setOnSendGiftClickListener(OnSendGiftClickListener l) {
        this.sendGiftListener = l;
    }

    /**
     * Second guide step: swaps the gift pointer for the send-gift pointer and button.
     */
    public void showSendGiftButton() {
        if (sendGiftPointer != null) {
            sendGiftPointer.setVisibility(View.VISIBLE);
        }

        if (sendGiftButton != null) {
            sendGiftButton.setVisibility(View.VISIBLE);
        }

        if (giftPointer != null) {
            giftPointer.setVisibility(View.GONE);
        }
    }
}
