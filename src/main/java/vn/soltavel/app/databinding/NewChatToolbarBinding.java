/*
 * Binds a toolbar layout whose root is itself a Toolbar, containing a back ImageView and a title
 * text view. The root is stored twice, as rootView and as the public toolbar field, because a
 * child lookup cannot return the root. bind checks the back view and then the title, and throws
 * naming the first one that is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class NewChatToolbarBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomFontTextView tvToolbarTitle;

    private NewChatToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
            @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.back = back;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static NewChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. Attaching happens below when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.new_chat_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewChatToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the toolbar is taken by casting
            // instead. No null check is needed, and a root that is not a Toolbar throws
            // ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tv_toolbar_title;
            CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // rootView and toolbar end up pointing to the same object.
            return new NewChatToolbarBinding((Toolbar) rootView, back, toolbar, tvToolbarTitle);
        }
        // Example: a missing tv_toolbar_title leaves id at R.id.tv_toolbar_title, and the message
        // ends in id/tv_toolbar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
