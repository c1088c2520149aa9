/*
 * Shows streamer tags in a RecyclerView, each row inflated from home_feed_tag_layout with a
 * Glide-loaded icon and the tag name. setTagList replaces the whole list and refreshes every row.
 */
package vn.soltavel.app.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamerTag;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

public class TagsListAdapter extends RecyclerView.Adapter<TagsListAdapter.TagVH> {

	/**
	 * 19 dp converted to pixels once, used as Glide's override for both icon dimensions.
	 */
	private static final int iconSize = AndroidUtilities.dp(19);

	private final List<StreamerTag> tags = new ArrayList<>();

	@Override
	public int getItemCount() {
		return tags.size();
	}

	public void setTagList(List<StreamerTag> list) {
		tags.clear();
		// A null or empty list leaves the adapter empty.
		if (!CollectionUtils.isEmpty(list)) {
			tags.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(TagVH holder, int position) {
		StreamerTag tag = tags.get(position);
		holder.bind(tag);
	}

	@Override
	public TagVH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_tag_layout, parent, false);
		return new TagVH(view);
	}

	protected final class TagVH extends RecyclerView.ViewHolder {

		@BindView(R.id.tag_name)
		TextView mTagName;
		@BindView(R.id.tag_icon)
		ImageView mTagIcon;

		public TagVH(View itemView) {
			super(itemView);
			// Fills mTagName and mTagIcon through the generated binding; bind() needs them set.
			ButterKnife.bind(this, itemView);
		}

		protected void bind(StreamerTag tag) {
			// RESOURCE caches the resized, decoded icon on disk.
			GlideApp.with(itemView.getContext())
					.load(tag.getUrl())
					.override(iconSize)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.into(mTagIcon);

			mTagName.setText(tag.getName());
		}
	}
}
