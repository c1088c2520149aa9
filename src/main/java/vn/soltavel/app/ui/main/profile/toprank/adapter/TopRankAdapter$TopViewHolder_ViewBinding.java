/*
 * Binds a TopViewHolder to the views of a podium entry. Each required view is found by id and
 * stored in the holder, and the follow button and live indicator get debouncing click listeners
 * that call onClickFollow and onClickLiveIndicator. unbind may run only once; it clears every
 * bound field and removes both listeners, and throws if the bindings are already gone.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class TopRankAdapter$TopViewHolder_ViewBinding implements Unbinder {
    private TopRankAdapter.TopViewHolder target;

    /**
     * Both listener views are kept here because unbind nulls the holder's fields before it
     * detaches their listeners.
     */
    private View followButtonView;

    private View liveIndicatorView;

    public TopRankAdapter$TopViewHolder_ViewBinding(final TopRankAdapter.TopViewHolder target, View source) {
        this.target = target;

        View view;
        target.mIndexImageView = Utils.findRequiredViewAsType(source, R.id.index_image_view, "field 'mIndexImageView'", ImageView.class);
        // The follow button is fetched as a plain View so the same reference can take the
        // listener; castView then checks that it is an ImageView before it goes into the field.
        view = Utils.findRequiredView(source, R.id.follow_button, "field 'mFollowImageView' and method 'onClickFollow'");
        target.mFollowImageView = Utils.castView(view, R.id.follow_button, "field 'mFollowImageView'", ImageView.class);
        followButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFollow();
            }
        });
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImageView'", ImageView.class);
        target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayName'", TextView.class);
        target.mVerifiedImageView = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'mVerifiedImageView'", ImageView.class);
        target.mRankPoint = Utils.findRequiredViewAsType(source, R.id.tv_rank_point, "field 'mRankPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_view_indicator, "field 'mLiveIndicator' and method 'onClickLiveIndicator'");
        target.mLiveIndicator = view;
        liveIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLiveIndicator();
            }
        });
    }

    @Override
    public void unbind() {
        TopRankAdapter.TopViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexImageView = null;
        target.mFollowImageView = null;
        target.mAvatarImageView = null;
        target.mDisplayName = null;
        target.mVerifiedImageView = null;
        target.mRankPoint = null;
        target.mLiveIndicator = null;

        followButtonView.setOnClickListener(null);
        followButtonView = null;
        liveIndicatorView.setOnClickListener(null);
        liveIndicatorView = null;
    }
}
