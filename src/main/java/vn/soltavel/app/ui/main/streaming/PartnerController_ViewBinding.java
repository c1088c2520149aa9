package vn.soltavel.app.ui.main.streaming;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import i1.b_2;
import i1.c_2;

import vn.soltavel.app.R;

public class PartnerController_ViewBinding implements Unbinder {
    private PartnerController target;
    private View partnerInfoView;

    public PartnerController_ViewBinding(final PartnerController target, View view) {
        this.target = target;
        target.mPartnerDisplayName = c_2.d(view, R.id.partnerDisplayName, "field 'mPartnerDisplayName'", TextView.class);
        target.mPartnerFollowIcon = c_2.c(view, R.id.partnerFollowIcon, "field 'mPartnerFollowIcon'");
        target.mTextureView = c_2.d(view, R.id.partnerPlayerTextureView, "field 'mTextureView'", TextureView.class);
        target.mAspectRatioFrameLayout = c_2.d(view, R.id.partnerVideoFrame, "field 'mAspectRatioFrameLayout'", AspectRatioFrameLayout.class);
        target.mPartnerLoadingLayout = c_2.d(view, R.id.partnerLoadingLayout, "field 'mPartnerLoadingLayout'", LiveLoadingLayout.class);
        // Kept so unbind() can remove its click listener.
        partnerInfoView = c_2.c(view, R.id.partnerPlayerInfo, "method 'onPartnerPlayerInfoClicked'");
        partnerInfoView.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onPartnerPlayerInfoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PartnerController target = this.target;
        // A second unbind is an error, which is why onDestroy nulls its Unbinder after the first
        // call.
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
