/*
 * Binds the single counter text view of a countdown layout that is inflated directly into a
 * caller-given parent; the parent itself becomes the binding's root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class CountdownLayoutBinding {
    private final View rootView;
    public final TextView tvCounter;

    public View getRoot() {
        return rootView;
    }

    private CountdownLayoutBinding(View rootView, TextView tvCounter) {
        this.rootView = rootView;
        this.tvCounter = tvCounter;
    }

    public static CountdownLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the content to the parent, so bind is given the parent
        // rather than a new view and searches beneath it.
        layoutInflater.inflate(R.layout.countdown_layout, viewGroup);
        return bind(viewGroup);
    }

    public static CountdownLayoutBinding bind(View view) {
        TextView tvCounter = ViewBindings.findChildViewById(view, R.id.tv_counter);
        if (tvCounter != null) {
            return new CountdownLayoutBinding(view, tvCounter);
        }
        // Thrown when no tv_counter is found beneath the given view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_counter)));
    }
}
