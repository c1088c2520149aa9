/*
 * Feeds the check-in popup's row of daily gifts. setData replaces the list. Each row's holder
 * picks a background by whether the gift is today's, loads the gift image through Glide, and
 * styles its label from a table keyed by day index. Colors, pixel sizes and the three day labels
 * are resolved once, from the application context, in the constructor and are shared by all
 * holders. Rows with a negative day index get a dim overlay, and received gifts show a received
 * icon.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.CheckInStatusData;

public class CheckInDialogAdapter extends RecyclerView.Adapter<CheckInDialogAdapter.CheckInPopupItemVH> {
    /**
     * Owned by the adapter; setData clears and refills it, so the caller's list is not kept.
     */
    private final List<CheckInStatusData.CheckInGift> gifts;

    private final int todayColor;
    private final int defaultColor;
    /**
     * Keyed by day index relative to today: -1, 0 and 1 map to the yesterday, today and tomorrow
     * styles.
     */
    private final TreeMap<Integer, DayStyle> dayStyles;

    private final int itemWidth;
    private final int itemHeight;
    private final int giftSize;

    private final String yesterdayLabel;
    private final String todayLabel;
    private final String tomorrowLabel;

    public CheckInDialogAdapter() {
        gifts = new ArrayList<>();
        dayStyles = new TreeMap<>();

        // Resources come from the application context rather than a parent view, so the
        // constructor needs no Context argument.
        Context context = LiveApplication.getInstance().getApplicationContext();
        Resources res = context.getResources();

        defaultColor = ContextCompat.getColor(context, R.color.color_262626);
        // Used directly as a packed color int, unlike defaultColor, which is resolved from a color
        // resource.
        todayColor = -1;

        // The item width and height are truncated to whole pixels, while giftSize is rounded and
        // is at least one pixel when nonzero.
        itemWidth = res.getDimensionPixelOffset(R.dimen.check_in_popup_item_width);
        itemHeight = res.getDimensionPixelOffset(R.dimen.check_in_popup_item_height);
        giftSize = res.getDimensionPixelSize(R.dimen.check_in_popup_gift_item_size);

        yesterdayLabel = res.getString(R.string.check_in_dialog_yesterday);
        todayLabel = res.getString(R.string.check_in_dialog_today);
        tomorrowLabel = res.getString(R.string.check_in_dialog_tomorrow);

        // Must run last: the styles copy the labels and colors assigned above, which would still
        // be null or 0 if this ran earlier.
        initDayStyles();
    }

    private void initDayStyles() {
        // Yesterday and tomorrow share the default color at half opacity, while today is fully
        // opaque.
        dayStyles.put(-1, new DayStyle(yesterdayLabel, defaultColor, 0.5f));
        dayStyles.put(0, new DayStyle(todayLabel, todayColor, 1f));
        dayStyles.put(1, new DayStyle(tomorrowLabel, defaultColor, 0.5f));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * A null list simply empties the adapter, and notifyDataSetChanged then redraws every row.
     */
    public void setData(List<CheckInStatusData.CheckInGift> gifts) {
        this.gifts.clear();
        if (gifts != null) {
            this.gifts.addAll(gifts);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CheckInDialogAdapter.CheckInPopupItemVH holder, int position) {
        CheckInStatusData.CheckInGift gift = gifts.get(position);
        holder.bindData(gift);
    }

    @Override
    public CheckInDialogAdapter.CheckInPopupItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkin_popup_item, parent, false);
        return new CheckInPopupItemVH(itemView);
    }

    protected final class CheckInPopupItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.view_dim)
        View mDimView;

        @BindView(R.id.gift_description)
        TextView mGiftDescription;

        @BindView(R.id.gift_background)
        ImageView mGiftBackground;

        @BindView(R.id.gift_image)
        ImageView mGiftImage;
        @BindView(R.id.gift_received_icon)
        ImageView mReceivedIcon;
        @BindView(R.id.gift_today_background)
        ImageView mGiftTodayBackground;

        public CheckInPopupItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Exactly one of the two backgrounds is visible, and both are set on every call because
         * holders are recycled across rows.
         */
        private void showTodayBackground(boolean isToday) {
            if (isToday) {
                mGiftTodayBackground.setVisibility(View.VISIBLE);
                mGiftBackground.setVisibility(View.GONE);
            } else {
                mGiftTodayBackground.setVisibility(View.GONE);
                mGiftBackground.setVisibility(View.VISIBLE);
            }
        }

        private void loadBackground(CheckInStatusData.CheckInGift gift) {
            Context context = itemView.getContext();
            boolean isToday = gift.isToday();
            showTodayBackground(isToday);
            // Today's background is sized to the whole item, while other days get a giftSize
            // square.
            if (isToday) {
                GlideApp
                        .with(context)
                        .load(R.drawable.today_gift_background)
                        .override(itemWidth, itemHeight)
                        .into(mGiftTodayBackground);
            } else {
                GlideApp
                        .with(context)
                        .load(R.drawable.gift_base_popup)
                        .override(giftSize)
                        .into(mGiftBackground);
            }
        }

        private void bindDescription(CheckInStatusData.CheckInGift gift) {
            int day = gift.getDayIndex();
            // Precondition: the gift's day index must be one of the map's keys, -1, 0 or 1, for a
            // style to be found.
            DayStyle dayStyle = dayStyles.get(day);

            mGiftDescription.setText(dayStyle.getLabel());
            mGiftDescription.setTextColor(dayStyle.getColor());
            mGiftDescription.setAlpha(dayStyle.getAlpha());

        }

        public void bindData(CheckInStatusData.CheckInGift gift) {
            loadBackground(gift);

            // RESOURCE caches the decoded, resized image on disk rather than the original
            // download, and silver fills the view while loading and on failure.
            GlideApp
                    .with(itemView.getContext())
                    .load(gift.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(giftSize)
                    .error(R.color.silver)
                    .placeholder(R.color.silver)
                    .into(mGiftImage);

            bindDescription(gift);

            // A negative day index marks a past day, which gets the dim overlay. Both branches set
            // visibility so recycled rows reset.
            if (gift.getDayIndex() < 0) { // yesterday
                mDimView.setVisibility(View.VISIBLE);
            } else {
                mDimView.setVisibility(View.GONE);
            }

            // Set on both branches for the same recycling reason.
            if (gift.isReceived()) {
                mReceivedIcon.setVisibility(View.VISIBLE);
            } else {
                mReceivedIcon.setVisibility(View.GONE);
            }

        }
    }

    /**
     * An immutable label, text color and alpha, applied together to a row's description.
     */
    private static final class DayStyle {
        private final String label;
        private final int color;
        private final float alpha;

        public DayStyle(String label, int color, float alpha) {
            this.label = label;
            this.color = color;
            this.alpha = alpha;
        }

        public String getLabel() {
            return label;
        }

        public float getAlpha() {
            return alpha;
        }

        public int getColor() {
            return color;
        }
    }
}
