/*
 * Wraps an inflated login-profile layout in an object that holds a typed reference to its root
 * ConstraintLayout and to ten views inside it, each found by ID. Both inflate overloads inflate
 * R.layout.login_profile_layout, attach it to a parent when asked, and pass the root to bind. bind
 * is the only place an instance is built. It looks each view up once, in field order, and stops at
 * the first ID it cannot find. A caller therefore either gets a binding in which every field is
 * set or gets an exception naming the missing view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.LinkTextView;

public final class LoginProfileLayoutBinding {
    /**
     * Kept private and reached through getRoot. It is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomFontTextView loginMethodLabel;

    @NonNull
    public final ImageView loginProfileImage;

    @NonNull
    public final CircleImageView loginProfileLoginFacebook;

    @NonNull
    public final CircleImageView loginProfileLoginGoogle;

    @NonNull
    public final CircleImageView loginProfileLoginZalo;

    @NonNull
    public final LinkTextView loginProfilePolicy;

    @NonNull
    public final View loginProfileSpace;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final View switchVariantButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, and only after every view has been checked
     * non-null. Each field is assigned once and never changes afterwards.
     */
    private LoginProfileLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomFontTextView loginMethodLabel, @NonNull ImageView loginProfileImage,
            @NonNull CircleImageView loginProfileLoginFacebook,
            @NonNull CircleImageView loginProfileLoginGoogle,
            @NonNull CircleImageView loginProfileLoginZalo, @NonNull LinkTextView loginProfilePolicy,
            @NonNull View loginProfileSpace, @NonNull ImageView searchIcon,
            @NonNull View switchVariantButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.loginMethodLabel = loginMethodLabel;
        this.loginProfileImage = loginProfileImage;
        this.loginProfileLoginFacebook = loginProfileLoginFacebook;
        this.loginProfileLoginGoogle = loginProfileLoginGoogle;
        this.loginProfileLoginZalo = loginProfileLoginZalo;
        this.loginProfilePolicy = loginProfilePolicy;
        this.loginProfileSpace = loginProfileSpace;
        this.searchIcon = searchIcon;
        this.switchVariantButton = switchVariantButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to be resolved against,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent build LayoutParams from the XML attributes
        // without adding the view; addView then reuses those params. When attachToParent is true,
        // parent must be non-null, or the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.login_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginProfileLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // not found.
        int id;
        // Labelled block: every null lookup breaks out to the throw after the block, while the
        // success path returns from inside it. The code after the block therefore runs only on
        // failure.
        missingId: {
            id = R.id.login_method_label;
            // findChildViewById searches the views beneath rootView, not rootView itself. It
            // returns null when no descendant has the ID or when rootView is not a ViewGroup.
            CustomFontTextView loginMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (loginMethodLabel == null) {
                break missingId;
            }

            id = R.id.login_profile_image;
            ImageView loginProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (loginProfileImage == null) {
                break missingId;
            }

            id = R.id.login_profile_login_facebook;
            CircleImageView loginProfileLoginFacebook = ViewBindings.findChildViewById(rootView, id);
            if (loginProfileLoginFacebook == null) {
                break missingId;
            }

            id = R.id.login_profile_login_google;
            CircleImageView loginProfileLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (loginProfileLoginGoogle == null) {
                break missingId;
            }

            id = R.id.login_profile_login_zalo;
            CircleImageView loginProfileLoginZalo = ViewBindings.findChildViewById(rootView, id);
            if (loginProfileLoginZalo == null) {
                break missingId;
            }

            id = R.id.login_profile_policy;
            LinkTextView loginProfilePolicy = ViewBindings.findChildViewById(rootView, id);
            if (loginProfilePolicy == null) {
                break missingId;
            }

            id = R.id.login_profile_space;
            View loginProfileSpace = ViewBindings.findChildViewById(rootView, id);
            if (loginProfileSpace == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.switch_variant_button;
            View switchVariantButton = ViewBindings.findChildViewById(rootView, id);
            if (switchVariantButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, for
            // example when bind is handed the root of a different layout.
            return new LoginProfileLayoutBinding((ConstraintLayout) rootView, loginMethodLabel,
                    loginProfileImage, loginProfileLoginFacebook, loginProfileLoginGoogle,
                    loginProfileLoginZalo, loginProfilePolicy, loginProfileSpace, searchIcon,
                    switchVariantButton, toolbar);
        }
        // getResourceName turns the int back into its package:id/name form. For example, a missing
        // login_profile_image gives a message ending in id/login_profile_image. The local variable
        // shares the label's name, which Java allows because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
