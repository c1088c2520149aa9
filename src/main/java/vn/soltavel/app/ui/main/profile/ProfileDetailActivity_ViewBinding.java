/*
 * Finds each required view of the profile screen in the layout, stores it in the activity's
 * fields, and attaches debounced click listeners that call the activity's handler methods. It
 * keeps its own reference to every view that gets a listener, so unbind can remove those listeners
 * and clear both its references and the activity's fields. The target field doubles as the bound
 * flag, so unbind works only once.
 */
package vn.soltavel.app.ui.main.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProfileDetailBodyLayout;
import vn.soltavel.app.ui.widget.ProfileDetailHeaderLayout;

public class ProfileDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private ProfileDetailActivity target;

    /**
     * These references are kept only so unbind can remove the listeners. Some of these views have
     * no field in the activity.
     */
    private View pendingFriendRequestView;

    private View headerView;

    private View addFriendView;

    private View followView;

    private View openChatView;

    private View removeFriendView;

    private View editProfileView;

    private View backView;

    private View uploadVideoButtonView;

    private View followingView;

    private View settingView;

    private View responseFriendRequestView;

    public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target) {
        // Searches the whole window's decor view, so every id is looked up across the full
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileDetailActivity_ViewBinding(final ProfileDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a layout change that drops a view fails at bind time.
        view = Utils.findRequiredView(source, R.id.view_header, "field 'mViewHeader' and method 'onClickPlay'");
        target.mViewHeader = Utils.castView(view, R.id.view_header, "field 'mViewHeader'", ProfileDetailHeaderLayout.class);
        headerView = view;
        // The header tap plays the stream only when the profile is live.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlay();
            }
        });
        // These views have no click binding, so they are only found and cast.
        target.mViewBody = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewBody'", ProfileDetailBodyLayout.class);
        target.mViewFooter = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'mViewFooter'", ProfileFooterLayout.class);
        view = Utils.findRequiredView(source, R.id.upload_video_button, "field 'mUploadViewButton' and method 'onUploadVideoClick'");
        target.mUploadViewButton = view;
        uploadVideoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadVideoClick();
            }
        });
        target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_feed_list, "field 'mVideoRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // The activity's setupButtonListeners later replaces this listener, and the ones on open
        // chat, add friend and setting, with its own.
        view = Utils.findRequiredView(source, R.id.view_follow, "field 'mFollowBtn' and method 'onClickFollow'");
        target.mFollowBtn = Utils.castView(view, R.id.view_follow, "field 'mFollowBtn'", ViewGroup.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFollow();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_open_chat, "field 'mOpenChatBtn' and method 'onClickOpenChatWithFriend'");
        target.mOpenChatBtn = Utils.castView(view, R.id.view_open_chat, "field 'mOpenChatBtn'", ViewGroup.class);
        openChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOpenChatWithFriend();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_add_friend, "field 'mFriendControlBtn' and method 'onAddFriendClick'");
        target.mFriendControlBtn = Utils.castView(view, R.id.view_add_friend, "field 'mFriendControlBtn'", ViewGroup.class);
        addFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFriendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "field 'mSetting' and method 'onClickSettingProfile'");
        target.mSetting = view;
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSettingProfile();
            }
        });
        // The back, edit, following, remove, response and pending views are bound only to methods.
        // They have no activity field, so only this class holds them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_profile, "method 'onClickEditProfile'");
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEditProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_following, "method 'onClickUnFollow'");
        followingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUnFollow();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_remove_friend, "method 'onRemoveFriendClick'");
        removeFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveFriendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_response_friend_request, "method 'onResponseFriendRequestClick'");
        responseFriendRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResponseFriendRequestClick();
            }
        });
        // onPendingFriendRequestClick has an empty body, so taps on this view have no effect.
        view = Utils.findRequiredView(source, R.id.view_pending_friend_request, "method 'onPendingFriendRequestClick'");
        pendingFriendRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPendingFriendRequestClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clears target first, so a repeated call throws IllegalStateException.
        ProfileDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulls the activity's fields, so later code in the activity sees null views.
        target.mViewHeader = null;
        target.mViewBody = null;
        target.mViewFooter = null;
        target.mUploadViewButton = null;
        target.mVideoRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mScrollView = null;
        target.mFollowBtn = null;
        target.mOpenChatBtn = null;
        target.mFriendControlBtn = null;
        target.mSetting = null;

        // The anonymous listeners capture the activity. Removing them drops the views' reference
        // to it. For follow, open chat, add friend and setting, this also removes the replacement
        // listeners the activity set.
        headerView.setOnClickListener(null);
        headerView = null;
        uploadVideoButtonView.setOnClickListener(null);
        uploadVideoButtonView = null;
        followView.setOnClickListener(null);
        followView = null;
        openChatView.setOnClickListener(null);
        openChatView = null;
        addFriendView.setOnClickListener(null);
        addFriendView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        backView.setOnClickListener(null);
        backView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        followingView.setOnClickListener(null);
        followingView = null;
        removeFriendView.setOnClickListener(null);
        removeFriendView = null;
        responseFriendRequestView.setOnClickListener(null);
        responseFriendRequestView = null;
        pendingFriendRequestView.setOnClickListener(null);
        pendingFriendRequestView = null;
    }
}
