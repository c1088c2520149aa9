/*
 * Binds the four friend-action containers, add friend, pending request, remove friend and respond
 * to request, from a layout inflated into a caller's parent. inflate attaches the views to parent
 * and binds from it, so getRoot() returns that parent. bind requires all four LinearLayouts
 * beneath its argument, checks them in that order and throws at the first one missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutFriendButtonsBinding {
    @NonNull
    public final LinearLayout viewAddFriend;
    @NonNull
    public final LinearLayout viewPendingFriendRequest;
    @NonNull
    public final LinearLayout viewRemoveFriend;
    @NonNull
    public final LinearLayout viewResponseFriendRequest;
    /**
     * rootView is the view given to bind, which is the caller's parent when the binding is created
     * through inflate.
     */
    @NonNull
    private final View rootView;

    private LayoutFriendButtonsBinding(@NonNull View rootView, @NonNull LinearLayout viewAddFriend, @NonNull LinearLayout viewPendingFriendRequest, @NonNull LinearLayout viewRemoveFriend, @NonNull LinearLayout viewResponseFriendRequest) {
        this.rootView = rootView;
        this.viewAddFriend = viewAddFriend;
        this.viewPendingFriendRequest = viewPendingFriendRequest;
        this.viewRemoveFriend = viewRemoveFriend;
        this.viewResponseFriendRequest = viewResponseFriendRequest;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFriendButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent can't be null because the layout is attached to it; the check fails fast with the
        // message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_friend_buttons, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFriendButtonsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress across the four steps, so the throw below reports the
        // missing view's id.
        int id = R.id.view_add_friend;
        LinearLayout viewAddFriend = ViewBindings.findChildViewById(rootView, id);
        if (viewAddFriend != null) {
            id = R.id.view_pending_friend_request;
            LinearLayout viewPendingFriendRequest = ViewBindings.findChildViewById(rootView, id);
            if (viewPendingFriendRequest != null) {
                id = R.id.view_remove_friend;
                LinearLayout viewRemoveFriend = ViewBindings.findChildViewById(rootView, id);
                if (viewRemoveFriend != null) {
                    id = R.id.view_response_friend_request;
                    LinearLayout viewResponseFriendRequest = ViewBindings.findChildViewById(rootView, id);
                    if (viewResponseFriendRequest != null) {
                        // Reached only when all four containers were found.
                        return new LayoutFriendButtonsBinding(rootView, viewAddFriend, viewPendingFriendRequest, viewRemoveFriend, viewResponseFriendRequest);
                    }
                }
            }
        }
        // For example, with view_remove_friend absent, id is R.id.view_remove_friend and
        // view_response_friend_request is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
