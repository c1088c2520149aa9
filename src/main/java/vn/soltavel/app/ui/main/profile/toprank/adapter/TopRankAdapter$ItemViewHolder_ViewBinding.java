/*
 * Connects an ItemViewHolder to the views of one ranking row. The constructor finds each required
 * view by id, stores it in the holder's fields, and wires the live indicator and follow button to
 * the holder's click methods through debouncing listeners. unbind reverses this exactly once,
 * clearing the fields and detaching both listeners; a second call throws.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class TopRankAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private TopRankAdapter.ItemViewHolder target;

    /**
     * Kept apart from the holder's fields because unbind nulls those fields before it detaches the
     * listeners.
     */
    private View liveIndicatorView;

    private View followButtonView;

    public TopRankAdapter$ItemViewHolder_ViewBinding(final TopRankAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mIndex'", TextView.class);
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
        target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mDisplayName'", TextView.class);
        target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.tv_rank_point, "field 'mRankPoint'", TextView.class);
        // A missing view makes findRequiredView throw, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.live_view_indicator, "field 'mLiveIndicator' and method 'onClickLiveIndicator'");
        target.mLiveIndicator = view;
        liveIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLiveIndicator();
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_button, "field 'mFollowButton' and method 'onClickFollow'");
        // castView checks that the found view is an ImageView before it is stored in the field.
        target.mFollowButton = Utils.castView(view, R.id.follow_button, "field 'mFollowButton'", ImageView.class);
        followButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFollow();
            }
        });
    }

    @Override
    public void unbind() {
        TopRankAdapter.ItemViewHolder target = this.target;
        // target doubles as the bound flag, so a repeat call fails here instead of touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDivider = null;
        target.mIndex = null;
        target.mAvatarImageView = null;
        target.mDisplayName = null;
        target.mRankPoint = null;
        target.mLiveIndicator = null;
        target.mFollowButton = null;

        liveIndicatorView.setOnClickListener(null);
        liveIndicatorView = null;
        followButtonView.setOnClickListener(null);
        followButtonView = null;
    }
}
