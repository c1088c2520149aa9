/*
 * Butter Knife binding for VideoFeedLayout. The constructor finds each annotated child by id under
 * the source view and assigns it to the target's fields, and unbind clears those fields. The
 * required-view lookups fail with an error naming the quoted field if an id is absent from the
 * layout.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class VideoFeedLayout_ViewBinding implements Unbinder {

    private VideoFeedLayout target;

    public VideoFeedLayout_ViewBinding(VideoFeedLayout target) {
        // With one argument the target itself is the search root. This matches VideoFeedLayout
        // inflating its layout into itself.
        this(target, target);
    }

    public VideoFeedLayout_ViewBinding(VideoFeedLayout target, View source) {
        this.target = target;

        target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mThumbnail'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mSmallAvatar = Utils.findRequiredViewAsType(source, R.id.img_small_avatar, "field 'mSmallAvatar'", ImageView.class);
        target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayName'", TextView.class);
        target.mViewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'mViewCount'", TextView.class);
        target.mShadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    }

    @Override
    public void unbind() {
        VideoFeedLayout target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThumbnail = null;
        target.mTitleView = null;
        target.mSmallAvatar = null;
        target.mDisplayName = null;
        target.mViewCount = null;
        target.mShadowView = null;
    }
}
