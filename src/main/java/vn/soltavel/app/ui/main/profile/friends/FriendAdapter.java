/*
 * Shows friend profiles in a RecyclerView and supports search. Data enters through setData, which
 * replaces the list, or appendData, which adds rows at the end. getFilter builds a FriendFilter
 * once from a copy of the current rows. It matches on display name, user name or user id and
 * publishes the matches back through setData. A row click hands the profile at that position to
 * the click handler.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.DisplayUserIDFormatter;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.StringUtils;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ProfileItemVH> implements Filterable {
	/**
	 * Pixel size for a 39dp avatar, computed once and passed to Glide as the load size.
	 */
	private final int avatarSize = AndroidUtilities.dp(39.0F);
	private final DisplayUserIDFormatter userIdFormatter = DisplayUserIDFormatter.create();
	/**
	 * Verified badge decoded once at 12dp square and shared by every row.
	 */
	private final Bitmap verifiedBadge = BitmapUtils.decodeBitmapWithSize(LiveApplication.getInstance().getResources(), R.drawable.ic_verified_profile, AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F));
	private ItemClickHandler clickHandler;
	private FriendFilter filter;
	/**
	 * Backing list for all rows; writes to it are made under its own lock.
	 */
	private final List<SimpleProfileData> items = new ArrayList();
	private EmptyResultNotifier emptyResultNotifier;

	/**
	 * A null or empty list does nothing. For example, with 20 rows and 10 appended, start is 20
	 * and the notify call reports 10 rows inserted at 20.
	 */
	public void appendData(List<SimpleProfileData> friends) {
		if (CollectionUtils.isEmpty(friends)) {
			return;
		}
		int start = getItemCount();
		synchronized (items) {
			items.addAll(friends);
		}
		notifyItemRangeInserted(start, getItemCount() - start);
	}

	@Override
	public Filter getFilter() {
		// Built once and cached. Its source is a copy of items taken at this moment, so later
		// setData or appendData calls are not searched until removeFilter drops the cache. Filter
		// results also go through setData without changing that copy, so each new query searches
		// the full original list.
		if (filter == null) {
			filter = new FriendFilter(this, items, emptyResultNotifier);
		}
		return filter;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void removeFilter() {
		filter = null;
	}

	public void setClickHandler(ItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	/**
	 * Passing null just empties the list.
	 */
	public void setData(List<SimpleProfileData> friends) {
		synchronized (items) {
			items.clear();
			if (friends != null) {
				items.addAll(friends);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Must be set before the first getFilter call, because the filter captures the notifier when
	 * it is built.
	 */
	public void setEmptyResultNotifier(EmptyResultNotifier emptyResultNotifier) {
		this.emptyResultNotifier = emptyResultNotifier;
	}

	@Override
	public void onBindViewHolder(ProfileItemVH holder, int position) {
		holder.bindData(items.get(position));
	}

	@Override
	public ProfileItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ProfileItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_item_layout, parent, false));
	}

	public interface ItemClickHandler {
		void onItemClick(SimpleProfileData profile);
	}

	private static final class FriendFilter extends Filter {
		private final FriendAdapter adapter;
		private final List<SimpleProfileData> filteredItems;
		private final EmptyResultNotifier notifier;
		private final List<SimpleProfileData> sourceItems;

		public FriendFilter(FriendAdapter adapter, List<SimpleProfileData> friends, EmptyResultNotifier notifier) {
			this.adapter = adapter;
			sourceItems = new ArrayList(friends);
			this.notifier = notifier;
			filteredItems = new ArrayList();
		}

		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			// The same list is reused across runs and a copy is handed out as the result values.
			// It is cleared here, and the copy is cleared after publishing.
			filteredItems.clear();
			Filter.FilterResults results = new Filter.FilterResults();
			// A null or empty query restores the whole snapshot.
			if (TextUtils.isEmpty(constraint)) {
				filteredItems.addAll(sourceItems);
			} else {
				// The query is lowercased with Locale.US. Display names are also passed through
				// normalizeSearchKey, but user names and ids are not. Any one of the three fields
				// matching is enough; for example, the query "12" matches user id 3120. A null
				// display name or user name would throw here.
				constraint = constraint.toString().toLowerCase(Locale.US);
				Iterator iterator = sourceItems.iterator();
				while (iterator.hasNext()) {
					SimpleProfileData profile = (SimpleProfileData) iterator.next();
					String displayName = StringUtils.normalizeSearchKey(profile.getDisplayName().toLowerCase(Locale.US));
					String userName = profile.getUserName().toLowerCase(Locale.US);
					String userId = String.valueOf(profile.getUserId());
					if ((displayName.contains(constraint)) || (userName.contains(constraint)) || (userId.contains(constraint))) {
						filteredItems.add(profile);
					}
				}
			}
			// The result gets its own list so the shared filteredItems can be cleared on the next
			// run.
			results.values = new ArrayList(filteredItems);
			results.count = filteredItems.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			// setData copies the values into items, so clearing results.values afterwards does not
			// affect the shown rows. The notifier fires only when a query matched nothing in a
			// non-empty snapshot, not when there are no friends at all.
			adapter.setData((List) results.values);
			if ((notifier != null) && (((List) results.values).isEmpty()) && (!sourceItems.isEmpty())) {
				notifier.notifyEmptyResult();
			}
			((List) results.values).clear();
		}
	}

	/**
	 * Inner class so that rows can reach the adapter's badge, avatar size, click handler and
	 * items.
	 */
	protected final class ProfileItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.avatar)
		CircleImageView mAvatarImg;
		@BindView(R.id.display_name)
		TextView mDisplayNameView;
		@BindView(R.id.profile_id)
		TextView mProfileId;

		public ProfileItemVH(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		private void renderData(SimpleProfileData profile) {
			Context context = itemView.getContext();
			CharSequence displayName = profile.getDisplayName();
			// Verified profiles get their name rebuilt with the badge bitmap through
			// ResourceUtils.
			if (profile.isVerified()) {
				displayName = ResourceUtils.getVerifiedName(context, displayName, verifiedBadge);
			}
			if (!TextUtils.isEmpty(profile.getUserName())) {
				profile.getUserName();
			} else {
				String.valueOf(profile.getUserId());
			}
			// Loads the avatar at avatarSize with no animation. A silver color shows while it
			// loads, and the empty-avatar image shows if loading fails.
			GlideApp.with(context).load(profile.getAvatar())
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.dontAnimate()
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_100)
					.override(avatarSize).into(mAvatarImg);
			mDisplayNameView.setText(displayName);
			// The id line shows the profile's display id, formatted by the shared formatter.
			mProfileId.setText(profile.getDisplayId(userIdFormatter));
		}

		public void bindData(SimpleProfileData profile) {
			renderData(profile);
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition is -1 when the holder has no current position, and such clicks
			// are skipped. The position indexes the current items, so after filtering it refers to
			// the filtered list.
			int position = getAdapterPosition();
			if ((clickHandler != null) && (position > -1)) {
				clickHandler.onItemClick(items.get(position));
			}
		}
	}

	public static abstract interface EmptyResultNotifier {
		public abstract void notifyEmptyResult();
	}
}
