/*
 * Lists games as clickable icon rows. setData replaces the adapter's own copy of the list and
 * redraws everything. Each holder loads the game's icon URL with Glide, sized to the view or to a
 * dimension fallback. A click reports the tapped GameInfo to the handler set through
 * setItemClickHandler.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.content.Context;
import android.content.res.Resources;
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
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.utils.CollectionUtils;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.VH> {

    /**
     * Application context, used both for resources and for Glide requests. Icon loads are
     * therefore tied to the application rather than to an Activity lifecycle.
     */
    private Context context = LiveApplication.getInstance().getApplicationContext();
    private final int iconSize;

    private final List<GameInfo> games = new ArrayList<>();

    /**
     * Returns null for an out-of-range position, such as -1 when a clicked holder no longer has an
     * adapter position. In that case the click handler receives null.
     */
    private GameInfo getItemAt(int position) {
        if (isValidPosition(position)) {
            return games.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list don't
     * affect it. A null or empty input leaves the adapter empty, and the full refresh still runs.
     */
    public void setData(List<GameInfo> data) {
        games.clear();
        if (!CollectionUtils.isEmpty(data)) {

            games.addAll(data);

        }
        notifyDataSetChanged();
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < games.size();
    }

    private GamesDiscoverAdapter.GameItemHandler itemClickHandler;

    public GameListAdapter() {

        Resources resources = context.getResources();
        // Fallback icon size in pixels, used whenever the ImageView has not been measured yet.
        iconSize = resources.getDimensionPixelSize(R.dimen.game_discover_item_view_icon_size);
    }

    public void setItemClickHandler(GamesDiscoverAdapter.GameItemHandler handler) {
        itemClickHandler = handler;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Reads games directly, without getItemAt, because RecyclerView only binds positions below
        // getItemCount.
        holder.bindView(games.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_view, parent, false));
    }

    public final class VH extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.iv_game_icon)
        ImageView mGameIcon;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bindView(GameInfo info) {
            // A view not yet laid out, for example on its first bind, reports 0 width or height.
            // The resource size is used instead, so Glide gets a non-zero override.
            int width = mGameIcon.getWidth();
            int height = mGameIcon.getHeight();
            if (width == 0 || height == 0) {
                width = iconSize;
                height = iconSize;
            }

            GlideApp.with(context).load(info.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(width, height)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(mGameIcon);

        }

        @Override
        public void onClick(View v) {
            if (itemClickHandler != null) {
                // getAdapterPosition returns -1 when the holder has no current position. getItemAt
                // then yields null, which is handed to the handler as is.
                itemClickHandler.handle(getItemAt(getAdapterPosition()));
            }
        }
    }
}
