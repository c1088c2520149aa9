/*
 * Shows streams as avatar cells inflated from discover_horizontal_item, each with a status
 * caption. The dimension read in the constructor sets Glide's override size, and an optional
 * StatusTextGetter supplies the caption for each stream. Each holder captures the getter when it
 * is created, so holders made before setStatusTextGetter keep the earlier, possibly null, getter.
 * A click passes the section item, list, entry and position to the inherited streamItemHandler.
 */
package vn.soltavel.app.ui.main.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.DiscoverSectionAdapter;

public class DiscoverHorizontalAdapter extends DiscoverSectionAdapter<StreamData, DiscoverHorizontalAdapter.HorizontalItemVH> {
    private final int itemSize;
    private StatusTextGetter statusTextGetter;

    public DiscoverHorizontalAdapter(Context context) {
        // Read once and passed to Glide's override, so avatars load at this pixel size.
        this.itemSize = context.getResources().getDimensionPixelSize(R.dimen.discover_horizon_item_size);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setStatusTextGetter(StatusTextGetter statusTextGetter) {
        this.statusTextGetter = statusTextGetter;
    }

    @Override
    public void onBindViewHolder(HorizontalItemVH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public HorizontalItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.discover_horizontal_item, parent, false);

        // The getter is copied into the holder here; changing it later affects only holders
        // created afterwards.
        return new HorizontalItemVH(itemView, this.statusTextGetter);
    }

    protected class HorizontalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_imageview)
        ImageView mCoverImage;

        @BindView(R.id.status)
        TextView mStatus;

        private final StatusTextGetter statusGetter;

        public HorizontalItemVH(View itemView, StatusTextGetter statusGetter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.statusGetter = statusGetter;
            itemView.setOnClickListener(this);
        }

        public void bindData(StreamData data) {
            if (data == null) {
                return;
            }

            // RESOURCE keeps the resized result in the disk cache, and dontAnimate turns off
            // Glide's load animation.
            GlideApp.with(this.itemView.getContext())
                    .load(data.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .override(itemSize)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(this.mCoverImage);

            // Without a getter the text is set to empty, so a recycled cell doesn't keep the
            // previous stream's status.
            if (this.statusGetter != null) {
                this.mStatus.setText(this.statusGetter.getStatusText(data));
            } else {
                this.mStatus.setText("");
            }
        }

        @Override
        public void onClick(View view) {
            if (streamItemHandler == null) {
                return;
            }

            // Clicks while the holder has no adapter position are ignored, so the list is never
            // indexed with -1.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            List<StreamData> list = getList();
            StreamData data = list.get(position);

            streamItemHandler.handle(sectionItem, list, data, position);
        }
    }

    public interface StatusTextGetter {
        String getStatusText(StreamData data);
    }
}
