/*
 * Shows a level badge: the text comes from a format string loaded once at construction, and the
 * background image is picked from the level value.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.ResourceUtils;

public class LiveProfileLevelLayout extends FrameLayout {
    private TextView levelBadge;
    private String levelFormat;

    public LiveProfileLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
        loadLevelFormat();
    }

    private void loadLevelFormat() {
        final Context context = getContext();
        context.getString(R.string.profile_level_vip_display);
        levelFormat = context.getString(R.string.popup_level_display);
    }

    private void inflateLayout(Context context) {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.live_profile_level_layout, this);

        levelBadge = findViewById(R.id.view_level);
        TextView vipView = findViewById(R.id.view_vip);
    }

    public void setVip(int vipValue) {
    }

    public void setLevel(int levelValue) {
        // Locale.US keeps the number in ASCII digits whatever the device locale; levelFormat is
        // set in the constructor, so setLevel works as soon as the view exists.
        final String level = String.format(Locale.US, levelFormat, levelValue);
        // The background drawable is chosen from the same levelValue that fills the text.
        levelBadge.setBackgroundResource(ResourceUtils.getProfileLevelBadgeImageRes(levelValue));
        levelBadge.setText(level);
    }
}
