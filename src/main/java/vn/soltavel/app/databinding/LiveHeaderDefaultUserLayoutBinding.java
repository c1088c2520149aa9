/*
 * Gives typed access to live_header_default_user_layout, a LinearLayout root with a follow button,
 * an avatar, a score container and two text views. The inflate overloads create the root, attach
 * it only on request, and delegate to bind, which checks five child IDs in a fixed order. No child
 * lookup backs viewParentBackground: it and the root field refer to the same LinearLayout, so a
 * change made through either one applies to the whole header.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveHeaderDefaultUserLayoutBinding {
    public final ImageView btnFollow;
    public final CircleImageView imgAvatar;
    /**
     * After bind this is the same object as viewParentBackground.
     */
    private final LinearLayout root;
    public final LinearLayout streamScore;
    public final CustomFontTextView tvDisplayName;
    public final CustomFontTextView tvViewCount;
    /**
     * Not found by ID; bind fills it with the root view.
     */
    public final LinearLayout viewParentBackground;

    private LiveHeaderDefaultUserLayoutBinding(LinearLayout root, ImageView btnFollow, CircleImageView imgAvatar, LinearLayout streamScore, CustomFontTextView tvDisplayName, CustomFontTextView tvViewCount, LinearLayout viewParentBackground) {
        this.root = root;
        this.btnFollow = btnFollow;
        this.imgAvatar = imgAvatar;
        this.streamScore = streamScore;
        this.tvDisplayName = tvDisplayName;
        this.tvViewCount = tvViewCount;
        this.viewParentBackground = viewParentBackground;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static LiveHeaderDefaultUserLayoutBinding inflate(LayoutInflater inflater) {
        // Produces a detached root that the caller must add to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static LiveHeaderDefaultUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout parameters while leaving the
        // choice to attach to the code below.
        View root = inflater.inflate(R.layout.live_header_default_user_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only five IDs are checked, and the order btn_follow, img_avatar, stream_score,
     * tv_display_name, tv_view_count fixes which missing view gets reported; for example, a root
     * lacking only stream_score throws before either text view is searched.
     */
    public static LiveHeaderDefaultUserLayoutBinding bind(View rootView) {
        int missingId;
        ImageView btnFollow = ViewBindings.findChildViewById(rootView, R.id.btn_follow);
        if (btnFollow != null) {
            CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.img_avatar);
            if (imgAvatar != null) {
                LinearLayout streamScore = ViewBindings.findChildViewById(rootView, R.id.stream_score);
                if (streamScore != null) {
                    CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, R.id.tv_display_name);
                    if (tvDisplayName != null) {
                        CustomFontTextView tvViewCount = ViewBindings.findChildViewById(rootView, R.id.tv_view_count);
                        if (tvViewCount != null) {
                            // The root layout doubles as the parent background view
                            return new LiveHeaderDefaultUserLayoutBinding((LinearLayout) rootView, btnFollow, imgAvatar, streamScore, tvDisplayName, tvViewCount, (LinearLayout) rootView);
                        }
                        missingId = R.id.tv_view_count;
                    } else {
                        missingId = R.id.tv_display_name;
                    }
                } else {
                    missingId = R.id.stream_score;
                }
            } else {
                missingId = R.id.img_avatar;
            }
        } else {
            missingId = R.id.btn_follow;
        }
        // The message carries the full resource name of the first missing ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
