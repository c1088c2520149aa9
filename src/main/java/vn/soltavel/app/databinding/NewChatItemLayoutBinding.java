/*
 * Binds one row of the new-chat list: a LinearLayout holding an avatar and two custom-font text
 * views for a display name and a profile ID. The inflate overloads inflate the row, add it to a
 * parent when asked, and pass the root to bind. bind looks up the three views in order and throws
 * on the first that is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class NewChatItemLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CustomFontTextView displayName;

    @NonNull
    public final CustomFontTextView profileId;

    private NewChatItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull CustomFontTextView displayName, @NonNull CustomFontTextView profileId) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.displayName = displayName;
        this.profileId = profileId;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams without the view being added. addView runs only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.new_chat_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewChatItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any failed lookup breaks out with id still naming that view. Only a full
        // set of views reaches the return inside the block.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.display_name;
            CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.profile_id;
            CustomFontTextView profileId = ViewBindings.findChildViewById(rootView, id);
            if (profileId == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the row's root is not a LinearLayout.
            return new NewChatItemLayoutBinding((LinearLayout) rootView, avatar, displayName,
                    profileId);
        }
        // Example: with avatar and display_name present but profile_id absent, id holds
        // R.id.profile_id and the message ends in id/profile_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
