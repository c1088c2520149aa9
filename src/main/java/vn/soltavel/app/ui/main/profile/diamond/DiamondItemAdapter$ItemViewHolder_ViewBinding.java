/*
 * Binds the purchase row's diamond text and buy button into the item view holder, and routes
 * debounced taps on the button to its onClickBuyItem. The button is kept in a field so unbind can
 * remove the listener. Unbind clears the holder's fields and works only once.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class DiamondItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private DiamondItemAdapter.ItemViewHolder target;

    private View buyButtonView;

    public DiamondItemAdapter$ItemViewHolder_ViewBinding(final DiamondItemAdapter.ItemViewHolder target,
            View source) {
        this.target = target;

        View view;
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond,
                "field 'tvDiamond'", TextView.class);
        // One lookup serves both the button field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_buy,
                "field 'btnChangeView' and method 'onClickBuyItem'");
        target.btnChangeView = Utils.castView(view, R.id.btn_buy,
                "field 'btnChangeView'", TextView.class);
        buyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBuyItem(view);
            }
        });
    }

    @Override
    public void unbind() {
        DiamondItemAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiamond = null;
        target.btnChangeView = null;

        // Removing the listener stops the released button from calling back into the holder.
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
    }
}
