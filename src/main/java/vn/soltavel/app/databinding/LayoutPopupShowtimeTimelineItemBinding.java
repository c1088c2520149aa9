/*
 * Binds one timeline row layout, whose ConstraintLayout root holds an avatar, texts, icons and
 * four divider views. inflate creates the row detached, may add it to a parent, and passes it to
 * bind. bind looks up eleven children in a fixed order and throws on the first one that is
 * missing. Callers then use the final fields instead of searching the row again, and rootView and
 * mainLayout are the same object.
 */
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

public final class LayoutPopupShowtimeTimelineItemBinding {
    public final CircleImageView avatarImageView;
    public final CustomFontTextView description;
    /**
     * divider, dividerForFirstItem, dividerForLast and dividerForMiddle are all required by bind,
     * so the layout must contain every one of them.
     */
    public final View divider;
    public final View dividerForFirstItem;
    public final View dividerForLast;
    public final View dividerForMiddle;
    public final ImageView followImageView;
    public final ImageView iconTimeLine;
    /**
     * A Space view, which takes up room in the layout but draws nothing. It is still a required
     * child.
     */
    public final Space iconTimeLineAnchor;
    public final CustomFontTextView infoTimeLine;
    /**
     * Bound to the root itself rather than to a child, so it always equals rootView.
     */
    public final ConstraintLayout mainLayout;
    private final ConstraintLayout rootView;
    public final CustomFontTextView username;

    /**
     * Private, so bind is the only way to build an instance, which means every field is non-null
     * once constructed.
     */
    private LayoutPopupShowtimeTimelineItemBinding(ConstraintLayout rootView, CircleImageView avatarImageView, CustomFontTextView description, View divider, View dividerForFirstItem, View dividerForLast, View dividerForMiddle, ImageView followImageView, ImageView iconTimeLine, Space iconTimeLineAnchor, CustomFontTextView infoTimeLine, ConstraintLayout mainLayout, CustomFontTextView username) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.description = description;
        this.divider = divider;
        this.dividerForFirstItem = dividerForFirstItem;
        this.dividerForLast = dividerForLast;
        this.dividerForMiddle = dividerForMiddle;
        this.followImageView = followImageView;
        this.iconTimeLine = iconTimeLine;
        this.iconTimeLineAnchor = iconTimeLineAnchor;
        this.infoTimeLine = infoTimeLine;
        this.mainLayout = mainLayout;
        this.username = username;
    }

    /**
     * Requires all eleven children. When several are missing, the lookup order decides which id
     * the exception reports, because only the first absent one in this order is named.
     */
    public static LayoutPopupShowtimeTimelineItemBinding bind(View view) {
        // id is reassigned before each lookup, so after a failure it names the missing view. For
        // example, it is R.id.divider when avatarImageView and description were found.
        int id = R.id.avatarImageView;
        CircleImageView avatarImageView = ViewBindings.findChildViewById(view, R.id.avatarImageView);
        if (avatarImageView != null) {
            id = R.id.description;
            CustomFontTextView description = ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    id = R.id.dividerForFirstItem;
                    View dividerForFirstItem = ViewBindings.findChildViewById(view, R.id.dividerForFirstItem);
                    if (dividerForFirstItem != null) {
                        id = R.id.dividerForLast;
                        View dividerForLast = ViewBindings.findChildViewById(view, R.id.dividerForLast);
                        if (dividerForLast != null) {
                            id = R.id.dividerForMiddle;
                            View dividerForMiddle = ViewBindings.findChildViewById(view, R.id.dividerForMiddle);
                            if (dividerForMiddle != null) {
                                id = R.id.followImageView;
                                ImageView followImageView = ViewBindings.findChildViewById(view, R.id.followImageView);
                                if (followImageView != null) {
                                    id = R.id.iconTimeLine;
                                    ImageView iconTimeLine = ViewBindings.findChildViewById(view, R.id.iconTimeLine);
                                    if (iconTimeLine != null) {
                                        id = R.id.iconTimeLineAnchor;
                                        Space iconTimeLineAnchor = ViewBindings.findChildViewById(view, R.id.iconTimeLineAnchor);
                                        if (iconTimeLineAnchor != null) {
                                            id = R.id.infoTimeLine;
                                            CustomFontTextView infoTimeLine = ViewBindings.findChildViewById(view, R.id.infoTimeLine);
                                            if (infoTimeLine != null) {
                                                // The cast runs only after the first ten lookups
                                                // succeed. A root of the wrong type therefore
                                                // surfaces here as ClassCastException rather than as
                                                // a missing-view error, and username is looked up
                                                // only after it.
                                                ConstraintLayout mainLayout = (ConstraintLayout) view;
                                                id = R.id.username;
                                                CustomFontTextView username = ViewBindings.findChildViewById(view, R.id.username);
                                                if (username != null) {
                                                    // mainLayout is passed twice, filling both
                                                    // rootView and mainLayout.
                                                    return new LayoutPopupShowtimeTimelineItemBinding(mainLayout, avatarImageView, description, divider, dividerForFirstItem, dividerForLast, dividerForMiddle, followImageView, iconTimeLine, iconTimeLineAnchor, infoTimeLine, mainLayout, username);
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the root's layout_ attributes are ignored by the inflater.
     */
    public static LayoutPopupShowtimeTimelineItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same ConstraintLayout as getRootView, typed as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static LayoutPopupShowtimeTimelineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the row view is returned rather than the parent. viewGroup only
        // supplies layout params unless attachToParent is true, in which case it must not be null.
        View root = layoutInflater.inflate(R.layout.layout_popup_showtime_timeline_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
