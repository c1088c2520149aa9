/*
 * Adapter for a horizontal list of hash tag tiles. It inflates one tile per tag, loads the tag
 * streamer's avatar through Glide, shows the formatted tag name and paints a colour fade over the
 * cover. The inner view holder is not static, so it reads the cover size, the click handler, the
 * current section item and the list from the enclosing adapter and its DiscoverSectionAdapter
 * base. A click passes the whole list, the tapped tag and its position to the stream item handler.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import vn.soltavel.app.data.model.HashTagData;
import vn.soltavel.app.ui.main.discover.DiscoverAdapter;
import vn.soltavel.app.ui.main.discover.DiscoverHorizontalAdapter;
import vn.soltavel.app.ui.widget.DiscoverSectionAdapter;

public class DiscoverTaggingAdapter extends DiscoverSectionAdapter<HashTagData, DiscoverTaggingAdapter.TaggingSectionItemVH> {
    public final int mCoverSize;


    public DiscoverTaggingAdapter(Context context) {
        // Pixel size read once from resources and used to size every avatar request, so Glide
        // decodes images at tile size.
        mCoverSize = context.getResources().getDimensionPixelSize(R.dimen.discover_horizon_item_size);
    }

    @Override
    public void setStreamItemHandler(DiscoverAdapter.StreamItemHandler handler) {
        super.setStreamItemHandler(handler);
    }

    @Override
    public void onBindViewHolder(TaggingSectionItemVH holder, int position) {
        HashTagData stream = items.get(position);
        holder.bindData(stream);
    }

    @Override
    public TaggingSectionItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_horizontal_item, parent, false);
        // The status text getter is passed as null. bindData builds the status text from the tag
        // name itself.
        return new TaggingSectionItemVH(rootView, null);
    }

    public class TaggingSectionItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_imageview)
        ImageView mCoverImage;
        @BindView(R.id.view_gradient)
        View mGradientView;
        @BindView(R.id.status_textview)
        TextView mStatus;
        private final DiscoverHorizontalAdapter.StatusTextGetter statusTextGetter;


        public TaggingSectionItemVH(View itemView, DiscoverHorizontalAdapter.StatusTextGetter statusTextGetter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.statusTextGetter = statusTextGetter;
            itemView.setOnClickListener(this);
        }

        public void bindData(HashTagData data) {
            // A null tag returns early and leaves the holder's views as they were.
            if (data == null) {
                return;
            }
            final Context context = itemView.getContext();
            // The avatar is decoded at mCoverSize. A silver colour shows while it loads and a
            // default avatar shows on failure, and dontAnimate turns off the fade-in.
            GlideApp.with(context)
                    .load(data.getStreamer().getAvatarUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .override(mCoverSize)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(mCoverImage);
            String text = context.getString(R.string.tag_name_format, data.getTagName());
            mStatus.setText(text);
            // mutate gives this view its own copy of the gradient state. Drawables inflated from
            // the same resource can share state, so without it recolouring one tile would recolour
            // the others.
            GradientDrawable drawable = (GradientDrawable) mGradientView.getBackground();
            drawable = (GradientDrawable) drawable.mutate();
            int color = data.getColor();
            // The opaque end keeps the tag's RGB at three quarters of its alpha. For example, a
            // fully opaque tag with alpha 255 gives (int)(0.75 × 255) = 191.
            final int startColor = Color.argb((int) (0.75f * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
            final int endColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            // With TOP_BOTTOM and the transparent colour listed first, the fade runs from clear at
            // the top to the tinted colour at the bottom.
            drawable.setColors(new int[]{endColor, startColor});

            mGradientView.setBackground(drawable);
        }

        @Override
        public void onClick(View v) {
            if (streamItemHandler == null) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION is returned when the holder is no longer tied to an adapter position,
            // for example during removal. The click is dropped then rather than indexing the list
            // with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final List<HashTagData> list = getList();
            HashTagData stream = list.get(position);
            streamItemHandler.handle(sectionItem, list, stream, position);
        }
    }
}
