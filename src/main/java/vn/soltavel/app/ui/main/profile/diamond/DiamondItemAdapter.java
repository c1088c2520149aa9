/*
 * Shows a list of purchasable diamond packs under one header row that displays the user's current
 * diamond balance. Adapter position 0 is always the header, and positions 1..n map to products at
 * index position - 1; getItemCount, getItemViewType, onBindViewHolder, addAll and the click
 * handler all rely on this. A tap on a row's buy button goes from ItemViewHolder to the shared
 * clickHandler, which turns the adapter position back into a product and hands it to the purchase
 * listener.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.model.DiamondProduct;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.CurrencyUtil;
import vn.soltavel.app.utils.NumberFormatUtils;

public final class DiamondItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPurchaseClickListener {

        void onClickExchange(DiamondProduct item);
    }

    public interface DiamondItemClickHandler {
        void onDiamondItemClick(View view, int position);
    }

    private final List<DiamondProduct> products = new ArrayList<>();

    /**
     * Shared by every item holder. A null listener or the header position makes the tap a no-op.
     * If the holder is no longer in the adapter, getAdapterPosition gives -1, so the lookup uses
     * -2, getProduct returns null and nothing happens.
     */
    private final DiamondItemClickHandler clickHandler = (view, position) -> {
        if (this.purchaseListener == null) {
            return;
        }

        // Position 0 is the header row
        if (position == 0) {
            return;
        }

        DiamondProduct product = getProduct(position - 1);
        if (product != null) {
            this.purchaseListener.onClickExchange(product);
        }

    };

    private OnPurchaseClickListener purchaseListener;

    public DiamondItemAdapter(OnPurchaseClickListener listener) {
        purchaseListener = listener;
    }

    /**
     * Takes a product index, not an adapter position, so callers subtract one for the header.
     * Negative indexes return null.
     */
    private DiamondProduct getProduct(int position) {
        if (position >= 0 && position < getItemCount()) {
            return products.get(position);
        }
        return null;
    }

    public void addAll(List<DiamondProduct> items) {
        // Nothing is inserted or notified when the list is empty.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        // The extra one accounts for the header: with 3 products, adding 2 reports an insert of 2
        // rows starting at adapter position 4.
        int positionStart = products.size() + 1;
        products.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    @Override
    public int getItemCount() {
        // One more than the product count for the header, so an empty list still shows the header.
        return products.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.bindView();
        } else {
            DiamondProduct item = getProduct(position - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.bindProduct(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.diamond_header, parent, false));
            case 1:
                // Item holders get the adapter's clickHandler so their buy taps come back here.
                return new ItemViewHolder(inflater.inflate(R.layout.dimond_row_item, parent, false), clickHandler);
            default:
                return null;
        }
    }

    /**
     * Rebinds only the header, which reads the balance afresh from UserManager.
     */
    public void refreshDiamondNumber() {
        notifyItemChanged(0);
    }

    public void setData(List<DiamondProduct> items) {
        // Replaces all products. A null list leaves only the header, and the full refresh is sent
        // after the swap.
        synchronized (products) {
            products.clear();
            if (items != null) {
                products.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 a product row, matching the cases in onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }

    protected static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_diamond_number)
        TextView tvDiamond;

        protected HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void bindView() {
            tvDiamond.setText(NumberFormatUtils.formatIntegerNumber(UserManager.getDiamond()));
        }
    }

    protected static final class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDiamond)
        TextView tvDiamond;

        @BindView(R.id.btn_buy)
        TextView btnChangeView;

        private DiamondItemClickHandler clickHandler;

        protected ItemViewHolder(View itemView, DiamondItemClickHandler clickHandler) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.clickHandler = clickHandler;
        }

        protected void bindProduct(DiamondProduct product) {
            if (product == null) {
                return;
            }

            DiamondData diamondData = product.getDiamondData();
            tvDiamond.setText(NumberFormatUtils.formatIntegerNumber(diamondData.getDiamonds()));

            // A non-empty price string is shown as given; otherwise the button shows the formatted
            // VND amount.
            if (TextUtils.isEmpty(diamondData.getPrice())) {
                btnChangeView.setText(CurrencyUtil.formatCurrency(diamondData.getCurrencyVnd()));
            } else {
                btnChangeView.setText(diamondData.getPrice());
            }
        }

        @OnClick(R.id.btn_buy)
        protected void onClickBuyItem(View view) {
            if (clickHandler != null) {
                clickHandler.onDiamondItemClick(view, getAdapterPosition());
            }
        }
    }
}
