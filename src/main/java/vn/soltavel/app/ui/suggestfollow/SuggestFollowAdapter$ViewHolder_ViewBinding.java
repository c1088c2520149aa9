/*
 * Fills the row view holder's six view fields from an inflated suggest_follow_row view and sets
 * them back to null on unbind. ButterKnife.bind(this, view) in the ViewHolder constructor creates
 * it. Unlike the activity binding it attaches no listeners, because the holder sets its own click
 * listener on the selected icon.
 */
package vn.soltavel.app.ui.suggestfollow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class SuggestFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SuggestFollowAdapter.ViewHolder target;

    public SuggestFollowAdapter$ViewHolder_ViewBinding(SuggestFollowAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", CircleImageView.class);
        target.mVipIconView = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIconView'", SimpleDraweeView.class);
        target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
        target.mLevelView = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'mLevelView'", TextView.class);
        target.mUserIdView = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserIdView'", TextView.class);
        // Looked up as a plain View with no type cast, so a view of any type with this id is
        // accepted.
        target.mSelectedIcon = Utils.findRequiredView(source, R.id.selected_icon, "field 'mSelectedIcon'");
    }

    @Override
    public void unbind() {
        SuggestFollowAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarView = null;
        target.mVipIconView = null;
        target.mDisplayNameView = null;
        target.mLevelView = null;
        target.mUserIdView = null;
        target.mSelectedIcon = null;
    }
}
