/*
 * Gives typed access to the item_play_center_ranking layout: a ConstraintLayout root and seven
 * child views (a CircleImageView avatar, a rank icon and five TextViews). inflate builds the tree
 * from the layout and passes the root to bind. bind resolves each child by id in a fixed order and
 * returns an instance holding them all in final fields. A layout missing any of these ids fails in
 * bind with a NullPointerException naming the first absent view, rather than later as a null
 * field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class ItemPlayCenterRankingBinding {
    public final CircleImageView avatar;
    public final TextView displayName;
    public final TextView level;
    public final ImageView rankIcon;
    public final TextView rankText;
    private final ConstraintLayout rootView;
    public final TextView totalCoin;
    public final TextView userId;

    private ItemPlayCenterRankingBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView displayName, @NonNull TextView level, @NonNull ImageView rankIcon, @NonNull TextView rankText, @NonNull TextView totalCoin, @NonNull TextView userId) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.displayName = displayName;
        this.level = level;
        this.rankIcon = rankIcon;
        this.rankText = rankText;
        this.totalCoin = totalCoin;
        this.userId = userId;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlayCenterRankingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPlayCenterRankingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's layout params. The root is
        // added by addView when attachToParent is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_play_center_ranking, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayCenterRankingBinding bind(@NonNull View view) {
        // Lookups run avatar, displayName, level, rankIcon, rankText, totalCoin, userId, and id is
        // set before each. If avatar through rankIcon are found but rankText is not, id is
        // R.id.rankText at the throw and the message names it.
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.displayName;
            TextView displayName = ViewBindings.findChildViewById(view, id);
            if (displayName != null) {
                id = R.id.level;
                TextView level = ViewBindings.findChildViewById(view, id);
                if (level != null) {
                    id = R.id.rankIcon;
                    ImageView rankIcon = ViewBindings.findChildViewById(view, id);
                    if (rankIcon != null) {
                        id = R.id.rankText;
                        TextView rankText = ViewBindings.findChildViewById(view, id);
                        if (rankText != null) {
                            id = R.id.totalCoin;
                            TextView totalCoin = ViewBindings.findChildViewById(view, id);
                            if (totalCoin != null) {
                                id = R.id.userId;
                                TextView userId = ViewBindings.findChildViewById(view, id);
                                if (userId != null) {
                                    // Reached only when all seven lookups succeeded. The cast
                                    // throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new ItemPlayCenterRankingBinding((ConstraintLayout) view, avatar, displayName, level, rankIcon, rankText, totalCoin, userId);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
