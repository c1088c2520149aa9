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

/**
 * Binding for item_top_rank_list. honorList is a RecyclerView, and this class sets no adapter or
 * layout manager on it.
 */
public final class ItemTopRankListBinding {
    public final CircleImageView avatar;
    public final TextView displayName;
    public final RecyclerView honorList;
    public final ImageView icFollow;
    public final ImageView icIsLive;
    public final TextView level;
    public final TextView rankText;

    private final ConstraintLayout rootView;
    public final View spaceAvatarAndInfo;
    public final TextView total;
    public final TextView totalTitle;

    /**
     * Four TextView parameters and two ImageView parameters share types, so argument order alone
     * keeps each field on the right view. Keep it in step with bind.
     */
    private ItemTopRankListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.avatar = circleImageView;
        this.displayName = textView;
        this.honorList = recyclerView;
        this.icFollow = imageView;
        this.icIsLive = imageView2;
        this.level = textView2;
        this.rankText = textView3;
        this.spaceAvatarAndInfo = view;
        this.total = textView4;
        this.totalTitle = textView5;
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

    /**
     * attachToRoot true would hand the parent to bind, so the view is inflated detached. With
     * attachToParent true, viewGroup must be non-null.
     */
    @NonNull
    public static ItemTopRankListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_top_rank_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Ten lookups run in order, and the first null aborts. id always holds the current resource,
     * so the exception names the missing child. The root must be a ConstraintLayout.
     */
    @NonNull
    public static ItemTopRankListBinding bind(@NonNull View view) {
        int id = R.id.avatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.displayName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The ids behind honorList, icFollow and icIsLive are snake_case, unlike their
                // fields. Search by the id name, not the field name, when editing the layout.
                id = R.id.honor_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.ic_follow;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.ic_is_live;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.level;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.rankText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.spaceAvatarAndInfo;
                                    // Typed as plain View, so any widget with this id is accepted.
                                    View spaceAvatarAndInfo = ViewBindings.findChildViewById(view, id);
                                    if (spaceAvatarAndInfo != null) {
                                        id = R.id.total;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.totalTitle;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                return new ItemTopRankListBinding((ConstraintLayout) view, circleImageView, textView, recyclerView, imageView, imageView2, textView2, textView3, spaceAvatarAndInfo, textView4, textView5);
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
        // Only reached after a null lookup. The message carries the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
