/*
 * Semi-transparent overlay guiding the user to a daily mission button, with an optional
 * rotate-screen image whose visibility callers toggle. A tap on the daily mission image fires the
 * daily mission listener and then the close listener. A tap anywhere else on the overlay fires
 * only the close listener. Both listeners are one-shot: each is cleared after it fires, so it must
 * be set again before the overlay is reused.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;

public class OpenDailyMissionGuideLayout extends ConstraintLayout {

    private static final int GUIDE_BACKGROUND_COLOR = Color.parseColor("#99000000");

    private OnDailyMissionClickListener dailyMissionClickListener;
    private CloseGuideViewListener closeListener;

    /**
     * May be null when the inflated layout lacks this id, which is why the visibility methods
     * check it.
     */
    private View rotateScreenView;

    public OpenDailyMissionGuideLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public OpenDailyMissionGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public OpenDailyMissionGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void notifyClosed() {
        if (closeListener != null) {
            closeListener.onClose();
            closeListener = null;
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.open_daily_mission_guide_layout, this);

        // 10 dp converted to pixels for the current density; the left edge gets no padding.
        int padding = AndroidUtilities.dp(10);

        setPadding(0, padding, padding, padding);
        setBackgroundColor(GUIDE_BACKGROUND_COLOR);

        this.rotateScreenView = findViewById(R.id.img_rote_screen);

        View dailyMissionView = findViewById(R.id.img_daily_mission);

        if (dailyMissionView != null) {
            dailyMissionView.setOnClickListener(this::onDailyMissionButtonClick);
        }

        setOnClickListener(this::onLayoutClick);
    }

    private void onDailyMissionButtonClick(View view) {
        if (dailyMissionClickListener != null) {
            dailyMissionClickListener.onDailyMissionClick();
            dailyMissionClickListener = null;
        }

        // The image consumes its own click, so the overlay's click listener never runs for it, and
        // the close notification has to be sent here.
        notifyClosed();
    }

    private void onLayoutClick(View view) {
        notifyClosed();
    }

    public void hideRotateScreenButton() {
        if (rotateScreenView != null) {
            rotateScreenView.setVisibility(GONE);
        }
    }

    public void setCloseGuideViewListener(CloseGuideViewListener listener) {
        this.closeListener = listener;
    }

    public void setOnDailyMissionClickListener(OnDailyMissionClickListener listener) {
        this.dailyMissionClickListener = listener;
    }

    public void showRotateScreenButton() {
        if (rotateScreenView != null) {
            rotateScreenView.setVisibility(VISIBLE);
        }
    }

    public interface OnDailyMissionClickListener {

        void onDailyMissionClick();

    }
}
