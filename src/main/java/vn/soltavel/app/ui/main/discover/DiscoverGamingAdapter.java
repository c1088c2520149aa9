/*
 * Shows gaming streams as fixed-size image cells in a section list. Each cell is a plain ImageView
 * sized itemWidth by itemHeight. bindData uses Glide to load the stream's capture image into it at
 * that same size, without disk caching. A click looks up the tapped entry and passes the section
 * item, list, entry and position to the inherited streamItemHandler.
 */
package vn.soltavel.app.ui.main.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.DiscoverSectionAdapter;
import vn.soltavel.app.utils.AndroidUtilities;

public class DiscoverGamingAdapter extends DiscoverSectionAdapter<StreamData, DiscoverGamingAdapter.GamingItemVH> {
    /**
     * Used both for each cell's layout params and as Glide's override size, so the loaded bitmap
     * matches the cell.
     */
    private int itemWidth = AndroidUtilities.dp(119.0F);
    private int itemHeight = AndroidUtilities.dp(67.2F);

    private ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));

        return imageView;
    }

    @Override
    public void onBindViewHolder(GamingItemVH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public GamingItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = createImageView(parent.getContext());
        return new GamingItemVH(imageView);
    }

    protected class GamingItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;

        public GamingItemVH(View itemView) {
            super(itemView);
            // onCreateViewHolder always passes an ImageView, so image gets set; the check only
            // guards the cast.
            if (itemView instanceof ImageView) {
                this.image = (ImageView) itemView;
            }

            itemView.setOnClickListener(this);
        }

        public void bindData(StreamData data) {
            if (data == null) {
                return;
            }

            // DiskCacheStrategy.NONE keeps capture images out of Glide's disk cache; silver shows
            // while loading and the empty-avatar image shows on failure.
            GlideApp.with(this.itemView.getContext())
                    .load(data.getCaptureImage())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .override(itemWidth, itemHeight)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(this.image);
        }

        @Override
        public void onClick(View view) {
            if (streamItemHandler == null) {
                return;
            }

            // getAdapterPosition returns NO_POSITION while the holder is being removed or before
            // layout, so such clicks are ignored rather than indexing the list with -1.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            List<StreamData> list = getList();
            StreamData data = list.get(position);

            streamItemHandler.handle(sectionItem, list, data, position);
        }
    }
}
