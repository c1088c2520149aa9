/*
 * Gives typed access to the eight child views of a conversation list item: avatar and its loading
 * spinner, block icon, dot, title, subtitle, last message time and message count. inflate builds
 * the layout, optionally attaches it, and passes the root to bind. bind looks up each child by ID
 * in a fixed order and returns a holder only when every lookup succeeds. The root must be a
 * LinearLayout because bind casts it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ConversationHomeItemBinding {
    public final CircleImageView avatar;
    public final ImageView blockIcon;
    public final View dotView;
    public final CustomFontTextView lastMessageTime;
    public final ProgressBar loadingAvatar;
    public final CustomFontTextView messageCount;
    /**
     * Reachable only through getRoot; it is the same LinearLayout that was passed to bind.
     */
    private final LinearLayout rootView;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;

    public LinearLayout getRoot() {
        return rootView;
    }

    private ConversationHomeItemBinding(LinearLayout rootView, CircleImageView avatar, ImageView blockIcon, View dotView, CustomFontTextView lastMessageTime, ProgressBar loadingAvatar, CustomFontTextView messageCount, CustomFontTextView subtitle, CustomFontTextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.blockIcon = blockIcon;
        this.dotView = dotView;
        this.lastMessageTime = lastMessageTime;
        this.loadingAvatar = loadingAvatar;
        this.messageCount = messageCount;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ConversationHomeItemBinding inflate(LayoutInflater layoutInflater) {
        // Detached, parentless inflation, the same as calling the three-argument overload with
        // null and false.
        return inflate(layoutInflater, null, false);
    }

    public static ConversationHomeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens separately below, so bind
        // always receives the layout's own root rather than the parent. Passing attachToParent
        // true with a null parent throws from addView.
        View root = layoutInflater.inflate(R.layout.conversation_home_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ConversationHomeItemBinding bind(View view) {
        // id is updated before every lookup, so after a failed check it still names the missing
        // view. With avatar and block icon found but dot view absent, the exception names
        // dot_view.
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
        if (avatar != null) {
            id = R.id.block_icon;
            ImageView blockIcon = ViewBindings.findChildViewById(view, R.id.block_icon);
            if (blockIcon != null) {
                id = R.id.dot_view;
                View dotView = ViewBindings.findChildViewById(view, R.id.dot_view);
                if (dotView != null) {
                    id = R.id.last_message_time;
                    CustomFontTextView lastMessageTime = ViewBindings.findChildViewById(view, R.id.last_message_time);
                    if (lastMessageTime != null) {
                        id = R.id.loading_avatar;
                        ProgressBar loadingAvatar = ViewBindings.findChildViewById(view, R.id.loading_avatar);
                        if (loadingAvatar != null) {
                            id = R.id.message_count;
                            CustomFontTextView messageCount = ViewBindings.findChildViewById(view, R.id.message_count);
                            if (messageCount != null) {
                                id = R.id.subtitle;
                                CustomFontTextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
                                if (subtitle != null) {
                                    id = R.id.title;
                                    CustomFontTextView title = ViewBindings.findChildViewById(view, R.id.title);
                                    if (title != null) {
                                        return new ConversationHomeItemBinding((LinearLayout) view, avatar, blockIcon, dotView, lastMessageTime, loadingAvatar, messageCount, subtitle, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on the first null lookup; a successful bind returns from inside the
        // innermost check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
