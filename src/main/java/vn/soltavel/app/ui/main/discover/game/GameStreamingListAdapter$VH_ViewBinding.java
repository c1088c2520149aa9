/*
 * Assigns the cover, avatar, name, subject and view-count views of a streaming row holder and
 * clears all five on a single unbind.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class GameStreamingListAdapter$VH_ViewBinding implements Unbinder {

    private GameStreamingListAdapter.VH target;

    public GameStreamingListAdapter$VH_ViewBinding(GameStreamingListAdapter.VH target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from game_streaming_item_view or the
        // view has the wrong type. The layout must therefore supply all five.
        target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverImageView'", ImageView.class);
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarImageView'", ImageView.class);
        target.mDisplayNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mDisplayNameTextView'", TextView.class);
        target.mSubjectTextView = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mSubjectTextView'", TextView.class);
        target.mTotalViews = Utils.findRequiredViewAsType(source, R.id.total_views_textview, "field 'mTotalViews'", TextView.class);
    }

    @Override
    public void unbind() {
        GameStreamingListAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw rather than run again.
        this.target = null;

        target.mCoverImageView = null;
        target.mAvatarImageView = null;
        target.mDisplayNameTextView = null;
        target.mSubjectTextView = null;
        target.mTotalViews = null;
    }
}
