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

/**
 * RecyclerView adapter over friend profiles. It can be filtered by display name, user name or user
 * ID.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ProfileItemVH> implements Filterable {
	private final int avatarSize = AndroidUtilities.dp(39.0F);
	private final DisplayUserIDFormatter userIdFormatter = DisplayUserIDFormatter.create();
	private final Bitmap verifiedBadge = BitmapUtils.decodeBitmapWithSize(LiveApplication.getInstance().getResources(), R.drawable.ic_verified_profile, AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F));
	private ItemClickHandler clickHandler;
	private FriendFilter filter;
	private final List<SimpleProfileData> items = new ArrayList();
	private EmptyResultNotifier emptyResultNotifier;

	public void appendData(List<SimpleProfileData> paramList) {
		if (CollectionUtils.isEmpty(paramList)) {
			return;
		}
		// The start position is read before adding, so only the new range is announced. For
		// example, 20 items plus 10 appended notifies positions 20 to 29.
		int i = getItemCount();
		synchronized (items) {
			items.addAll(paramList);
		}
		notifyItemRangeInserted(i, getItemCount() - i);
	}

	@Override
	public Filter getFilter() {
		// The filter snapshots the items when it is first created. Call removeFilter() after the
		// full list changes, or later searches run over the old snapshot.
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

	public void setClickHandler(ItemClickHandler paramItemClickHandler) {
		clickHandler = paramItemClickHandler;
	}

	/**
	 * A null list leaves the adapter empty. The whole set is redrawn because positions are not
	 * tracked.
	 */
	public void setData(List<SimpleProfileData> paramList) {
		synchronized (items) {
			items.clear();
			if (paramList != null) {
				items.addAll(paramList);
			}
		}
		notifyDataSetChanged();
	}

	public void setEmptyResultNotifier(EmptyResultNotifier paramEmptyResultNotifier) {
		emptyResultNotifier = paramEmptyResultNotifier;
	}

	@Override
	public void onBindViewHolder(ProfileItemVH paramProfileItemVH, int paramInt) {
		paramProfileItemVH.bindData(items.get(paramInt));
	}

	@Override
	public ProfileItemVH onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
		View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.friend_item_layout, paramViewGroup, false);
		return new ProfileItemVH(localView);
	}

	public interface ItemClickHandler {
		void onItemClick(SimpleProfileData paramSimpleProfileData);
	}

	/**
	 * Works over a copy of the list taken at construction. The adapter's own list can then be
	 * replaced by the results without losing the source.
	 */
	private static final class FriendFilter extends Filter {
		private final FriendAdapter adapter;
		private final List<SimpleProfileData> filteredItems;
		private final EmptyResultNotifier notifier;
		private final List<SimpleProfileData> sourceItems;

		public FriendFilter(FriendAdapter paramFriendAdapter, List<SimpleProfileData> paramList, EmptyResultNotifier paramEmptyResultNotifier) {
			adapter = paramFriendAdapter;
			sourceItems = new ArrayList(paramList);
			notifier = paramEmptyResultNotifier;
			filteredItems = new ArrayList();
		}

		@Override
		protected Filter.FilterResults performFiltering(CharSequence paramCharSequence) {
			// The same list is reused across runs and a copy is handed out as the result values.
			// It is cleared here, and the copy is cleared after publishing.
			filteredItems.clear();
			Filter.FilterResults localFilterResults = new Filter.FilterResults();
			// A null or empty query restores every source item.
			if (TextUtils.isEmpty(paramCharSequence)) {
				filteredItems.addAll(sourceItems);
			} else {
				// The query is lowercased with Locale.US. The display name is also passed through
				// normalizeSearchKey, but the query is not.
				paramCharSequence = paramCharSequence.toString().toLowerCase(Locale.US);
				Iterator localIterator = sourceItems.iterator();
				while (localIterator.hasNext()) {
					SimpleProfileData localSimpleProfileData = (SimpleProfileData) localIterator.next();
					String str1 = StringUtils.normalizeSearchKey(localSimpleProfileData.getDisplayName().toLowerCase(Locale.US));
					String str2 = localSimpleProfileData.getUserName().toLowerCase(Locale.US);
					// The user ID is matched as decimal text, so the query "12" matches ID 3124.
					String str3 = String.valueOf(localSimpleProfileData.getUserId());
					if ((str1.contains(paramCharSequence)) || (str2.contains(paramCharSequence)) || (str3.contains(paramCharSequence))) {
						filteredItems.add(localSimpleProfileData);
					}
				}
			}
			localFilterResults.values = new ArrayList(filteredItems);
			localFilterResults.count = filteredItems.size();
			return localFilterResults;
		}

		@Override
		protected void publishResults(CharSequence paramCharSequence, Filter.FilterResults paramFilterResults) {
			adapter.setData((List) paramFilterResults.values);
			// The empty-result notice fires only when the source had items. An empty source list
			// gives no notice.
			if ((notifier != null) && (((List) paramFilterResults.values).isEmpty()) && (!sourceItems.isEmpty())) {
				notifier.notifyEmptyResult();
			}
			// Safe to clear only after setData has copied the results into items.
			((List) paramFilterResults.values).clear();
		}
	}

	protected final class ProfileItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.avatar)
		CircleImageView mAvatarImg;
		@BindView(R.id.display_name)
		TextView mDisplayNameView;
		@BindView(R.id.profile_id)
		TextView mProfileId;

		public ProfileItemVH(View paramView) {
			super(paramView);
			ButterKnife.bind(this, paramView);
			paramView.setOnClickListener(this);
		}

		/**
		 * Appends the verified badge to verified names and loads the avatar at avatarSize, with a
		 * placeholder and an error image.
		 */
		private void renderData(SimpleProfileData paramSimpleProfileData) {
			Context context = itemView.getContext();
			CharSequence localObject = paramSimpleProfileData.getDisplayName();
			if (paramSimpleProfileData.isVerified()) {
				localObject = ResourceUtils.getVerifiedName(context, (CharSequence) localObject, verifiedBadge);
			}
			if (!TextUtils.isEmpty(paramSimpleProfileData.getUserName())) {
				paramSimpleProfileData.getUserName();
			} else {
				String.valueOf(paramSimpleProfileData.getUserId());
			}
			GlideApp.with(context).load(paramSimpleProfileData.getAvatar())
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.dontAnimate()
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_100)
					.override(avatarSize).into(mAvatarImg);
			mDisplayNameView.setText((CharSequence) localObject);
			mProfileId.setText(paramSimpleProfileData.getDisplayId(userIdFormatter));
		}

		public void bindData(SimpleProfileData paramSimpleProfileData) {
			renderData(paramSimpleProfileData);
		}

		@Override
		public void onClick(View paramView) {
			// A position of -1 means the holder is not attached to an adapter position. Such
			// clicks are dropped.
			int i = getAdapterPosition();
			if ((clickHandler != null) && (i > -1)) {
				clickHandler.onItemClick((SimpleProfileData) items.get(i));
			}
		}
	}

	public static abstract interface EmptyResultNotifier {
		public abstract void notifyEmptyResult();
	}
}
