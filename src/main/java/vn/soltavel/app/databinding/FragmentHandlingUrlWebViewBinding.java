/*
 * Binds a layout that has no child views with ids, so the binding holds only its ConstraintLayout
 * root. bind checks the view for null and casts it; inflate builds the view from the layout and
 * hands it to bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.R;

public final class FragmentHandlingUrlWebViewBinding {
    private final ConstraintLayout rootLayout;

    private FragmentHandlingUrlWebViewBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * The only check is for a null view; a non-null view of another class raises
     * ClassCastException at the cast.
     */
    public static FragmentHandlingUrlWebViewBinding bind(View view) {
        if (view != null)
            return new FragmentHandlingUrlWebViewBinding((ConstraintLayout)view);
        throw new NullPointerException("rootView");
    }

    public static FragmentHandlingUrlWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHandlingUrlWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so bind gets the layout root; attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_handling_url_web_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
