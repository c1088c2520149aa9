/*
 * Connects a VideoPlayerActivity to its layout. The constructor looks up each required view by id,
 * writes it into the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods. The six clickable views are also kept in this object's own fields so
 * that unbind can later detach their listeners. unbind reverses this: it clears every field it set
 * on the activity and every listener, and it can run only once per binding.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import vn.soltavel.app.R;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.main.streaming.LiveShareLayout;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.LoadingVideoBar;
import vn.soltavel.app.ui.widget.SlidingRightLayout;

/**
 * Follows the ButterKnife Unbinder contract: target is non-null from construction until the first
 * unbind call.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {

    private VideoPlayerActivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners. The last two have
     * no activity field, so these are the only references this binding keeps to them.
     */
    private View followButtonView;
    private View likeButtonView;
    private View commentButtonView;
    private View shareButtonView;
    private View profileAvatarView;
    private View closeButtonView;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Binds against the window's decor view, so the whole window hierarchy is searched.
        // setContentView must already have run, because every lookup happens right away and a
        // missing required view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its target field in the description string. ButterKnife puts that
        // string into the exception message when the id is absent or the view has the wrong type.
        target.mViewRoot = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewRoot'", FrameLayout.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'mPlayerView'", PlayerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LiveLoadingLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.mSlidingRightLayout = Utils.findRequiredViewAsType(source, R.id.sliding_right_layout, "field 'mSlidingRightLayout'", SlidingRightLayout.class);
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'mAvatarImageView'", CircleImageView.class);
        target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mDisplayName'", CustomFontTextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mViewCount'", CustomFontTextView.class);
        // A view that has both a field and a handler is found once as a plain View, then cast for
        // the field. The same instance gets the listener and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mButtonFollow' and method 'onFollowButtonClicked'");
        target.mButtonFollow = Utils.castView(view, R.id.btn_follow, "field 'mButtonFollow'", ImageView.class);
        followButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onFollowButtonClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.like_button, "field 'mButtonLike' and method 'onLikeButtonClicked'");
        target.mButtonLike = Utils.castView(view, R.id.like_button, "field 'mButtonLike'", ImageView.class);
        likeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeButtonClicked();
            }
        });
        target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mLikeCount'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.comment_button, "field 'mButtonComment' and method 'onCommentButtonClicked'");
        target.mButtonComment = Utils.castView(view, R.id.comment_button, "field 'mButtonComment'", ImageView.class);
        commentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentButtonClicked();
            }
        });
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCount'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.share_button, "field 'mButtonShare' and method 'onShareButtonClicked'");
        target.mButtonShare = Utils.castView(view, R.id.share_button, "field 'mButtonShare'", ImageView.class);
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButtonClicked();
            }
        });
        target.mShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mShareCount'", CustomFontTextView.class);
        target.mSwitchPlayLayout = Utils.findRequiredViewAsType(source, R.id.switch_stream_layout, "field 'mSwitchPlayLayout'", SwitchPlayLayout.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.view_share, "field 'mShareLayout'", LiveShareLayout.class);
        // play_button is bound without a type, so mPlayButton is a plain View.
        target.mPlayButton = Utils.findRequiredView(source, R.id.play_button, "field 'mPlayButton'");
        target.mLoadingVideoBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'mLoadingVideoBar'", LoadingVideoBar.class);
        // This view and button_close are wired only to handlers, with no activity field, so their
        // references live solely in profileAvatarView and closeButtonView.
        view = Utils.findRequiredView(source, R.id.view_parent_background, "method 'onProfileAvatarClicked'");
        profileAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileAvatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // second call throws instead of clearing twice.
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means the activity no longer references the view
        // hierarchy after unbinding.
        target.mViewRoot = null;
        target.mPlayerView = null;
        target.mLoadingLayout = null;
        target.mProgressBar = null;
        target.mSlidingRightLayout = null;
        target.mAvatarImageView = null;
        target.mDisplayName = null;
        target.mTitle = null;
        target.mViewCount = null;
        target.mButtonFollow = null;
        target.mButtonLike = null;
        target.mLikeCount = null;
        target.mButtonComment = null;
        target.mCommentCount = null;
        target.mButtonShare = null;
        target.mShareCount = null;
        target.mSwitchPlayLayout = null;
        target.mShareLayout = null;
        target.mPlayButton = null;
        target.mLoadingVideoBar = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the activity and would otherwise keep it reachable from the views.
        followButtonView.setOnClickListener(null);
        followButtonView = null;
        likeButtonView.setOnClickListener(null);
        likeButtonView = null;
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        profileAvatarView.setOnClickListener(null);
        profileAvatarView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
