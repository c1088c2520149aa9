/*
 * Holds the rows of users and their notification state for the RecyclerView and builds a
 * NotificationVH for each row. Rows are replaced with setData, extended with appendData, or
 * patched in place with updateNotificationState, each followed by the matching RecyclerView notify
 * call. Touches on a row's switch are reported to the registered NotifyClickHandel with that row's
 * data, and the switch itself changes only when updateNotificationState rebinds the row.
 */
package vn.soltavel.app.ui.main.profile.setting.notifications;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.NotificationUserData;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationVH> {
    /**
     * Owned by the adapter. Incoming lists are copied into it, so callers may keep or change their
     * own lists afterwards.
     */
    private final List<NotificationUserData> items = new ArrayList<>();
    private NotifyClickHandel clickHandler;
    private final int avatarSize;

    {
        // Converted from 39dp to pixels once per adapter and used as the Glide override size for
        // every avatar.
        avatarSize = AndroidUtilities.dp(39.0F);
    }

    /**
     * A null or empty list returns early without notifying. Otherwise only the new range is
     * announced; for example, 20 existing rows plus 5 new ones gives notifyItemRangeInserted(20,
     * 5).
     */
    public void appendData(List<NotificationUserData> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        int old = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(old, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<NotificationUserData> items) {
        this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setNotifyClickHandel(NotifyClickHandel notifyClickHandel) {
        this.clickHandler = notifyClickHandel;
    }

    /**
     * A linear scan that updates and rebinds every row with this user id, so duplicate rows all
     * change.
     */
    public void updateNotificationState(int user_id, int notifyState) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            NotificationUserData notificationUserData = items.get(i);
            if (notificationUserData.getUserId() == user_id) {
                notificationUserData.setNotify(notifyState);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onBindViewHolder(NotificationVH holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public NotificationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.notify_user_item, parent, false);
        return new NotificationVH(view);
    }

    public interface NotifyClickHandel {
        void onNotifyClick(NotificationUserData userData);
    }

    /**
     * Non-static so it can read the adapter's items and clickHandler.
     */
    public class NotificationVH extends RecyclerView.ViewHolder {
        @BindView(R.id.display_name)
        TextView mDisplayNameView;
        @BindView(R.id.avatar)
        CircleImageView mAvatarImg;
        @BindView(R.id.profile_id)
        TextView mProfileId;
        @BindView(R.id.swcNotifyUser)
        SwitchCompat mSwitch;

        public NotificationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindProfile(NotificationUserData data) {
            Context context = this.itemView.getContext();
            String name = data.getDisplayName();
            TextUtils.isEmpty(String.valueOf(data.getUserId()));
            String profileId = String.valueOf(data.getUserId());

            // Shows a silver placeholder while loading and a default avatar on failure, loaded at
            // the fixed avatarSize.
            GlideApp.with(context).load(data.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .override(avatarSize).into(mAvatarImg);
            mDisplayNameView.setText(name);
            // Formats the user id into the display_user_id string resource.
            mProfileId.setText(context.getString(R.string.display_user_id, String.valueOf(profileId)));
        }

        public void bindData(NotificationUserData data) {
            bindProfile(data);
            // Only a notify value of exactly 1 shows as checked.
            mSwitch.setChecked(data.getNotify() == 1);
        }

        @OnTouch
        public boolean onTouchNotifyUser(View v, MotionEvent event) {
            // Reacts only on ACTION_UP. Returning true for every event stops the switch from
            // toggling until the presenter's result rebinds the row.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or a
                // layout is pending; such taps are ignored.
                if (clickHandler != null && position != RecyclerView.NO_POSITION) {
                    clickHandler.onNotifyClick(items.get(position));
                }
            }
            return true;
        }
    }
}
