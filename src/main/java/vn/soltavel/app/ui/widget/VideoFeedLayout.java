/*
 * A rounded card that shows one video entry: a thumbnail, a title, a view count, and an optional
 * small avatar with a display name. The constructor inflates and binds the children before it
 * reads the styled attributes, so the fields exist before any setter or visibility update runs.
 * onMeasure derives the height from the width and the aspect ratio. The image setters load through
 * Glide at the view's laid-out size, or at fallback sizes from attributes and resources before
 * layout.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NumberFormatUtils;

public final class VideoFeedLayout extends CardView {

    @BindView(R.id.img_avatar) ImageView mThumbnail;
    @BindView(R.id.title) TextView mTitleView;
    @BindView(R.id.img_small_avatar) ImageView mSmallAvatar;
    @BindView(R.id.display_name) TextView mDisplayName;
    @BindView(R.id.view_count) TextView mViewCount;
    @BindView(R.id.shadow_view) View mShadowView;

    /**
     * Height-to-width factor used by onMeasure. It defaults to 1.3 and can be overridden by the
     * styled attribute.
     */
    private float aspectRatio = 1.3f;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int smallAvatarSize;
    private boolean shouldShowUserInfo = true;

    public VideoFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated or bound, so the child view fields stay null
        // there.
        if (isInEditMode()) return;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // initView must run first: it binds the children, and updateUserInfoVisibility
        // dereferences them.
        initView(context);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoFeedLayout);
        try {
            // Attribute indexes within R.styleable.VideoFeedLayout
            aspectRatio = a.getFloat(2, 1.3f);
            // These fallbacks are used only when the thumbnail has no size yet. The defaults, 180
            // by 234 dp, have the same 1.3 ratio as the default aspectRatio.
            thumbnailWidth = a.getDimensionPixelSize(1,
                    AndroidUtilities.dp(180.0f));
            thumbnailHeight = a.getDimensionPixelSize(0,
                    AndroidUtilities.dp(234.0f));
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
        // Fallback request size for setSmallAvatar, used before the avatar view is laid out.
        smallAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.video_feed_small_avatar_size);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.video_feed_layout, this);
        ButterKnife.bind(this, layout);
        // Applies the default shouldShowUserInfo (true) to the freshly bound avatar and name.
        updateUserInfoVisibility();
        setCardElevation(0);
        setRadius(AndroidUtilities.dp(5.0f));
    }

    private void updateUserInfoVisibility() {
        // GONE rather than INVISIBLE, so hidden user info takes no space in the card.
        int visibilityFlag = shouldShowUserInfo ? View.VISIBLE : View.GONE;
        mSmallAvatar.setVisibility(visibilityFlag);
        mDisplayName.setVisibility(visibilityFlag);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is ignored, and the height is made exact. For example, a width
        // of 300 px with ratio 1.3 gives exactly 390 px.
        int wrappedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Math.round(widthSize * aspectRatio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, wrappedHeightMeasureSpec);
    }

    public void setDisplayName(String name) {
        // A null or empty name clears the text.
        mDisplayName.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    public void setShouldShowUserInfo(boolean shouldShowUserInfo) {
        this.shouldShowUserInfo = shouldShowUserInfo;
        updateUserInfoVisibility();
    }

    public void setSmallAvatar(String url) {
        // An empty or null URL starts no request and leaves any image already shown in place.
        if (TextUtils.isEmpty(url)) return;
        int requestedWidth = mSmallAvatar.getWidth();
        int requestedHeight = mSmallAvatar.getHeight();
        // Before layout the view reports 0, so the request uses the square size read from
        // resources.
        if (requestedWidth == 0 || requestedHeight == 0) {
            requestedWidth = smallAvatarSize;
            requestedHeight = smallAvatarSize;
        }
        GlideApp.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(requestedWidth, requestedHeight)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(mSmallAvatar);
    }

    public void setThumbnail(String url) {
        if (TextUtils.isEmpty(url)) return;
        int requestedWidth = mThumbnail.getWidth();
        int requestedHeight = mThumbnail.getHeight();
        // Same fallback rule as the avatar, but using the attribute-driven thumbnail size.
        if (requestedWidth == 0 || requestedHeight == 0) {
            requestedWidth = thumbnailWidth;
            requestedHeight = thumbnailHeight;
        }
        // Unlike the avatar, the result goes through a ScaleErrorImageViewTarget built with
        // ScaleType.CENTER, not straight into the view.
        GlideApp.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(requestedWidth, requestedHeight)
                .centerCrop()
                .placeholder(R.color.silver)
                .error(R.drawable.ic_muvik_empty)
                .into(new ScaleErrorImageViewTarget(mThumbnail, ImageView.ScaleType.CENTER));
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setViewCount(int count) {
        // Formatting of the count is left entirely to NumberFormatUtils.
        mViewCount.setText(NumberFormatUtils.formatIntegerNumber(count));
    }

}
