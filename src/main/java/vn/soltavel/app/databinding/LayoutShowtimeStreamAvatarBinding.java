package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

/**
 * Handles for layout_showtime_stream_avatar. The root is the parent passed to inflate or the view
 * passed to bind.
 */
public final class LayoutShowtimeStreamAvatarBinding {
    public final CircleImageView showtimeAvatar;
    public final ImageView showtimeAvatarFollow;
    public final CustomFontTextView showtimeAvatarTv1;
    public final CustomFontTextView showtimeAvatarTv2;
    private final View rootView;

    private LayoutShowtimeStreamAvatarBinding(View view, CircleImageView circleImageView, ImageView imageView, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2) {
        this.rootView = view;
        this.showtimeAvatar = circleImageView;
        this.showtimeAvatarFollow = imageView;
        this.showtimeAvatarTv1 = customFontTextView;
        this.showtimeAvatarTv2 = customFontTextView2;
    }

    /**
     * Four lookups run, stopping at the first null, and the exception names that id. For example,
     * it reports show_time_avatar_follow when the avatar was found but the follow icon was not.
     */
    public static LayoutShowtimeStreamAvatarBinding bind(View view) {
        // The first two ids are snake case while their fields are camel case, so searching by
        // field name alone misses them.
        int i = R.id.show_time_avatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.show_time_avatar);
        if (circleImageView != null) {
            i = R.id.show_time_avatar_follow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.show_time_avatar_follow);
            if (imageView != null) {
                i = R.id.showtimeAvatarTv1;
                CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, R.id.showtimeAvatarTv1);
                if (customFontTextView != null) {
                    i = R.id.showtimeAvatarTv2;
                    CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(view, R.id.showtimeAvatarTv2);
                    if (customFontTextView2 != null) {
                        return new LayoutShowtimeStreamAvatarBinding(view, circleImageView, imageView, customFontTextView, customFontTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutShowtimeStreamAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is mandatory; null throws NullPointerException with message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_showtime_stream_avatar, viewGroup);
        // Binding viewGroup makes the parent the root returned by getRoot.
        return bind(viewGroup);
    }

    public View getRoot() {
        return this.rootView;
    }
}
