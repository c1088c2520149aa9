/*
 * Backs the suggested-streamer list. It keeps its own copy of the profiles and a
 * position-to-boolean map of selections, renders each row and reports the user ids of the selected
 * rows. setData resets every position to selected, the activity's select button rewrites all flags
 * through fillSelectedPosition, and a tap on a row's selected icon flips that single position.
 */
package vn.soltavel.app.ui.suggestfollow;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;

public class SuggestFollowAdapter extends RecyclerView.Adapter<SuggestFollowAdapter.ViewHolder> {

    /**
     * setData copies into this list, so later changes to the caller's list do not alter the rows.
     */
    private final List<SimpleProfileData> streamers = new ArrayList<>();
    /**
     * Keys are list positions, and SparseBooleanArray.get returns false for a missing key, so an
     * absent position counts as unselected.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private static final int avatarSize = AndroidUtilities.dp(38.0F);

    public void setData(List<SimpleProfileData> data) {
        streamers.clear();
        if (data != null) {
            streamers.addAll(data);
        }

        // Drop selections left over from a longer previous list
        selectedPositions.clear();
        // After clearing, every position from 0 to size-1 gets a true entry; for example, three
        // profiles give keys 0, 1 and 2, all true.
        fillSelectedPosition(true);
        notifyDataSetChanged();
    }

    /**
     * Only writes flags, so callers must notify the adapter for rows to redraw. With an empty list
     * it writes nothing.
     */
    public void fillSelectedPosition(boolean initFlag) {
        for (int i = 0, len = streamers.size(); i < len; i++) {
            selectedPositions.put(i, initFlag);
        }
    }

    @Override
    public int getItemCount() {
        return streamers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.suggest_follow_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SimpleProfileData streamer = streamers.get(position);
        holder.bindData(streamer);
    }

    public SimpleProfileData getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            return streamers.get(position);
        }
        return null;
    }

    private void setPositionSelected(int position, boolean selected) {
        // Ignores positions outside the list, such as the -1 that getAdapterPosition returns for a
        // holder with no current adapter position.
        if (position >= 0 && position < getItemCount()) {
            selectedPositions.put(position, selected);
            notifyItemChanged(position);
        }
    }

    private boolean isPositionSelected(int position) {
        return (position >= 0 && position < getItemCount()) && selectedPositions.get(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView mAvatarView;
        @BindView(R.id.vip_icon)
        SimpleDraweeView mVipIconView;
        @BindView(R.id.display_name)
        TextView mDisplayNameView;
        @BindView(R.id.level_text)
        TextView mLevelView;
        @BindView(R.id.user_id)
        TextView mUserIdView;
        @BindView(R.id.selected_icon)
        View mSelectedIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mSelectedIcon.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Flips the tapped row's flag. setPositionSelected then calls notifyItemChanged,
                // which rebinds the row so bindData refreshes the icon's selected state.
                setPositionSelected(position, !isPositionSelected(position));
            });
        }

        public void bindData(SimpleProfileData streamer) {
            Context context = itemView.getContext();

            GlideApp.with(context).load(streamer.getAvatar())
                    .dontAnimate()
                    .dontTransform()
                    .override(avatarSize)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(mAvatarView);

            mDisplayNameView.setText(streamer.getDisplayName());
            mLevelView.setText(String.valueOf(streamer.getLevel()));

            // Shows the user name when one is present, otherwise the numeric id; for example, an
            // empty user name with id 42 gives "42".
            String displayId = TextUtils.isEmpty(streamer.getUserName()) ? String.valueOf(streamer.getUserId()) : streamer.getUserName();
            mUserIdView.setText(context.getString(R.string.display_user_id, displayId));

            // Reads the flag by the current adapter position, so a recycled holder shows the flag
            // of the row it now displays.
            mSelectedIcon.setSelected(isPositionSelected(getAdapterPosition()));
        }

    }

    public List<Integer> getSelectedIds() {
        // Because setData writes keys 0 to n-1, the map's size equals the list size and index i is
        // position i. For example, flags true, false, true over three rows give the ids of rows 0
        // and 2, in list order.
        int numberOfSelectedIds = selectedPositions.size();
        List<Integer> selectedIds = new ArrayList<>(numberOfSelectedIds);

        for (int i = 0; i < numberOfSelectedIds; i++) {
            if (selectedPositions.get(i)) {
                selectedIds.add(getItem(i).getUserId());
            }
        }

        return selectedIds;
    }
}
