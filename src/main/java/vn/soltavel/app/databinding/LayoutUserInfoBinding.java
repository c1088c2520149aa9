/*
 * Binds the user info layout: a ConstraintLayout root holding four ImageViews, three
 * CustomFontTextViews and a nested ConstraintLayout. inflate builds the layout and hands the root
 * to bind. bind looks up each required child in a fixed order and either returns a binding with
 * every field set or throws. The binding's fields are final once built, so callers just read them
 * and getRoot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LayoutUserInfoBinding {
    public final ImageView bannedIcon;
    public final ImageView iconGender;
    public final ConstraintLayout layoutFollowAndFriendsCount;
    private final ConstraintLayout rootView;
    public final CustomFontTextView textDisplayName;
    public final CustomFontTextView textUserId;
    public final CustomFontTextView tvLevel;
    public final ImageView verifiedIcon;
    public final ImageView vipIcon;

    private LayoutUserInfoBinding(ConstraintLayout rootView, ImageView bannedIcon, ImageView iconGender, ConstraintLayout layoutFollowAndFriendsCount, CustomFontTextView textDisplayName, CustomFontTextView textUserId, CustomFontTextView tvLevel, ImageView verifiedIcon, ImageView vipIcon) {
        this.rootView = rootView;
        this.bannedIcon = bannedIcon;
        this.iconGender = iconGender;
        this.layoutFollowAndFriendsCount = layoutFollowAndFriendsCount;
        this.textDisplayName = textDisplayName;
        this.textUserId = textUserId;
        this.tvLevel = tvLevel;
        this.verifiedIcon = verifiedIcon;
        this.vipIcon = vipIcon;
    }

    public static LayoutUserInfoBinding bind(View rootView) {
        // id is set to each lookup's ID just before that lookup runs. When a lookup returns null
        // and the nested ifs fall through, id still names the view that failed. For example, if
        // text_user_id is absent, id equals R.id.text_user_id when control reaches the throw.
        int id = R.id.banned_icon;
        ImageView bannedIcon = ViewBindings.findChildViewById(rootView, R.id.banned_icon);
        if (bannedIcon != null) {
            id = R.id.icon_gender;
            ImageView iconGender = ViewBindings.findChildViewById(rootView, R.id.icon_gender);
            if (iconGender != null) {
                id = R.id.layout_follow_and_friends_count;
                ConstraintLayout layoutFollowAndFriendsCount = ViewBindings.findChildViewById(rootView, R.id.layout_follow_and_friends_count);
                if (layoutFollowAndFriendsCount != null) {
                    id = R.id.text_display_name;
                    CustomFontTextView textDisplayName = ViewBindings.findChildViewById(rootView, R.id.text_display_name);
                    if (textDisplayName != null) {
                        id = R.id.text_user_id;
                        CustomFontTextView textUserId = ViewBindings.findChildViewById(rootView, R.id.text_user_id);
                        if (textUserId != null) {
                            id = R.id.tvLevel;
                            CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tvLevel);
                            if (tvLevel != null) {
                                id = R.id.verified_icon;
                                ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, R.id.verified_icon);
                                if (verifiedIcon != null) {
                                    id = R.id.vip_icon;
                                    ImageView vipIcon = ViewBindings.findChildViewById(rootView, R.id.vip_icon);
                                    if (vipIcon != null) {
                                        // All eight children were found. The root cast succeeds
                                        // only when the layout's root element is a
                                        // ConstraintLayout; any other root throws
                                        // ClassCastException.
                                        return new LayoutUserInfoBinding((ConstraintLayout) rootView, bannedIcon, iconGender, layoutFollowAndFriendsCount, textDisplayName, textUserId, tvLevel, verifiedIcon, vipIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message. Views
        // found before the failure are dropped, so a partly filled binding is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Without a parent, LayoutInflater does not apply the root element's layout_ attributes, and
     * the view stays detached.
     */
    public static LayoutUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LayoutUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is handled by addView after inflation, so bind always gets the inflated
        // root. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.layout_user_info, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
