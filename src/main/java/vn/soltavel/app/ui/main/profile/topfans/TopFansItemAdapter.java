/*
 * Shows a ranked list of fans in a RecyclerView and puts one divider row after the first three.
 * The fans list holds only data. getItemCount, getItemViewType, onBindViewHolder and the row click
 * handler all map between adapter positions and list indexes around the divider at position 3.
 * Rows 0 to 2 get rank colours and a crown animation, while later rows get a faded number and a
 * divider line. The colours and the avatar size are read once from the application context when
 * the adapter is built.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class TopFansItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types that onCreateViewHolder switches on; getItemViewType returns TYPE_DIVIDER only
     * for position 3.
     */
    private static final int TYPE_DIVIDER = 1;

    private static final int TYPE_TOP_FAN = 0;
    private final int avatarSize;

    private final int defaultTextColor;
    private final List<Fan> fans;
    /**
     * Indexed by adapter position 0 to 2, holding the first, second and third place colours in
     * that order.
     */
    private final int[] topThreeTextColors;
    /**
     * May stay null; row clicks then do nothing.
     */
    private TopFanClickHandler clickHandler;

    public TopFansItemAdapter() {
        this.fans = new ArrayList<>();
        final Context context = LiveApplication.getInstance().getApplicationContext();
        final int topOneTextColor = ContextCompat.getColor(context, R.color.top_fan_top_1_text_color);
        final int topTwoTextColor = ContextCompat.getColor(context, R.color.top_fan_top_2_text_color);
        final int topThreeTextColor = ContextCompat.getColor(context, R.color.top_fan_top_3_text_color);
        this.defaultTextColor = ContextCompat.getColor(context, R.color.color_262626);

        this.topThreeTextColors = new int[] {
                topOneTextColor,
                topTwoTextColor,
                topThreeTextColor
        };

        this.avatarSize = context.getResources()
                .getDimensionPixelSize(R.dimen.top_fan_avatar_size);
    }

    /**
     * Null input is ignored. The inserted range comes from item counts, which include the divider
     * row. For example, going from 2 to 5 fans moves the count from 2 to 6, so 4 rows are reported
     * as inserted at position 2.
     */
    public void appendData(final List<Fan> data) {
        if (data == null) {
            return;
        }

        final int oldSize = getItemCount();

        this.fans.addAll(data);

        final int newSize = getItemCount();

        notifyItemRangeInserted(oldSize, newSize - oldSize);
    }

    public void clear() {
        this.fans.clear();

        notifyDataSetChanged();
    }

    /**
     * Returns null when position is negative or not below getItemCount; otherwise it reads that
     * list index directly, without any divider shift.
     */
    public Fan getItem(final int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }

        return this.fans.get(position);
    }

    /**
     * Three or fewer fans need no divider, so the count equals the list size. With more fans, one
     * row is added for the divider, so 10 fans give 11 rows.
     */
    @Override
    public int getItemCount() {
        int size = this.fans.size();
        if (size <= 3) {
            return size;
        }

        size += 1;
        return size;
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 3 is reached only when there are more than three fans, so lists of three or
        // fewer never show a divider.
        if (position == 3) {
            return TYPE_DIVIDER;
        }

        return TYPE_TOP_FAN;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopFanVH) {
            // Rows after the divider are shifted back by one, so adapter position 5 shows
            // fans.get(4). Divider holders fail the instanceof check and are left unbound.
            final Fan fan = position < 3 ? this.fans.get(position) : this.fans.get(position - 1);
            ((TopFanVH) holder).bind(fan);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_DIVIDER) {
            final View view = inflater.inflate(R.layout.top_fan_divider, parent, false);
            return new DividerVH(view);
        }

        final View view = inflater.inflate(R.layout.top_fan_item, parent, false);
        return new TopFanVH(view);
    }

    /**
     * Replaces the whole list; a null argument just empties it.
     */
    public void setData(final List<Fan> data) {
        this.fans.clear();
        if (data != null) {
            this.fans.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void setTopFanClickHandler(final TopFanClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public interface TopFanClickHandler {
        void onClick(Fan fan);
    }

    /**
     * Holds only the inflated divider layout and binds no data.
     */
    protected class DividerVH extends RecyclerView.ViewHolder {
        public DividerVH(final View itemView) {
            super(itemView);
        }
    }

    protected class TopFanVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.number)
        TextView mNumberView;

        @BindView(R.id.avatar)
        CircleImageView mAvatarView;

        @BindView(R.id.top_three_crown)
        SimpleDraweeView mTopThreeCrown;

        @BindView(R.id.display_name)
        TextView mDisplayNameView;

        @BindView(R.id.tv_content)
        TextView mDonatedStars;

        @BindView(R.id.level)
        TextView mLevelView;

        @BindView(R.id.top_fan_divider_2)
        View mDividerView;

        public TopFanVH(final View itemView) {
            super(itemView);

            // Fills the @BindView fields through the matching binding class. The whole row then
            // becomes the click target.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        private void bindRegularItem(final Fan fan) {
            // The rank shown is the adapter position itself. Because the divider takes position 3,
            // position 4 shows "4" for the fourth fan, which sits at list index 3.
            mNumberView.setText(String.valueOf(getAdapterPosition()));
            mNumberView.setTextColor(defaultTextColor);
            // Lower ranks use the default colour at reduced opacity. Top-three rows reset this to
            // 1, since holders are recycled between both kinds of row.
            mNumberView.setAlpha(0.3f);

            final Context context = itemView.getContext();

            GlideApp.with(context)
                    .load(fan.getAvatar())
                    .override(avatarSize)
                    .dontAnimate()
                    .into(mAvatarView);

            // Hidden explicitly because a recycled holder may still show a crown from a top-three
            // row.
            mTopThreeCrown.setVisibility(View.GONE);

            mDividerView.setVisibility(View.VISIBLE);
        }

        private void bindTopThreeItem(final Fan fan) {
            final Context context = itemView.getContext();

            final int position = getAdapterPosition();
            final int displayPosition = position + 1;

            mNumberView.setText(String.valueOf(displayPosition));

            // The colour array is indexed by position, which is valid only for 0 to 2; bind routes
            // only those positions here.
            final int textColor = topThreeTextColors[position];
            mNumberView.setTextColor(textColor);
            mNumberView.setAlpha(1f);

            // Plays the crown animation for the 1-based rank.
            FrescoUtils.playAnimationAuto(mTopThreeCrown, ResourceUtils.getTopFanUri(displayPosition));
            mTopThreeCrown.setVisibility(View.VISIBLE);

            GlideApp.with(context)
                    .load(fan.getAvatar())
                    .dontAnimate()
                    .override(avatarSize)
                    .into(mAvatarView);

            mDividerView.setVisibility(View.GONE);
        }

        protected void bind(final Fan fan) {
            final Context context = itemView.getContext();
            // The position decides top-three versus regular layout, and the number shown comes
            // from getAdapterPosition again inside each helper.
            final int position = getAdapterPosition();

            mDisplayNameView.setText(fan.getDisplayName());

            final String levelText = context.getString(R.string.popup_level_display, fan.getLevel());
            mLevelView.setText(levelText);

            final String donatedStarsText = context.getString(R.string.topfan_sent_gift_data, NumberFormatUtils.formatIntegerNumber(fan.getPoint()));
            mDonatedStars.setText(donatedStarsText);

            final int levelBadge = ResourceUtils.getTopFanLevelBadgeImageRes(fan.getLevel());
            mLevelView.setBackgroundResource(levelBadge);

            if (position < 3) {
                bindTopThreeItem(fan);
            } else {
                bindRegularItem(fan);
            }
        }

        @Override
        public void onClick(final View v) {
            if (clickHandler != null) {
                final int adapterPos = getAdapterPosition();
                final Fan fan;
                // Uses the same divider shift as onBindViewHolder, so a click on adapter position
                // 5 reports the fan at list index 4.
                if (adapterPos < 3) {
                    fan = TopFansItemAdapter.this.getItem(adapterPos);
                } else {
                    // Need to subtract 1 because of the divider at index 3.
                    fan = TopFansItemAdapter.this.getItem(adapterPos - 1);
                }
                // getItem returns null for positions outside its range; the handler is skipped in
                // that case.
                if (fan != null) {
                    clickHandler.onClick(fan);
                }
            }
        }
    }
}
