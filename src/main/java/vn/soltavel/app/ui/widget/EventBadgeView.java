package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeInfoData;
import vn.soltavel.app.utils.AndroidUtilities;

/**
 * Horizontal badge made of an icon and a name. setBadge looks up the localized name through
 * BadgesManager, tints a background drawable with the badge color and loads the badge icon with
 * Glide at iconSize pixels. The icon size comes from an XML attribute, defaults to 14 dp and can
 * be changed with setIconSize.
 */
public final class EventBadgeView extends LinearLayout {

    /**
     * Computed once, when the class is initialized.
     */
    private static final int DEFAULT_ICON_SIZE = AndroidUtilities.dp(14);
    private TextView nameView;

    private ImageView iconView;

    private int iconSize;

    public EventBadgeView(Context context) {
        super(context);
        init(context, null);
    }

    public EventBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EventBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_event_badge_view, this);
        iconView = findViewById(R.id.icon);
        nameView = findViewById(R.id.name);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EventBadgeView);
        try {
            // Index 0 of the EventBadgeView styleable, read in pixels.
            iconSize = ta.getDimensionPixelSize(0, DEFAULT_ICON_SIZE);
        } finally {
            ta.recycle();
        }
    }

    public void setBadge(Badge badge) {
        BadgeInfoData.Badges systemBadge = BadgesManager.getBadgeInfo(badge.getId());
        // Stays empty when the badge id or its localization is unknown, which hides the name view.
        String name = "";
        if (systemBadge != null) {
            BadgeInfoData.Badges.Localization localization = systemBadge.getLocalization();
            if (localization != null) {
                name = localization.getName();
            }
        }
        nameView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        nameView.setText(name);

        Context context = getContext();

        Drawable bgDrawable = ContextCompat.getDrawable(context, R.drawable.live_stream_event_background);
        if (bgDrawable != null) {
            // Color.parseColor throws IllegalArgumentException when the badge color string is not
            // a recognized color.
            DrawableCompat.setTint(bgDrawable, Color.parseColor(badge.getColor()));
            this.setBackground(bgDrawable);

            // Load icon
            GlideApp.with(context)
                    .load(badge.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(iconSize)
                    .placeholder(R.color.silver)
                    .into(iconView);
        }
    }

    /**
     * Affects only icons loaded by later setBadge calls.
     */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }
}
