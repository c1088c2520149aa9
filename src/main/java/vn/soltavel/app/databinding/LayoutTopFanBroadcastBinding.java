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

/**
 * Handles for layout_top_fan_broadcast, inflated into a caller-supplied parent that then serves as
 * the root. Besides four Space views, it holds the background, avatar, border image and message.
 */
public final class LayoutTopFanBroadcastBinding {
    public final View backgroundView;
    public final Space bottomSpace;
    public final Space endSpace;
    public final CircleImageView imgAvatar;
    public final SimpleDraweeView imgBorder;
    public final CustomFontTextView message;
    private final View rootView;
    public final Space startSpace;
    public final Space topSpace;

    private LayoutTopFanBroadcastBinding(View view, View view2, Space space, Space space2, CircleImageView circleImageView, SimpleDraweeView simpleDraweeView, CustomFontTextView customFontTextView, Space space3, Space space4) {
        this.rootView = view;
        this.backgroundView = view2;
        this.bottomSpace = space;
        this.endSpace = space2;
        this.imgAvatar = circleImageView;
        this.imgBorder = simpleDraweeView;
        this.message = customFontTextView;
        this.startSpace = space3;
        this.topSpace = space4;
    }

    /**
     * Eight lookups run in a fixed order, each nested in the previous null check, so the exception
     * always names the first missing view. backgroundView is a plain View and accepts any view
     * type.
     */
    public static LayoutTopFanBroadcastBinding bind(View view) {
        // i is overwritten before each lookup. For example, if img_avatar is the first absent
        // view, the message reports its resource name.
        int i = R.id.background_view;
        View findChildView = ViewBindings.findChildViewById(view, R.id.background_view);
        if (findChildView != null) {
            i = R.id.bottom_space;
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.bottom_space);
            if (space != null) {
                i = R.id.end_space;
                Space space2 = (Space) ViewBindings.findChildViewById(view, R.id.end_space);
                if (space2 != null) {
                    i = R.id.img_avatar;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_avatar);
                    if (circleImageView != null) {
                        i = R.id.img_border;
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.img_border);
                        if (simpleDraweeView != null) {
                            i = R.id.message;
                            CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, R.id.message);
                            if (customFontTextView != null) {
                                i = R.id.start_space;
                                Space space3 = (Space) ViewBindings.findChildViewById(view, R.id.start_space);
                                if (space3 != null) {
                                    i = R.id.top_space;
                                    Space space4 = (Space) ViewBindings.findChildViewById(view, R.id.top_space);
                                    if (space4 != null) {
                                        // After the root, the arguments follow the lookup order.
                                        // Swapping two Space arguments still compiles but binds
                                        // the wrong view to each field.
                                        return new LayoutTopFanBroadcastBinding(view, findChildView, space, space2, circleImageView, simpleDraweeView, customFontTextView, space3, space4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutTopFanBroadcastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails here with message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_top_fan_broadcast, viewGroup);
        // The parent is bound, so getRoot returns viewGroup.
        return bind(viewGroup);
    }

    public View getRoot() {
        return this.rootView;
    }
}
