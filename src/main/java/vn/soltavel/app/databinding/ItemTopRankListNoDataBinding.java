/*
 * Gives typed access to the item_top_rank_list_no_data layout: a ConstraintLayout root and seven
 * child views (a CircleImageView avatar, a plain spacer View and five TextViews). inflate builds
 * the tree from the layout and passes its root to bind. bind looks up each child by id in a fixed
 * order and returns an instance holding them all in final fields. A missing id stops the chain
 * with a NullPointerException naming the first view not found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class ItemTopRankListNoDataBinding {
    public final CircleImageView avatar;
    public final TextView displayName;
    public final TextView level;
    public final TextView rankText;

    private final ConstraintLayout rootView;
    public final View spaceAvatarAndInfo;
    public final TextView total;
    public final TextView totalTitle;

    private ItemTopRankListNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView displayName, @NonNull TextView level, @NonNull TextView rankText, @NonNull View spaceAvatarAndInfo, @NonNull TextView total, @NonNull TextView totalTitle) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.displayName = displayName;
        this.level = level;
        this.rankText = rankText;
        this.spaceAvatarAndInfo = spaceAvatarAndInfo;
        this.total = total;
        this.totalTitle = totalTitle;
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
    public static ItemTopRankListNoDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTopRankListNoDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes layout params since attachToRoot is false. The root is attached
        // by addView when attachToParent is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_top_rank_list_no_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopRankListNoDataBinding bind(@NonNull View view) {
        // Lookups run avatar, displayName, level, rankText, spaceAvatarAndInfo, total, totalTitle,
        // with id set before each. If only totalTitle is absent, id is R.id.totalTitle when
        // control reaches the throw.
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.displayName;
            TextView displayName = ViewBindings.findChildViewById(view, id);
            if (displayName != null) {
                id = R.id.level;
                TextView level = ViewBindings.findChildViewById(view, id);
                if (level != null) {
                    id = R.id.rankText;
                    TextView rankText = ViewBindings.findChildViewById(view, id);
                    if (rankText != null) {
                        id = R.id.spaceAvatarAndInfo;
                        // Typed as a plain View, so any view type with this id passes the check.
                        View spaceAvatarAndInfo = ViewBindings.findChildViewById(view, id);
                        if (spaceAvatarAndInfo != null) {
                            id = R.id.total;
                            TextView total = ViewBindings.findChildViewById(view, id);
                            if (total != null) {
                                id = R.id.totalTitle;
                                TextView totalTitle = ViewBindings.findChildViewById(view, id);
                                if (totalTitle != null) {
                                    // Reached only when all seven lookups succeeded. The cast
                                    // throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new ItemTopRankListNoDataBinding((ConstraintLayout) view, avatar, displayName, level, rankText, spaceAvatarAndInfo, total, totalTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
