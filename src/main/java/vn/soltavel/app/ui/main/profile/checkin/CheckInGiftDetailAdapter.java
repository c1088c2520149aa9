/*
 * Lists gift details, one row per GiftInfo. setData replaces the owned list and redraws. Each
 * holder loads the gift image through Glide at a fixed square size and fills in the name and
 * description text.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.CheckInGiftDetailData;

public class CheckInGiftDetailAdapter extends RecyclerView.Adapter<CheckInGiftDetailAdapter.GiftDetailVH> {

    private final List<CheckInGiftDetailData.GiftInfo> gifts;
    /**
     * The square pixel size for every icon, resolved once in the constructor from the caller's
     * context and shared by all holders.
     */
    private final int itemSize;

    public CheckInGiftDetailAdapter(Context context) {
        gifts = new ArrayList<>();
        itemSize = context.getResources().getDimensionPixelSize(R.dimen.check_in_history_gift_item_size);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * A null list empties the adapter. Otherwise the caller's items are copied in, not the list
     * itself.
     */
    public void setData(List<CheckInGiftDetailData.GiftInfo> gifts) {
        this.gifts.clear();
        if (gifts != null) {
            this.gifts.addAll(gifts);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GiftDetailVH holder, int position) {
        CheckInGiftDetailData.GiftInfo giftInfo = gifts.get(position);
        holder.bindInfo(giftInfo);
    }

    @Override
    public CheckInGiftDetailAdapter.GiftDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gift_detail, parent, false);
        return new GiftDetailVH(itemView);
    }

    protected final class GiftDetailVH extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView mIcon;

        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.description)
        TextView mDescription;

        GiftDetailVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindInfo(CheckInGiftDetailData.GiftInfo info) {
            // RESOURCE stores the resized image on disk, so a reload at the same itemSize skips
            // decoding the original. No placeholder or error drawable is set here.
            GlideApp.with(itemView.getContext())
                    .load(info.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(itemSize)
                    .into(mIcon);
            mName.setText(info.getName());
            mDescription.setText(info.getDescription());
        }
    }
}
