/*
 * Gives typed access to live_header_badge_user_layout: a FrameLayout root with a follow button, an
 * avatar, a border image, two text views and a border container. inflate creates the root, adds it
 * to a parent only on request, and bind checks six child IDs in order before building the binding.
 * The tv_display_name ID is also used by the other header binding, so each binding resolves it
 * only among the descendants of its own root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveHeaderBadgeUserLayoutBinding {
    public final ImageView btnFollow;
    public final CircleImageView imgAvatar;
    public final ImageView imgBorder;
    /**
     * Typed as FrameLayout because bind casts the incoming view to that type.
     */
    private final FrameLayout root;
    public final CustomFontTextView tvDisplayName;
    public final CustomFontTextView tvViewCount;
    public final LinearLayout viewBorder;

    private LiveHeaderBadgeUserLayoutBinding(FrameLayout root, ImageView btnFollow, CircleImageView imgAvatar, ImageView imgBorder, CustomFontTextView tvDisplayName, CustomFontTextView tvViewCount, LinearLayout viewBorder) {
        this.root = root;
        this.btnFollow = btnFollow;
        this.imgAvatar = imgAvatar;
        this.imgBorder = imgBorder;
        this.tvDisplayName = tvDisplayName;
        this.tvViewCount = tvViewCount;
        this.viewBorder = viewBorder;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static LiveHeaderBadgeUserLayoutBinding inflate(LayoutInflater inflater) {
        // Produces a detached root; the caller has to add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static LiveHeaderBadgeUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.live_header_badge_user_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are chained, so the first missing view in the order btn_follow, img_avatar,
     * img_border, tv_display_name, tv_view_count, view_border decides the exception; if both
     * img_border and view_border are absent, only img_border is reported.
     */
    public static LiveHeaderBadgeUserLayoutBinding bind(View rootView) {
        int missingId;
        ImageView btnFollow = ViewBindings.findChildViewById(rootView, R.id.btn_follow);
        if (btnFollow != null) {
            CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.img_avatar);
            if (imgAvatar != null) {
                ImageView imgBorder = ViewBindings.findChildViewById(rootView, R.id.img_border);
                if (imgBorder != null) {
                    CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, R.id.tv_display_name);
                    if (tvDisplayName != null) {
                        CustomFontTextView tvViewCount = ViewBindings.findChildViewById(rootView, R.id.tv_view_count);
                        if (tvViewCount != null) {
                            LinearLayout viewBorder = ViewBindings.findChildViewById(rootView, R.id.view_border);
                            if (viewBorder != null) {
                                // The root cast expects a FrameLayout at the top of the layout;
                                // any other type throws ClassCastException.
                                return new LiveHeaderBadgeUserLayoutBinding((FrameLayout) rootView, btnFollow, imgAvatar, imgBorder, tvDisplayName, tvViewCount, viewBorder);
                            }
                            missingId = R.id.view_border;
                        } else {
                            missingId = R.id.tv_view_count;
                        }
                    } else {
                        missingId = R.id.tv_display_name;
                    }
                } else {
                    missingId = R.id.img_border;
                }
            } else {
                missingId = R.id.img_avatar;
            }
        } else {
            missingId = R.id.btn_follow;
        }
        // The full resource name of the missing ID goes into the message rather than its integer
        // value.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
