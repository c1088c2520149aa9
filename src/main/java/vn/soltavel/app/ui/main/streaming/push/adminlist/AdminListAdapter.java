/*
 * Shows a room's admins as rows with avatar, top-fan crown, name, diamonds sent and level, and
 * passes remove taps to an outside handler. The adapter owns one list. setData replaces the whole
 * list, and removeAdminWithId drops one entry by user id, and each call notifies the RecyclerView.
 * Each row holder receives removeClickForwarder when it is created. On a tap the holder looks up
 * its admin by adapter position and sends it through the forwarder, which calls the handler most
 * recently given to setRemoveAdminClickHandler. The handler can therefore be set or replaced after
 * rows already exist.
 */
package vn.soltavel.app.ui.main.streaming.push.adminlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.controluser.RoomAdminsData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;

public class AdminListAdapter extends RecyclerView.Adapter<AdminListAdapter.AdminVH> {

    /**
     * Avatar decode size: 48dp converted to pixels once, when the class loads.
     */
    private static final int AVATAR_SIZE = AndroidUtilities.dp(48.0f);

    private final List<RoomAdminsData.RoomAdmin> admins;
    /**
     * Passed to every holder instead of removeAdminClickHandler itself. The method reference never
     * changes, but it reads the current handler on each call, so rows created before the handler
     * was set still reach it.
     */
    private final RemoveAdminClickHandler removeClickForwarder;
    private final int topFanCrownSize;
    private RemoveAdminClickHandler removeAdminClickHandler;

    public AdminListAdapter() {
        admins = new ArrayList<>();
        removeClickForwarder = this::dispatchRemoveClick;
        // Read once per adapter from the application's resources and used as the crown's decode
        // size in every row.
        topFanCrownSize = LiveApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.top_fan_crown_size);
    }

    /**
     * With no handler set, the click is dropped. The admin passed here can be null when the row's
     * position could not be resolved.
     */
    private void dispatchRemoveClick(RoomAdminsData.RoomAdmin roomAdmin) {
        if (removeAdminClickHandler != null) {
            removeAdminClickHandler.onRemoveClick(roomAdmin);
        }
    }

    /**
     * Linear scan by user id that returns the first matching index, or -1 when there is none.
     * Example: ids [5, 9, 9] with adminId 9 return 1, so only the first duplicate is ever found.
     */
    private int indexOf(int adminId) {
        final int size = admins.size();

        for (int i = 0; i < size; i++) {
            final RoomAdminsData.RoomAdmin admin = admins.get(i);
            final int currentId = admin.getUserId();

            if (adminId == currentId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns null for any out-of-range position, including -1 (RecyclerView.NO_POSITION), which
     * getAdapterPosition returns while a row is being removed.
     */
    public RoomAdminsData.RoomAdmin getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return admins.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(admins);
    }

    /**
     * An unknown id leaves the list unchanged. When ids repeat, only the first matching row is
     * removed and animated out with notifyItemRemoved.
     */
    public void removeAdminWithId(int adminId) {
        final int position = indexOf(adminId);
        if (position >= 0 && position <= getItemCount() - 1) {
            admins.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the argument do not affect the rows. When CollectionUtils.isEmpty reports
     * the argument empty, the adapter ends up empty. Every row is refreshed.
     */
    public void setData(List<RoomAdminsData.RoomAdmin> admins) {
        this.admins.clear();
        if (!CollectionUtils.isEmpty(admins)) {
            this.admins.addAll(admins);
        }
        notifyDataSetChanged();
    }

    public void setRemoveAdminClickHandler(RemoveAdminClickHandler handler) {
        removeAdminClickHandler = handler;
    }

    @Override
    public void onBindViewHolder(@NonNull AdminVH holder, int position) {
        holder.bind(admins.get(position));
    }

    @NonNull
    @Override
    public AdminVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.room_admin_row, parent, false);
        final AdminVH viewHolder = new AdminVH(view, removeClickForwarder);
        return viewHolder;
    }

    public interface RemoveAdminClickHandler {
        void onRemoveClick(RoomAdminsData.RoomAdmin admin);
    }

    /**
     * Non-static so that the click handler can call the adapter's getItem with the row's current
     * position.
     */
    protected class AdminVH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        ImageView mAvatarView;
        @BindView(R.id.top_fan_crown)
        ImageView mTopFanCrown;
        @BindView(R.id.name)
        TextView mNameView;
        @BindView(R.id.donated_diamonds)
        TextView mDonatedDiamondsView;
        @BindView(R.id.tv_level)
        TextView mLevelView;

        private final RemoveAdminClickHandler removeHandler;

        public AdminVH(View itemView, RemoveAdminClickHandler removeHandler) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.removeHandler = removeHandler;
        }

        protected void bind(RoomAdminsData.RoomAdmin user) {
            final Context context = itemView.getContext();

            // The avatar loads at a fixed pixel size, with a silver placeholder while loading and
            // the default empty avatar if the load fails.
            GlideApp.with(context)
                    .load(user.getAvatar())
                    .override(AVATAR_SIZE)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_200)
                    .into(mAvatarView);
            // A resource id of 0 means this rank has no crown. Rows are recycled, so the else
            // branch cancels any crown load still pending for a previous admin and clears the
            // image, so an old crown does not stay visible.
            int topFanResId = ResourceUtils.getViewerTopFan(user.getTopFanRank());
            if (topFanResId != 0) {
                GlideApp.with(context)
                        .load(topFanResId)
                        .dontAnimate()
                        .override(topFanCrownSize)
                        .into(mTopFanCrown);
            } else {
                GlideApp.with(context).clear(mTopFanCrown);
                mTopFanCrown.setImageDrawable(null);
            }
            mNameView.setText(user.getDisplayName());
            // Diamonds are formatted by NumberFormatUtils; the raw count is not shown directly.
            mDonatedDiamondsView.setText(NumberFormatUtils.formatIntegerNumber(user.getSentDiamond()));
            int level = user.getLevel();
            mLevelView.setText(String.valueOf(level));
            // The level badge background is chosen from the numeric level, so it changes together
            // with the text.
            mLevelView.setBackgroundResource(ResourceUtils.getChatGroupLevel(level));
        }

        @OnClick(R.id.remove_admin_button)
        protected void onRemoveAdminClick() {
            if (removeHandler != null) {
                // The position is read at click time rather than captured in bind, so removals
                // above this row do not make it report the wrong admin.
                final int adapterPosition = getAdapterPosition();
                final RoomAdminsData.RoomAdmin admin = getItem(adapterPosition);
                removeHandler.onRemoveClick(admin);
            }
        }

    }

}
