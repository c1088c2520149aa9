/*
 * Binds a stream avatar layout with an avatar image, a follow icon and two text lines, inflated
 * into a parent given by the caller. inflate requires that parent, adds the layout's views to it
 * and binds the parent, so getRoot returns the caller's ViewGroup. bind looks up the four children
 * in order. It throws a NullPointerException with the resource name of the first one missing.
 */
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

public final class LayoutShowtimeStreamAvatarBinding {
    /**
     * Resolved from the id show_time_avatar. The follow icon uses show_time_avatar_follow.
     */
    public final CircleImageView showtimeAvatar;
    public final ImageView showtimeAvatarFollow;
    public final CustomFontTextView showtimeAvatarTv1;
    public final CustomFontTextView showtimeAvatarTv2;
    private final View rootView;

    private LayoutShowtimeStreamAvatarBinding(View rootView, CircleImageView showtimeAvatar, ImageView showtimeAvatarFollow, CustomFontTextView showtimeAvatarTv1, CustomFontTextView showtimeAvatarTv2) {
        this.rootView = rootView;
        this.showtimeAvatar = showtimeAvatar;
        this.showtimeAvatarFollow = showtimeAvatarFollow;
        this.showtimeAvatarTv1 = showtimeAvatarTv1;
        this.showtimeAvatarTv2 = showtimeAvatarTv2;
    }

    /**
     * For example, if the avatar and follow icon are found but showtimeAvatarTv1 is not, id holds
     * R.id.showtimeAvatarTv1 and the message reports it. showtimeAvatarTv2 is then never looked
     * up.
     */
    public static LayoutShowtimeStreamAvatarBinding bind(View view) {
        int id = R.id.show_time_avatar;
        CircleImageView showtimeAvatar = ViewBindings.findChildViewById(view, R.id.show_time_avatar);
        if (showtimeAvatar != null) {
            id = R.id.show_time_avatar_follow;
            ImageView showtimeAvatarFollow = ViewBindings.findChildViewById(view, R.id.show_time_avatar_follow);
            if (showtimeAvatarFollow != null) {
                id = R.id.showtimeAvatarTv1;
                CustomFontTextView showtimeAvatarTv1 = ViewBindings.findChildViewById(view, R.id.showtimeAvatarTv1);
                if (showtimeAvatarTv1 != null) {
                    id = R.id.showtimeAvatarTv2;
                    CustomFontTextView showtimeAvatarTv2 = ViewBindings.findChildViewById(view, R.id.showtimeAvatarTv2);
                    if (showtimeAvatarTv2 != null) {
                        return new LayoutShowtimeStreamAvatarBinding(view, showtimeAvatar, showtimeAvatarFollow, showtimeAvatarTv1, showtimeAvatarTv2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null viewGroup fails at requireNonNull with the message parent before any inflation.
     */
    public static LayoutShowtimeStreamAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_showtime_stream_avatar, viewGroup);
        return bind(viewGroup);
    }

    /**
     * The view given to bind, which is the parent when built through inflate.
     */
    public View getRoot() {
        return this.rootView;
    }
}
