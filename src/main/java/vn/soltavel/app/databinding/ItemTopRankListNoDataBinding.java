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

/**
 * Binding for item_top_rank_list_no_data. It has the fields of ItemTopRankListBinding except
 * honorList, icFollow and icIsLive.
 */
public final class ItemTopRankListNoDataBinding {
    public final CircleImageView avatar;
    public final TextView displayName;
    public final TextView level;
    public final TextView rankText;

    private final ConstraintLayout rootView;
    public final View spaceAvatarAndInfo;
    public final TextView total;
    public final TextView totalTitle;

    /**
     * Five parameters are TextViews, so only argument order keeps displayName, level, rankText,
     * total and totalTitle on the right views.
     */
    private ItemTopRankListNoDataBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.avatar = circleImageView;
        this.displayName = textView;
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
    public static ItemTopRankListNoDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so that bind gets the item root. viewGroup must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static ItemTopRankListNoDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_top_rank_list_no_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Seven lookups run in a fixed order, and id names the first one that returns null. The root
     * must be a ConstraintLayout or the cast throws.
     */
    @NonNull
    public static ItemTopRankListNoDataBinding bind(@NonNull View view) {
        int id = R.id.avatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.displayName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.level;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.rankText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.spaceAvatarAndInfo;
                        // Plain View, so the widget type behind this id is not checked.
                        View spaceAvatarAndInfo = ViewBindings.findChildViewById(view, id);
                        if (spaceAvatarAndInfo != null) {
                            id = R.id.total;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.totalTitle;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView5 != null) {
                                    return new ItemTopRankListNoDataBinding((ConstraintLayout) view, circleImageView, textView, textView2, textView3, spaceAvatarAndInfo, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
