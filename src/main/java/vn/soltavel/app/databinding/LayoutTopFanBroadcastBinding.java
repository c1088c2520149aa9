/*
 * Binds a top fan broadcast layout made of a background view, an avatar with a border image, a
 * message text and four Space views. The layout is inflated into a parent supplied by the caller.
 * inflate attaches the views to that parent and binds the parent, so rootView is the caller's
 * ViewGroup. bind requires all eight children in a fixed order and reports only the first one
 * missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LayoutTopFanBroadcastBinding {
    public final View backgroundView;
    /**
     * The four Space fields are found like the other children and are required by bind even though
     * Space draws nothing.
     */
    public final Space bottomSpace;
    public final Space endSpace;
    public final CircleImageView imgAvatar;
    /**
     * Typed as the drawee library's SimpleDraweeView, unlike imgAvatar, which is a
     * CircleImageView.
     */
    public final SimpleDraweeView imgBorder;
    public final CustomFontTextView message;
    private final View rootView;
    public final Space startSpace;
    public final Space topSpace;

    private LayoutTopFanBroadcastBinding(View rootView, View backgroundView, Space bottomSpace, Space endSpace, CircleImageView imgAvatar, SimpleDraweeView imgBorder, CustomFontTextView message, Space startSpace, Space topSpace) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bottomSpace = bottomSpace;
        this.endSpace = endSpace;
        this.imgAvatar = imgAvatar;
        this.imgBorder = imgBorder;
        this.message = message;
        this.startSpace = startSpace;
        this.topSpace = topSpace;
    }

    /**
     * Accepts any View as the root, with no cast, so the checks apply only to children found by
     * ViewBindings.findChildViewById beneath view.
     */
    public static LayoutTopFanBroadcastBinding bind(View view) {
        // id is overwritten before each lookup. For example, if img_avatar is the first absent
        // view, the message reports its resource name.
        int id = R.id.background_view;
        View backgroundView = ViewBindings.findChildViewById(view, R.id.background_view);
        if (backgroundView != null) {
            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(view, R.id.bottom_space);
            if (bottomSpace != null) {
                id = R.id.end_space;
                Space endSpace = ViewBindings.findChildViewById(view, R.id.end_space);
                if (endSpace != null) {
                    id = R.id.img_avatar;
                    CircleImageView imgAvatar = ViewBindings.findChildViewById(view, R.id.img_avatar);
                    if (imgAvatar != null) {
                        id = R.id.img_border;
                        SimpleDraweeView imgBorder = ViewBindings.findChildViewById(view, R.id.img_border);
                        if (imgBorder != null) {
                            id = R.id.message;
                            CustomFontTextView message = ViewBindings.findChildViewById(view, R.id.message);
                            if (message != null) {
                                id = R.id.start_space;
                                Space startSpace = ViewBindings.findChildViewById(view, R.id.start_space);
                                if (startSpace != null) {
                                    id = R.id.top_space;
                                    Space topSpace = ViewBindings.findChildViewById(view, R.id.top_space);
                                    if (topSpace != null) {
                                        // rootView is the exact view passed in, which after
                                        // inflate is the caller's parent.
                                        return new LayoutTopFanBroadcastBinding(view, backgroundView, bottomSpace, endSpace, imgAvatar, imgBorder, message, startSpace, topSpace);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always holds one of the eight R.id values assigned above, so getResourceName resolves
        // a real resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent throws with the message parent. Otherwise the layout is inflated into
     * viewGroup, inflate returns viewGroup, and bind receives it.
     */
    public static LayoutTopFanBroadcastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_top_fan_broadcast, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the view given to bind, which is the parent when the binding is built through
     * inflate.
     */
    public View getRoot() {
        return this.rootView;
    }
}
