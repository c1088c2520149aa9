/*
 * Shows the gift store items in a RecyclerView and keeps at most one holder visibly selected. A
 * click dims nothing when the gift is ready: it moves the selection to the clicked holder. It then
 * runs a state handler chosen per item, either a scale pulse for static gifts or animated WebP
 * playback. Finally it reports the item through selectionRelay to the registered listener.
 * Download status callbacks are posted to the main thread and matched to a row by WebP URL. They
 * trigger either a progress-only payload rebind or a full rebind. On a full rebind, a gift whose
 * animation is not yet downloaded is dimmed and ignores clicks.
 */
package vn.soltavel.app.ui.main.streaming.giftstore;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.data.model.AnimatedGiftInfo;
import vn.soltavel.app.data.model.DownloadableItem;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.WebpInfo;
import vn.soltavel.app.utils.AnimatedGiftRepository;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DownloadStatusListener;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.StringUtils;
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts;

/**
 * Adapter for Recycler view of gift store
 */
public class LiveGiftItemAdapter extends RecyclerView.Adapter<LiveGiftItemAdapter.GiftViewHolder>
        implements DownloadStatusListener<AnimatedGiftInfo>{

    static {
        Logger.getLogger(LiveGiftItemAdapter.class.getSimpleName(), false);
    }

    /**
     * Backing list for all positions. Only setData replaces its contents, and every index lookup
     * and notify call refers to it.
     */
    private final List<GiftStoreItemData> gifts = new ArrayList<>();
    /**
     * Reads itemListener at call time, so a listener registered after construction still receives
     * clicks.
     */
    private final OnClickGiftItemListener selectionRelay = item -> notifySelected(item);

    /**
     * Used for items without WebP info. The animating flag stops a second click from restarting
     * the pulse while it runs, and the animator's end listener clears that flag again.
     */
    private final GiftItemStateHandler plainStateHandler = new GiftItemStateHandler() {
        @Override
        public void onSelected(GiftViewHolder holder, GiftStoreItemData itemData) {
            if (holder != null && !holder.isAnimating()) {
                Animator animator = holder.getPressAnimator();
                if (animator != null) {
                    animator.start();
                    holder.setAnimating(true);
                }
            }
        }

        @Override
        public void onDeselected(GiftViewHolder holder, GiftStoreItemData itemData) {
            // no deselection logic for static images
        }
    };
    /**
     * Used for items with WebP info. Playback starts only when the holder is not already
     * animating, so repeated clicks on a selected item do not restart it. The flag stays set until
     * onDeselected clears it.
     */
    private final GiftItemStateHandler webpStateHandler = new GiftItemStateHandler() {
        @Override
        public void onSelected(GiftViewHolder holder, GiftStoreItemData itemData) {
            if (holder != null && !holder.isAnimating()) {
                View view = holder.getGiftView();
                if (!(view instanceof SimpleDraweeView)) {
                    return;
                }

                // The thumbnail URL stays empty when the item has no WebP info or the info carries
                // an empty URL. That empty value is still passed on to play.
                WebpInfo webpInfo = itemData.getWebpInfo();
                String thumbnailUrl = "";
                if (webpInfo != null) {
                    thumbnailUrl = webpInfo.getThumbnailUrl();
                    if (TextUtils.isEmpty(thumbnailUrl)) {
                        thumbnailUrl = ""; // reset to default empty state
                    }
                }

                AnimatedWebpGifts.play((SimpleDraweeView) view, thumbnailUrl, null);
                holder.setAnimating(true);
            }
        }

        @Override
        public void onDeselected(GiftViewHolder holder, GiftStoreItemData itemData) {
            // itemData is null when clearSelection ran on a holder without an adapter position
            // (getItemAt(-1) returns null). In that case the view is left untouched.
            if (itemData == null) {
                return;
            }
            View view = holder.getGiftView();
            if (view instanceof SimpleDraweeView) {
                SimpleDraweeView imageView = (SimpleDraweeView) view;
                AnimatedWebpGifts.stop(imageView);
                holder.setAnimating(false);
                // Puts the static gift image back once the animation has been stopped.
                imageView.setImageURI(itemData.getGiftImage());
            }
        }
    };

    /**
     * Built from the application instance rather than the passed context.
     */
    private final LayoutInflater inflater;
    private final Drawable itemBackground;
    /**
     * Pixel height of the gift pager. Half of it becomes each item's minimum height.
     */
    private final int viewpagerHeight;
    /**
     * Pixel size that Glide overrides the tag icon to.
     */
    private final int itemSize;

    /**
     * The one holder showing selection visuals. It is replaced on click and cleared by onDetach
     * and resetItemSelected. bindView also drops it when that holder is rebound to a different
     * item.
     */
    private GiftViewHolder selectedHolder;
    /**
     * Shared by both animators of every holder. Each holder animates from the view's current scale
     * to 1.4x.
     */
    private final PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X,
            1.4F);

    private final PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y,
            1.4F);

    // Handler to update UI
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives selected items. setItemListener assigns it only while it is still null.
     */
    private OnClickGiftItemListener itemListener;

    public interface OnClickGiftItemListener {
        void onItemSelected(GiftStoreItemData itemData);
    }

    /**
     * Resolves the background drawable and both dimensions once, so binding never reads resources
     * again.
     */
    public LiveGiftItemAdapter(Context context) {
        inflater = LayoutInflater.from(LiveApplication.getInstance());
        itemBackground = ContextCompat.getDrawable(context, R.drawable.live_gift_store_item_background);
        viewpagerHeight = context.getResources().getDimensionPixelSize(
                R.dimen.live_gift_store_main_viewpager_height);
        itemSize = context.getResources().getDimensionPixelSize(R.dimen.live_gift_item_size);
    }

    /**
     * A null or empty list is ignored and the previous gifts stay shown. Otherwise the list is
     * replaced and every row is rebound.
     */
    public void setData(List<GiftStoreItemData> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        gifts.clear();
        gifts.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The first non-null listener sticks, and later calls are ignored. Passing null leaves the
     * slot open for a later listener.
     */
    public void setItemListener(OnClickGiftItemListener listener) {
        if (this.itemListener == null) {
            this.itemListener = listener;
        }
    }

    /**
     * Returns null for any out-of-range index, including -1 from failed lookups and
     * RecyclerView.NO_POSITION. Callers can therefore pass a lookup result straight in.
     */
    private GiftStoreItemData getItemAt(int position) {
        if (position < 0 || position >= gifts.size()) {
            return null;
        }
        return gifts.get(position);
    }

    /**
     * Linear scan that returns the first position with this gift id, or -1 when no gift matches.
     */
    private int indexOfGiftId(int giftId) {
        for (int i = 0; i < gifts.size(); i++) {
            GiftStoreItemData gift = gifts.get(i);
            if (gift.getGiftId() == giftId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The choice rests only on whether WebP info is present: null selects the plain pulse handler.
     */
    private GiftItemStateHandler stateHandlerFor(GiftStoreItemData itemData) {
        return itemData.getWebpInfo() == null ? plainStateHandler : webpStateHandler;
    }

    /**
     * A row matches only if it has WebP info and a non-empty WebP gift URL equal to the callback's
     * WebP URL. The first such row wins, and -1 means no row is affected.
     */
    private int indexOfGift(final AnimatedGiftInfo giftInfo) {
        if (null == giftInfo) {
            return -1;
        }
        // compare download info of an item with animated gift info
        for (int i = 0; i < gifts.size(); i++) {
            GiftStoreItemData itemData = gifts.get(i);
            if (itemData != null && itemData.getWebpInfo() != null &&
                    !TextUtils.isEmpty(itemData.getWebpGiftUrl()) &&
                    TextUtils.equals(itemData.getWebpGiftUrl(),
                            giftInfo.getWebpInfo().getWebpUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Without a registered listener the selection is silently dropped.
     */
    private void notifySelected(GiftStoreItemData data) {
        if (itemListener != null) {
            itemListener.onItemSelected(data);
        }
    }

    /**
     * An unknown gift id gives index -1, getItemAt returns null, and nothing changes. Otherwise
     * the model adjusts its own count and only that row is rebound.
     */
    public void decreasingFreeCount(int giftId, int deduct) {
        int index = indexOfGiftId(giftId);
        GiftStoreItemData giftStoreItemData = getItemAt(index);
        if (giftStoreItemData != null) {
            giftStoreItemData.decreaseFreeCount(deduct);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Same lookup path as decreasingFreeCount; an unknown id is a no-op.
     */
    public void increasingFreeCount(int giftId) {
        int index = indexOfGiftId(giftId);
        GiftStoreItemData giftStoreItemData = getItemAt(index);
        if (giftStoreItemData != null) {
            giftStoreItemData.increaseFreeCount();
            notifyItemChanged(index);
        }
    }

    /**
     * Runs the current handler's deselection, restores the default background and forgets the
     * holder.
     */
    public void onDetach() {
        if (selectedHolder != null) {
            selectedHolder.clearSelection();
            selectedHolder = null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops every pending posted download callback so none notifies the adapter after it
        // leaves the RecyclerView.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void resetItemSelected() {
        if (selectedHolder != null) {
            selectedHolder.clearSelection();
            selectedHolder = null;
        }
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent. The minimum height is half the pager
        // height, for example 400 px gives 200 px.
        View view = inflater.inflate(R.layout.live_gift_item, parent, false);
        GiftViewHolder viewHolder = new GiftViewHolder(view);

        // Set dynamic height for gift item
        viewHolder.itemView.setMinimumHeight(viewpagerHeight / 2);

        return viewHolder;
    }

    @Override
    public void onFailure(final AnimatedGiftInfo giftInfo) {
        // Callbacks may arrive off the main thread, so lookup and notify are posted to it. A
        // failure triggers a full rebind, which rereads download state from the repository.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int index = indexOfGift(giftInfo);
                if (-1 != index) {
                    notifyItemChanged(index);
                }
            }
        });
    }

    @Override
    public void onProgressUpdate(final AnimatedGiftInfo giftInfo, final int percentage) {
        // The percentage travels as a payload, so the payload overload updates only the progress
        // bar instead of rebinding the whole row.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int index = indexOfGift(giftInfo);
                if (-1 != index) {
                    notifyItemChanged(index, percentage);
                }
            }
        });
    }

    @Override
    public void onSuccess(final AnimatedGiftInfo giftInfo) {
        // A full rebind after success finds the gift downloaded and restores full opacity, which
        // makes the row clickable again.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int index = indexOfGift(giftInfo);
                if (-1 != index) {
                    notifyItemChanged(index);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, final int position) {
        // A null entry is skipped, leaving whatever the recycled holder showed before.
        final GiftStoreItemData itemData = gifts.get(position);
        if (itemData != null) {
            holder.bindView(itemData, stateHandlerFor(itemData));
        }
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is inspected: an Integer sets progress, and any other payload
        // type changes nothing. No payloads falls through to the superclass, which calls the
        // two-argument bind.
        if (!CollectionUtils.isEmpty(payloads)) {
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                holder.bindProgress((int) payload);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Per-item-type reaction to gaining and losing selection. The adapter picks the implementation
     * in stateHandlerFor at bind time.
     */
    private interface GiftItemStateHandler {
        void onSelected(GiftViewHolder holder, GiftStoreItemData itemData);

        void onDeselected(GiftViewHolder holder, GiftStoreItemData itemData);
    }

    /**
     * Non-static so it can read and replace the adapter's selectedHolder and use its shared
     * drawables and scale holders.
     */
    protected class GiftViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final TextView nameView;
        private final TextView diamondCountView;
        private final TextView freeCountView;
        private final TextView freeLabelView;
        private final ImageView priceIconView;
        private final SimpleDraweeView giftImageView;
        private final ImageView tagImageView;
        private final ProgressBar progressBar;

        /**
         * Captured at construction so deselection can restore whatever background the layout
         * defined.
         */
        private final Drawable defaultBackground;
        /**
         * Built once per holder and reused for every click.
         */
        private final AnimatorSet pressAnimator;

        private GiftStoreItemData giftData;
        private GiftItemStateHandler stateHandler;
        /**
         * True while the gift's animation is still downloading. Clicks are ignored in that state.
         */
        private boolean dimmed = false;
        private boolean animating = false;

        public GiftViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            diamondCountView = itemView.findViewById(R.id.tv_diamond_count);
            freeCountView = itemView.findViewById(R.id.tv_free_count);
            freeLabelView = itemView.findViewById(R.id.tv_free);
            priceIconView = itemView.findViewById(R.id.price_icon);
            giftImageView = itemView.findViewById( R.id.img_gift);
            tagImageView = itemView.findViewById(R.id.img_gift_tag);
            progressBar = itemView.findViewById(R.id.processing_label);

            defaultBackground = itemView.getBackground();
            pressAnimator = createPressAnimator();
            itemView.setOnClickListener(this);
        }

        private void bindProgress(int percentage) {
            progressBar.setProgress(percentage);
        }

        /**
         * Each view scales to 1.4x over 200 ms, then reverses over another 200 ms (one reverse
         * repeat), 400 ms in total. The gift image and tag pulse together, and the end listener
         * clears the animating flag.
         */
        private AnimatorSet createPressAnimator() {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator scaleUpAndDown = ObjectAnimator.ofPropertyValuesHolder(giftImageView,
                    scaleXHolder, scaleYHolder);
            scaleUpAndDown.setDuration(200L);
            scaleUpAndDown.setRepeatCount(1);
            scaleUpAndDown.setRepeatMode(ObjectAnimator.REVERSE);

            ObjectAnimator tagScaleUpAndDown = ObjectAnimator.ofPropertyValuesHolder(
                    tagImageView, scaleXHolder, scaleYHolder);
            tagScaleUpAndDown.setDuration(200L);
            tagScaleUpAndDown.setRepeatCount(1);
            tagScaleUpAndDown.setRepeatMode(ObjectAnimator.REVERSE);

            set.playTogether(scaleUpAndDown, tagScaleUpAndDown);
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setAnimating(false);
                }
            });
            return set;
        }

        /**
         * The item handed to the handler comes from the current adapter position and may be null
         * if the holder has none.
         */
        private void clearSelection() {
            if (stateHandler != null) {
                stateHandler.onDeselected(this, getItemAt(getAdapterPosition()));
            }
            itemView.setBackground(defaultBackground);
            nameView.setSelected(false);
        }

        private View getGiftView() {
            return giftImageView;
        }

        private Animator getPressAnimator() {
            return pressAnimator;
        }

        private void hidePriceViews() {
            diamondCountView.setVisibility(View.GONE);
            priceIconView.setVisibility(View.GONE);
        }

        /**
         * Full opacity for every text and image view, not dimmed, and progress hidden. This is the
         * ready state.
         */
        private void resetAppearance() {
            giftImageView.setAlpha(1f);
            nameView.setAlpha(1f);
            freeLabelView.setAlpha(1f);
            priceIconView.setAlpha(1f);
            diamondCountView.setAlpha(1f);
            freeCountView.setAlpha(1f);
            dimmed = false;
            progressBar.setVisibility(View.GONE);
        }

        private void hideFreeViews() {
            freeLabelView.setVisibility(View.GONE);
            freeCountView.setVisibility(View.GONE);
        }

        private boolean isAnimating() {
            return animating;
        }

        private void setAnimating(boolean animating) {
            this.animating = animating;
        }

        private void setFreeCountText(int count) {
            freeCountView.setText(StringUtils.formatGiftFreeCount(count));
        }

        private void setDiamondCountText(int price) {
            String priceVal = NumberFormatUtils.formatIntegerNumber(price);
            diamondCountView.setText(priceVal);
        }

        private void showPriceViews() {
            diamondCountView.setVisibility(View.VISIBLE);
            priceIconView.setVisibility(View.VISIBLE);
        }

        /**
         * Drops every view to 25% opacity, marks the holder dimmed and shows the progress bar
         * until the download finishes.
         */
        private void showDownloadingState() {
            giftImageView.setAlpha(0.25F);
            nameView.setAlpha(0.25F);
            freeLabelView.setAlpha(0.25F);
            priceIconView.setAlpha(0.25F);
            diamondCountView.setAlpha(0.25F);
            freeCountView.setAlpha(0.25F);
            dimmed = true;
            progressBar.setVisibility(View.VISIBLE);

        }

        private void showFreeViews() {
            freeLabelView.setVisibility(View.VISIBLE);
            freeCountView.setVisibility(View.VISIBLE);
        }

        /**
         * Rebinding to a different item resets the animating flag. If this holder was selected, it
         * clears the visuals directly without calling the state handler and forgets the selection.
         * Rebinding the same item, as after a download callback, keeps the selection.
         */
        public void bindView(GiftStoreItemData itemData,
                             GiftItemStateHandler stateHandler) {
            if (giftData != itemData) {
                setAnimating(false);
                if (selectedHolder == this) {
                    itemView.setBackground(defaultBackground);
                    nameView.setSelected(false);
                    selectedHolder = null;
                }
            }
            giftData = itemData;
            this.stateHandler = stateHandler;
            nameView.setText(giftData.getGiftName());
            giftImageView.setImageURI(Uri.parse(giftData.getGiftImage()));
            // Free gifts show their remaining count and hide the price. Priced gifts do the
            // opposite.
            if(giftData.isFree()) {
                showFreeViews();
                hidePriceViews();
                setFreeCountText(giftData.getCount());
            } else {
                // The price icon follows the item's unit, candy or diamond, and the shown amount
                // comes from getPriceByPriceUnit.
                priceIconView.setImageResource(
                        giftData.isCandy() ? R.drawable.ic_candy : R.drawable.ic_diamond);
                showPriceViews();
                hideFreeViews();
                setDiamondCountText(giftData.getPriceByPriceUnit());
            }

            // A gift with no repository entry counts as ready. Only an entry that exists and is
            // not downloaded dims the row.
            AnimatedGiftRepository animatedGiftRepository
                    = AnimatedGiftRepository.Companion.getInstance();
            DownloadableItem animatedGiftInfo
                    = animatedGiftRepository.getAnimatedGiftInfo(giftData.getGiftId());
            if (null != animatedGiftInfo && !animatedGiftInfo.isDownloaded()) {
                showDownloadingState();
            } else {
                resetAppearance();
            }

            // An empty tag URL hides the tag. Otherwise Glide loads it sized to itemSize.
            String tagIconUrl = itemData.getTagIcon();
            if (!TextUtils.isEmpty(tagIconUrl)) {
                tagImageView.setVisibility(View.VISIBLE);
                GlideApp.with(itemView.getContext())
                        .load(tagIconUrl)
                        .override(itemSize)
                        .into(tagImageView);
            } else {
                tagImageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Dimmed rows ignore the click entirely: no background change, selection or listener
            // call.
            if (dimmed) {
                return;
            }
            itemView.setBackground(itemBackground);
            // The position may be NO_POSITION. The item is then null, so the handler is skipped
            // but the relay still receives null.
            final int position = getAdapterPosition();
            // Clicking the already selected holder keeps its selection. onSelected runs again, but
            // the animating guard stops a restart.
            if (selectedHolder != null &&  selectedHolder != this) {
                selectedHolder.clearSelection();
            }
            selectedHolder = this;

            final GiftStoreItemData itemData = getItemAt(position);

            if (stateHandler != null && itemData != null) {
                stateHandler.onSelected(this, itemData);
            }

            if (selectionRelay != null) {
                selectionRelay.onItemSelected(itemData);
            }

            nameView.setSelected(true);
        }
    }
}
