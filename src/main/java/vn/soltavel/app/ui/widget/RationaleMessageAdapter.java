/*
 * RecyclerView adapter that shows one row per PermissionInfo, with its rationale title and
 * message. setItem replaces the whole list and records whether it holds exactly one entry. When it
 * does, each row hides its title and shows only the message.
 */
package vn.soltavel.app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.permission.PermissionInfo;

public class RationaleMessageAdapter extends RecyclerView.Adapter<RationaleMessageAdapter.RationaleMessageVH> {

    private final List<PermissionInfo> items = new ArrayList<>();
    private boolean singleItem = false;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItem(List<PermissionInfo> items) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // have no effect; input that CollectionUtils.isEmpty rejects leaves zero rows.
        this.items.clear();
        if (!CollectionUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        // Holders are given this flag each time they are bound, so holders that already exist
        // pick up the current value.
        singleItem = this.items.size() == 1;
    }

    @Override
    public void onBindViewHolder(RationaleMessageVH holder, int position) {
        PermissionInfo item = items.get(position);
        // The flag is refreshed on every bind because holders keep the value from when they were
        // created. After a list of 3 shrinks to 1, an existing holder gets true here and hides its
        // title.
        holder.singleItem = singleItem;
        holder.bindData(item);
    }

    @Override
    public RationaleMessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RationaleMessageVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rationale_message_layout, parent, false), singleItem);
    }

    protected static class RationaleMessageVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.message)
        TextView mMessage;
        /**
         * Copied from the adapter when the holder is created and overwritten on each bind;
         * bindData reads it to decide whether the title is shown.
         */
        private boolean singleItem = false;

        public RationaleMessageVH(View itemView, boolean singleItem) {
            super(itemView);
            this.singleItem = singleItem;
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PermissionInfo item) {
            if (singleItem) {
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(item.getRationaleTitle());
            }
            mMessage.setText(item.getRationaleMessage());
        }
    }
}
