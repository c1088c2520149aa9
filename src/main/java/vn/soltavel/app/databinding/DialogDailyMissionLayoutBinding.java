/*
 * Binds the daily mission dialog layout to typed view references: inflate turns the layout
 * resource into a view tree and hands it to bind, which looks up each required child by ID and
 * packs the results into one immutable holder. Callers reach the widgets through the public final
 * fields and the tree's top through getRoot. A missing child stops binding with a
 * NullPointerException naming the first absent ID in lookup order, so a half-filled binding is
 * never returned.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class DialogDailyMissionLayoutBinding {
    /**
     * Top of the inflated tree returned by getRoot; bind passes the same object here and to
     * rootView, so both fields point at one FrameLayout.
     */
    private final FrameLayout rootLayout;

    public final ImageView arrow;

    public final ImageView candyIcon;

    public final View divider;

    public final EmptyDataLayout emptyLayout;

    public final ImageView helpIcon;

    public final RecyclerView missionList;

    public final CustomFontTextView pointCount;

    public final ProgressLayout progressLayout;

    /**
     * The root FrameLayout itself rather than a looked-up child, which is why bind fills it by
     * casting instead of by ID.
     */
    public final FrameLayout rootView;

    public final CustomFontTextView title;

    public final ConstraintLayout titleLayout;

    public final FrameLayout tooltipLayout;

    public final TextView tooltipText;

    /**
     * Private so instances only come from bind, which has confirmed every argument is non-null
     * before this runs.
     */
    private DialogDailyMissionLayoutBinding(FrameLayout rootLayout, ImageView arrow, ImageView candyIcon,
            View divider, EmptyDataLayout emptyLayout, ImageView helpIcon,
            RecyclerView missionList, CustomFontTextView pointCount,
            ProgressLayout progressLayout, FrameLayout rootView,
            CustomFontTextView title, ConstraintLayout titleLayout,
            FrameLayout tooltipLayout, TextView tooltipText) {
        this.rootLayout = rootLayout;
        this.arrow = arrow;
        this.candyIcon = candyIcon;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
        this.helpIcon = helpIcon;
        this.missionList = missionList;
        this.pointCount = pointCount;
        this.progressLayout = progressLayout;
        this.rootView = rootView;
        this.title = title;
        this.titleLayout = titleLayout;
        this.tooltipLayout = tooltipLayout;
        this.tooltipText = tooltipText;
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself if needed.
     */
    public static DialogDailyMissionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDailyMissionLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below, so the root
        // handed to bind is the layout's own root rather than the parent; a non-null parent is
        // still used to build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_daily_mission_layout, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced on the
        // next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDailyMissionLayoutBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error path after it; only
        // reaching the end of every lookup returns a binding.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the ID that failed;
            // for example, if arrow is found but candy_icon is not, the message names candy_icon.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.candy_icon;
            ImageView candyIcon = ViewBindings.findChildViewById(rootView, id);
            if (candyIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.help_icon;
            ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.mission_list;
            RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
            if (missionList == null) {
                break missingId;
            }

            id = R.id.point_count;
            CustomFontTextView pointCount = ViewBindings.findChildViewById(rootView, id);
            if (pointCount == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // The root is cast, not searched for, since it is the rootView field itself; a root
            // that is not a FrameLayout throws ClassCastException here, before title, title_layout
            // and the tooltip views are checked.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.title;
            CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tooltip_layout;
            FrameLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLayout == null) {
                break missingId;
            }

            id = R.id.tooltip_text;
            TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
            if (tooltipText == null) {
                break missingId;
            }

            return new DialogDailyMissionLayoutBinding((FrameLayout) rootView, arrow, candyIcon,
                    divider, emptyLayout, helpIcon, missionList, pointCount, progressLayout,
                    rootView_, title, titleLayout, tooltipLayout, tooltipText);
        }
        // Turns the failing numeric ID into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
