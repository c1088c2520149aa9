/*
 * Binds a RelativeLayout that holds a Material TabLayout and two TabItem views, whose IDs name
 * them following and friends. Instances come only from bind, called directly or through the
 * inflate overloads. bind checks each of the three IDs in turn before building the binding, so a
 * returned binding has every field set.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class NewChatTabLayoutBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabItem tabItemFollowing;

    @NonNull
    public final TabItem tabItemFriends;

    @NonNull
    public final TabLayout tabLayout;

    private NewChatTabLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TabItem tabItemFollowing, @NonNull TabItem tabItemFriends,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabItemFollowing = tabItemFollowing;
        this.tabItemFriends = tabItemFriends;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides LayoutParams only. The view is attached below when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.new_chat_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewChatTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a null lookup breaks to the throw below with id left at the failing ID.
        // Otherwise the return inside the block ends the method.
        missingId: {
            id = R.id.tab_item_following;
            TabItem tabItemFollowing = ViewBindings.findChildViewById(rootView, id);
            if (tabItemFollowing == null) {
                break missingId;
            }

            id = R.id.tab_item_friends;
            TabItem tabItemFriends = ViewBindings.findChildViewById(rootView, id);
            if (tabItemFriends == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // The lookup order only affects which ID is reported when several are missing; here
            // the tab items are checked before the TabLayout.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new NewChatTabLayoutBinding((RelativeLayout) rootView, tabItemFollowing,
                    tabItemFriends, tabLayout);
        }
        // The message carries the package:id/name form of the first ID that failed, for example
        // one ending in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
