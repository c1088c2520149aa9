/*
 * Binding class for StreamFooterLayout that ButterKnife.bind locates by name. It assigns the five
 * PK views into the target's fields, and unbind nulls them again, throwing if called twice.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.pk.battle.PKBattleInfoLayout;

public class StreamFooterLayout_ViewBinding implements Unbinder {
    private StreamFooterLayout target;

    public StreamFooterLayout_ViewBinding(StreamFooterLayout target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType throws if any of the five ids is missing from source or has the wrong
     * type, so inflation must come first.
     */
    public StreamFooterLayout_ViewBinding(StreamFooterLayout target, View source) {
        this.target = target;

        target.mPKMatchingIc = Utils.findRequiredViewAsType(source, R.id.img_matching_pk, "field 'mPKMatchingIc'", ImageView.class);
        target.mPKUnlinkIc = Utils.findRequiredViewAsType(source, R.id.img_unlink_pk, "field 'mPKUnlinkIc'", ImageView.class);
        target.mStopPKIcon = Utils.findRequiredViewAsType(source, R.id.img_stop_pk, "field 'mStopPKIcon'", ImageView.class);
        target.mPKLinkingInfoLayout = Utils.findRequiredViewAsType(source, R.id.pk_linking_info, "field 'mPKLinkingInfoLayout'", PKLinkingInfoLayout.class);
        target.mPKBattleInfoLayout = Utils.findRequiredViewAsType(source, R.id.pk_battle_info, "field 'mPKBattleInfoLayout'", PKBattleInfoLayout.class);
    }

    @Override
    public void unbind() {
        StreamFooterLayout target = this.target;
        // A second unbind fails here, which is why StreamFooterLayout nulls its unbinder after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPKMatchingIc = null;
        target.mPKUnlinkIc = null;
        target.mStopPKIcon = null;
        target.mPKLinkingInfoLayout = null;
        target.mPKBattleInfoLayout = null;
    }
}
