package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.EntertainmentChannel;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.fresco.FrescoUtils;

/**
 * Feed card that inflates a cover image, a small avatar and a view counter, and measures its
 * height as its width times an aspect ratio. The sizes and the ratio come from HomeFeedLayout
 * attributes, and the entertainment channel icon URL is read from the app configs once at
 * construction. When that URL is set, it plays as an animation on the avatar each time the view
 * attaches, and setDoubleCoverImage leaves the avatar alone. Otherwise the avatar shows the URL
 * passed to setDoubleCoverImage.
 */
public class EntertainmentFeedLayout extends FrameLayout {

    // UI references
    private ImageView coverImageView;
    private SimpleDraweeView smallAvatarView;
    private CountSuffixTextView totalViewsView;

    private String iconUrl;

    private int coverHeight;
    private int coverWidth;
    /**
     * Overwritten in readAttributes, where the attribute default is 0.84, so this value only holds
     * until construction finishes.
     */
    private float coverAspectRatio = 0.741f;

    public EntertainmentFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflateViews(context);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices follow the HomeFeedLayout styleable: 0 is height, 1 width, 2 ratio. The two
        // sizes are fallbacks for image loading, not for measuring.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeFeedLayout);
        try {
            coverAspectRatio = a.getFloat(2, 0.84f);
            coverWidth = a.getDimensionPixelSize(1, AndroidUtilities.dp(360));
            coverHeight = a.getDimensionPixelSize(0, AndroidUtilities.dp(302));
        } finally {
            a.recycle();
        }
        EntertainmentChannel entertainmentChannel = ApplicationConfigs.getConfigs().getEntertainmentChannel();
        if (entertainmentChannel != null) {
            iconUrl = entertainmentChannel.getIconUrl();
        }
    }

    private void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.entertainment_feed_layout, this);
        coverImageView = findViewById(R.id.cover_imageview);
        smallAvatarView = findViewById(R.id.small_avatar);
        totalViewsView = findViewById(R.id.total_views_textview);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!TextUtils.isEmpty(iconUrl)) {
            // Stopping first makes every attach restart the animation from the icon URL.
            FrescoUtils.stopAnimation(smallAvatarView);
            FrescoUtils.playAnimationAuto(smallAvatarView, iconUrl);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 360 px with ratio 0.84 gives 302.4, rounded to 302 and passed as an
        // exact height, whatever the parent asked for.
        int height = Math.round(width * coverAspectRatio);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    public void setDoubleCoverImage(String coverImageUrl, String smallAvatarUrl) {
        // Nothing is loaded unless both URLs are non-empty.
        if (!TextUtils.isEmpty(coverImageUrl) && !TextUtils.isEmpty(smallAvatarUrl)) {
            int width = coverImageView.getWidth();
            int height = coverImageView.getHeight();

            // Before the first layout the image view reports 0, so the attribute sizes (by default
            // 360 dp by 302 dp) size the decoded image instead.
            if (width == 0 || height == 0) {
                width = coverWidth;
                height = coverHeight;
            }

            GlideApp.with(getContext())
                    .load(coverImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(width, height)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_512)
                    .into(coverImageView);

            // When there is a channel icon, the avatar is left to the animation started in
            // onAttachedToWindow.
            if (TextUtils.isEmpty(iconUrl)) {
                smallAvatarView.setImageURI(smallAvatarUrl);
            }
        }
    }

    public void setTotalViews(int totalViews) {
        // Negative totals are shown as 0.
        totalViewsView.setValue(Math.max(0, totalViews));
    }
}
