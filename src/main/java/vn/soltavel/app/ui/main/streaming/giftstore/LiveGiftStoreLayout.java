/*
 * Implements a live-stream gift store panel that inflates its own layout, shows the diamond and
 * candy balances, and pages gifts through a ViewPager backed by LiveGiftStorePageAdapter. Sending
 * starts from the send button or sendCurrentSelectedGift and reads the gift the adapter has marked
 * as selected. It checks free stock, or price times the spinner quantity against the candy or
 * diamond balance, then either shows a dialog or passes the gift id and quantity to the send
 * listener. showGiftStore and hideGiftStore slide the root layout vertically and record the state
 * in showing. The loading view stays visible until setGiftStoreData supplies gifts.
 */
package vn.soltavel.app.ui.main.streaming.giftstore;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.GlideRequests;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick;
import vn.soltavel.app.ui.main.streaming.StreamNavigator;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.PagerIndicator;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts;

public class LiveGiftStoreLayout extends FrameLayout implements View.OnClickListener {

    private static final Logger logger = Logger.getLogger(LiveGiftStoreLayout.class, false);

    /**
     * quantityLabels and quantityValues are parallel arrays. The spinner shows the labels, and its
     * selected position indexes quantityValues, so both arrays must keep the same length and
     * order.
     */
    private static final String[] quantityLabels = {"1", "10", "99", "188", "999"};

    private static final int[] quantityValues = {1, 10, 99, 188, 999};

    private View giftStoreTab;

    private View loadingView;

    private ViewPager viewPager;

    private TextView diamondCountView;

    private TextView candyCountView;

    private PagerIndicator pagerIndicator;

    private LiveViewOnClick.OnClickSendGiftListener sendGiftListener;

    private LiveViewOnClick.OnClickDailyMission dailyMissionListener;

    private LiveViewOnClick.GiftStoreAnimationListener giftStoreAnimationListener;

    private ValueAnimator animator;

    private ConstraintLayout rootLayout;

    private ConstraintSet constraintSet;

    private AppCompatSpinner quantitySpinner;

    private LiveGiftStorePageAdapter pageAdapter;

    private Dialog confirmDialog;

    /**
     * Set before each slide animation starts. animate() returns the same ViewPropertyAnimator
     * every time, so the listener added in showGiftStore also fires when a hide ends. This flag
     * keeps onGiftStoreAnimationEnd limited to a finished show.
     */
    private boolean showing;

    private AnimatedWebpGifts animatedWebpGifts = Injector.provideAnimatedWebpGifts();

    public LiveGiftStoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and no user is read, so every view field stays
        // null. initViews must run first, because the pager, indicator and spinner setup use the
        // views it finds.
        if (!isInEditMode()) {
            initViews(context);
            initViewPager(context);
            initQuantitySpinner();
            setDiamond(UserManager.getCurrentUser().getDiamond());
        }
    }

    private void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    private void initViewPager(Context context) {
        // The adapter falls back to 4 columns by 2 rows if either resource value is zero or
        // negative.
        int numRow = getResources().getInteger(R.integer.live_gift_store_num_row);
        int numColumn = getResources().getInteger(R.integer.live_gift_store_num_column);
        pageAdapter = new LiveGiftStorePageAdapter(context, numColumn, numRow);
        viewPager.setAdapter(pageAdapter);
        pagerIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter needs the current page so that selecting a gift can clear the
                // highlight on every other page.
                pageAdapter.setPagePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initQuantitySpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_gift_quantity_item, quantityLabels);
        adapter.setDropDownViewResource(R.layout.spinner_gift_quantity_dropdown);
        quantitySpinner.setAdapter(adapter);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // which lets the findViewById calls below resolve them.
        inflater.inflate(R.layout.live_gift_store_gift_layout, this);

        Resources resources = context.getResources();
        View ivTabIndicator = findViewById(R.id.tab_background_view);
        giftStoreTab = findViewById(R.id.gift_store_tab);
        giftStoreTab.setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager);

        // diamond view
        diamondCountView = findViewById(R.id.tv_diamond_count);
        // The diamond count and the send button route through InterceptedClickListener, while the
        // candy count calls onClick directly.
        diamondCountView.setOnClickListener(new InterceptedClickListener(this));
        GlideRequests glide = GlideApp.with(context);
        int itemWidth = resources.getDimensionPixelSize(R.dimen.stream_gift_list_item_size);
        int itemHeight = resources.getDimensionPixelSize(R.dimen.stream_gift_list_item_size);
        // Loads the diamond icon at the gift item size and sets it as the left compound drawable,
        // keeping whatever top, right and bottom drawables the view already has.
        glide.load(R.drawable.ic_diamond)
                .override(itemWidth, itemHeight)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // setCompoundDrawables uses the drawable's current bounds, so the bounds
                        // must be set here or the icon would not be sized.
                        resource.setBounds(0, 0, itemWidth, itemHeight);
                        Drawable[] oldDrawables = diamondCountView.getCompoundDrawables();
                        diamondCountView.setCompoundDrawables(resource, oldDrawables[1], oldDrawables[2], oldDrawables[3]);
                    }
                });

        int selWidth = resources.getDimensionPixelSize(R.dimen.live_gift_store_tab_selected_width);

        // candy count view
        candyCountView = findViewById(R.id.tv_gold_count);
        candyCountView.setOnClickListener(this);
        pagerIndicator = findViewById(R.id.pager_indicator);
        loadingView = findViewById(R.id.view_loading_gift_store);
        findViewById(R.id.btn_send_gift).setOnClickListener(new InterceptedClickListener(this));

        rootLayout = findViewById(R.id.view_root);
        // Any click listener makes the root clickable, so taps on empty parts of the panel are
        // consumed here instead of reaching views behind it.
        rootLayout.setOnClickListener(LiveGiftStoreLayout::onRootClick);
        quantitySpinner = findViewById(R.id.spinner);
        giftStoreTab.setSelected(true);

        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    private static void onRootClick(View view) {
        // EMPTY
    }

    private static void navigateToBuyDiamond(Context context, DialogInterface dialog, int which) {
        StreamNavigator.INSTANCE.toBuyDiamond(context);
    }

    private void sendFreeGift(GiftStoreItemData itemData) {
        // if gift is remote gift and is not downloaded, do nothing
        String giftUrl = itemData.getWebpGiftUrl();
        // Gifts with no webp URL skip this check. A gift whose animation is still waiting to be
        // prefetched is ignored silently, with no dialog.
        if (giftUrl != null && animatedWebpGifts.isWaitingForPrefetching(giftUrl)) {
            return;
        }

        // The spinner position maps to a count: position 2 gives 99 and position 4 gives 999.
        int quantity = quantityValues[quantitySpinner.getSelectedItemPosition()];
        // A count of zero or less means the user owns none of this free gift, so only the rule
        // dialog is shown.
        if (itemData.getCount() <= 0) {
            // just view gift, don't have gift
            showFreeGiftRuleDialog();
            return;
        }

        // For example, holding 50 with 99 selected shows the shortage dialog, while 10 selected
        // sends the gift with the free flag set to true.
        if (quantity > itemData.getCount()) {
            // not enough gift quantity
            showNotEnoughFreeDialog();
            return;
        }

        if (sendGiftListener != null) {
            sendGiftListener.onSendGift(itemData.getGiftId(), quantity, true);
        }
    }

    private void sendPaidGift(GiftStoreItemData itemData) {
        // if gift is remote gift and is not downloaded, do nothing
        String giftUrl = itemData.getWebpGiftUrl();
        if (giftUrl != null && animatedWebpGifts.isWaitingForPrefetching(giftUrl)) {
            return;
        }

        int quantity = quantityValues[quantitySpinner.getSelectedItemPosition()];
        boolean isEnough = true;
        if (itemData.isCandy()) {
            long currentDiamond = UserManager.getCandy();
            // The total cost is the unit price times the quantity. For example, price 5 with
            // quantity 188 gives 940, which is more than a balance of 900, so the gift is not
            // sent.
            if (itemData.getPriceByPriceUnit() * quantity > currentDiamond) {
                isEnough = false;
            }
        } else {
            int currentDiamond = UserManager.getDiamond();
            boolean isSpendMoreDiamond = itemData.getPriceByPriceUnit() * quantity > currentDiamond;
            isEnough = !isSpendMoreDiamond;
        }
        // Only the diamond shortage dialog offers a way to buy more. The candy dialog has no
        // positive action.
        if (!isEnough) {
            if (itemData.isCandy()) {
                showNotEnoughCandyDialog();
            } else {
                showNotEnoughDiamondDialog();
            }
            return;
        }

        if (sendGiftListener != null) {
            sendGiftListener.onSendGift(itemData.getGiftId(), quantity, false);
        }
    }

    private void showNotEnoughCandyDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The dialog is stored so onDetachedFromWindow can dismiss it. The free-gift alerts below
        // are not stored.
        confirmDialog = DialogUtils.showDialogConfirm(context,
                context.getString(R.string.message_popup_send_not_enough_candy),
                null, null);
    }

    private void showNotEnoughDiamondDialog() {

        Context context = getContext();
        if (context == null) {
            return;
        }

        confirmDialog = DialogUtils.showDialogConfirm(context,
                context.getString(R.string.message_popup_send_not_enough_diamond),
                (dialog, which) -> navigateToBuyDiamond(context, dialog, which), null);
    }

    private void showNotEnoughFreeDialog() {
        DialogUtils.showDialogAlert(getContext(), getContext().getString(R.string.message_rule_send_gift_free_not_enough));
    }

    private void showFreeGiftRuleDialog() {
        DialogUtils.showDialogAlert(getContext(), getContext().getString(R.string.message_rule_send_gift_free));
    }

    /**
     * This does nothing until the adapter has built at least one page.
     */
    public void decreasingGiftFreeCount(int giftId, int quantity) {
        if (isValidGiftStoreData()) {
            pageAdapter.notifyDecreasingGiftFreeCount(giftId, quantity);
        }
    }

    public void hideGiftStore() {
        showing = false;
        // Slides the panel down by its own height over 200 ms.
        rootLayout.animate().translationY(rootLayout.getHeight()).setDuration(200L);
    }

    public void increasingGiftFreeCount(int quantity) {
        if (isValidGiftStoreData()) {
            pageAdapter.notifyIncreasingGiftFreeCount(quantity);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isValidGiftStoreData() {
        return pageAdapter != null && pageAdapter.getCount() != 0;
    }

    @Override
    public void onClick(View view) {
        // The send button sends the selected gift, the diamond count opens the buy-diamond screen,
        // and the candy count calls the daily-mission listener if one is set.
        int viewId = view.getId();
        if (viewId == R.id.btn_send_gift) {
            sendCurrentSelectedGift();
        } else if (viewId == R.id.tv_diamond_count) {
            Context context = getContext();
            if (context == null) {
                return;
            }

            StreamNavigator.INSTANCE.toBuyDiamond(context);
        } else if (viewId == R.id.tv_gold_count) {
            if (dailyMissionListener != null) {
                dailyMissionListener.onClickDailyMission();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }

        // Drops both listeners, dismisses any stored confirm dialog, and unregisters the page
        // adapters from the gift download repository so they are not held after detach.
        setSendGiftListener(null);
        setClickDailyCallback(null);
        DialogUtils.dismiss(confirmDialog);
        pageAdapter.cleanUp();

        super.onDetachedFromWindow();
    }

    public void reset() {
        // setData(null) unregisters the old page listeners and leaves zero pages, so
        // isValidGiftStoreData returns false afterwards.
        pageAdapter.setData(null);
        // Setting the adapter again forces the ViewPager to drop its cached pages.
        viewPager.setAdapter(pageAdapter);
        if (showing) {
            hideGiftStore();
        }
    }

    public void sendCurrentSelectedGift() {
        // The selection lives in the adapter and is updated whenever a gift item on any page is
        // clicked.
        GiftStoreItemData selectedItem = pageAdapter.getGiftStoreItemDataSelected();
        if (selectedItem == null) {
            // no gift selected, do nothing
            return;
        }

        // Free gifts are checked against owned stock. All other gifts are checked against the
        // candy or diamond balance.
        if (selectedItem.isFree()) {
            sendFreeGift(selectedItem);
        } else {
            sendPaidGift(selectedItem);
        }
    }

    public void setCandy(long candy) {
        candyCountView.setText(NumberFormatUtils.formatIntegerNumber(candy));
    }

    public void setClickDailyCallback(LiveViewOnClick.OnClickDailyMission callback) {
        this.dailyMissionListener = callback;
    }

    public void setDiamond(long diCount) {
        diamondCountView.setText(NumberFormatUtils.formatIntegerNumber(diCount));
    }

    public void setGiftStoreAnimationListener(LiveViewOnClick.GiftStoreAnimationListener listener) {
        this.giftStoreAnimationListener = listener;
    }

    /**
     * When pageAdapter is null (in the layout editor) the call is ignored. Otherwise pages are
     * rebuilt, the adapter is set again so the ViewPager drops its cached pages, and the loading
     * view is hidden.
     */
    public void setGiftStoreData(List<GiftStoreItemData> giftLists) {
        if (pageAdapter != null) {
            pageAdapter.setData(giftLists);
            viewPager.setAdapter(pageAdapter);
            hideLoading();
        }
    }

    public void setSendGiftListener(LiveViewOnClick.OnClickSendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public void showGiftStore() {
        showing = true;
        // Slides back to translation 0 over 200 ms and reports the end to the animation listener
        // only if the panel is still meant to be showing.
        rootLayout.animate().translationY(0).setDuration(200L).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (giftStoreAnimationListener != null && showing) {
                    giftStoreAnimationListener.onGiftStoreAnimationEnd();
                }
            }
        });
    }
}
