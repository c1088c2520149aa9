/*
 * Compound "live" badge that inflates a layout holding the animated bar icon and a label, binds
 * both with ButterKnife, and applies one content color to both plus a background taken from
 * attributes.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.soltavel.app.R;

public class LiveIndicatorView extends LinearLayout {
    @BindView(R.id.live_icon)
    LiveIconView mLiveIconView;
    @BindView(R.id.live_label)
    TextView mLiveLabel;

    public LiveIndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    public LiveIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.live_indicator_view, this);
        // Binding must come before the fields are used below; it assigns mLiveIconView and
        // mLiveLabel from the inflated layout.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveIndicatorView);
        int contentColor, background;

        try {
            // Attribute index 1 is the content color, defaulting to white; index 0 is the
            // background drawable resource, defaulting to the red live background.
            contentColor = a.getColor(1, ContextCompat.getColor(context, R.color.white));
            background = a.getResourceId(0, R.drawable.live_indicator_red_background);
        } finally {
            a.recycle();
        }

        mLiveIconView.setIconColor(contentColor);
        // 15 FPS slows the icon to a 66 ms frame delay.
        mLiveIconView.setFPS(15);
        mLiveLabel.setTextColor(contentColor);

        setBackgroundResource(background);
        setGravity(Gravity.CENTER);
    }

    /**
     * The argument is applied directly as a color int to both children, not resolved as a
     * resource.
     */
    public void setContentColor(int resId) {
        mLiveIconView.setIconColor(resId);
        mLiveLabel.setTextColor(resId);
    }
}
