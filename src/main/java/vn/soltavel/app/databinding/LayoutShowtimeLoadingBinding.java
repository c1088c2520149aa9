/*
 * Binds a loading overlay layout made of an icon, a background view and a status text, inflated
 * into a parent supplied by the caller. inflate attaches the views to that parent and binds the
 * parent. bind requires all three children and throws on the first one that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutShowtimeLoadingBinding {
    public final ImageView iconImgLoading;
    private final View rootView;
    /**
     * Looked up by the id show_time_loading_bg, whose spelling differs from this field name.
     */
    public final View showtimeLoadingBg;
    public final TextView textViewStatus;

    private LayoutShowtimeLoadingBinding(View rootView, ImageView iconImgLoading, View showtimeLoadingBg, TextView textViewStatus) {
        this.rootView = rootView;
        this.iconImgLoading = iconImgLoading;
        this.showtimeLoadingBg = showtimeLoadingBg;
        this.textViewStatus = textViewStatus;
    }

    /**
     * No cast is applied to view, so any View works as the root as long as the three children are
     * beneath it.
     */
    public static LayoutShowtimeLoadingBinding bind(View view) {
        int id = R.id.iconImgLoading;
        ImageView iconImgLoading = ViewBindings.findChildViewById(view, R.id.iconImgLoading);
        if (iconImgLoading != null) {
            id = R.id.show_time_loading_bg;
            View showtimeLoadingBg = ViewBindings.findChildViewById(view, R.id.show_time_loading_bg);
            if (showtimeLoadingBg != null) {
                id = R.id.textViewStatus;
                TextView textViewStatus = ViewBindings.findChildViewById(view, R.id.textViewStatus);
                if (textViewStatus != null) {
                    return new LayoutShowtimeLoadingBinding(view, iconImgLoading, showtimeLoadingBg, textViewStatus);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate attaches to viewGroup and returns it, which is why bind receives
     * the parent rather than a new root.
     */
    public static LayoutShowtimeLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_showtime_loading, viewGroup);
        return bind(viewGroup);
    }

    public View getRoot() {
        return this.rootView;
    }
}
