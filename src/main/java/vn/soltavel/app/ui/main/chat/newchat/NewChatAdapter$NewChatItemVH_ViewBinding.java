/*
 * Fills the three view fields of a NewChatAdapter row holder by resource id and clears them again
 * on unbind. It sets no click listener, because the holder registers itself as its row's listener.
 */
package vn.soltavel.app.ui.main.chat.newchat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class NewChatAdapter$NewChatItemVH_ViewBinding implements Unbinder {
    private NewChatAdapter.NewChatItemVH target;

    public NewChatAdapter$NewChatItemVH_ViewBinding(NewChatAdapter.NewChatItemVH target, View source) {
        this.target = target;

        // Lookups run against the row's root view. A missing id or a view of another type throws
        // while the holder is being built.
        target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
        target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", CircleImageView.class);
        target.mProfileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'mProfileId'", TextView.class);
    }

    @Override
    public void unbind() {
        NewChatAdapter.NewChatItemVH target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDisplayNameView = null;
        target.mAvatarImg = null;
        target.mProfileId = null;
    }
}
