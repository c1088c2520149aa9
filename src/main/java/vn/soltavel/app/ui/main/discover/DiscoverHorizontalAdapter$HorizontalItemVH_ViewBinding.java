/*
 * Binds a horizontal item holder's cover image and status text fields by id and clears them again.
 * Both views are required, and unbind throws when it is called a second time.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverHorizontalAdapter$HorizontalItemVH_ViewBinding implements Unbinder {
    private DiscoverHorizontalAdapter.HorizontalItemVH target;

    public DiscoverHorizontalAdapter$HorizontalItemVH_ViewBinding(
            DiscoverHorizontalAdapter.HorizontalItemVH target,
            View source) {

        this.target = target;

        // Runs from ButterKnife.bind in HorizontalItemVH's constructor, against the inflated
        // discover_horizontal_item layout.
        target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'mCoverImage'", ImageView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverHorizontalAdapter.HorizontalItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mCoverImage = null;
        target.mStatus = null;
    }
}
