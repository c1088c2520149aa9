/*
 * Feeds a RecyclerView grid of equipment from a pluggable EquipmentDataAdapterInf, which turns
 * groups into a flat list of typed items: section headers (type 0), equipment cards (type 1) and
 * invisible placeholders (type 2). Position lookups, view types and span sizes all go through
 * getItemAt, which checks bounds against getItemCount before asking the data adapter. Display text
 * and locked images come from a swappable Formatter, which is DefaultFormatter unless replaced.
 * Locked cards show a grayscale thumbnail and a dimmed name; unlocked cards show the normal image,
 * expiry text and an in-use mark.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.equipment.Equipment;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;
import vn.soltavel.app.utils.DateUtil;

import jp.wasabeef.fresco.processors.GrayscalePostprocessor;

public final class EquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Application context taken from LiveApplication, used for strings and drawables instead of
     * the parent view's context.
     */
    private final Context context;
    private final int spanCount;
    /**
     * Loaded once in the constructor and reused as the border background of every unlocked card,
     * while itemBackground serves every locked one.
     */
    private final Drawable activeBackground;
    private final Drawable itemBackground;
    private OnItemClickListener onItemClickListener;
    /**
     * Can be set to null through setFormatter; every place that reads it checks for null first.
     */
    private Formatter formatter = new DefaultFormatter();
    /**
     * Null-guarded wrapper around formatter; header binding reads its unlocked text through it.
     */
    private final Formatter formatterDelegate = new Formatter() {
        @Override
        public String getExpiredDate(Context context, long duration) {
            if (formatter != null) {
                formatter.getExpiredDate(context, duration);
            }
            return null;
        }

        @Override
        public String getUnlockedText(Context context, int unlockedItems, int totalItems) {
            if (formatter != null) {
                return formatter.getUnlockedText(context, unlockedItems, totalItems);
            }
            return null;
        }

        @Override
        public DraweeController getLockedDraweeController(SimpleDraweeView view, String thumbnailUrl) {
            if (formatter != null) {
                formatter.getLockedDraweeController(view, thumbnailUrl);
            }
            return null;
        }
    };

    private EquipmentDataAdapterInf dataAdapter;
    /**
     * Null-guarded wrapper around dataAdapter, so the adapter reports zero items and returns no
     * item until setDataAdapter is called and again after cleanUp.
     */
    private final EquipmentDataAdapterInf dataAdapterDelegate = new EquipmentDataAdapterInf() {
        @Override
        public void setData(List<EquipmentGroup> groups) {
            if (dataAdapter != null) {
                dataAdapter.setData(groups);
            }
        }

        @Override
        public Equipment.Item getItem(int position) {
            if (dataAdapter != null) {
                return dataAdapter.getItem(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            if (dataAdapter != null) {
                return dataAdapter.getItemCount();
            }
            return 0;
        }
    };

    /**
     * spanCount is the number of columns a header must fill in the grid.
     */
    EquipmentAdapter(int spanCount) {
        context = LiveApplication.getInstance().getApplicationContext();
        this.spanCount = spanCount;
        activeBackground = ContextCompat.getDrawable(context, R.drawable.equipment_active_item_background);
        itemBackground = ContextCompat.getDrawable(context, R.drawable.equipment_item_background);
    }

    /**
     * Returns null for positions outside 0 to getItemCount() - 1, so a bad index never reaches the
     * data adapter; EquipmentDataAdapter's lookup throws for positions it cannot resolve.
     */
    private Equipment.Item getItemAt(int position) {
        if (isValidPosition(position)) {
            return dataAdapterDelegate.getItem(position);
        }
        return null;
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < getItemCount();
    }

    /**
     * Detaches the click listener and the data source; afterwards the delegate reports zero items.
     */
    public void cleanUp() {
        this.onItemClickListener = null;
        this.dataAdapter = null;
        this.dataAdapter = null;
    }

    @Override
    public int getItemCount() {
        return dataAdapterDelegate.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        final Equipment.Item item = getItemAt(position);
        // The item's own type picks the layout; with no item, it falls back to RecyclerView's
        // default type, 0.
        return item == null ? super.getItemViewType(position) : item.getType();
    }

    /**
     * Number of columns a position occupies. A header (type 0) takes the full spanCount, for
     * example 4 when spanCount is 4, so it sits on its own row. Cards, placeholders, unknown types
     * and out-of-range positions take 1.
     */
    int getSpanGroupSize(int position) {
        final Equipment.Item item = getItemAt(position);
        if (item == null) {
            return 1;
        }
        switch (item.getType()) {
            case 0: return spanCount;
            case 1: return 1;
            case 2: return 1;
        }
        return 1;
    }

    void setDataAdapter(EquipmentDataAdapterInf dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position that resolves to no item leaves the holder as it was.
        final Equipment.Item item = getItemAt(position);
        if (item == null) {
            return;
        }
        // 0: section header, 1: equipment item, 2: invisible placeholder
        switch (item.getType()) {
            case 0:
                ((HeaderViewHolder) holder).bind((Equipment.HeaderSectionItem) item);
                break;
            case 1:
                ((ItemViewHolder) holder).bind((EquipmentDetailItem) item);
                break;
            case 2:
                ((PlaceholderViewHolder) holder).bindView();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType values match the item types used in onBindViewHolder; an unknown type falls
        // through to return null.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.equipment_header_layout, parent, false));
            case 1:
                return new ItemViewHolder(inflater
                        .inflate(R.layout.equipment_item_layout, parent, false));
            case 2:
                // Placeholders inflate the same card layout so they take exactly one card's space,
                // and are hidden when bound.
                return new PlaceholderViewHolder(inflater
                        .inflate(R.layout.equipment_item_layout, parent, false));
        }

        return null;
    }

    /**
     * A null list keeps the current data but still triggers a full refresh. A non-null list goes
     * to the data adapter; EquipmentDataAdapter clears itself when the list is empty.
     */
    public void setData(List<EquipmentGroup> data) {
        if (data != null) {
            dataAdapterDelegate.setData(data);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

        void onItemSelected(EquipmentDetailItem item);
    }

    /**
     * Binds a section header: the section name plus an unlocked-count line from the formatter.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.required_level) TextView mRequiredLevelView;
        @BindView(R.id.unlocked_desc) TextView mUnlockedDesc;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(Equipment.HeaderSectionItem item) {
            mRequiredLevelView.setText(item.getSessionName());
            // The formatter is asked twice with the same arguments. A null result blanks the line
            // so a recycled holder does not keep the previous section's text.
            if (formatterDelegate
                    .getUnlockedText(context, item.getNumberOfUnlockedItems(), item.getTotalItems()) != null) {
                mUnlockedDesc.setText(formatterDelegate
                        .getUnlockedText(context, item.getNumberOfUnlockedItems(), item.getTotalItems()));
            } else {
                mUnlockedDesc.setText("");
            }
        }
    }

    /**
     * Binds one equipment card and reports a click anywhere on the card to onItemClickListener,
     * passing the item last bound.
     */
    protected final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.background_border) View mBackgroundBorder;
        @BindView(R.id.item_image) SimpleDraweeView mImageView;
        @BindView(R.id.expired_duration) TextView mExpiredDurationView;
        @BindView(R.id.name) TextView mNameView;
        @BindView(R.id.checked_use) View mCheckedUse;

        /**
         * Set on every bind, so a click reports the item this recycled holder currently shows.
         */
        EquipmentDetailItem item;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void bind(EquipmentDetailItem item) {
            this.item = item;
            mNameView.setText(item.getName());
            // Locked cards hide the expiry text and in-use mark and use the plain background;
            // unlocked cards use the active background.
            if (this.item.isNotOpened()) {
                bindLocked();
            } else {
                bindUnlocked();
            }
        }

        private void bindLocked() {
            mExpiredDurationView.setVisibility(View.GONE);
            mBackgroundBorder.setBackground(itemBackground);
            mCheckedUse.setVisibility(View.GONE);
            applyLockedStyle();
        }

        private void bindUnlocked() {
            mExpiredDurationView.setVisibility(View.VISIBLE);
            mBackgroundBorder.setBackground(activeBackground);
            applyUnlockedStyle();
            // An expired item shows the fixed expired string and never the in-use mark; otherwise
            // the mark follows isEnable.
            if (item.isExpired()) {
                mExpiredDurationView.setText(context.getString(R.string.equipment_expired));
                mCheckedUse.setVisibility(View.GONE);
            } else {
                if (formatter != null) {
                    // The item's expired date is passed as the formatter's duration argument.
                    mExpiredDurationView.setText(formatter.getExpiredDate(context,
                            item.getExpiredDate()));
                }
                mCheckedUse.setVisibility(item.isEnable() ? View.VISIBLE : View.GONE);
            }
        }

        private void applyLockedStyle() {
            // Name at half opacity and border at 10% mark the card as locked.
            mNameView.setAlpha(0.5f);
            mBackgroundBorder.setAlpha(0.1f);
            if (formatter != null) {
                // The formatter builds a grayscale image controller from the thumbnail URL.
                mImageView
                        .setController(formatter.getLockedDraweeController(mImageView, item.getThumbnailUrl()));
            }
        }

        private void applyUnlockedStyle() {
            // Resets both alphas to full, because a holder last bound as locked may be reused for
            // an unlocked item.
            mNameView.setAlpha(1);
            mBackgroundBorder.setAlpha(1);
            mImageView.setImageURI(item.getThumbnailUrl());
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemSelected(item);
            }
        }
    }

    /**
     * Holds an invisible cell the size of a card.
     */
    static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        private void bindView() {
            // INVISIBLE rather than GONE keeps the cell's space in the layout.
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Supplies the display strings and the locked-image controller; the adapter starts with
     * DefaultFormatter.
     */
    public interface Formatter {

        String getExpiredDate(Context context, long duration);

        String getUnlockedText(Context context, int unlockedItems, int totalItems);

        DraweeController getLockedDraweeController(SimpleDraweeView controller, String thumbnailUrl);
    }

    private static final class DefaultFormatter implements Formatter {

        @Override
        public String getExpiredDate(Context context, long duration) {
            // Duration text comes from DateUtil.getEquipmentItemDuration.
            return DateUtil.getEquipmentItemDuration(context, duration);
        }

        @Override
        public String getUnlockedText(Context context, int unlockedItems, int totalItems) {
            // Formats the equipment_unlocked_item_range string with the unlocked count, then the
            // total, for example 3 and 8.
            return context.getString(R.string.equipment_unlocked_item_range, unlockedItems, totalItems);
        }

        @Override
        public DraweeController getLockedDraweeController(SimpleDraweeView imageView, String thumbnailUrl) {
            // Fresco request for the thumbnail with a GrayscalePostprocessor, so the locked image
            // renders in grayscale.
            final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbnailUrl))
                    .setPostprocessor(new GrayscalePostprocessor())
                    .build();
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one.
            return (DraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(imageView.getController())
                    .build();
        }
    }
}
