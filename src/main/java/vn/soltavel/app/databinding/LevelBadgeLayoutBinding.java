/*
 * Binds the level badge layout, a FrameLayout root holding an event badge label and a level image.
 * inflate builds the view and passes it to bind, which requires both children. The root
 * FrameLayout is exposed under two names: rootView, through getRootView and getRoot, and
 * vipBadgeLayout.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LevelBadgeLayoutBinding {
    public final CustomFontTextView eventBadge;
    public final ImageView levelBadgeImage;
    private final FrameLayout rootView;
    public final FrameLayout vipBadgeLayout;

    private LevelBadgeLayoutBinding(FrameLayout rootView, CustomFontTextView eventBadge, ImageView levelBadgeImage, FrameLayout vipBadgeLayout) {
        this.rootView = rootView;
        this.eventBadge = eventBadge;
        this.levelBadgeImage = levelBadgeImage;
        this.vipBadgeLayout = vipBadgeLayout;
    }

    public static LevelBadgeLayoutBinding bind(View rootView) {
        // id holds the ID of the lookup in progress, so if level_badge_image is missing, the
        // exception names it and not event_badge.
        int id = R.id.event_badge;
        CustomFontTextView eventBadge = ViewBindings.findChildViewById(rootView, R.id.event_badge);
        if (eventBadge != null) {
            id = R.id.level_badge_image;
            ImageView levelBadgeImage = ViewBindings.findChildViewById(rootView, R.id.level_badge_image);
            if (levelBadgeImage != null) {
                // findChildViewById searches only beneath the root, so the root's own view is
                // taken by casting it. vipBadgeLayout and rootView are therefore the same object.
                FrameLayout vipBadgeLayout = (FrameLayout) rootView;
                return new LevelBadgeLayoutBinding((FrameLayout) rootView, eventBadge, levelBadgeImage, vipBadgeLayout);
            }
        }
        // Reached only when one of the two lookups returned null; the message carries that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LevelBadgeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LevelBadgeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated detached and then added if requested, so bind always gets the FrameLayout
        // itself.
        View root = inflater.inflate(R.layout.level_badge_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
