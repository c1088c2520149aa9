/*
 * Adapter for the horizontal ranking strip. Each row is a bare ImageView: its image drawable is a
 * rank badge chosen by position, and its background is the stream avatar loaded by Glide. The
 * items, the click handler and the section item come from DiscoverSectionAdapter. A click sends
 * the whole list, the clicked stream and its position to that handler.
 */
package vn.soltavel.app.ui.main.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class DiscoverRankingAdapter extends DiscoverSectionAdapter<StreamData, DiscoverRankingAdapter.RankingItemVH> {

  /**
   * itemWidth sets both sides of the row view. itemHeight is only the size Glide is asked to load
   * the avatar at.
   */
  private final int itemWidth = AndroidUtilities.dp(94);
  private final int itemHeight = AndroidUtilities.dp(69.1f);

  private ImageView createImageView(Context context) {
    ImageView imageView = new ImageView(context);
    RecyclerView.LayoutParams layoutParams =
        new RecyclerView.LayoutParams(itemWidth, itemWidth);
    imageView.setLayoutParams(layoutParams);

    return imageView;
  }

  @Override
  public void onBindViewHolder(RankingItemVH holder, int position) {
    StreamData data = items.get(position);
    holder.bindData(data);
  }

  @Override
  public RankingItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
    ImageView imageView = createImageView(parent.getContext());
    return new RankingItemVH(imageView);
  }

  protected class RankingItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;

    /**
     * Puts every load stage into the background (placeholder, error drawable or avatar) so that
     * the image drawable stays free for the rank badge. There is one target per holder, so a new
     * load on a recycled holder replaces the earlier request on this target.
     */
    private final SimpleTarget<Drawable> avatarTarget =
        new SimpleTarget<Drawable>(itemHeight, itemHeight) {
          @Override
          public void onLoadStarted(Drawable placeholder) {
            imageView.setBackground(placeholder);
          }

          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            imageView.setBackground(errorDrawable);
          }

          @Override
          public void onResourceReady(Drawable resource,
              Transition<? super Drawable> transition) {
            imageView.setBackground(resource);
          }
        };

    public RankingItemVH(View itemView) {
      super(itemView);

      // imageView is only assigned for an ImageView row; onCreateViewHolder always builds one.
      if (itemView instanceof ImageView) {
        imageView = (ImageView) itemView;
      }

      itemView.setOnClickListener(this);
    }

    private void loadAvatar(StreamData data) {
      // Caches the final resource on disk and skips the fade-in. Shows silver while loading and
      // the empty-avatar image on failure.
      GlideApp.with(itemView.getContext())
          .load(data.getAvatar())
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .dontAnimate()
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_200)
          .into(avatarTarget);
    }

    private void bindRankBadge() {
      // Reads the holder's adapter position rather than the bind argument. Positions 0, 1 and 2
      // get the first three badges, and any later position, for example 4, gets regular_rank.
      int position = getAdapterPosition();

      switch (position) {
        case 0:
          imageView.setImageResource(R.drawable.top_rank_1);
          break;
        case 1:
          imageView.setImageResource(R.drawable.top_rank_2);
          break;
        case 2:
          imageView.setImageResource(R.drawable.top_rank_3);
          break;
        default:
          imageView.setImageResource(R.drawable.regular_rank);
          break;
      }
    }

    public void bindData(StreamData streamData) {
      bindRankBadge();
      loadAvatar(streamData);
    }

    @Override
    public void onClick(View v) {
      if (streamItemHandler != null) {
        int adapterPosition = getAdapterPosition();
        // NO_POSITION can occur while the row is being removed or laid out again; returning here
        // avoids indexing the list with it.
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }
        List<StreamData> list = getList();
        StreamData clickedData = list.get(adapterPosition);
        streamItemHandler.handle(sectionItem, list, clickedData, adapterPosition);
      }
    }
  }
}
