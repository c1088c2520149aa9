/*
 * Connects a stream cell's five views to the FeedVH fields, failing with the quoted field name
 * when an id is missing or has the wrong type.
 */
package vn.soltavel.app.ui.main.discover.game.specific;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class GameLiveListAdapter$FeedVH_ViewBinding implements Unbinder
{
    private GameLiveListAdapter.FeedVH target;

    /**
     * Called from the FeedVH constructor, with the row view as the search root.
     */
    public GameLiveListAdapter$FeedVH_ViewBinding(GameLiveListAdapter.FeedVH target, View source)
    {
        this.target = target;
        target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.iv_cover,
                "field 'mCoverImageView'", ImageView.class);
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar,
                "field 'mAvatarImageView'", ImageView.class);
        target.mDisplayNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_display_name,
                "field 'mDisplayNameTextView'", TextView.class);
        target.mSubjectTextView = Utils.findRequiredViewAsType(source, R.id.tv_subject,
                "field 'mSubjectTextView'", TextView.class);
        target.mTotalViews = Utils.findRequiredViewAsType(source, R.id.total_views_textview,
                "field 'mTotalViews'", TextView.class);
    }

    @Override
    public void unbind()
    {
        GameLiveListAdapter.FeedVH target = this.target;
        // A second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first; then every bound field is nulled so the holder no longer
        // references its views.
        this.target = null;

        target.mCoverImageView = null;
        target.mAvatarImageView = null;
        target.mDisplayNameTextView = null;
        target.mSubjectTextView = null;
        target.mTotalViews = null;
    }
}
