/*
 * Shows the viewers of a live stream in a RecyclerView, with a different row layout for each
 * viewer type. Rows are kept in a SortedList whose callback passes inserts, removals and changes
 * on to the adapter's notify methods, so setData and append only have to edit the list.
 * getItemViewType reads each viewer's own type. onCreateViewHolder picks the matching holder and
 * avatar size, and onBindViewHolder hands the viewer to that holder's bind. Each holder fills in
 * the name, bio, level and avatar, subclasses add an animated top-fan or VIP background, and a tap
 * reports the bound viewer to the listener given to the constructor.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.data.model.ViewerListData.Viewer;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.UnknownViewHolder;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class LiveViewerListAdapter extends RecyclerView.Adapter {

    /**
     * Forwards SortedList edits to the RecyclerView; moves are not forwarded. areItemsTheSame
     * matches viewers by user id alone. areContentsTheSame also compares level, display name and
     * avatar, and an update raises onChanged only when one of these differs.
     */
    private final SortedList.Callback<Viewer> diffCallback =
            new SortedList.Callback<Viewer>() {
                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {

                }

                @Override
                public void onChanged(int position, int count) {
                    notifyItemRangeChanged(position, count);
                }

                @Override
                public int compare(Viewer o1, Viewer o2) {
                    return 0;
                }

                @Override
                public boolean areContentsTheSame(Viewer o1, Viewer o2) {
                    return o1.getUserId() == o2.getUserId()
                            && o1.getLevel() == o2.getLevel()
                            && TextUtils.equals(o1.getDisplayName(), o2.getDisplayName())
                            && TextUtils.equals(o1.getAvatar(), o2.getAvatar());
                }

                @Override
                public boolean areItemsTheSame(Viewer o1, Viewer o2) {
                    return o1.getUserId() == o2.getUserId();
                }
            };
    /**
     * Only store of rows: getItemCount, getItemViewType and onBindViewHolder all read it by
     * position, so row count and contents stay in step with the notifications the callback sends.
     */
    private final SortedList<Viewer> viewers = new SortedList<>(Viewer.class, diffCallback);

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private OnClickViewerListener listener;
    /**
     * Pixel sizes are read once in the constructor and passed to each new holder, so Glide decodes
     * avatars at the size of that row type.
     */
    private int normalAvatarSize;
    private int topFanAvatarSize;
    private int vipAvatarSize;

    /**
     * The listener is shared by every holder; a null listener makes taps do nothing because
     * BaseViewerHolder checks for it.
     */
    public LiveViewerListAdapter(OnClickViewerListener listener) {
        this.listener = listener;
        loadAvatarSizes(LiveApplication.getInstance());
    }

    private View inflateRow(ViewGroup parent, @LayoutRes int res) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return inflater.inflate(res, parent, false);
    }

    /**
     * getDimensionPixelSize turns each dimension resource into a whole pixel count for the current
     * screen density.
     */
    private void loadAvatarSizes(Context context) {
        Resources resources = context.getResources();
        vipAvatarSize = resources.getDimensionPixelSize(R.dimen.viewer_list_vip_avatar_size);
        topFanAvatarSize = resources.getDimensionPixelSize(R.dimen.viewer_list_topfan_avatar_size);
        normalAvatarSize = resources.getDimensionPixelSize(R.dimen.viewer_list_normal_avatar_size);
    }

    /**
     * Adds to the current rows. A null or empty list is ignored. compare() ranks every pair equal,
     * so addAll would match a listed viewer only at its own place; listed viewers are updated where
     * they are, and only new ones go to the end.
     */
    public void append(List<Viewer> viewers) {
        if (!CollectionUtils.isEmpty(viewers)) {
            List<Viewer> newViewers = new ArrayList<>();
            for (Viewer viewer : viewers) {
                // indexOf finds an existing row through areItemsTheSame, so a viewer sent again
                // with the same user id is found whatever its other fields are.
                int index = this.viewers.indexOf(viewer);
                if (index == SortedList.INVALID_POSITION) {
                    newViewers.add(viewer);
                } else {
                    // Replaces the stored viewer in place; a row refresh is sent only if the
                    // compared contents differ.
                    this.viewers.updateItemAt(index, viewer);
                }
            }
            // New viewers are added in one batch, so the callback can report them as a range
            // insert rather than one at a time.
            this.viewers.addAll(newViewers);
        }
    }

    @Override
    public int getItemCount() {
        return viewers.size();
    }

    /**
     * A null slot returns -1, which matches no case in onCreateViewHolder, so that row gets the
     * empty UnknownViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        Viewer viewer = viewers.get(position);
        if (viewer == null) {
            return -1;
        }

        return viewer.getViewerType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewer viewer = viewers.get(position);
        if (viewer == null) {
            return;
        }

        // view types: 2 normal, 3 VIP, 4 top fan
        switch (holder.getItemViewType()) {
            case 2:
                ((NormalViewerHolder) holder).bind(viewer);
                break;

            case 4:
                ((TopFanViewerHolder) holder).bind(viewer);
                break;

            case 3:
                ((VipViewerHolder) holder).bind(viewer);
                break;
        }
    }

    /**
     * Each known type gets its own layout plus the avatar size read for it. For example, type 3
     * inflates the VIP row with vipAvatarSize.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new NormalViewerHolder(inflateRow(parent, R.layout.viewer_list_row_normal),
                        normalAvatarSize, listener);

            case 4:
                return new TopFanViewerHolder(inflateRow(parent, R.layout.viewer_list_row_topfan),
                        topFanAvatarSize, listener);

            case 3:
                return new VipViewerHolder(inflateRow(parent, R.layout.viewer_list_row_vip),
                        vipAvatarSize, listener);
        }

        return new UnknownViewHolder(inflateRow(parent, R.layout.layout_empty));
    }

    /**
     * Clearing first reports every old row as removed. A null or empty list therefore leaves the
     * adapter with no rows at all, not the old ones.
     */
    public void setData(List<Viewer> viewers) {
        this.viewers.clear();
        if (!CollectionUtils.isEmpty(viewers)) {
            this.viewers.addAll(viewers);
        }
    }

    public interface OnClickViewerListener {
        void onViewerClick(Viewer viewer);
    }

    /**
     * Shared row logic: views are looked up once in the constructor, and the viewer from the
     * latest bind is kept so that a tap reports the row's current viewer.
     */
    private abstract static class BaseViewerHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private CircleImageView avatarView;
        private TextView bioView;
        private TextView displayNameView;
        private TextView levelView;
        private OnClickViewerListener listener;
        private int avatarSize;
        private Viewer viewer;

        /**
         * With an empty URL or no application, any earlier Glide request on this view is cleared
         * before the default image is set, so a recycled row's old load cannot finish later and
         * replace it.
         */
        private void loadAvatar(String avatar) {
            LiveApplication app = LiveApplication.getInstance();
            if (TextUtils.isEmpty(avatar) || app == null) {
                Glide.with(avatarView).clear(avatarView);
                avatarView.setImageResource(R.drawable.img_empty_avatar_100);
                return;
            }

            // Loads through the application context at avatarSize and caches the resized image on
            // disk; silver shows while loading and the default avatar on failure.
            GlideApp.with(app)
                    .load(avatar)
                    .override(avatarSize)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(avatarView);
        }

        /**
         * An empty bio is replaced by a string resource. The level fills a format string, and its
         * value also selects the badge background behind it.
         */
        private void bindViewer(Viewer viewer) {
            String bio = viewer.getAbout();
            if (TextUtils.isEmpty(bio)) {
                bio = LiveApplication.getInstance()
                        .getString(R.string.about_update_not_yet);
            }

            this.bioView.setText(bio);
            this.displayNameView.setText(viewer.getDisplayName());
            loadAvatar(viewer.getAvatar());

            Context context = itemView.getContext();
            levelView.setText(context.getString(R.string.popup_level_display, viewer.getLevel()));
            levelView.setBackgroundResource(ResourceUtils.getTopFanLevelBadgeImageRes(viewer.getLevel()));
        }

        protected void bind(Viewer viewer) {
            this.viewer = viewer;

            bindViewer(viewer);
        }

        /**
         * Uses the viewer saved by the latest bind, so a recycled holder reports the viewer it
         * shows now.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onViewerClick(viewer);
            }
        }

        private BaseViewerHolder(View itemView, int avatarSize, OnClickViewerListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;

            displayNameView = itemView.findViewById(R.id.tv_display_name);
            bioView = itemView.findViewById(R.id.tv_bio);
            avatarView = itemView.findViewById(R.id.viewer_avatar);
            View divider = itemView.findViewById(R.id.view_divider);
            levelView = itemView.findViewById(R.id.topfan_level_name);
            this.avatarSize = avatarSize;
        }
    }

    /**
     * Adds nothing to the shared binding; the row differs from the others only through its layout
     * and avatar size.
     */
    static final class NormalViewerHolder extends BaseViewerHolder {

        public NormalViewerHolder(View itemView, int avatarSize, OnClickViewerListener listener) {
            super(itemView, avatarSize, listener);
        }

        @Override
        protected void bind(Viewer viewer) {
            super.bind(viewer);
        }
    }

    /**
     * Top-fan rows also play an animated background chosen from the viewer's top-fan value.
     */
    static final class TopFanViewerHolder extends BaseViewerHolder {

        private SimpleDraweeView topFanBgView;

        public TopFanViewerHolder(View itemView, int avatarSize, OnClickViewerListener listener) {
            super(itemView, avatarSize, listener);
            topFanBgView = itemView.findViewById(R.id.topfan_bg);
        }

        @Override
        protected void bind(Viewer viewer) {
            super.bind(viewer);
            FrescoUtils.playAnimationAuto(topFanBgView, ResourceUtils.getTopFanUri(viewer.getTopFan()));
        }
    }

    /**
     * VIP rows add an animated background and a level icon, both chosen from the viewer's
     * priority.
     */
    static final class VipViewerHolder extends BaseViewerHolder {

        private SimpleDraweeView vipBgView;
        private ImageView vipLevelIconView;

        VipViewerHolder(View itemView, int avatarSize, OnClickViewerListener listener) {
            super(itemView, avatarSize, listener);
            vipBgView = itemView.findViewById(R.id.viewer_bg);
            vipLevelIconView = itemView.findViewById(R.id.img_vip_level);
        }

        @Override
        protected void bind(Viewer viewer) {
            super.bind(viewer);

            int priority = viewer.getPriority();

            Uri uri;
            // A badge for this priority takes precedence for the background; without one, the VIP
            // resource for the same priority supplies its viewer-list icon.
            if (BadgesManager.hasBadge(priority)) {
                uri = Uri.parse(BadgesManager.getBadgeFor(priority).getViewerListIconUrl());
            } else {
                uri = Uri.parse(VipResourceManager.getResourceFor(priority).getViewerListIconUrl());
            }

            FrescoUtils.playAnimationAuto(vipBgView, uri);

            // The level icon always comes from the VIP resource's group-chat icon, even when a
            // badge supplied the background.
            Glide.with(vipLevelIconView).load(VipResourceManager.getResourceFor(priority).getGroupChatIconUrl())
                    .into(vipLevelIconView);
        }
    }
}
