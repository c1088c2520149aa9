/*
 * Binds the showtime timeline popup layout, whose root is a FrameLayout, to eleven required child
 * views. Several of them are app-specific widgets such as custom-font text views, a progress
 * layout and an empty-data layout. Both inflate overloads inflate without attaching, optionally
 * add the root to a parent, and hand the root to bind. bind checks each ID in turn and constructs
 * the binding only when all are present; otherwise it throws with the name of the first missing
 * ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class FragmentPopupShowtimeTimelineBinding {
    /**
     * divider and mainBg are bound as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View divider;
    public final EmptyDataLayout emptyLayout;
    public final SimpleDraweeView iconShowtime;
    /**
     * Bound from the snake_case ID info_time_line_recycler_view; the field name is the camel-case
     * form of that ID.
     */
    public final RecyclerView infoTimeLineRecyclerView;
    public final View mainBg;
    /**
     * A FrameLayout inside the root, separate from the root FrameLayout returned by getRoot.
     */
    public final FrameLayout mainFrameLayout;
    public final ProgressLayout progressLayout;
    private final FrameLayout root;
    public final CustomFontButton showtimeFollowButton;
    public final CustomFontTextView showtimeFollowButtonText;
    public final CustomFontTextView showtimeId;
    public final CustomFontTextView title;

    /**
     * Called only from bind, once all eleven views are non-null.
     */
    private FragmentPopupShowtimeTimelineBinding(FrameLayout rootView, View divider, EmptyDataLayout emptyLayout, SimpleDraweeView iconShowtime, RecyclerView infoTimeLineRecyclerView, View mainBg, FrameLayout mainFrameLayout, ProgressLayout progressLayout, CustomFontButton showtimeFollowButton, CustomFontTextView showtimeFollowButtonText, CustomFontTextView showtimeId, CustomFontTextView title) {
        this.root = rootView;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
        this.iconShowtime = iconShowtime;
        this.infoTimeLineRecyclerView = infoTimeLineRecyclerView;
        this.mainBg = mainBg;
        this.mainFrameLayout = mainFrameLayout;
        this.progressLayout = progressLayout;
        this.showtimeFollowButton = showtimeFollowButton;
        this.showtimeFollowButtonText = showtimeFollowButtonText;
        this.showtimeId = showtimeId;
        this.title = title;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Shorthand for a detached inflate with no parent, which leaves the caller to add getRoot to a
     * hierarchy.
     */
    public static FragmentPopupShowtimeTimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach set to false lets inflation use the parent for layout params
     * while still returning the inflated root. If attachToParent is true, parent must be non-null
     * for addView.
     */
    public static FragmentPopupShowtimeTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_popup_showtime_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the previous one's null check, so the searches run in field order
     * and end at the first absent view.
     */
    public static FragmentPopupShowtimeTimelineBinding bind(View rootView) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.emptyLayout;
            EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
            if (emptyLayout != null) {
                id = R.id.iconShowtime;
                SimpleDraweeView iconShowtime = ViewBindings.findChildViewById(rootView, R.id.iconShowtime);
                if (iconShowtime != null) {
                    // The ID is set before the lookup, so a failure here is reported as
                    // info_time_line_recycler_view, the layout's ID, rather than the field name.
                    id = R.id.info_time_line_recycler_view;
                    RecyclerView infoTimeLineRecyclerView = ViewBindings.findChildViewById(rootView, R.id.info_time_line_recycler_view);
                    if (infoTimeLineRecyclerView != null) {
                        id = R.id.mainBg;
                        View mainBg = ViewBindings.findChildViewById(rootView, R.id.mainBg);
                        if (mainBg != null) {
                            id = R.id.mainFrameLayout;
                            FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, R.id.mainFrameLayout);
                            if (mainFrameLayout != null) {
                                id = R.id.progressLayout;
                                ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
                                if (progressLayout != null) {
                                    id = R.id.showtimeFollowButton;
                                    CustomFontButton showtimeFollowButton = ViewBindings.findChildViewById(rootView, R.id.showtimeFollowButton);
                                    if (showtimeFollowButton != null) {
                                        id = R.id.showtimeFollowButtonText;
                                        CustomFontTextView showtimeFollowButtonText = ViewBindings.findChildViewById(rootView, R.id.showtimeFollowButtonText);
                                        if (showtimeFollowButtonText != null) {
                                            id = R.id.showtimeId;
                                            CustomFontTextView showtimeId = ViewBindings.findChildViewById(rootView, R.id.showtimeId);
                                            if (showtimeId != null) {
                                                id = R.id.title;
                                                CustomFontTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                if (title != null) {
                                                    // The cast requires the root to be a FrameLayout. A
                                                    // different root type gets past every lookup and
                                                    // then throws a ClassCastException.
                                                    return new FragmentPopupShowtimeTimelineBinding((FrameLayout) rootView, divider, emptyLayout, iconShowtime, infoTimeLineRecyclerView, mainBg, mainFrameLayout, progressLayout, showtimeFollowButton, showtimeFollowButtonText, showtimeId, title);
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
        // Only reached when some lookup returned null, since the success path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
