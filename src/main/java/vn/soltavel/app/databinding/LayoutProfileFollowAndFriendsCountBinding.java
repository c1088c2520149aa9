package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

/**
 * Handles for layout_profile_follow_and_friends_count, which is inflated into the given parent.
 * That parent is the root.
 */
public final class LayoutProfileFollowAndFriendsCountBinding {
    public final View followCountDivider;
    public final View friendsCountDivider;
    private final View rootView;
    public final TextView tvFansCount;
    public final TextView tvFollowCount;
    public final TextView tvFriendsCount;

    private LayoutProfileFollowAndFriendsCountBinding(View view, View view2, View view3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.followCountDivider = view2;
        this.friendsCountDivider = view3;
        this.tvFansCount = textView;
        this.tvFollowCount = textView2;
        this.tvFriendsCount = textView3;
    }

    /**
     * Five lookups run in a fixed order. The first one that returns null ends the chain, and its
     * id goes into the exception message. The dividers are plain View, so their type in the layout
     * can change without touching this class.
     */
    public static LayoutProfileFollowAndFriendsCountBinding bind(View view) {
        int i = R.id.followCountDivider;
        View findChildView = ViewBindings.findChildViewById(view, R.id.followCountDivider);
        if (findChildView != null) {
            i = R.id.friendsCountDivider;
            View findChildView2 = ViewBindings.findChildViewById(view, R.id.friendsCountDivider);
            if (findChildView2 != null) {
                i = R.id.tvFansCount;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFansCount);
                if (textView != null) {
                    i = R.id.tvFollowCount;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFollowCount);
                    if (textView2 != null) {
                        i = R.id.tvFriendsCount;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFriendsCount);
                        if (textView3 != null) {
                            return new LayoutProfileFollowAndFriendsCountBinding(view, findChildView, findChildView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutProfileFollowAndFriendsCountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws NullPointerException with message "parent" before anything is
        // inflated.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_profile_follow_and_friends_count, viewGroup);
        // The views are added to the parent, so bind runs on the parent and getRoot returns it.
        return bind(viewGroup);
    }

    public View getRoot() {
        return this.rootView;
    }
}
