/*
 * Binds ten child views of an animated gift sender layout that is inflated straight into an
 * existing parent rather than kept under a root of its own. The views are an avatar with a border
 * and a flash image, plus name and gift-name text views, each with a container and a flash image.
 * inflate attaches the inflated views to parent and then calls bind on parent, so the parent
 * doubles as the binding's root. bind resolves each id beneath the given view in a fixed order and
 * throws at the first one it cannot find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.OutlineTextView;

public final class LayoutAnimatedGiftSenderBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final SimpleDraweeView avatarBorder;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final ImageView avatarFlashLight;
    @NonNull
    public final OutlineTextView displayGiftName;
    @NonNull
    public final FrameLayout displayGiftNameContainer;
    @NonNull
    public final ImageView displayGiftNameFlashLight;
    @NonNull
    public final OutlineTextView displayName;
    @NonNull
    public final FrameLayout displayNameContainer;
    @NonNull
    public final ImageView displayNameFlashLight;
    /**
     * Holds whatever view was passed to bind; after inflate that is the caller's parent, not a
     * view created by the layout.
     */
    @NonNull
    private final View rootView;

    private LayoutAnimatedGiftSenderBinding(@NonNull View rootView, @NonNull CircleImageView avatar, @NonNull SimpleDraweeView avatarBorder, @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarFlashLight, @NonNull OutlineTextView displayGiftName, @NonNull FrameLayout displayGiftNameContainer, @NonNull ImageView displayGiftNameFlashLight, @NonNull OutlineTextView displayName, @NonNull FrameLayout displayNameContainer, @NonNull ImageView displayNameFlashLight) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBorder = avatarBorder;
        this.avatarContainer = avatarContainer;
        this.avatarFlashLight = avatarFlashLight;
        this.displayGiftName = displayGiftName;
        this.displayGiftNameContainer = displayGiftNameContainer;
        this.displayGiftNameFlashLight = displayGiftNameFlashLight;
        this.displayName = displayName;
        this.displayNameContainer = displayNameContainer;
        this.displayNameFlashLight = displayNameFlashLight;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAnimatedGiftSenderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent and returns parent, so its return value is
        // not needed here; the new views are found by searching from parent next.
        inflater.inflate(R.layout.layout_animated_gift_sender, parent);
        // getRoot() on the result will therefore return parent itself.
        return bind(parent);
    }

    @NonNull
    public static LayoutAnimatedGiftSenderBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in id, so a failure at any of the ten steps leaves the
        // missing view's id in place for the error message. Lookups search descendants of rootView
        // and return null when none match.
        int id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.avatar_border;
            SimpleDraweeView avatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (avatarBorder != null) {
                id = R.id.avatar_container;
                FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
                if (avatarContainer != null) {
                    id = R.id.avatar_flash_light;
                    ImageView avatarFlashLight = ViewBindings.findChildViewById(rootView, id);
                    if (avatarFlashLight != null) {
                        id = R.id.display_gift_name;
                        OutlineTextView displayGiftName = ViewBindings.findChildViewById(rootView, id);
                        if (displayGiftName != null) {
                            id = R.id.display_gift_name_container;
                            FrameLayout displayGiftNameContainer = ViewBindings.findChildViewById(rootView, id);
                            if (displayGiftNameContainer != null) {
                                id = R.id.display_gift_name_flash_light;
                                ImageView displayGiftNameFlashLight = ViewBindings.findChildViewById(rootView, id);
                                if (displayGiftNameFlashLight != null) {
                                    id = R.id.display_name;
                                    OutlineTextView displayName = ViewBindings.findChildViewById(rootView, id);
                                    if (displayName != null) {
                                        id = R.id.display_name_container;
                                        FrameLayout displayNameContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (displayNameContainer != null) {
                                            id = R.id.display_name_flash_light;
                                            ImageView displayNameFlashLight = ViewBindings.findChildViewById(rootView, id);
                                            if (displayNameFlashLight != null) {
                                                // Only reached when all ten views were found; the
                                                // constructor stores them unchanged alongside
                                                // rootView.
                                                return new LayoutAnimatedGiftSenderBinding(rootView, avatar, avatarBorder, avatarContainer, avatarFlashLight, displayGiftName, displayGiftNameContainer, displayGiftNameFlashLight, displayName, displayNameContainer, displayNameFlashLight);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if avatar and avatar_border are found but avatar_container is not, id is
        // R.id.avatar_container and the message names that resource. The later ids are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
