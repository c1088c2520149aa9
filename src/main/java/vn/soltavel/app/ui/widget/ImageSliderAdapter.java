/*
 * Pager adapter that shows banner images, one ImageView filling each page, and reports taps to a
 * listener. The constructor copies the list and computes a decode size from the display width.
 * instantiateItem builds each page, loads its image with Glide at that size and wraps the click in
 * InterceptedClickListener, and destroyItem removes that same view again. Pages are keyed by their
 * own view, so isViewFromObject compares identity.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

public class ImageSliderAdapter extends PagerAdapter {
    private List<BannerData> data;
    private OnItemClickListener itemClickListener;
    private Point displaySize;

    public ImageSliderAdapter(List<BannerData> list) {
        setData(list);
        initImageSize();
    }

    /**
     * Reuses the display-size point as the target image size: the width stays, and the height
     * becomes 32% of it, e.g. a width of 1080 gives round(345.6) = 346.
     */
    private void initImageSize() {
        displaySize = AndroidUtilities.getDisplaySize(LiveApplication.getInstance());
        final int imageHeight = Math.round(displaySize.x * 0.32f);
        displaySize.set(displaySize.x, imageHeight);
    }

    private void dispatchItemClick(int position, View view) {
        // The position was captured when the page was built, and setData may have replaced the
        // list since, so it is checked against the current count before indexing.
        if (itemClickListener != null && position >= 0 && position < getCount()) {
            itemClickListener.onClick(data.get(position), position);
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return CollectionUtils.getSize(data);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        final ImageView imageView = new ImageView(context);
        final Resources resources = context.getResources();

        // The tag is the key that InterceptedClickListener looks up; its handler may consume the
        // tap before dispatchItemClick runs.
        imageView.setTag(resources.getString(R.string.login_tag));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new InterceptedClickListener(v -> dispatchItemClick(position, v)));

        GlideApp.with(context).load(data.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(displaySize.x, displaySize.y)
                .into(imageView);

        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return imageView;
    }

    public void setData(List<BannerData> list) {
        if (CollectionUtils.isEmpty(list)) {
            data = new ArrayList<>();
        } else {
            // A copy, so later changes to the caller's list do not reach the pager; null or empty
            // input yields an empty list.
            data = new ArrayList<>(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onClick(BannerData data, int pos);
    }
}
