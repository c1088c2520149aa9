/*
 * Wraps the views of the live_global_broad_cast_layout resource after they are merged into a
 * caller-supplied parent, exposing them as typed fields. inflate adds the layout's children
 * straight into that parent and then passes the parent to bind, so the binding's root is the
 * parent rather than a newly created view. bind looks up nine child views by ID in a fixed order
 * and builds the binding only when every one of them is present.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.ScrollTextView;

public final class LiveGlobalBroadCastLayoutBinding {
    /**
     * Holds the view given to bind; when reached through inflate this is the parent container
     * itself, so its type is only known to be View.
     */
    private final View root;
    public final SimpleDraweeView giftIcon;
    public final CircleImageView imgAvatarPriority;
    public final SimpleDraweeView imgPersonalizeBorder;
    public final View placeHolder;
    public final ScrollTextView tvBroadcastMessage;
    public final TextView tvDisplayName;
    public final TextView tvLevel;
    public final FrameLayout viewAvatar;
    public final SimpleDraweeView viewBroadcastBackground;

    private LiveGlobalBroadCastLayoutBinding(View root, SimpleDraweeView giftIcon, CircleImageView imgAvatarPriority, SimpleDraweeView imgPersonalizeBorder, View placeHolder, ScrollTextView tvBroadcastMessage, TextView tvDisplayName, TextView tvLevel, FrameLayout viewAvatar, SimpleDraweeView viewBroadcastBackground) {
        this.root = root;
        this.giftIcon = giftIcon;
        this.imgAvatarPriority = imgAvatarPriority;
        this.imgPersonalizeBorder = imgPersonalizeBorder;
        this.placeHolder = placeHolder;
        this.tvBroadcastMessage = tvBroadcastMessage;
        this.tvDisplayName = tvDisplayName;
        this.tvLevel = tvLevel;
        this.viewAvatar = viewAvatar;
        this.viewBroadcastBackground = viewBroadcastBackground;
    }

    public View getRoot() {
        return this.root;
    }

    /**
     * There is no overload without a parent, because the layout's children must be placed inside
     * an existing container.
     */
    public static LiveGlobalBroadCastLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, this two-argument LayoutInflater call attaches the inflated
            // content to parent, so the new children end up inside parent and the returned view is
            // not needed.
            inflater.inflate(R.layout.live_global_broad_cast_layout, parent);
            return bind(parent);
        }
        // A null parent is rejected before any inflation, with the parameter name as the exception
        // message.
        throw new NullPointerException("parent");
    }

    /**
     * Each lookup runs only if the previous one found its view, so the first absent ID in the
     * order gift_icon, img_avatar_priority, img_personalize_border, place_holder,
     * tv_broadcast_message, tv_display_name, tv_level, viewAvatar, viewBroadcastBackground is the
     * one reported; for example, a root holding every view but tv_level reaches the tv_level
     * branch and never searches for viewAvatar.
     */
    public static LiveGlobalBroadCastLayoutBinding bind(View rootView) {
        // Set by whichever branch meets a null, then turned into a resource name for the
        // exception.
        int missingId;
        SimpleDraweeView gift_icon = ViewBindings.findChildViewById(rootView, R.id.gift_icon);
        if (gift_icon != null) {
            CircleImageView imgAvatarPriority = ViewBindings.findChildViewById(rootView, R.id.img_avatar_priority);
            if (imgAvatarPriority != null) {
                SimpleDraweeView imgPersonalizeBorder = ViewBindings.findChildViewById(rootView, R.id.img_personalize_border);
                if (imgPersonalizeBorder != null) {
                    View placeHolder = ViewBindings.findChildViewById(rootView, R.id.place_holder);
                    if (placeHolder != null) {
                        ScrollTextView tvBroadcastMessage = ViewBindings.findChildViewById(rootView, R.id.tv_broadcast_message);
                        if (tvBroadcastMessage != null) {
                            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, R.id.tv_display_name);
                            if (tvDisplayName != null) {
                                TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
                                if (tvLevel != null) {
                                    FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, R.id.viewAvatar);
                                    if (viewAvatar != null) {
                                        SimpleDraweeView viewBroadcastBackground = ViewBindings.findChildViewById(rootView, R.id.viewBroadcastBackground);
                                        if (viewBroadcastBackground != null) {
                                            return new LiveGlobalBroadCastLayoutBinding(rootView, gift_icon, imgAvatarPriority, imgPersonalizeBorder, placeHolder, tvBroadcastMessage, tvDisplayName, tvLevel, viewAvatar, viewBroadcastBackground);
                                        }
                                        missingId = R.id.viewBroadcastBackground;
                                    } else {
                                        missingId = R.id.viewAvatar;
                                    }
                                } else {
                                    missingId = R.id.tv_level;
                                }
                            } else {
                                missingId = R.id.tv_display_name;
                            }
                        } else {
                            missingId = R.id.tv_broadcast_message;
                        }
                    } else {
                        missingId = R.id.place_holder;
                    }
                } else {
                    missingId = R.id.img_personalize_border;
                }
            } else {
                missingId = R.id.img_avatar_priority;
            }
        } else {
            missingId = R.id.gift_icon;
        }
        // getResourceName gives the full package:type/entry name of the missing ID, so the message
        // names the layout element instead of a bare integer.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
