/*
 * Range selector for a video. A horizontally scrolling strip of frame bitmaps is centred in the
 * group, with a draggable handle on each side, a background between the handles and overlays from
 * the strip edges to them. A touch that lands on a handle is taken away from the strip, and move
 * events shift that handle within bounds set by the strip edge and the other handle; other touches
 * scroll the strip normally. When a drag ends or a scroll settles, the span under the background
 * becomes start and end fractions of the strip's scroll range, which are sent to the
 * OnSeekListener. setData supplies the frame count that sizes both measurement and layout.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class VideoTimelineView extends ViewGroup {
    private static final Logger logger = Logger.getLogger(VideoTimelineView.class.getSimpleName(), true);
    private TimelineAdapter adapter;
    /**
     * Set on touch down when the finger lands on the matching handle; each assignment sets one
     * flag and clears the other, so at most one is true, and onTouchUp clears both.
     */
    private boolean draggingLeft = false;
    private boolean draggingRight = false;
    /**
     * -1 means the handle has not been placed yet, which onLayout uses to position each handle
     * only once.
     */
    private int initialLeftX = -1;
    private int initialRightX = -1;
    /**
     * Pixel span last reported to the listener, used to skip repeat notifications for an unchanged
     * selection.
     */
    private int lastSeekEnd;
    private int lastSeekStart;
    /**
     * Drag origins: the right edge of the left handle and the left edge of the right handle,
     * captured at touch down and reset to the background edges in onTouchUp; finger travel is
     * added to them while dragging.
     */
    private int leftStartPos;
    /**
     * Fraction of the strip width that must stay between the handles; minBackgroundWidth holds
     * that fraction in pixels.
     */
    private float minBackgroundPercent = 0.0f;
    private int minBackgroundWidth = 0;
    private int rightStartPos;
    private OnSeekListener seekListener;
    private Unbinder unbinder;
    private int touchDownX;

    @BindView(R.id.timeline_background)
    View mBackground;
    @BindView(R.id.frame_timeline)
    RecyclerView mTimeline;
    @BindView(R.id.left_seek_bar)
    ImageView mLeftSeekBar;
    @BindView(R.id.right_seek_bar)
    ImageView mRightSeekBar;
    @BindView(R.id.left_overlay)
    View mLeftOverlay;
    @BindView(R.id.right_overlay)
    View mRightOverlay;

    /**
     * frameSize is the pixel width of one frame cell, and frameSize times frameCount gives the
     * strip width used by onMeasure and onLayout; verticalMargin is how far the handles and
     * background reach above and below the strip.
     */
    private int frameSize;
    private int verticalMargin;
    private int frameCount;

    public VideoTimelineView(Context context) {
        super(context);

        init(context);
    }

    public VideoTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public VideoTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Hit-tests both handles against their current bounds in this group's coordinates; if a point
     * falls inside both, the right handle wins because it is tested last, and a touch outside both
     * leaves the drag flags unchanged.
     */
    private void handleTouchDown(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        touchDownX = x;

        if (isPointInside(mLeftSeekBar, x, y)) {
            draggingLeft = true;
            draggingRight = false;

            leftStartPos = mLeftSeekBar.getRight();
        }

        if (isPointInside(mRightSeekBar, x, y)) {
            draggingLeft = false;
            draggingRight = true;

            rightStartPos = mRightSeekBar.getLeft();
        }
    }

    private void initTimeline() {
        adapter = new TimelineAdapter();
        mTimeline.setAdapter(adapter);
        mTimeline.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTimeline.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // A settled scroll changes which frames lie under the selection, so it is handled like the
        // end of a drag and reports the new range.
        mTimeline.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchUp();
                }
            }
        });
    }

    private void init(Context context) {
        // Inflating into this group must come before ButterKnife.bind, which finds the child views
        // by id.
        LayoutInflater.from(context).inflate(R.layout.video_range_selector, this, true);

        frameSize = context.getResources().getDimensionPixelSize(R.dimen.video_cutter_image_size);
        verticalMargin = AndroidUtilities.dp(2f);

        unbinder = ButterKnife.bind(this);
        initTimeline();
    }

    /**
     * Inclusive on all four edges, so a touch exactly on a handle border counts as inside.
     */
    private boolean isPointInside(View view, float x, float y) {
        int left = view.getLeft();
        int right = view.getRight();
        int top = view.getTop();
        int bottom = view.getBottom();

        return left <= x && x <= right && top <= y && y <= bottom;
    }

    /**
     * Maps the selection to fractions of the strip's total scroll width. Example: a range of 1000
     * px, a scroll offset of 200, the left handle's left edge at 100 and a 300 px background give
     * start 300 and end 600, so the listener receives 0.3 and 0.6. Nothing is sent without a
     * listener, before the strip has content (range 0), or when the span equals the last one sent.
     */
    private void notifySeekChanged() {
        int timelineScrollRange = mTimeline.computeHorizontalScrollRange();

        if (seekListener == null || timelineScrollRange == 0) return;

        int start = mTimeline.computeHorizontalScrollOffset() + mLeftSeekBar.getLeft();
        int end = start + mBackground.getWidth();

        if (lastSeekStart == start && lastSeekEnd == end) return;

        float ratioStart = start * 1.f / timelineScrollRange;
        float ratioEnd = end * 1.f / timelineScrollRange;

        seekListener.onSeekCompleted(ratioStart, ratioEnd);

        lastSeekStart = start;
        lastSeekEnd = end;
    }

    private void handleTouchMove(MotionEvent ev) {
        if (draggingLeft) {
            moveLeftSeekBar(ev);
        }

        if (draggingRight) {
            moveRightSeekBar(ev);
        }
    }

    /**
     * Moves the left handle by the finger's travel since touch down, keeping its right edge
     * between the strip's left edge and the right handle minus the minimum width. Example: origin
     * 120, travel -150 and strip left 40 give -30, which is clamped to 40, so the handle spans
     * from 40 minus its width to 40. The background and left overlay then follow the handle's new
     * edges.
     */
    private void moveLeftSeekBar(MotionEvent ev) {
        int currentX = (int) ev.getX();
        int dx = currentX - touchDownX;
        int w = mLeftSeekBar.getWidth();
        int leftBound = mTimeline.getLeft();
        int rightBound = mRightSeekBar.getLeft() - minBackgroundWidth;

        int newRight = leftStartPos + dx;
        int newLeft;

        if (newRight <= rightBound) {
            if (newRight >= leftBound) {
                newLeft = newRight - w;
            } else {
                newRight = leftBound;
                newLeft = leftBound - w;
            }
        } else {
            newRight = rightBound;
            newLeft = rightBound - w;
        }

        mLeftSeekBar.setLeft(newLeft);
        mLeftSeekBar.setRight(newRight);

        mBackground.setLeft(mLeftSeekBar.getRight());
        mLeftOverlay.setRight(mLeftSeekBar.getLeft());
    }

    /**
     * Mirror of moveLeftSeekBar: the right handle's left edge is clamped between the left handle's
     * right edge plus the minimum width and the strip's right edge, then the background and right
     * overlay are moved to meet it.
     */
    private void moveRightSeekBar(MotionEvent ev) {
        int currentX = (int) ev.getX();
        int dx = currentX - touchDownX;
        int w = mRightSeekBar.getWidth();
        int rightBound = mTimeline.getRight();
        int leftBound = mLeftSeekBar.getRight() + minBackgroundWidth;

        int newLeft = rightStartPos + dx;
        int newRight;

        if (newLeft >= leftBound) {
            if (newLeft <= rightBound) {
                newRight = newLeft + w;
            } else {
                newLeft = rightBound;
                newRight = rightBound + w;
            }
        } else {
            newLeft = leftBound;
            newRight = leftBound + w;
        }

        mRightSeekBar.setLeft(newLeft);
        mRightSeekBar.setRight(newRight);

        mBackground.setRight(mRightSeekBar.getLeft());
        mRightOverlay.setLeft(mRightSeekBar.getRight());
    }

    /**
     * Runs on finger up in both touch paths and when the strip stops scrolling.
     */
    private void onTouchUp() {
        leftStartPos = mBackground.getLeft();
        rightStartPos = mBackground.getRight();

        draggingRight = false;
        draggingLeft = false;

        notifySeekChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding sets the bound view fields to null.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Claiming the gesture sends later events to onTouchEvent; without a grabbed
                // handle they go on to the strip, which can then scroll.
                return draggingLeft || draggingRight;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                break;
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(ev);

                if (draggingLeft || draggingRight) {
                    return true;
                }
                break;
        }

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int viewWidth = mTimeline.getMeasuredWidth();

        // Nothing is placed until the strip has a positive measured width.
        if (viewWidth <= 0) {
            return;
        }

        int viewHeight = mTimeline.getMeasuredHeight();
        int leftSeekBarWidth = mLeftSeekBar.getMeasuredWidth();
        int rightSeekBarWidth = mRightSeekBar.getMeasuredWidth();

        // Converted here because the strip width is only known after measuring.
        minBackgroundWidth = (int) (minBackgroundPercent * viewWidth);

        // The strip is centred both ways with width frameSize * frameCount. Example: a 1000 px
        // wide group with 10 frames of 80 px gives left 100 and right 900.
        int timelineLeft = (r - l) / 2 - (frameSize * frameCount) / 2;
        int timelineTop = (b - t) / 2 - viewHeight / 2;
        int timelineRight = timelineLeft + frameSize * frameCount;
        int timelineBottom = timelineTop + viewHeight;

        mTimeline.layout(timelineLeft, timelineTop, timelineRight, timelineBottom);

        // Handles are set just outside the strip on the first layout only, so later layouts keep
        // the positions that dragging gave them.
        if (initialLeftX == -1) {
            mLeftSeekBar.layout(timelineLeft - leftSeekBarWidth, timelineTop - verticalMargin, timelineLeft, timelineBottom + verticalMargin);
            initialLeftX = (int) mLeftSeekBar.getX();
        }

        if (initialRightX == -1) {
            mRightSeekBar.layout(timelineRight, timelineTop - verticalMargin, timelineRight + rightSeekBarWidth, timelineBottom + verticalMargin);
            initialRightX = (int) mRightSeekBar.getX();
        }

        // The background and overlays are rebuilt from the handles on every layout, so they always
        // meet the handle edges.
        mBackground.layout(mLeftSeekBar.getRight(), timelineTop - verticalMargin, mRightSeekBar.getLeft(), timelineBottom + verticalMargin);

        mLeftOverlay.layout(mTimeline.getLeft(), mTimeline.getTop(), mBackground.getLeft(), mTimeline.getBottom());
        mRightOverlay.layout(mBackground.getRight(), mTimeline.getTop(), mTimeline.getRight(), mTimeline.getBottom());

        // Reports the range after every layout, including the first pass once frames exist.
        notifySeekChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the incoming specs, then the width is forced to both handles
        // plus the strip: 20 px handles and 10 frames of 80 px give exactly 840 px, while the
        // height follows the parent's spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int leftSeekBarWidth = mLeftSeekBar.getMeasuredWidth();
        int rightSeekBarWidth = mRightSeekBar.getMeasuredWidth();

        int w = leftSeekBarWidth + frameSize * frameCount + rightSeekBarWidth;

        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch down is consumed here only while a handle is grabbed.
                return draggingLeft || draggingRight;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move is consumed, but handleTouchMove shifts a handle only while a drag
                // flag is set.
                handleTouchMove(ev);
                return true;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * frameCount is only stored and takes effect on the next measure and layout pass, which this
     * method does not request itself.
     */
    public void setData(List<Bitmap> data, int frameCount) {
        this.frameCount = frameCount;
        adapter.setData(data);
    }

    public void setMinBackgroundWidthPercent(float minBackgroundPercent) {
        this.minBackgroundPercent = minBackgroundPercent;
        // Before the first layout the strip width is 0, so this pixel value stays 0 until onLayout
        // recomputes it. Example: 0.25 with an 800 px strip gives 200 px.
        minBackgroundWidth = (int) (mTimeline.getWidth() * this.minBackgroundPercent);
    }

    public void setSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    /**
     * Receives the selection start and end as fractions of the strip's scroll range, as computed
     * in notifySeekChanged.
     */
    public interface OnSeekListener {
        void onSeekCompleted(float ms, float me);
    }
}
