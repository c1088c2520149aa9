/*
 * Shows live streams as cards, each with a cover image, the streamer's avatar, a display name with
 * an optional verified badge, and a subject. Pixel sizes and the badge bitmap are computed once in
 * the constructor from the application context and shared by every holder. A click passes a copy
 * of the whole list and the clicked position to the stream item handler. Images load through Glide
 * at the view's laid-out size, or at fixed dp sizes before layout.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;

public class TopListItemAdapter extends RecyclerView.Adapter<TopListItemAdapter.VH> {

  private final int avatarSize;
  /**
   * Decoded once at 12 dp square and reused for every verified name.
   */
  private final Bitmap verifiedIcon;
  /**
   * Fallback cover size, 260 by 161 dp in pixels, used when the cover view reports a zero size.
   */
  private final int coverWidth;
  private final int coverHeight;
  private final Context context;
  /**
   * Null until setItems is called; getItemCount reports zero rows for a null or empty list.
   */
  private List<StreamData> items;
  private GamesDiscoverAdapter.StreamItemHandler streamItemHandler;

  public TopListItemAdapter() {
    int iconSize = AndroidUtilities.dp(12);
    context = LiveApplication.getInstance().getApplicationContext();
    verifiedIcon = BitmapUtils.decodeBitmapWithSize(context.getResources(), R.drawable.ic_verified_profile, iconSize, iconSize);

    avatarSize = AndroidUtilities.dp(45);
    coverWidth = AndroidUtilities.dp(260);
    coverHeight = AndroidUtilities.dp(161);
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.isEmpty(items) ? 0 : items.size();
  }

  public List<StreamData> getItems() {
    // Gives the click handler a copy, so changes it makes do not reach the adapter's backing list.
    return new ArrayList<>(items);
  }

  public void setItems(List<StreamData> items) {
    this.items = items;
    // Redraws every row, because no per-item change information is kept.
    notifyDataSetChanged();
  }

  public void setStreamItemHandler(GamesDiscoverAdapter.StreamItemHandler streamItemHandler) {
    this.streamItemHandler = streamItemHandler;
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    // position is below the count from getItemCount, so items is non-null and the index is in
    // range here.
    StreamData data = items.get(position);
    holder.bindView(data, verifiedIcon);
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflated without attaching, because the RecyclerView attaches the item view itself.
    return new VH(inflater.inflate(R.layout.top_game_item_view, parent, false));
  }

  public final class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.iv_avatar) ImageView mAvatarImageView;
    @BindView(R.id.iv_cover) ImageView mCoverImageView;

    @BindView(R.id.tv_display_name) CustomFontTextView mDisplayNameTextView;

    @BindView(R.id.tv_subject) CustomFontTextView mSubjectTextView;

    public VH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The holder is its own click listener, registered once per created view rather than on each
      // bind.
      itemView.setOnClickListener(this);
    }

    private void loadAvatar(String url) {
      int width = mAvatarImageView.getWidth();
      int height = mAvatarImageView.getHeight();

      // Fall back to fixed sizes while the view has not been laid out yet
      if (width == 0 || height == 0) {
        width = avatarSize;
        height = avatarSize;
      }

      // Caches every form of the image on disk and decodes it at the target size; silver shows
      // while loading and the empty avatar drawable on failure.
      GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
          .override(width, height).dontAnimate()
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_100).into(mAvatarImageView);
    }

    private void loadCover(String url) {
      int width = mCoverImageView.getWidth();
      int height = mCoverImageView.getHeight();

      // Same fallback as the avatar, using the fixed 260 by 161 dp cover size.
      if (width == 0 || height == 0) {
        width = coverWidth;
        height = coverHeight;
      }

      GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
          .override(width, height).dontAnimate()
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_200).into(mCoverImageView);
    }

    public void bindView(StreamData data, Bitmap icon) {
      loadCover(data.getCaptureImage());
      loadAvatar(data.getAvatar());

      mSubjectTextView.setText(data.getTitle());
      if (data.isVerified()) {
        // For verified streamers, ResourceUtils builds the text from the display name and the
        // shared badge bitmap.
        mDisplayNameTextView.setText(ResourceUtils.getVerifiedName(itemView.getContext(), data.getDisplayName(), icon));
      } else {
        mDisplayNameTextView.setText(data.getDisplayName());
      }
    }

    @Override
    public void onClick(View v) {
      if (streamItemHandler != null) {
        // getAdapterPosition is the holder's current place in the adapter, and it indexes the same
        // list that getItems copies.
        int position = getAdapterPosition();
        streamItemHandler.handle(getItems(), position);
      }
    }
  }
}
