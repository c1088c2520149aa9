/*
 * Binds a profile counters layout of three count text views and two divider views, inflated
 * directly into the caller's parent. inflate attaches the layout to the given parent and then
 * binds that parent, so rootView is the caller's ViewGroup. bind checks the five children in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutProfileFollowAndFriendsCountBinding {
    public final View followCountDivider;
    public final View friendsCountDivider;
    private final View rootView;
    public final TextView tvFansCount;
    public final TextView tvFollowCount;
    public final TextView tvFriendsCount;

    private LayoutProfileFollowAndFriendsCountBinding(View rootView, View followCountDivider, View friendsCountDivider, TextView tvFansCount, TextView tvFollowCount, TextView tvFriendsCount) {
        this.rootView = rootView;
        this.followCountDivider = followCountDivider;
        this.friendsCountDivider = friendsCountDivider;
        this.tvFansCount = tvFansCount;
        this.tvFollowCount = tvFollowCount;
        this.tvFriendsCount = tvFriendsCount;
    }

    /**
     * Each assignment to id comes before its lookup, so on failure id still names the view that
     * was not found. For example, if tvFansCount is absent, the two dividers were found and the
     * message names tvFansCount.
     */
    public static LayoutProfileFollowAndFriendsCountBinding bind(View view) {
        int id = R.id.followCountDivider;
        View followCountDivider = ViewBindings.findChildViewById(view, R.id.followCountDivider);
        if (followCountDivider != null) {
            id = R.id.friendsCountDivider;
            View friendsCountDivider = ViewBindings.findChildViewById(view, R.id.friendsCountDivider);
            if (friendsCountDivider != null) {
                id = R.id.tvFansCount;
                TextView tvFansCount = ViewBindings.findChildViewById(view, R.id.tvFansCount);
                if (tvFansCount != null) {
                    id = R.id.tvFollowCount;
                    TextView tvFollowCount = ViewBindings.findChildViewById(view, R.id.tvFollowCount);
                    if (tvFollowCount != null) {
                        id = R.id.tvFriendsCount;
                        TextView tvFriendsCount = ViewBindings.findChildViewById(view, R.id.tvFriendsCount);
                        if (tvFriendsCount != null) {
                            return new LayoutProfileFollowAndFriendsCountBinding(view, followCountDivider, friendsCountDivider, tvFansCount, tvFollowCount, tvFriendsCount);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * requireNonNull runs before inflation, so a null parent throws with the message parent and
     * nothing is inflated. A non-null parent receives the layout's views and is then the root
     * passed to bind.
     */
    public static LayoutProfileFollowAndFriendsCountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_profile_follow_and_friends_count, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the parent that inflate bound, or the view given to bind directly.
     */
    public View getRoot() {
        return this.rootView;
    }
}
