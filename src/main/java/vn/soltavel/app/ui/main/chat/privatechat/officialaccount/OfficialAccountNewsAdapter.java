/*
 * Adapts a list of official news items to rows showing a cover image, title and description. Row
 * clicks are reported to a registered handler. The adapter owns its own list: setItems copies the
 * given contents into it and redraws every row, while view holders read items by adapter position
 * when clicked.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.utils.CollectionUtils;

public class OfficialAccountNewsAdapter extends RecyclerView.Adapter<OfficialAccountNewsAdapter.NewsViewHolder> {

    public interface NewsClickHandler {
        void onClick(OfficialNewsData data);
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's items and clickHandler.
     */
    protected class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView coverImage;

        private TextView titleView;

        private TextView descriptionView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
            itemView.setOnClickListener(this);
        }

        public void bindData(OfficialNewsData data) {
            // While loading, the cover shows a gray placeholder; if the load fails, it shows the
            // empty avatar image instead.
            GlideApp.with(itemView.getContext()).load(data.getBannerImg()).placeholder(R.color.gray).error(R.drawable.img_empty_avatar_512).into(coverImage);
            titleView.setText(data.getTitle());
            descriptionView.setText(data.getDescription());
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while a layout change is pending, and
            // the upper bound covers a stale position after setItems shrinks the list. In either
            // case the click is dropped.
            if (position >= 0 && position < getItemCount()) {
                if (clickHandler != null) {
                    clickHandler.onClick(items.get(position));
                }
            }
        }
    }

    private NewsClickHandler clickHandler;

    private final List<OfficialNewsData> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickHandler(NewsClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * A null or empty argument leaves the adapter empty. The elements are copied into the
     * adapter's own list, so later changes to the caller's list do not reach it.
     */
    public void setItems(List<OfficialNewsData> data) {
        items.clear();
        if (!CollectionUtils.isEmpty(data)) {
            items.addAll(data);
        }
        // Redraws every row; there is no per-item change tracking.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OfficialAccountNewsAdapter.NewsViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public OfficialAccountNewsAdapter.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.official_news_row, parent, false);
        return new NewsViewHolder(view);
    }
}
