/*
 * Binds the fragment_loot_box_layout layout, whose root must be a SwipeRefreshLayout, to typed
 * fields. Both inflate overloads create the layout detached, add it to a parent only on request,
 * and hand the new root to bind. bind looks up nine required children in order, wraps the included
 * error view in its own LayoutErrorBinding and takes the root itself as refreshLayout; the first
 * id not found ends the lookup with an exception naming it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

import vn.soltavel.app.ui.main.profile.lootbox.KeyBoxDetailLayout;

public final class FragmentLootBoxLayoutBinding {
    /**
     * Same instance as refreshLayout; bind fills both from the one root view.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Holds a nested binding, not a view; the included view's own children are reached through it.
     */
    @NonNull
    public final LayoutErrorBinding connectionFailedLayout;

    @NonNull
    public final KeyBoxDetailLayout layoutUpgradeKey;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final RecyclerView rvListBox;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvEmptyBox;

    @NonNull
    public final TextView tvEmptyKey;

    @NonNull
    public final RecyclerView vpListKey;

    private FragmentLootBoxLayoutBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LayoutErrorBinding connectionFailedLayout,
            @NonNull KeyBoxDetailLayout layoutUpgradeKey, @NonNull ImageView leftArrow,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView rightArrow,
            @NonNull RecyclerView rvListBox, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvEmptyBox, @NonNull TextView tvEmptyKey, @NonNull RecyclerView vpListKey) {
        this.rootView = rootView;
        this.connectionFailedLayout = connectionFailedLayout;
        this.layoutUpgradeKey = layoutUpgradeKey;
        this.leftArrow = leftArrow;
        this.refreshLayout = refreshLayout;
        this.rightArrow = rightArrow;
        this.rvListBox = rvListBox;
        this.scrollView = scrollView;
        this.tvEmptyBox = tvEmptyBox;
        this.tvEmptyKey = tvEmptyKey;
        this.vpListKey = vpListKey;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLootBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from
        // at inflation, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLootBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false lets parent supply layout params while keeping the view detached, and makes
        // LayoutInflater return the layout's root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_loot_box_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLootBoxLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup so that a break leaves it naming the view that was
        // not found; views after the first missing one are never checked.
        missingId: {
            id = R.id.connectionFailedLayout;
            // Found as a plain View because what the field keeps is the LayoutErrorBinding built
            // from it on the next line, not the view.
            View connectionFailedLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectionFailedLayout == null) {
                break missingId;
            }
            LayoutErrorBinding binding_connectionFailedLayout = LayoutErrorBinding.bind(connectionFailedLayout);

            id = R.id.layoutUpgradeKey;
            KeyBoxDetailLayout layoutUpgradeKey = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpgradeKey == null) {
                break missingId;
            }

            id = R.id.leftArrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            // No lookup here: findChildViewById searches only below rootView, and this view is
            // rootView itself, so it is cast and cannot be reported missing. A root of any other
            // type throws ClassCastException at this cast, after the first three checks passed.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.rightArrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.rv_list_box;
            RecyclerView rvListBox = ViewBindings.findChildViewById(rootView, id);
            if (rvListBox == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvEmptyBox;
            TextView tvEmptyBox = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyBox == null) {
                break missingId;
            }

            id = R.id.tvEmptyKey;
            TextView tvEmptyKey = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyKey == null) {
                break missingId;
            }

            id = R.id.vp_list_key;
            RecyclerView vpListKey = ViewBindings.findChildViewById(rootView, id);
            if (vpListKey == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so getRoot and refreshLayout return
            // the same object.
            return new FragmentLootBoxLayoutBinding((SwipeRefreshLayout) rootView, binding_connectionFailedLayout,
                    layoutUpgradeKey, leftArrow, refreshLayout, rightArrow, rvListBox, scrollView, tvEmptyBox,
                    tvEmptyKey, vpListKey);
        }
        // Reached only through a break, when id still holds the missing view's id, for example
        // "vn.soltavel.app:id/leftArrow".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
