/*
 * Provides typed references to the nine child views of the newer conversation list item. It adds a
 * middle guideline to the avatar, block icon, dot, timestamp, loading spinner, message count,
 * title and subtitle views. The root is a ConstraintLayout, cast by bind, and the guideline is
 * looked up and required like any visible view. Inflation and binding run in one sequence: inflate
 * the layout, optionally attach it, then resolve every child by ID and fail on the first one
 * missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ConversationHomeItemNewBinding {
    public final CircleImageView avatar;
    public final ImageView blockIcon;
    public final View dotView;
    public final CustomFontTextView lastMessageTime;
    public final ProgressBar loadingAvatar;
    public final CustomFontTextView messageCount;
    /**
     * Held as a required field even though a guideline only positions other views, so binding
     * fails if the layout lacks it.
     */
    public final Guideline middleGuideline;
    /**
     * Private and returned by getRoot. It must be a ConstraintLayout, or the cast in bind throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;

    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ConversationHomeItemNewBinding(ConstraintLayout rootView, CircleImageView avatar, ImageView blockIcon, View dotView, CustomFontTextView lastMessageTime, ProgressBar loadingAvatar, CustomFontTextView messageCount, Guideline middleGuideline, CustomFontTextView subtitle, CustomFontTextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.blockIcon = blockIcon;
        this.dotView = dotView;
        this.lastMessageTime = lastMessageTime;
        this.loadingAvatar = loadingAvatar;
        this.messageCount = messageCount;
        this.middleGuideline = middleGuideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ConversationHomeItemNewBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut for an unattached view with no parent.
        return inflate(layoutInflater, null, false);
    }

    public static ConversationHomeItemNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the inflated layout, which bind needs
        // for its cast. addView does the attaching when requested and needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.conversation_home_item_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ConversationHomeItemNewBinding bind(View view) {
        // id follows the lookup in progress. If everything through message_count is found but
        // middle_guideline is not, the nested checks fall through with id set to
        // R.id.middle_guideline, and that name appears in the exception.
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
                                id = R.id.middle_guideline;
                                Guideline middleGuideline = ViewBindings.findChildViewById(view, R.id.middle_guideline);
                                if (middleGuideline != null) {
                                    id = R.id.subtitle;
                                    CustomFontTextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
                                    if (subtitle != null) {
                                        id = R.id.title;
                                        CustomFontTextView title = ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            return new ConversationHomeItemNewBinding((ConstraintLayout) view, avatar, blockIcon, dotView, lastMessageTime, loadingAvatar, messageCount, middleGuideline, subtitle, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
