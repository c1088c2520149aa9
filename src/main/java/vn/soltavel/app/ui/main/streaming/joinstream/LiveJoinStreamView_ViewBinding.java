/*
 * Looks up four child views by id and assigns them to the fields of a LiveJoinStreamView, failing
 * if a required view is missing. unbind nulls those fields and can run only once.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class LiveJoinStreamView_ViewBinding implements Unbinder {
    private LiveJoinStreamView target;

    public LiveJoinStreamView_ViewBinding(LiveJoinStreamView target) {
        // Uses the view itself as the root in which the child ids are searched.
        this(target, target);
    }

    public LiveJoinStreamView_ViewBinding(LiveJoinStreamView target, View source) {
        this.target = target;

        target.mBackgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackgroundView'", ImageView.class);
        target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mTvDisplayName'", TextView.class);
        target.mViewContent = Utils.findRequiredView(source, R.id.main_layout, "field 'mViewContent'");
        target.mDraweeView = Utils.findRequiredViewAsType(source, R.id.iv_equipment, "field 'mDraweeView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        LiveJoinStreamView target = this.target;
        // A second unbind throws, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackgroundView = null;
        target.mTvDisplayName = null;
        target.mViewContent = null;
        target.mDraweeView = null;
    }
}
