/*
 * Binds the conversation header row's four views (badge, badge spacer, icon and title) onto a
 * parent the caller supplies. inflate adds the layout's content straight into that parent and then
 * binds the parent itself, so getRoot returns the caller's parent rather than a new view. bind
 * checks each required child in turn and throws, naming the first one missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ConversationHeaderRowBinding {
    public final CustomFontTextView badge;
    public final Space badgeSpace;
    public final CircleImageView icon;
    private final View rootView;
    public final CustomFontTextView title;

    public View getRoot() {
        return rootView;
    }

    private ConversationHeaderRowBinding(View rootView, CustomFontTextView badge, Space badgeSpace, CircleImageView icon, CustomFontTextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.badgeSpace = badgeSpace;
        this.icon = icon;
        this.title = title;
    }

    public static ConversationHeaderRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is mandatory because the two-argument inflate attaches the content to it and
        // it becomes the binding's root. A null parent fails here with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.conversation_header_row, viewGroup);
        return bind(viewGroup);
    }

    public static ConversationHeaderRowBinding bind(View view) {
        CustomFontTextView badge = ViewBindings.findChildViewById(view, R.id.badge);
        if (badge != null) {
            Space badgeSpace = ViewBindings.findChildViewById(view, R.id.badge_space);
            if (badgeSpace != null) {
                CircleImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    CustomFontTextView title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        return new ConversationHeaderRowBinding(view, badge, badgeSpace, icon, title);
                    }
                    // Each nesting level throws with its own ID, so the error names the first
                    // view, in badge, badge space, icon, title order, that was not found.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.badge_space)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.badge)));
    }
}
