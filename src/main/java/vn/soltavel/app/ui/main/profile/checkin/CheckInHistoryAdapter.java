/*
 * Renders one grid cell per check-in day, with the gift image, a received mark, and either the day
 * number or the today label. setData replaces the whole list, stores today's zero-based position
 * and rebinds every cell. Each holder compares its own adapter position with that stored position
 * to decide dimming and the today background. Image sizes are read once from dimension resources
 * in the constructor and reused for every Glide request.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import vn.soltavel.app.data.model.CheckInHistoryData;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class CheckInHistoryAdapter extends RecyclerView.Adapter<CheckInHistoryAdapter.CheckInDayVH> {

    private final List<CheckInHistoryData.History> days;
    private final String todayLabel;
    /**
     * Zero-based position of today; cells before it are dimmed. At -1 nothing is dimmed and no
     * cell is today; past the end, every cell is dimmed.
     */
    private int selectedPosition;
    private final int giftBackgroundSize;
    private final int giftItemSize;
    private final int receivedIconSize;

    public CheckInHistoryAdapter(Context context) {
        days = new ArrayList<>();

        Resources resources = context.getResources();
        giftBackgroundSize = resources.getDimensionPixelSize(R.dimen.check_in_gift_background_size);
        giftItemSize = resources.getDimensionPixelSize(R.dimen.check_in_history_gift_item_size);
        receivedIconSize = resources.getDimensionPixelSize(R.dimen.check_in_history_received_icon_size);

        todayLabel = context.getString(R.string.check_in_dialog_today);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Entries are copied into days, and a null list simply empties the grid; notifyDataSetChanged
     * is needed because selectedPosition affects every cell, not only changed ones.
     */
    public void setData(int todayPosition, List<CheckInHistoryData.History> newDays) {
        selectedPosition = todayPosition;
        days.clear();
        if (newDays != null) {
            days.addAll(newDays);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CheckInDayVH holder, int position) {
        holder.bindDay(days.get(position));
    }

    @Override
    public CheckInDayVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkin_history_item, parent, false);
        return new CheckInDayVH(view);
    }

    protected final class CheckInDayVH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_received_icon)
        ImageView mReceivedIcon;
        @BindView(R.id.vg_gift_image)
        ViewGroup mGiftImageVg;
        @BindView(R.id.img_gift_base)
        ImageView mGiftBase;
        @BindView(R.id.img_gift)
        ImageView mGiftImage;
        @BindView(R.id.txt_gift_message)
        TextView mGiftQuantity;
        @BindView(R.id.view_dim)
        View mDimView;

        CheckInDayVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The base image is the same for every cell, so it is loaded once per holder instead
            // of on every bind.
            loadGiftBackground();
        }

        private void loadGiftBackground() {
            GlideApp.with(itemView.getContext()).load(R.drawable.gift_base_popup)
                    .override(giftItemSize).into(mGiftBase);
        }

        void bindDay(CheckInHistoryData.History history) {
            Context context = itemView.getContext();
            int adapterPosition = getAdapterPosition();

            GlideApp.with(context).load(history.getGiftImage())
                    .override(giftItemSize).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mGiftImage);

            if (history.isReceived()) {
                GlideApp.with(context).load(R.drawable.ic_collected_popup)
                        .override(receivedIconSize).into(mReceivedIcon);
                mReceivedIcon.setVisibility(View.VISIBLE);
            } else {
                mReceivedIcon.setVisibility(View.GONE);
            }

            // Example with today at position 2: positions 0 and 1 are dimmed, position 2 shows the
            // today label and background, and later positions show their day number.
            mDimView.setVisibility(adapterPosition < selectedPosition ? View.VISIBLE : View.GONE);

            if (adapterPosition == selectedPosition) {
                mGiftQuantity.setText(todayLabel);
                // The background loads asynchronously and the holder may be rebound to another
                // position before it arrives, so the position is checked again before it is
                // applied.
                GlideApp.with(context).load(R.drawable.base_today).override(giftBackgroundSize).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (getAdapterPosition() == selectedPosition) {
                            mGiftImageVg.setBackground(resource);
                        }
                    }
                });
            } else {
                // Shows the one-based day number, so position 4 reads "5"; clearing the background
                // stops a recycled holder that once showed today from keeping it.
                CheckInDayVH.this.mGiftQuantity.setText(String.valueOf(adapterPosition + 1));
                mGiftImageVg.setBackground(null);
            }

        }
    }
}
