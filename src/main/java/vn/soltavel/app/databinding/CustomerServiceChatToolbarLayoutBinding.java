/*
 * Binds the customer service chat toolbar layout, whose root is a Toolbar holding a title text
 * view. The same Toolbar object fills both rootView and toolbar, so callers can use either.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class CustomerServiceChatToolbarLayoutBinding {
    private final Toolbar rootView;
    public final CustomFontTextView title;
    /**
     * Same reference as rootView, set from the one cast in bind.
     */
    public final Toolbar toolbar;

    public Toolbar getRoot() {
        return rootView;
    }

    private CustomerServiceChatToolbarLayoutBinding(Toolbar rootView, CustomFontTextView title, Toolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = toolbar;
    }

    public static CustomerServiceChatToolbarLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomerServiceChatToolbarLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.customer_service_chat_toolbar_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CustomerServiceChatToolbarLayoutBinding bind(View view) {
        // The title lookup runs before the cast, so a missing title is reported before the root's
        // type is checked.
        CustomFontTextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
            // Throws ClassCastException if the root is not a Toolbar.
            Toolbar toolbar = (Toolbar) view;
            return new CustomerServiceChatToolbarLayoutBinding(toolbar, title, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
    }
}
