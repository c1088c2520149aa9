/*
 * ButterKnife binding for TabLayout: the constructor finds the bound child views in the source
 * view and writes them into the target's fields, then attaches click listeners that call the
 * target's tab and live-button handlers. unbind undoes both and may run only once per instance.
 * TabLayout's setup reaches this class through ButterKnife.bind, which is how the fields it reads
 * there get filled.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class TabLayout_ViewBinding implements Unbinder {

    private TabLayout target;
    private View homeTabView;
    private View videoTabView;
    private View chatTabView;
    private View liveButtonView;
    private View profileTabView;

    @UiThread
    public TabLayout_ViewBinding(TabLayout target) {
        // With one argument the target itself is the view searched for children.
        this(target, target);
    }

    @UiThread
    public TabLayout_ViewBinding(final TabLayout target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the given description when the ID is absent or of the
        // wrong type, so the inflated layout must contain every one of these IDs.
        target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab_icon, "field 'mHomeTab'", ImageView.class);
        target.mVideoTab = Utils.findRequiredViewAsType(source, R.id.video_tab_icon, "field 'mVideoTab'", ImageView.class);
        target.mChatTab = Utils.findRequiredViewAsType(source, R.id.chat_tab_icon, "field 'mChatTab'", ImageView.class);
        target.mChatTabDot = Utils.findRequiredView(source, R.id.ic_red_dot_chat, "field 'mChatTabDot'");
        target.mProfileTab = Utils.findRequiredViewAsType(source, R.id.profile_tab_icon, "field 'mProfileTab'", ImageView.class);
        target.mLiveButton = Utils.findRequiredViewAsType(source, R.id.button_live_icon, "field 'mLiveButton'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_tab_home, "method 'onHomeClick'");
        // The clickable views are kept only so unbind can detach their listeners.
        homeTabView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tab_video, "method 'onVideoClick'");
        videoTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVideoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat_message, "method 'onChatClick'");
        chatTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tab_profile, "method 'onProfileClick'");
        profileTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProfileClick();
            }
        });
        // This is the live button container; TabLayout separately sets a listener on the live icon
        // inside it.
        view = Utils.findRequiredView(source, R.id.button_live, "method 'onButtonLiveClick'");
        liveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonLiveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TabLayout target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHomeTab = null;
        target.mVideoTab = null;
        target.mChatTab = null;
        target.mChatTabDot = null;
        target.mProfileTab = null;
        target.mLiveButton = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the TabLayout reachable.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        videoTabView.setOnClickListener(null);
        videoTabView = null;
        chatTabView.setOnClickListener(null);
        chatTabView = null;
        profileTabView.setOnClickListener(null);
        profileTabView = null;
        liveButtonView.setOnClickListener(null);
        liveButtonView = null;
    }
}
