/*
 * Fills the horizontal inner list of the Discover event section. onCreateViewHolder inflates
 * discover_event_item for each row, and onBindViewHolder passes the StreamData at that position to
 * the row's holder, which loads only the avatar through Glide. A tap on a row reads the current
 * adapter position, takes the list from getList, and hands the section item, list, chosen entry
 * and position to the inherited streamItemHandler when one is set.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.DiscoverSectionAdapter;
import vn.soltavel.app.utils.AndroidUtilities;

public class DiscoverEventAdapter extends DiscoverSectionAdapter<StreamData, DiscoverEventAdapter.EventItemVH> {

  /**
   * Computed once per adapter and passed to override, so Glide decodes every avatar at the same
   * square pixel size.
   */
  private final int avatarSize = AndroidUtilities.dp(69);

  @Override
  public void onBindViewHolder(EventItemVH holder, int position) {
    StreamData data = items.get(position);
    holder.bindData(data);
  }

  @Override
  public EventItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View itemView = inflater.inflate(R.layout.discover_event_item, parent, false);

    return new EventItemVH(itemView);
  }

  protected class EventItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.avatar_view)
    CircleImageView mAvatarView;

    public EventItemVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      if (streamItemHandler != null) {
        int position = getAdapterPosition();
        // Ignores taps on a row that is being removed or not yet laid out, since it has no valid
        // position.
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        List<StreamData> items = getList();
        StreamData selectedItem = items.get(position);
        streamItemHandler.handle(sectionItem, items, selectedItem, position);
      }
    }

    private void loadAvatar(StreamData data) {
      // RESOURCE keeps only the decoded and resized image in the disk cache. The silver color
      // shows while loading, and the empty-avatar drawable replaces a failed load.
      GlideApp.with(itemView.getContext())
              .load(data.getAvatar())
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .dontAnimate()
              .override(avatarSize)
              .placeholder(R.color.silver)
              .error(R.drawable.img_empty_avatar_200)
              .into(mAvatarView);
    }

    public void bindData(StreamData data) {
      loadAvatar(data);
    }
  }
}
