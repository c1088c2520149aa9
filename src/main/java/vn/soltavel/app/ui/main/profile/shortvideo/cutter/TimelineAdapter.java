/*
 * RecyclerView adapter that shows a list of bitmaps as square, center-cropped image cells. setData
 * replaces the whole list and redraws every row. Each cell is a bare ImageView sized from the
 * video_cutter_image_size dimension, so no layout is inflated.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Logger;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
    private static final Logger L = Logger.getLogger(TimelineAdapter.class.getSimpleName(), true);

    /**
     * The adapter's own list: setData copies the entries in rather than keeping the caller's list,
     * so later changes to that list have no effect until setData is called again.
     */
    private final List<Bitmap> items = new ArrayList<>();
    private final int thumbnailSize = LiveApplication.getInstance().getResources()
            .getDimensionPixelSize(R.dimen.video_cutter_image_size);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<Bitmap> thumbnails) {
        items.clear();
        // Input that CollectionUtils reports as empty just leaves the adapter cleared, giving an
        // empty timeline.
        if (!CollectionUtils.isEmpty(thumbnails)) {
            items.addAll(thumbnails);
        }
        // Full refresh because the entire list was replaced; no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bitmap bitmap = items.get(position);
        holder.bindData(bitmap);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Width and height are both thumbnailSize, so every cell is a square of the same size as
        // the helper's scaled thumbnails.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(thumbnailSize, thumbnailSize);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
        return new ViewHolder(imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Bitmap bitmap) {
            // Holds for every holder built by onCreateViewHolder, which always passes an
            // ImageView.
            if (itemView instanceof ImageView) {
                ((ImageView) itemView).setImageBitmap(bitmap);
            }
        }
    }
}
