/*
 * Square card that shows only a cover image. Construction inflates the hot-feed layout, binds the
 * image view and reads a fallback cover size. onMeasure makes the height follow the width, and
 * setCoverImage loads the URL with Glide at the view's current size, or at the fallback size
 * before layout.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;

public class DiscoverHotFeedItem extends SquaredCardView {
    @BindView(R.id.cover_imageview)
    ImageView mCoverImage;
    private int defaultCoverSize;

    public DiscoverHotFeedItem(Context context) {
        super(context);
        readAttributes(context, null);
    }
    public DiscoverHotFeedItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DiscoverHotFeedItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Inflation must come before bind, because the binding needs cover_imageview among the
     * children; attrs is not read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.discover_hot_feed_layout, this);
        ButterKnife.bind(this);

        setRadius(AndroidUtilities.dp(2.7f));
        setCardElevation(0);

        //noinspection all
        defaultCoverSize = context.getResources()
            .getDimensionPixelSize(R.dimen.discover_hot_item_default_cover_size);
    }

    /**
     * The parent's height spec is dropped: with an exact width of 360 px, the card is measured
     * with 360 px for both sides.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the width spec is used for both sides to keep the item square
        // noinspection SuspiciousNameCombination
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * @param url url of cover image
     */
    public void setCoverImage(String url) {
        if (url == null || TextUtils.isDigitsOnly(url)) { // null, digits-only or empty values are not loaded
            return;
        }
        // since the view was square, so width should equal height
        int size = mCoverImage.getWidth();
        int h = mCoverImage.getHeight();
        // If either side is still 0, as it is before the first layout, both become
        // defaultCoverSize, so the request uses the resource size instead of zero.
        if (size == 0 || h == 0) {
            size = defaultCoverSize;
            //noinspection SuspiciousNameCombination
            h = size;
        }
        // Glide shows silver while loading and the empty avatar on failure, and caches the cropped
        // result on disk.
        GlideApp.with(getContext()).load(url)
            .override(size, h)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop()
            .placeholder(R.color.silver)
            .error(R.drawable.img_empty_avatar_200)
            .into(mCoverImage);
    }
}
