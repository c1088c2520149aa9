/*
 * Feeds a list of check-in gifts to a horizontal RecyclerView, one CheckInPopupItemVH per gift.
 * setData copies the caller's gifts into the adapter's own list and redraws. onCreateViewHolder
 * inflates checkin_popup_item and binds its views, and onBindViewHolder loads the gift image and
 * quantity. Both images in a cell are requested through Glide at itemSize, a pixel size read once
 * from resources when the adapter is built.
 */
package vn.soltavel.app.ui.main.profile.checkin;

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
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.data.model.CheckInData;
import vn.soltavel.app.utils.StringUtils;

/**
 * Horizontal gift row used by the result dialog and CheckInResultLayout; every item's images are
 * loaded at itemSize and drawn in the row's small cells, so that the week fits the row.
 */
public class CheckInResultDialogAdapter extends RecyclerView.Adapter<CheckInResultDialogAdapter.CheckInPopupItemVH> {
    /**
     * An inner, non-static class, so it can read the adapter's itemSize.
     */
    protected final class CheckInPopupItemVH extends RecyclerView.ViewHolder {
        @BindView(vn.soltavel.app.R.id.gift_background) ImageView mGiftBackground;
        @BindView(vn.soltavel.app.R.id.gift_image) ImageView mGiftImage;
        @BindView(vn.soltavel.app.R.id.gift_description) TextView mGiftDescription;
        @BindView(vn.soltavel.app.R.id.view_dim) View mDimView;
        @BindView(vn.soltavel.app.R.id.gift_received_icon) ImageView mReceivedIcon;

        public CheckInPopupItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The background is the same drawable for every gift, so it is loaded once when the
            // holder is made rather than on each bind.
            loadBackground();
        }

        private void loadBackground() {
            GlideApp.with(itemView.getContext())
                    .load(vn.soltavel.app.R.drawable.gift_base_popup)
                    .override(itemSize)
                    .into(mGiftBackground);
        }

        public void bindData(CheckInData.CheckInGift gift) {
            // RESOURCE keeps the resized image in the disk cache; the silver colour fills the cell
            // while loading and when the load fails.
            GlideApp.with(itemView.getContext())
                    .load(gift.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(itemSize)
                    .error(vn.soltavel.app.R.color.silver)
                    .placeholder(vn.soltavel.app.R.color.silver)
                    .into(mGiftImage);

            // Under the usual %d rule, a quantity of 3 is shown as X3.
            mGiftDescription.setText(StringUtils.format("X%d", gift.getQuantity()));
        }
    }

    private final List<CheckInData.CheckInGift> gifts = new ArrayList<>();
    private final int itemSize;

    public CheckInResultDialogAdapter() {
        // Read from the application's resources, so the adapter needs no Context; override applies
        // this one value to both width and height.
        itemSize = LiveApplication.getInstance().getResources().getDimensionPixelSize(vn.soltavel.app.R.dimen.check_in_popup_gift_item_size);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public void setData(List<CheckInData.CheckInGift> gifts) {
        // Replaces and never appends, and null clears the row. The caller's list is copied, so
        // later changes to it only reach the adapter through another setData call.
        this.gifts.clear();
        if (gifts != null) {
            this.gifts.addAll(gifts);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CheckInPopupItemVH holder, int position) {
        final CheckInData.CheckInGift gift = gifts.get(position);
        holder.bindData(gift);
    }

    @Override
    public CheckInPopupItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(vn.soltavel.app.R.layout.checkin_popup_item, parent, false);
        return new CheckInPopupItemVH(itemView);
    }
}
