/*
 * RecyclerView adapter for the avatar strip of viewers in a live stream. Incoming protobuf
 * StreamViewer messages are wrapped in StreamViewer models and kept in one list, ordered by
 * sorting weight with the highest first. append lets each user ID appear only once and trims the
 * list when it would pass 50 entries. Top fans and priority viewers get a richer row than plain
 * viewers. A change to a viewer (badge or top-fan rank) is applied by removing that viewer and
 * appending a rebuilt copy, so the row moves to the position its new weight calls for.
 */
package vn.soltavel.app.ui.main.streaming;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.BadgeInfoData;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.StreamViewer;
import vn.soltavel.app.data.model.TopFan;
import vn.soltavel.app.data.remote.MessageHelper;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.widget.UnknownViewHolder;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Logger;

public class LiveViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for plain viewers, drawn with ViewerViewHolder.
     */
    private static final int VIEWER_HOLDER = 13;
    /**
     * View type for top fans and priority viewers, drawn with PriorityViewHolder.
     */
    private static final int IGNORED_HOLDER = 14;

    /**
     * Sorted by descending sorting weight. Because append trims at the limit, the list holds at
     * most 50 entries after any append.
     */
    private final List<StreamViewer> viewers = new ArrayList<StreamViewer>(50);
    /**
     * Held by append and remove around each list change and the notify call that goes with it.
     */
    private final Object lock = new Object();
    private final LayoutInflater inflater;

    /**
     * Position where insertSorted last placed a viewer, returned by getIndexOfLastInserted.
     */
    private int lastInsertedIndex = 0;

    private static int avatarSize;

    static {
        Logger.getLogger(LiveViewerAdapter.class, false);
        // Read once when the class loads, so LiveApplication.getInstance() has to be available
        // before the adapter class is first used.
        avatarSize = LiveApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.live_viewer_size_avatar);
    }

    private LiveViewOnClick.OnClickViewerListener viewerListener;

    public LiveViewerAdapter() {
        super();

        inflater = LayoutInflater.from(LiveApplication.getInstance());
    }

    /**
     * Remove badge from the viewer
     *
     * @param badge  badge to remove
     * @param userId target user's ID
     */
    private void removeBadgeFromViewer(BadgeEvent.Badge badge, int userId) {
        // Find viewer according to passed user ID
        StreamViewer viewer = getViewerAt(indexOfUser(userId));
        if (viewer == null) {
            return;
        }

        // Go through viewer's list of badges and remove those that match the badge ID
        List<ZLive.BadgeInfo> badgeInfoList = new ArrayList<>(viewer.getBadgeInfoList());
        // Works on a copy of the badge list and removes every entry with the badge's ID, not just
        // the first one.
        Iterator<ZLive.BadgeInfo> iterator = badgeInfoList.iterator();
        while (iterator.hasNext()) {
            ZLive.BadgeInfo info = iterator.next();
            if (info.getId() == badge.getId()) {
                iterator.remove();
            }
        }

        // Rebuild viewer object and replaced viewer with data built from updated list of badge
        viewer.setBadgeInfoList(badgeInfoList);

        // Remove old viewer data and add new
        remove(userId);
        // The old entry must be removed first, because append ignores a user ID that is already in
        // the list. The rebuilt viewer is then put back where its weight places it.
        append(MessageHelper.createStreamViewer(viewer));
    }

    private int indexOfUser(int userId) {
        // Linear scan that returns the first position holding the user ID, or -1. getViewerAt
        // turns -1 into null.
        int count = 0, len = viewers.size();
        while (count < len) {
            if (userId == viewers.get(count).getUserId()) {
                return count;
            }
            count++;
        }

        return -1;
    }

    private StreamViewer getViewerAt(int index) {
        if (!isValidIndex(index)) {
            return null;
        }

        return viewers.get(index);
    }

    /**
     * Puts the viewer before the first entry whose weight is lower than or equal to its own, or at
     * the end if every weight is higher. Example: with weights [9, 5, 2], a new 5 goes to index 1,
     * giving [9, 5, 5, 2]; a new 1 finds no match by count == len - 1 and is added at index 3.
     */
    private void insertSorted(StreamViewer toBeInserted) {
        final int len = viewers.size();
        if (len == 0) {
            viewers.add(toBeInserted);
            lastInsertedIndex = 0;
            notifyItemInserted(0);
        } else {
            int count = 0;
            while (count < len) {
                StreamViewer viewerAt = getViewerAt(count);
                if (viewerAt == null) {
                    break;
                }

                if (toBeInserted.getSortingWeight() >= viewerAt.getSortingWeight()) {
                    viewers.add(count, toBeInserted);
                    lastInsertedIndex = count;
                    notifyItemInserted(count);
                    break;
                } else if (count == len - 1) {
                    viewers.add(count + 1, toBeInserted);
                    lastInsertedIndex = count + 1;
                    notifyItemInserted(count + 1);
                }

                count++;
            }
        }
    }

    /**
     * Add badge to viewer
     *
     * @param badge  badge to add
     * @param userId target user's ID
     */
    private void addBadgeToViewer(BadgeEvent.Badge badge, int userId) {
        // Find viewer according to passed user ID
        StreamViewer viewer = getViewerAt(indexOfUser(userId));
        if (viewer == null) {
            return;
        }

        // Find badge information and add it to viewer's list
        BadgeInfoData.Badges badgeInfo = BadgesManager.getBadgeInfo(badge.getId());
        // Badges unknown to BadgesManager are skipped, because the priority for the new BadgeInfo
        // comes from there.
        if (badgeInfo == null) {
            return;
        }

        // Create badge info object and add it to viewer's list
        ZLive.BadgeInfo badgeInfoToAdd = ZLive.BadgeInfo.newBuilder().setId(badge.getId()).setPriority(badgeInfo.getPriority()).build();
        List<ZLive.BadgeInfo> badgeInfoList = new ArrayList<>(viewer.getBadgeInfoList());
        badgeInfoList.add(badgeInfoToAdd);

        // Rebuild viewer object and replaced viewer with data built from updated list of badge
        viewer.setBadgeInfoList(badgeInfoList);

        // Remove old viewer data and add new
        remove(userId);
        append(MessageHelper.createStreamViewer(viewer));
    }

    public void append(ZLive.ZAPIStreamData.StreamViewer viewer) {
        synchronized (lock) {
            // A viewer already in the list is ignored, so updates have to remove the old entry
            // first.
            if (isUserExist(viewer.getUserId())) {
                return;
            }

            // When the list is full, the 15 entries at positions 10 to 24 are dropped, keeping the
            // ten highest weights and the tail. Example: 50 entries drop to 35, and the insert
            // then makes 36.
            if (viewers.size() + 1 > 50) {
                viewers.subList(10, 25).clear();
                notifyItemRangeRemoved(10, 15);
            }

            // Add data to adapter
            final StreamViewer newViewer = new StreamViewer(viewer);
            insertSorted(newViewer); // Insert received viewer to list according to its sorting weight

            // No need to notify inserted, function above took care of it
        }
    }

    public void cleanUp() {
        // Empties the list without resetting lastInsertedIndex.
        viewers.clear();
        notifyDataSetChanged();
    }

    public void clearOldTopFans(List<Integer> topFanIds) {
        if (topFanIds != null) {
            // IDs not found in the list are skipped. Each viewer that is found gets the not-in-top
            // rank and is reinserted, so it moves according to its new weight.
            for (int userId : topFanIds) {
                // Find viewer that match the ID and remove them from being top-fan
                StreamViewer viewer = getViewerAt(indexOfUser(userId));
                if (viewer != null) {
                    viewer.setTopFan(TopFan.FAN_NOT_IN_TOP.getPosition()); // Mark the viewer as not-top-fan
                    remove(viewer.getUserId());
                    append(MessageHelper.createStreamViewer(viewer));
                }
            }
        }
    }

    public int getIndexOfLastInserted() {
        return lastInsertedIndex;
    }

    @Override
    public int getItemCount() {
        return viewers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A viewer flagged as either top fan or priority gets the priority row. onBindViewHolder
        // checks the same two flags.
        StreamViewer user = viewers.get(position);
        if (user.isTopFan() || user.isPriority()) {
            return IGNORED_HOLDER;
        }

        return VIEWER_HOLDER;
    }

    public boolean isUserExist(int userId) {
        // Same scan as indexOfUser. append uses it to keep user IDs unique.
        int count = 0, len = viewers.size();
        while (count < len) {
            if (userId == viewers.get(count).getUserId()) {
                return true;
            }
            count++;
        }

        return false;
    }

    public boolean isValidIndex(int index) {
        return !(index < 0 || index >= viewers.size());
    }

    /**
     * Checks only the first viewer in the list.
     *
     * @return true if the first viewer is a top fan or a priority viewer, false otherwise
     */
    public boolean isViewerPriorityVisible() {
        if (CollectionUtils.isEmpty(viewers)) {
            return false;
        }

        StreamViewer ignoredViewer = viewers.get(0);
        if (ignoredViewer == null) {
            return false;
        }

        return ignoredViewer.isTopFan() || ignoredViewer.isPriority();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StreamViewer viewer = viewers.get(position);
        // Switches on the holder's own type, so each cast matches the holder that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType()) {
            case VIEWER_HOLDER:
                if (viewer != null) {
                    ((ViewerViewHolder) holder).bind(viewer.getUserId(), viewer.getAvatar());
                }
                break;
            case IGNORED_HOLDER:
                if (viewer != null && (viewer.isPriority() || viewer.isTopFan())) {
                    ((PriorityViewHolder) holder).bind(viewer.getUserId(), viewer.getTopFan(), viewer.getAvatar(),
                            viewer.getProfileHonorIconIdsList(), viewer.getBadgeIds(),
                            viewer.getEquipmentIds(), viewer.getAchievement(), viewer.getAvatarBorderId());
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEWER_HOLDER:
                holder = new ViewerViewHolder(inflater.inflate(R.layout.live_viewer_row, parent, false), viewerListener);
                break;
            case IGNORED_HOLDER:
                holder = new PriorityViewHolder(inflater.inflate(R.layout.live_viewer_priority_row, parent, false), viewerListener);
                break;
            default:
                // Any other view type falls back to an empty row. getItemViewType only returns the
                // two types above.
                holder = new UnknownViewHolder(inflater.inflate(R.layout.layout_empty, parent, false));
                break;
        }

        return holder;
    }

    public void remove(int userId) {
        synchronized (lock) {
            // An unknown user ID gives -1, which fails isValidIndex, so removing a viewer that is
            // not in the list does nothing.
            int index = indexOfUser(userId);
            if (!isValidIndex(index)) {
                return;
            }
            viewers.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setData(List<ZLive.ZAPIStreamData.StreamViewer> viewerList) {
        // Replaces the whole list: it is cleared, then each viewer is appended one by one. The
        // result is sorted, has no repeated user IDs, and an input longer than 50 is trimmed along
        // the way.
        viewers.clear();
        notifyDataSetChanged();

        if (CollectionUtils.isEmpty(viewerList)) {
            return;
        }

        for (ZLive.ZAPIStreamData.StreamViewer viewer : viewerList) {
            append(viewer);
        }
    }

    public void setNewTopFan(List<Integer> topFanIds) {
        if (topFanIds != null) {
            // Rank follows the position in topFanIds. Example: IDs [42, 7] give user 42 rank 1 and
            // user 7 rank 2. An ID missing from the list is skipped but still uses up its rank.
            for (int count = 0; count < topFanIds.size(); count++) {
                // Find viewer that match the ID and assign them a rank according to passed list
                StreamViewer viewer = getViewerAt(indexOfUser(topFanIds.get(count)));
                if (viewer != null) {
                    viewer.setTopFan(count + 1); // Ranks start at 1
                    remove(viewer.getUserId());
                    append(MessageHelper.createStreamViewer(viewer));
                }
            }
        }
    }

    public void setViewerListener(LiveViewOnClick.OnClickViewerListener viewerListener) {
        this.viewerListener = viewerListener;
    }

    public void updateBadgeUsers(BadgeEvent badgeEvent) {
        // Both the old and the new owner are handled in one event. Each step runs only if that
        // user is in the list now, and the removal runs before the addition.
        if (badgeEvent != null && badgeEvent.getBadge() != null) {
            // Badge that changed owner
            BadgeEvent.Badge badge = badgeEvent.getBadge();

            // User that currently owns the badge (that shouldn't have this badge anymore)
            BadgeEvent.User oldOwner = badgeEvent.getOldOwner();

            // We have to remove badge from this user in the viewer adapter
            if (oldOwner != null && indexOfUser(oldOwner.getId()) != -1) {
                removeBadgeFromViewer(badge, oldOwner.getId());
            }

            // User that is newly added the badge
            BadgeEvent.User newOwner = badgeEvent.getNewOwner();

            // We have to add badge to this user in the viewer adapter
            if (newOwner != null && indexOfUser(newOwner.getId()) != -1) {
                addBadgeToViewer(badge, newOwner.getId());
            }
        }
    }

    private static class ViewerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private String avatarUrl;

        private LiveViewOnClick.OnClickViewerListener listener;
        private int userId;

        public ViewerViewHolder(View itemView, LiveViewOnClick.OnClickViewerListener listener) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.img_avatar);
            this.listener = listener;

            itemView.setOnClickListener(this);
        }

        /**
         * Holders are reused, so an empty URL cancels any earlier Glide request and clears the
         * image instead of leaving another viewer's avatar showing.
         */
        public void bind(int userId, String avatarUrl) {
            this.userId = userId;
            this.avatarUrl = avatarUrl;

            LiveApplication application = LiveApplication.getInstance();
            if (TextUtils.isEmpty(avatarUrl) || application == null) {
                GlideApp.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
                return;
            }

            // Loads through the application at the fixed avatarSize. The silver placeholder shows
            // while loading, and the empty-avatar drawable shows if the load fails.
            GlideApp.with(application).load(avatarUrl).override(avatarSize).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver).error(R.drawable.img_empty_avatar_100).into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Plain rows carry no rank or personalisation data, so 0 and null are passed.
                listener.onClickViewer(userId, 0, avatarUrl, null);
            }
        }
    }

    private static class PriorityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LiveViewOnClick.OnClickViewerListener listener;
        private LiveViewerPriorityLayout priorityLayout;

        private int userId;
        private int topFan;
        private String userName;
        private List<Integer> profileHonorIconIds;
        private List<Integer> badgeIds;
        private List<Integer> equipmentIds;
        private int achievement;
        private int avatarBorderId;

        public PriorityViewHolder(View itemView, LiveViewOnClick.OnClickViewerListener listener) {
            super(itemView);
            this.listener = listener;
            priorityLayout = itemView.findViewById(R.id.top_fan);
            priorityLayout.setOnClickListener(this);
        }

        /**
         * Each value is stored so onClick can report it later without reading the adapter.
         */
        public void bind(int userId, int topFan, String avatarUrl, List<Integer> profileHonorIconIds, List<Integer> badgeIds, List<Integer> equipmentIds, int achievement, int avatarBorderId) {
            this.userId = userId;
            this.userName = avatarUrl;
            this.topFan = topFan;
            this.avatarBorderId = avatarBorderId;
            this.profileHonorIconIds = profileHonorIconIds;
            this.badgeIds = badgeIds;
            this.equipmentIds = equipmentIds;
            this.achievement = achievement;

            // A non-zero border ID uses the bordered avatar instead of the rank avatar.
            if (avatarBorderId != 0) {
                priorityLayout.setAvatarWithBorder(avatarBorderId, avatarUrl);
                return;
            }

            priorityLayout.setTopAvatar(topFan, avatarUrl);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The personalisation data is rebuilt on each tap from the values stored in bind.
                PersonalizeClickData personalizeClickData = new PersonalizeClickData(profileHonorIconIds, badgeIds, equipmentIds, achievement, avatarBorderId);
                listener.onClickViewer(userId, topFan, userName, personalizeClickData);
            }
        }
    }
}
