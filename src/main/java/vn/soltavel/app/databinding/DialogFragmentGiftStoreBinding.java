/*
 * Binds the gift store dialog layout, whose root is a SwipeRefreshLayout wrapping a header, tabs,
 * a pager, a divider and an alert view. bind looks up each child by ID, and for the included info
 * section it delegates to GiftStoreInfoLayoutBinding.bind so the nested widgets are reached
 * through giftStoreInfo. Any missing child stops binding with a NullPointerException naming that
 * ID, and the nested bind can throw its own for IDs inside the included layout.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomAlertView;

public final class DialogFragmentGiftStoreBinding {
    /**
     * Same object as refreshLayout; bind passes the root to both.
     */
    private final SwipeRefreshLayout rootLayout;

    public final View giftStoreHeaderBg;

    /**
     * Nested binding for the included info layout, built from the view found under
     * R.id.giftStoreInfo.
     */
    public final GiftStoreInfoLayoutBinding giftStoreInfo;

    public final ViewPager2 giftStorePager;

    public final View horizontalDivider;

    /**
     * The root itself, not a child, so it is filled by cast rather than lookup.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final CustomAlertView viewAlert;

    private DialogFragmentGiftStoreBinding(SwipeRefreshLayout rootLayout,
            View giftStoreHeaderBg, GiftStoreInfoLayoutBinding giftStoreInfo,
            ViewPager2 giftStorePager, View horizontalDivider,
            SwipeRefreshLayout refreshLayout, TabLayout tabLayout,
            CustomAlertView viewAlert) {
        this.rootLayout = rootLayout;
        this.giftStoreHeaderBg = giftStoreHeaderBg;
        this.giftStoreInfo = giftStoreInfo;
        this.giftStorePager = giftStorePager;
        this.horizontalDivider = horizontalDivider;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewAlert = viewAlert;
    }

    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    public static DialogFragmentGiftStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentGiftStoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached then added manually; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_fragment_gift_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentGiftStoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.giftStoreHeaderBg;
            View giftStoreHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (giftStoreHeaderBg == null) {
                break missingId;
            }

            id = R.id.giftStoreInfo;
            View giftStoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (giftStoreInfo == null) {
                break missingId;
            }
            // Binding the include only after confirming it exists means a missing include is
            // reported here as giftStoreInfo, while an ID missing inside it is reported by the
            // nested bind.
            GiftStoreInfoLayoutBinding giftStoreInfoBinding = GiftStoreInfoLayoutBinding.bind(giftStoreInfo);

            id = R.id.giftStorePager;
            ViewPager2 giftStorePager = ViewBindings.findChildViewById(rootView, id);
            if (giftStorePager == null) {
                break missingId;
            }

            id = R.id.horizontalDivider;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            // A root that is not a SwipeRefreshLayout throws ClassCastException here, before
            // tabLayout and viewAlert are checked.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewAlert;
            CustomAlertView viewAlert = ViewBindings.findChildViewById(rootView, id);
            if (viewAlert == null) {
                break missingId;
            }

            return new DialogFragmentGiftStoreBinding((SwipeRefreshLayout) rootView,
                    giftStoreHeaderBg, giftStoreInfoBinding, giftStorePager, horizontalDivider,
                    refreshLayout, tabLayout, viewAlert);
        }
        // Reached only by a break, with id holding the last ID attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
