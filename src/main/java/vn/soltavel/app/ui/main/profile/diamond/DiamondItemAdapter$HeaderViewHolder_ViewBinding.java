/*
 * Binds the header row's diamond-count text view into its view holder and clears it again. Unbind
 * may run only once, since a second call finds the target already nulled and throws.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class DiamondItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private DiamondItemAdapter.HeaderViewHolder target;

    public DiamondItemAdapter$HeaderViewHolder_ViewBinding(
            DiamondItemAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond_number,
                "field 'tvDiamond'", TextView.class);
    }

    @Override
    public void unbind() {
        DiamondItemAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes the check above fail on any later unbind call.
        this.target = null;

        target.tvDiamond = null;
    }
}
