/*
 * Dialog for one equipment item, built from the item passed in the arguments. onCreate reads that
 * item and creates the presenter, and onViewCreated binds the views and fills them through
 * bindItem. Buy, renew and on/off taps go to the presenter, which answers through the
 * EquipmentDetailView methods. turnOnEquipment, turnOffEquipment and updateEquipmentSuccess each
 * update the held item, redraw it with bindItem and tell the refresh listener. Views are unbound
 * in onDestroyView and listeners are released in onDestroy, which is why the callbacks check for
 * null.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.ui.widget.ProgressLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.StringUtils;

/**
 * Shows one equipment item of the shop: its state, requirements, price and discounts, with the
 * buttons to buy it, renew it and turn it on or off. Buying and renewing ask for confirmation in
 * EquipmentDetailDialogFragment, or offer more diamonds when the balance is too low. Every change
 * the server accepts is reported through the refresh listener.
 */
public final class EquipmentDetailFragment extends DialogFragment implements EquipmentDetailView {

    /**
     * ButterKnife binds these fields in onViewCreated. They are null before that and after
     * onDestroyView.
     */
    @BindView(R.id.img_equipment)
    SimpleDraweeView mDraweeView;
    @BindView(R.id.name)
    TextView mNameTextView;
    @BindView(R.id.status)
    TextView mStatusTextView;
    @BindView(R.id.status_guideline)
    TextView mStatusGuidelineTextView;
    @BindView(R.id.discount_vip_description)
    TextView mDiscountVipHeaderDescTextView;
    @BindView(R.id.unlocked_button)
    TextView mBuyButtonTextView;
    @BindView(R.id.required_level_description)
    TextView mRequiredLevelDescTextView;
    @BindView(R.id.remaining_time_description)
    TextView mRemainingTimeDescTextView;
    @BindView(R.id.renew_description)
    TextView mRenewDescriptionTextView;
    @BindView(R.id.vip_discount)
    TextView mVipDiscountTextView;
    @BindView(R.id.renew_discount)
    TextView mRenewDiscountTextView;
    @BindView(R.id.renew_button)
    TextView mRenewButtonTextView;
    @BindView(R.id.divider_2)
    View mDivider2View;
    @BindView(R.id.enable_button)
    TextView mEnableButton;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.renew_layout)
    ViewGroup mRenewLayout;
    @BindView(R.id.requirement_layout)
    ViewGroup mRequirementLayout;
    @BindView(R.id.required_level_layout)
    ViewGroup mRequiredLevelLayout;
    @BindView(R.id.special_description_layout)
    ViewGroup mSpecialDescriptionLayout;
    @BindView(R.id.special_description)
    TextView mSpecialDescription;

    /**
     * Returned by ButterKnife.bind, and used by onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;

    /**
     * The item shown here. onCreate reads it from the arguments, and updateEquipmentSuccess
     * replaces it with the server's copy.
     */
    private EquipmentDetailItem item;

    /**
     * Created only when onCreate finds an item, so every use checks it for null.
     */
    private EquipmentDetailPresenter presenter;

    private OnRefreshDataListener onRefreshDataListener;

    private OnOpenBuyDiamondListener onOpenBuyDiamondListener;

    public interface OnRefreshDataListener {
        void onRefreshData();
    }

    public interface OnOpenBuyDiamondListener {
        void onOpenBuyDiamond();
    }

    /**
     * The item travels as a Parcelable argument so it is still there when the fragment is
     * recreated.
     */
    public static EquipmentDetailFragment newInstance(EquipmentDetailItem item) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("key_detail_item", item);
        EquipmentDetailFragment fragment = new EquipmentDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnOpenBuyDiamondListener(OnOpenBuyDiamondListener onOpenBuyDiamondListener) {
        this.onOpenBuyDiamondListener = onOpenBuyDiamondListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            item = arguments.getParcelable("key_detail_item");
        }
        // Without an item there is nothing to show, so the dialog is dismissed and no presenter is
        // created.
        if (item == null) {
            DialogUtils.dismiss(getActivity(), this);
            return;
        }
        presenter = new EquipmentDetailPresenter();
        presenter.attachView(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The title bar is removed and the window background made transparent, so only the
            // inflated layout is drawn.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_bottom_detail_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The views must be bound before bindItem, which reads them.
        bindItem();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // With the listeners cleared, any dialog still open after this point no longer reaches the
        // host's callbacks.
        onRefreshDataListener = null;
        onOpenBuyDiamondListener = null;
        super.onDestroy();
    }

    private void bindItem() {
        // Returns while the views are unbound, for example if the presenter answers after
        // onDestroyView.
        if (item == null || mNameTextView == null) {
            return;
        }
        Context context = requireContext();
        // An item is in one of three states: locked (not opened), active (opened and not expired),
        // or opened but expired.
        boolean locked = item.isNotOpened();
        boolean active = !locked && !item.isExpired();

        // The full image is preferred, and an empty image URL falls back to the thumbnail.
        mDraweeView.setImageURI(TextUtils.isEmpty(item.getImageUrl()) ? item.getThumbnailUrl() : item.getImageUrl());
        mNameTextView.setText(item.getName());

        // Expired takes precedence over the enabled flag, and the status line is hidden entirely
        // for locked items.
        if (item.isExpired()) {
            mStatusTextView.setText(R.string.equipment_expired);
        } else if (item.isEnable()) {
            mStatusTextView.setText(R.string.equipment_item_is_used);
        } else {
            mStatusTextView.setText(R.string.equipment_item_not_selected);
        }
        mStatusTextView.setVisibility(locked ? View.GONE : View.VISIBLE);
        mStatusGuidelineTextView.setVisibility(View.GONE);

        // The remaining time and the on/off button show only for active items. The button label
        // follows the current enabled flag.
        mRemainingTimeDescTextView.setVisibility(active ? View.VISIBLE : View.GONE);
        if (active) {
            mRemainingTimeDescTextView.setText(DateUtil.getEquipmentItemDuration(context, item.getExpiredDate()));
        }
        mEnableButton.setVisibility(active ? View.VISIBLE : View.GONE);
        mEnableButton.setText(item.isEnable() ? R.string.profile_equipment_turn_off : R.string.profile_equipment_turn_on);

        String priceText = StringUtils.formatDiamondText(context, item.getDiscountPrice());
        // The buy button shows only for locked purchasable items and the renew block only for
        // opened purchasable ones, so at most one of the two is visible. Both show the same
        // discounted price.
        mBuyButtonTextView.setVisibility(locked && item.isPurchasable() ? View.VISIBLE : View.GONE);
        mBuyButtonTextView.setText(priceText);

        boolean renewable = !locked && item.isPurchasable();
        mRenewLayout.setVisibility(renewable ? View.VISIBLE : View.GONE);
        mDivider2View.setVisibility(renewable ? View.VISIBLE : View.GONE);
        mRenewButtonTextView.setText(priceText);
        mRenewDescriptionTextView.setText(DateUtil.getEquipmentDetailDuration(context, item.getDuration()));
        // Example: a purchased discount of 10 fills the percentage string with 10, while 0 hides
        // the label.
        if (item.getPurchasedDiscountPercentage() > 0) {
            mRenewDiscountTextView.setVisibility(View.VISIBLE);
            mRenewDiscountTextView.setText(context.getString(R.string.profile_equipment_discount_percentage,
                    item.getPurchasedDiscountPercentage()));
        } else {
            mRenewDiscountTextView.setVisibility(View.GONE);
        }

        if (item.hasVipDiscount()) {
            mVipDiscountTextView.setVisibility(View.VISIBLE);
            mVipDiscountTextView.setText(context.getString(R.string.profile_equipment_discount_percentage,
                    item.getVipDiscountPercentage()));
            mDiscountVipHeaderDescTextView.setVisibility(View.VISIBLE);
            mDiscountVipHeaderDescTextView.setText(item.getVipDiscountName());
        } else {
            mVipDiscountTextView.setVisibility(View.GONE);
            mDiscountVipHeaderDescTextView.setVisibility(View.GONE);
        }

        // The requirement block appears when either a text or a level is given. The text is shown
        // in preference to the level number.
        boolean hasRequirement = item.hasRequirementText() || item.hasRequiredLevel();
        mRequirementLayout.setVisibility(hasRequirement ? View.VISIBLE : View.GONE);
        mRequiredLevelLayout.setVisibility(hasRequirement ? View.VISIBLE : View.GONE);
        mRequiredLevelDescTextView.setText(item.hasRequirementText()
                ? item.getRequirementText() : String.valueOf(item.getRequiredLevel()));

        String description = item.getDescription();
        // An empty description hides its whole section.
        mSpecialDescriptionLayout.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mSpecialDescription.setText(description);
    }

    /**
     * Too few diamonds for the discounted price offers the diamond store; otherwise the purchase
     * is confirmed first.
     */
    private void confirmPurchase() {
        FragmentActivity activity = getActivity();
        if (activity == null || item == null) {
            return;
        }
        // The check is strict, so a balance equal to the discounted price goes on to confirmation.
        // Example: 50 diamonds against a price of 80 opens the not-enough dialog.
        if (UserManager.getDiamond() < item.getDiscountPrice()) {
            EquipmentNotEnoughDiamondFragment notEnough = EquipmentNotEnoughDiamondFragment.newInstance();
            // The listener is read when the button is tapped, so after onDestroy the tap does
            // nothing.
            notEnough.setOnBuyMoreClickListener(() -> {
                if (onOpenBuyDiamondListener != null) {
                    onOpenBuyDiamondListener.onOpenBuyDiamond();
                }
            });
            DialogUtils.showDialogFragment(activity, notEnough, EquipmentNotEnoughDiamondFragment.TAG);
            return;
        }
        EquipmentDetailDialogFragment confirm = EquipmentDetailDialogFragment.newInstance(item);
        // The purchase starts only once the user accepts. The presenter is read at tap time and is
        // skipped if it is gone.
        confirm.setOnAcceptClickListener(() -> {
            if (presenter != null) {
                presenter.buyEquipment(item);
            }
        });
        DialogUtils.showDialogFragment(activity, confirm, EquipmentDetailDialogFragment.TAG);
    }

    @OnClick(R.id.unlocked_button)
    public void onUnlockedButtonClick() {
        confirmPurchase();
    }

    /**
     * Renewing goes through the same check and confirmation as buying, with the same item and
     * price.
     */
    @OnClick(R.id.renew_button)
    public void onRenewButtonClick() {
        confirmPurchase();
    }

    @OnClick(R.id.enable_button)
    public void onChangeStatusButtonClick() {
        if (presenter != null && item != null) {
            // Asks for the opposite of the current state. The item's flag changes only when
            // turnOnEquipment or turnOffEquipment is called back.
            presenter.changeStatus(item, !item.isEnable());
        }
    }

    private void notifyRefreshData() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
    }

    @Override
    public void hideProgressIndicator() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressIndicator() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyError(String str) {
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(str)) {
            AndroidUtilities.showToast(str);
        }
    }

    @Override
    public void notifyNoNetworkConnection() {
        AndroidUtilities.showToast(AndroidUtilities.getString(R.string.no_network_connection));
    }

    @Override
    public void turnOffEquipment() {
        // item is non-null here, because the presenter exists only when onCreate found an item.
        item.setEnabled(false);
        bindItem();
        notifyRefreshData();
    }

    @Override
    public void turnOnEquipment() {
        item.setEnabled(true);
        bindItem();
        notifyRefreshData();
    }

    /**
     * The bought item replaces the shown one; event 22 tells the open confirmation dialog to show
     * its success state.
     */
    @Override
    public void updateEquipmentSuccess(EquipmentDetailItem equipmentDetailItem) {
        item = equipmentDetailItem;
        EventDispatcher.getInstance().post(22, equipmentDetailItem);
        bindItem();
        // The host is told after a purchase just as it is after an on/off change.
        notifyRefreshData();
    }
}
