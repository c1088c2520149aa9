/*
 * Binds the profile screen: a FrameLayout root, a scroll view, a swipe-refresh layout, two custom
 * profile widgets, and two toolbars that each use the ToolbarProfileBinding type over a different
 * included view. Both inflation paths end in bind. bind resolves six IDs in order, wraps each
 * toolbar view in its own nested binding, and throws, naming the first missing ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProfileInfoLayout;
import vn.soltavel.app.ui.widget.ProfileMenuLayout;

public final class FragmentProfileBinding {
    private final FrameLayout root;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * transparentToolbar and whiteToolbar are separate ToolbarProfileBinding instances, each made
     * by its own bind call on a different included view.
     */
    public final ToolbarProfileBinding transparentToolbar;
    public final ProfileInfoLayout viewProfileInfo;
    public final ProfileMenuLayout viewProfileMenu;
    public final ToolbarProfileBinding whiteToolbar;

    private FragmentProfileBinding(FrameLayout rootView, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, ToolbarProfileBinding transparentToolbar, ProfileInfoLayout viewProfileInfo, ProfileMenuLayout viewProfileMenu, ToolbarProfileBinding whiteToolbar) {
        this.root = rootView;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.transparentToolbar = transparentToolbar;
        this.viewProfileInfo = viewProfileInfo;
        this.viewProfileMenu = viewProfileMenu;
        this.whiteToolbar = whiteToolbar;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflated root, not parent, is bound. If attachToParent is true and parent is null,
     * addView fails.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * IDs here are snake_case in the layout and camel-case in the fields; for example, scroll_view
     * becomes scrollView.
     */
    public static FragmentProfileBinding bind(View rootView) {
        int id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView != null) {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
            if (swipeRefreshLayout != null) {
                id = R.id.transparent_toolbar;
                View transparentToolbarView = ViewBindings.findChildViewById(rootView, R.id.transparent_toolbar);
                if (transparentToolbarView != null) {
                    // The transparent toolbar is bound as soon as its view is found, before the
                    // remaining lookups. Its nested binding is therefore created even if a later
                    // view turns out to be missing and the method throws.
                    ToolbarProfileBinding transparentToolbar = ToolbarProfileBinding.bind(transparentToolbarView);
                    id = R.id.view_profile_info;
                    ProfileInfoLayout viewProfileInfo = ViewBindings.findChildViewById(rootView, R.id.view_profile_info);
                    if (viewProfileInfo != null) {
                        id = R.id.view_profile_menu;
                        ProfileMenuLayout viewProfileMenu = ViewBindings.findChildViewById(rootView, R.id.view_profile_menu);
                        if (viewProfileMenu != null) {
                            id = R.id.white_toolbar;
                            View whiteToolbarView = ViewBindings.findChildViewById(rootView, R.id.white_toolbar);
                            if (whiteToolbarView != null) {
                                // The white toolbar's binding is created inline in the constructor
                                // call, after its view passed the null check. The root is cast to
                                // FrameLayout here.
                                return new FragmentProfileBinding((FrameLayout) rootView, scrollView, swipeRefreshLayout, transparentToolbar, viewProfileInfo, viewProfileMenu, ToolbarProfileBinding.bind(whiteToolbarView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
