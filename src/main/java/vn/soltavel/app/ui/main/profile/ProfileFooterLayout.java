/*
 * A LinearLayout that inflates profile_detail_footer into itself and binds three child views with
 * ButterKnife. It exposes methods that switch between the follow row and the following row, and it
 * forwards friend states to FriendControlButtonsLayout. The bindings are released when the layout
 * is detached from its window.
 */
package vn.soltavel.app.ui.main.profile;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.FriendControlButtonsLayout;

public class ProfileFooterLayout extends LinearLayout {

    private Unbinder unbinder;

    @BindView(R.id.view_follow)
    protected LinearLayout mViewFollow;
    @BindView(R.id.view_following)
    protected LinearLayout mViewFollowing;
    @BindView(R.id.view_friend_control_buttons)
    protected FriendControlButtonsLayout mViewFriendControlButtons;

    public ProfileFooterLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ProfileFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProfileFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The inflate must come first, with attachToRoot true, because ButterKnife.bind looks the ids
     * up among the inflated children. getLayoutTransition returns null unless the row has a
     * LayoutTransition, so the checks skip rows without one. Enabling APPEARING animates a row
     * when showFollow or showFollowing makes it visible.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.profile_detail_footer, this, true);
        unbinder = ButterKnife.bind(this);

        LayoutTransition layoutTransition = mViewFollow.getLayoutTransition();
        if (layoutTransition != null) {
            layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
        }

        layoutTransition = mViewFollowing.getLayoutTransition();
        if (layoutTransition != null) {
            layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // unbind clears the three view fields, so the show methods rely on them only while bound.
        // Nulling unbinder stops a second detach from calling unbind again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }

    public void showAddFriend() {
        mViewFriendControlButtons.showAddFriend();
    }

    public void showUnfriend() {
        mViewFriendControlButtons.showUnfriend();
    }

    public void showResponseFriendRequest() {
        mViewFriendControlButtons.showResponseFriendRequest();
    }

    public void showPendingFriendRequest() {
        mViewFriendControlButtons.showPendingFriendRequest();
    }

    /**
     * showFollowing and showFollow keep exactly one of the two rows visible, and the other one
     * GONE.
     */
    public void showFollowing() {
        mViewFollowing.setVisibility(VISIBLE);
        mViewFollow.setVisibility(GONE);
    }

    public void showFollow() {
        mViewFollow.setVisibility(VISIBLE);
        mViewFollowing.setVisibility(GONE);
    }

}
