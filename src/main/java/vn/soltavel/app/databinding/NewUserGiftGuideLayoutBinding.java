/*
 * Binds a guide overlay whose views are inflated directly into a caller-supplied parent, which
 * then serves as the binding's root. It exposes an ImageView and a ConstraintLayout Guideline.
 * Both are required, and bind throws with the name of the first missing ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class NewUserGiftGuideLayoutBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView guideOpenGiftStore;

    @NonNull
    public final Guideline textGuideline;

    private NewUserGiftGuideLayoutBinding(@NonNull View rootView,
            @NonNull ImageView guideOpenGiftStore, @NonNull Guideline textGuideline) {
        this.rootView = rootView;
        this.guideOpenGiftStore = guideOpenGiftStore;
        this.textGuideline = textGuideline;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewUserGiftGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked first, so a null parent fails by name. This inflate has no attach flag and
        // always adds the views to parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.new_user_gift_guide_layout, parent);
        // The two-argument inflate returns parent after attaching, so bind searches parent's
        // children, including any it held before.
        return bind(parent);
    }

    @NonNull
    public static NewUserGiftGuideLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guide_open_gift_store;
            ImageView guideOpenGiftStore = ViewBindings.findChildViewById(rootView, id);
            if (guideOpenGiftStore == null) {
                break missingId;
            }

            id = R.id.text_guideline;
            // A Guideline is a helper view, but it is still part of the hierarchy and is found
            // like any other view.
            Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
            if (textGuideline == null) {
                break missingId;
            }

            return new NewUserGiftGuideLayoutBinding(rootView, guideOpenGiftStore, textGuideline);
        }
        // The message gives the package:id/name form of the ID still held in id, for example one
        // ending in id/text_guideline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
