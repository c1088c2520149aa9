/*
 * Fills PartnerController's view fields from the inflated layout and routes clicks on the partner
 * info view to onPartnerPlayerInfoClicked through a debouncing click listener. Every lookup is
 * required, so a layout missing one of these ids fails when the binding is constructed. unbind
 * reverses all of this by nulling the fields and removing the click listener.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class PartnerController_ViewBinding implements Unbinder {
    private PartnerController target;
    private View partnerInfoView;

    public PartnerController_ViewBinding(final PartnerController target, View view) {
        this.target = target;
        target.mPartnerDisplayName = Utils.findRequiredViewAsType(view, R.id.partnerDisplayName, "field 'mPartnerDisplayName'", TextView.class);
        target.mPartnerFollowIcon = Utils.findRequiredView(view, R.id.partnerFollowIcon, "field 'mPartnerFollowIcon'");
        target.mTextureView = Utils.findRequiredViewAsType(view, R.id.partnerPlayerTextureView, "field 'mTextureView'", TextureView.class);
        target.mAspectRatioFrameLayout = Utils.findRequiredViewAsType(view, R.id.partnerVideoFrame, "field 'mAspectRatioFrameLayout'", AspectRatioFrameLayout.class);
        target.mPartnerLoadingLayout = Utils.findRequiredViewAsType(view, R.id.partnerLoadingLayout, "field 'mPartnerLoadingLayout'", LiveLoadingLayout.class);
        partnerInfoView = Utils.findRequiredView(view, R.id.partnerPlayerInfo, "method 'onPartnerPlayerInfoClicked'");
        partnerInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPartnerPlayerInfoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PartnerController target = this.target;
        // The target is nulled before the fields, so a second unbind throws;
        // PartnerController.onDestroy nulls its unbinder after the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPartnerDisplayName = null;
        target.mPartnerFollowIcon = null;
        target.mTextureView = null;
        target.mAspectRatioFrameLayout = null;
        target.mPartnerLoadingLayout = null;

        partnerInfoView.setOnClickListener(null);
        partnerInfoView = null;
    }
}
