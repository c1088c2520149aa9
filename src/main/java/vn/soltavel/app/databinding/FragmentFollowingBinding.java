/*
 * Binds the following screen, whose root is itself a SwipeRefreshLayout holding a list, a shimmer
 * list and an empty-state block with an image, a message and a search button. bind looks up seven
 * children by id in nested order and casts the root once the list is found. It throws naming the
 * first missing id. inflate creates the tree from the layout and then calls bind. rootLayout and
 * swipeRefreshLayout end up as the same object, so getRoot and swipeRefreshLayout refer to one
 * view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FragmentFollowingBinding {
    /**
     * Same instance as swipeRefreshLayout; both are the view passed to bind.
     */
    private final SwipeRefreshLayout rootLayout;

    public final CustomFontTextView btnSearchMore;

    public final LinearLayout emptyLayout;

    public final RecyclerView followingShimmerLayout;

    public final ImageView imgEmpty;

    public final ImageView ivReminder;

    public final RecyclerView recyclerView;

    /**
     * Not a child lookup: this field holds the root view itself.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CustomFontTextView tvEmptyMessage;

    /**
     * Private; bind passes the root twice, as rootLayout and as swipeRefreshLayout.
     */
    private FragmentFollowingBinding(SwipeRefreshLayout rootLayout,
            CustomFontTextView btnSearchMore, LinearLayout emptyLayout,
            RecyclerView followingShimmerLayout, ImageView imgEmpty, ImageView ivReminder,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            CustomFontTextView tvEmptyMessage) {
        this.rootLayout = rootLayout;
        this.btnSearchMore = btnSearchMore;
        this.emptyLayout = emptyLayout;
        this.followingShimmerLayout = followingShimmerLayout;
        this.imgEmpty = imgEmpty;
        this.ivReminder = ivReminder;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    public static FragmentFollowingBinding bind(View view) {
        // Each id assignment precedes its lookup, so a null result leaves id pointing at that view
        // for the message below.
        int id = R.id.btn_search_more;
        CustomFontTextView btnSearchMore = (CustomFontTextView)ViewBindings.findChildViewById(view, R.id.btn_search_more);
        if (btnSearchMore != null) {
            id = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.empty_layout);
            if (emptyLayout != null) {
                id = R.id.followingShimmerLayout;
                RecyclerView followingShimmerLayout = (RecyclerView)ViewBindings.findChildViewById(view, R.id.followingShimmerLayout);
                if (followingShimmerLayout != null) {
                    id = R.id.img_empty;
                    ImageView imgEmpty = (ImageView)ViewBindings.findChildViewById(view, R.id.img_empty);
                    if (imgEmpty != null) {
                        id = R.id.iv_reminder;
                        ImageView ivReminder = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_reminder);
                        if (ivReminder != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                // The root is cast instead of searched for, because it is the
                                // swipe refresh layout. This step leaves id untouched, so a root
                                // of the wrong class raises ClassCastException rather than the
                                // missing-view exception.
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)view;
                                id = R.id.tv_empty_message;
                                CustomFontTextView tvEmptyMessage = (CustomFontTextView)ViewBindings.findChildViewById(view, R.id.tv_empty_message);
                                if (tvEmptyMessage != null) {
                                    return new FragmentFollowingBinding(swipeRefreshLayout, btnSearchMore, emptyLayout, followingShimmerLayout, imgEmpty, ivReminder, recyclerView, swipeRefreshLayout, tvEmptyMessage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent and no attachment, so the root carries no container layout params.
     */
    public static FragmentFollowingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFollowingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the layout root that bind expects.
        // When attachment is requested, addView does it, and parent must then be non-null.
        View view = inflater.inflate(R.layout.fragment_following, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public SwipeRefreshLayout getRootLayout() {
        return this.rootLayout;
    }
}
