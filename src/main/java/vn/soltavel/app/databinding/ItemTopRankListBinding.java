/*
 * Gives typed access to the item_top_rank_list layout: a ConstraintLayout root and ten child
 * views, among them a CircleImageView avatar, a nested RecyclerView, two ImageView icons and
 * several TextViews. inflate builds the tree from the layout and hands the root to bind. bind
 * resolves every child by id in a fixed order and returns an instance holding them in final
 * fields. The first id that cannot be found stops the chain with a NullPointerException naming
 * that resource, so a layout edit that drops a view fails as soon as a row is bound.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class ItemTopRankListBinding {
    public final CircleImageView avatar;
    public final TextView displayName;
    /**
     * honorList is a nested RecyclerView. This class only holds the reference; no adapter or
     * layout manager is set on it here.
     */
    public final RecyclerView honorList;
    public final ImageView icFollow;
    public final ImageView icIsLive;
    public final TextView level;
    public final TextView rankText;

    private final ConstraintLayout rootView;
    public final View spaceAvatarAndInfo;
    public final TextView total;
    public final TextView totalTitle;

    private ItemTopRankListBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView displayName, @NonNull RecyclerView honorList, @NonNull ImageView icFollow, @NonNull ImageView icIsLive, @NonNull TextView level, @NonNull TextView rankText, @NonNull View spaceAvatarAndInfo, @NonNull TextView total, @NonNull TextView totalTitle) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.displayName = displayName;
        this.honorList = honorList;
        this.icFollow = icFollow;
        this.icIsLive = icIsLive;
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
    public static ItemTopRankListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTopRankListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params. The root is added by
        // addView when attachToParent is true, which then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_top_rank_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopRankListBinding bind(@NonNull View view) {
        // Ten lookups run in field order, and id is updated before each so the throw can name the
        // one that failed. honor_list, ic_follow and ic_is_live use underscored ids while their
        // fields use camel case, so renaming those layout ids means changing these R.id
        // references, not the fields.
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.displayName;
            TextView displayName = ViewBindings.findChildViewById(view, id);
            if (displayName != null) {
                id = R.id.honor_list;
                RecyclerView honorList = ViewBindings.findChildViewById(view, id);
                if (honorList != null) {
                    id = R.id.ic_follow;
                    ImageView icFollow = ViewBindings.findChildViewById(view, id);
                    if (icFollow != null) {
                        id = R.id.ic_is_live;
                        ImageView icIsLive = ViewBindings.findChildViewById(view, id);
                        if (icIsLive != null) {
                            id = R.id.level;
                            TextView level = ViewBindings.findChildViewById(view, id);
                            if (level != null) {
                                id = R.id.rankText;
                                TextView rankText = ViewBindings.findChildViewById(view, id);
                                if (rankText != null) {
                                    id = R.id.spaceAvatarAndInfo;
                                    // spaceAvatarAndInfo is typed as a plain View, so any view
                                    // type carrying that id is accepted.
                                    View spaceAvatarAndInfo = ViewBindings.findChildViewById(view, id);
                                    if (spaceAvatarAndInfo != null) {
                                        id = R.id.total;
                                        TextView total = ViewBindings.findChildViewById(view, id);
                                        if (total != null) {
                                            id = R.id.totalTitle;
                                            TextView totalTitle = ViewBindings.findChildViewById(view, id);
                                            if (totalTitle != null) {
                                                // Reached only after all ten children were found.
                                                // The cast throws ClassCastException if the root is
                                                // not a ConstraintLayout.
                                                return new ItemTopRankListBinding((ConstraintLayout) view, avatar, displayName, honorList, icFollow, icIsLive, level, rankText, spaceAvatarAndInfo, total, totalTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, every view up to spaceAvatarAndInfo is found but total is not, id is
        // R.id.total here and its resource name ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
