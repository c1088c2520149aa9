package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

/**
 * Typed handles for one row of layout_popup_showtime_timeline_item. rootView and mainLayout are
 * the same ConstraintLayout.
 */
public final class LayoutPopupShowtimeTimelineItemBinding {
    public final CircleImageView avatarImageView;
    public final CustomFontTextView description;
    public final View divider;
    public final View dividerForFirstItem;
    public final View dividerForLast;
    public final View dividerForMiddle;
    public final ImageView followImageView;
    public final ImageView iconTimeLine;
    public final Space iconTimeLineAnchor;
    public final CustomFontTextView infoTimeLine;
    public final ConstraintLayout mainLayout;
    private final ConstraintLayout rootView;
    public final CustomFontTextView username;

    private LayoutPopupShowtimeTimelineItemBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, CustomFontTextView customFontTextView, View view, View view2, View view3, View view4, ImageView imageView, ImageView imageView2, Space space, CustomFontTextView customFontTextView2, ConstraintLayout constraintLayout2, CustomFontTextView customFontTextView3) {
        this.rootView = constraintLayout;
        this.avatarImageView = circleImageView;
        this.description = customFontTextView;
        this.divider = view;
        this.dividerForFirstItem = view2;
        this.dividerForLast = view3;
        this.dividerForMiddle = view4;
        this.followImageView = imageView;
        this.iconTimeLine = imageView2;
        this.iconTimeLineAnchor = space;
        this.infoTimeLine = customFontTextView2;
        this.mainLayout = constraintLayout2;
        this.username = customFontTextView3;
    }

    /**
     * Looks up eleven children in a fixed order and stops at the first null, throwing
     * NullPointerException with that view's resource name. The four dividers are kept as plain
     * View, so any view type matches them.
     */
    public static LayoutPopupShowtimeTimelineItemBinding bind(View view) {
        // i is reassigned before each lookup, so after a failure it names the missing view. For
        // example, it is R.id.divider when avatarImageView and description were found.
        int i = R.id.avatarImageView;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatarImageView);
        if (circleImageView != null) {
            i = R.id.description;
            CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, R.id.description);
            if (customFontTextView != null) {
                i = R.id.divider;
                View findChildView = ViewBindings.findChildViewById(view, R.id.divider);
                if (findChildView != null) {
                    i = R.id.dividerForFirstItem;
                    View findChildView2 = ViewBindings.findChildViewById(view, R.id.dividerForFirstItem);
                    if (findChildView2 != null) {
                        i = R.id.dividerForLast;
                        View findChildView3 = ViewBindings.findChildViewById(view, R.id.dividerForLast);
                        if (findChildView3 != null) {
                            i = R.id.dividerForMiddle;
                            View findChildView4 = ViewBindings.findChildViewById(view, R.id.dividerForMiddle);
                            if (findChildView4 != null) {
                                i = R.id.followImageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.followImageView);
                                if (imageView != null) {
                                    i = R.id.iconTimeLine;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iconTimeLine);
                                    if (imageView2 != null) {
                                        i = R.id.iconTimeLineAnchor;
                                        // The cast expects androidx.legacy.widget.Space; a
                                        // different Space class in the layout throws
                                        // ClassCastException here.
                                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.iconTimeLineAnchor);
                                        if (space != null) {
                                            i = R.id.infoTimeLine;
                                            CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(view, R.id.infoTimeLine);
                                            if (customFontTextView2 != null) {
                                                // The root is cast before the username lookup. A
                                                // root that is not a ConstraintLayout therefore
                                                // throws ClassCastException even when username is
                                                // also missing.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                i = R.id.username;
                                                CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewBindings.findChildViewById(view, R.id.username);
                                                if (customFontTextView3 != null) {
                                                    // constraintLayout is passed twice, filling both
                                                    // rootView and mainLayout.
                                                    return new LayoutPopupShowtimeTimelineItemBinding(constraintLayout, circleImageView, customFontTextView, findChildView, findChildView2, findChildView3, findChildView4, imageView, imageView2, space, customFontTextView2, constraintLayout, customFontTextView3);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutPopupShowtimeTimelineItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static LayoutPopupShowtimeTimelineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached so the row view is returned rather than the parent. viewGroup only
        // supplies layout params unless z is true, in which case it must not be null.
        View inflate = layoutInflater.inflate(R.layout.layout_popup_showtime_timeline_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
