/*
 * Square card that shows a stream's cover image and a status line. Each constructor inflates the
 * layout and binds the views through readAttributes before any other method can use them.
 * setCoverImage loads a remote image with Glide at the cover view's size, or at a dimension
 * resource when the view has not been laid out yet, and setStatus writes the label.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;

public class DiscoverCategorizedStreamItem extends SquaredCardView {
    @BindView(R.id.cover_imageview)
    ImageView mCoverImage;
    @BindView(R.id.status)
    TextView mStatus;
    private int defaultCoverSize;

    public DiscoverCategorizedStreamItem(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public DiscoverCategorizedStreamItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DiscoverCategorizedStreamItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Inflating into this must happen before ButterKnife.bind, because the binding looks up
     * cover_imageview and status among the inflated children and throws if either is absent; attrs
     * is not read here.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.discover_categorized_stream_layout, this);
        ButterKnife.bind(this);
        setRadius(AndroidUtilities.dp(2.7f));
        setCardElevation(0);

        //noinspection all
        defaultCoverSize = context.getResources()
            .getDimensionPixelSize(R.dimen.discover_new_comer_item_default_cover_size);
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
        // Before the first layout pass both sizes are 0, so width 0 falls back to defaultCoverSize
        // on both sides; a laid-out 300 x 280 view is requested as 300 x 280 without change.
        if (size == 0 || h == 0) {
            size = defaultCoverSize;
            //noinspection SuspiciousNameCombination
            h = size;
        }
        // The silver color shows while loading and the empty avatar drawable if the load fails;
        // RESOURCE stores the decoded, cropped image on disk rather than the original data.
        GlideApp.with(getContext()).load(url)
            .override(size, h)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop()
            .placeholder(R.color.silver)
            .error(R.drawable.img_empty_avatar_200)
            .into(mCoverImage);
    }

    public void setStatus(String status) {
        mStatus.setText(status);
    }
}
