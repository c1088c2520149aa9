/*
 * Binds a tab bar whose views are inflated straight into a parent supplied by the caller. That
 * parent, not a view declared in this layout, becomes the binding's root. bind then finds the tab
 * buttons and their icons, the live button with a static and an animated icon, and the chat
 * red-dot view. It throws on the first one that is missing. Because inflate attaches the views
 * immediately, there is no detached variant and no attach flag; the parent must already exist
 * before binding.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class MainTabsLayoutBinding {
    /**
     * Typed as a plain View because the root is whatever parent the caller gave to inflate, or
     * whatever view was passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout btnChatMessage;

    @NonNull
    public final FrameLayout btnTabHome;

    @NonNull
    public final FrameLayout btnTabProfile;

    @NonNull
    public final FrameLayout btnTabVideo;

    @NonNull
    public final FrameLayout buttonLive;

    @NonNull
    public final SimpleDraweeView buttonLiveAnimatedIcon;

    @NonNull
    public final ImageView buttonLiveIcon;

    @NonNull
    public final ImageView chatTabIcon;

    @NonNull
    public final ImageView homeTabIcon;

    @NonNull
    public final View icRedDotChat;

    @NonNull
    public final ImageView profileTabIcon;

    @NonNull
    public final ImageView videoTabIcon;

    private MainTabsLayoutBinding(@NonNull View rootView, @NonNull FrameLayout btnChatMessage,
            @NonNull FrameLayout btnTabHome, @NonNull FrameLayout btnTabProfile,
            @NonNull FrameLayout btnTabVideo, @NonNull FrameLayout buttonLive,
            @NonNull SimpleDraweeView buttonLiveAnimatedIcon, @NonNull ImageView buttonLiveIcon,
            @NonNull ImageView chatTabIcon, @NonNull ImageView homeTabIcon,
            @NonNull View icRedDotChat, @NonNull ImageView profileTabIcon,
            @NonNull ImageView videoTabIcon) {
        this.rootView = rootView;
        this.btnChatMessage = btnChatMessage;
        this.btnTabHome = btnTabHome;
        this.btnTabProfile = btnTabProfile;
        this.btnTabVideo = btnTabVideo;
        this.buttonLive = buttonLive;
        this.buttonLiveAnimatedIcon = buttonLiveAnimatedIcon;
        this.buttonLiveIcon = buttonLiveIcon;
        this.chatTabIcon = chatTabIcon;
        this.homeTabIcon = homeTabIcon;
        this.icRedDotChat = icRedDotChat;
        this.profileTabIcon = profileTabIcon;
        this.videoTabIcon = videoTabIcon;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked before inflating, so a null parent fails with its own name before any view is
        // created.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate adds the inflated views to parent and returns parent, so bind
        // receives parent and searches all of its children. Views that parent already held are
        // searched too, and for each ID the first child containing a match is the one bound.
        inflater.inflate(R.layout.main_tabs_layout, parent);
        return bind(parent);
    }

    /**
     * The root is used without a cast, so any view whose descendants carry all twelve IDs can be
     * bound.
     */
    @NonNull
    public static MainTabsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the missing view's ID,
        // and the throw after the block reports it. Success returns from inside the block.
        missingId: {
            id = R.id.btn_chat_message;
            FrameLayout btnChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnChatMessage == null) {
                break missingId;
            }

            id = R.id.btn_tab_home;
            FrameLayout btnTabHome = ViewBindings.findChildViewById(rootView, id);
            if (btnTabHome == null) {
                break missingId;
            }

            id = R.id.btn_tab_profile;
            FrameLayout btnTabProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnTabProfile == null) {
                break missingId;
            }

            id = R.id.btn_tab_video;
            FrameLayout btnTabVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnTabVideo == null) {
                break missingId;
            }

            id = R.id.button_live;
            FrameLayout buttonLive = ViewBindings.findChildViewById(rootView, id);
            if (buttonLive == null) {
                break missingId;
            }

            id = R.id.button_live_animated_icon;
            // SimpleDraweeView comes from the Fresco library. The lookup is typed by the
            // assignment, so a view of another type under this ID throws ClassCastException rather
            // than giving null.
            SimpleDraweeView buttonLiveAnimatedIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonLiveAnimatedIcon == null) {
                break missingId;
            }

            id = R.id.button_live_icon;
            ImageView buttonLiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonLiveIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_icon;
            ImageView chatTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatTabIcon == null) {
                break missingId;
            }

            id = R.id.home_tab_icon;
            ImageView homeTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeTabIcon == null) {
                break missingId;
            }

            id = R.id.ic_red_dot_chat;
            View icRedDotChat = ViewBindings.findChildViewById(rootView, id);
            if (icRedDotChat == null) {
                break missingId;
            }

            id = R.id.profile_tab_icon;
            ImageView profileTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileTabIcon == null) {
                break missingId;
            }

            id = R.id.video_tab_icon;
            ImageView videoTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoTabIcon == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every field is non-null, as the
            // annotations state.
            return new MainTabsLayoutBinding(rootView, btnChatMessage, btnTabHome, btnTabProfile,
                    btnTabVideo, buttonLive, buttonLiveAnimatedIcon, buttonLiveIcon, chatTabIcon,
                    homeTabIcon, icRedDotChat, profileTabIcon, videoTabIcon);
        }
        // Example: if every ID up to chat_tab_icon is found but home_tab_icon is absent, id still
        // holds R.id.home_tab_icon, and the message ends in id/home_tab_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
