/*
 * Lays out a priority avatar over a background that spans the full width. onMeasure derives the
 * height from the width and a ratio read from attributes, caps it at an optional maximum, and
 * sizes the avatar as a square from that height; onLayout then centres both children in the
 * result.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;

public class LivePriorityAvatarLayout extends ViewGroup {
    private ImageView vipAvatar;
    private SimpleDraweeView vipAvatarBackground;

    /**
     * sizeRatio is width divided by height; a maxHeight of 0 means no cap.
     */
    private float sizeRatio;
    private int maxHeight;

    public LivePriorityAvatarLayout(Context context) {
        super(context);

        initViews(context, null);
    }

    public LivePriorityAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public LivePriorityAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.live_priority_avatar_layout, this, true);

        // Attributes are read by raw index: index 1 gives sizeRatio, defaulting to 2.586207, and
        // index 0 gives maxHeight in pixels, defaulting to 0; with null attrs, as from the
        // one-argument constructor, both defaults apply.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LivePriorityAvatarLayout);
        try {
            sizeRatio = array.getFloat(1, 2.586207f);
            maxHeight = array.getDimensionPixelSize(0, 0);
        } finally {
            // In finally so the TypedArray is recycled even if reading an attribute throws.
            array.recycle();
        }

        vipAvatar = findViewById(R.id.vip_avatar);
        vipAvatarBackground = findViewById(R.id.vip_avatar_background);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skips layout when the inflated layout lacks either child id.
        if (vipAvatar == null || vipAvatarBackground == null)
            return;

        final int width = getWidth();
        final int height = getHeight();

        int avatarWidth = vipAvatar.getMeasuredWidth();
        int avatarHeight = vipAvatar.getMeasuredHeight();
        // For example, in a 1080 by 417 view a 333 pixel avatar lands at x 374 and y 42, since 540
        // - 166 = 374 and 208 - 166 = 42 with integer halves.
        int avatarX = width / 2 - avatarWidth / 2;
        int avatarY = height / 2 - avatarHeight / 2;

        vipAvatar.layout(avatarX, avatarY, avatarX + avatarWidth, avatarY + avatarHeight);

        avatarWidth = vipAvatarBackground.getMeasuredWidth();
        avatarHeight = vipAvatarBackground.getMeasuredHeight();
        avatarX = width / 2 - avatarWidth / 2;
        avatarY = height / 2 - avatarHeight / 2;
        vipAvatarBackground.layout(avatarX, avatarY, avatarX + avatarWidth, avatarY + avatarHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 1080 and the default ratio, 1080 / 2.586207 is about 417.6, truncated to 417;
        // a maxHeight of 300 would cut it to 300.
        int height = (int) (width / sizeRatio);
        int maxHeight = getMaxHeight();

        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
        }

        // The height is forced EXACTLY whatever the parent allowed, while the width spec reaches
        // super unchanged, so super sets this view's measured size from these two specs.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        // The avatar is a square of 0.8 of the height, inside the border drawn over it.
        final int vipAvatarSize = (int) (height * 0.8f);
        final int vipAvatarMeasure = MeasureSpec.makeMeasureSpec(vipAvatarSize, MeasureSpec.EXACTLY);
        measureChild(vipAvatar, vipAvatarMeasure, vipAvatarMeasure);

        final int backgroundWidthMeasure = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The background is measured at the full width and the computed height, so it fills the
        // whole view.
        measureChild(vipAvatarBackground, backgroundWidthMeasure, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
