/*
 * Shows a square card whose cover image is loaded from a URL through Glide. Every constructor
 * hands off to readAttributes, which inflates the layout into the card, binds mCoverImage and
 * reads the fallback cover size. setCoverImage depends on both, so it can only be used after
 * construction. onMeasure makes the height follow the width.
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

public class ReminderImageItem extends SquaredCardView {

    @BindView(R.id.cover_imageview)
    ImageView mCoverImage;
    /**
     * Pixel size given to Glide's override while the image view is not laid out yet and reports a
     * zero width or height.
     */
    private int defaultCoverSize;

    /**
     * attributeSet is not read. Inflation must come before ButterKnife.bind, because binding looks
     * up cover_imageview among the inflated children and fails if it is absent.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.discover_hot_feed_layout, this);
        ButterKnife.bind(this);
        setRadius(AndroidUtilities.dp(2.7f));
        setCardElevation(0);
        defaultCoverSize = context.getResources().getDimensionPixelSize(R.dimen.discover_hot_item_default_cover_size);
    }

    public ReminderImageItem(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ReminderImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ReminderImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spec is used for both dimensions to keep the item square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setCoverImage(String url) {
        // A null url or one made only of digits loads nothing and leaves the current image unchanged.
        if (url == null || TextUtils.isDigitsOnly(url)) {
            return;
        }

        int width, height;
        int measureWidth = mCoverImage.getWidth();
        int measureHeight = mCoverImage.getHeight();
        // Before the first layout pass the view reports 0, so both sides fall back to
        // defaultCoverSize, giving a square of that dimension; afterwards the request matches the
        // view's laid-out size.
        if (measureWidth == 0 || measureHeight == 0) {
            width = defaultCoverSize;
            height = defaultCoverSize;
        } else {
            width = measureWidth;
            height = measureHeight;
        }
        // Stores the transformed resource in the disk cache, shows silver while loading and the
        // empty avatar on failure; centerCrop fills the override box and cuts off any overflow.
        GlideApp.with(getContext())
                .load(url)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_200)
                .into(mCoverImage);
    }
}
