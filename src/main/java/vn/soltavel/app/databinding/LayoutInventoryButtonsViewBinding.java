/*
 * Holds direct references to the two buttons of the inventory button layout and to its
 * ConstraintLayout root. Either inflate overload creates the view tree and passes it to bind,
 * which looks up each required child once. If a child is absent, bind throws a
 * NullPointerException that names it. Callers then read the public fields instead of searching the
 * tree again.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutInventoryButtonsViewBinding {
    public final MaterialButton actionInfoBtn;
    public final MaterialButton exitInfoBtn;
    /**
     * Same object as rootView, so the root can be reached through this field as well as through
     * getRootView.
     */
    public final ConstraintLayout inventoryInfoButtonView;
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance, and every field it receives has
     * already been checked for null.
     */
    private LayoutInventoryButtonsViewBinding(ConstraintLayout rootView, MaterialButton actionInfoBtn, MaterialButton exitInfoBtn, ConstraintLayout inventoryInfoButtonView) {
        this.rootView = rootView;
        this.actionInfoBtn = actionInfoBtn;
        this.exitInfoBtn = exitInfoBtn;
        this.inventoryInfoButtonView = inventoryInfoButtonView;
    }

    /**
     * Expects view to be the inflated root of this layout. The root must be a ConstraintLayout, or
     * the cast after the lookups throws ClassCastException. id tracks the lookup in progress so
     * that the exception names the missing child.
     */
    public static LayoutInventoryButtonsViewBinding bind(View view) {
        int id = R.id.action_info_btn;
        MaterialButton actionInfoBtn = ViewBindings.findChildViewById(view, R.id.action_info_btn);
        if (actionInfoBtn != null) {
            id = R.id.exit_info_btn;
            MaterialButton exitInfoBtn = ViewBindings.findChildViewById(view, R.id.exit_info_btn);
            if (exitInfoBtn != null) {
                ConstraintLayout inventoryInfoButtonView = (ConstraintLayout) view;
                return new LayoutInventoryButtonsViewBinding(inventoryInfoButtonView, actionInfoBtn, exitInfoBtn, inventoryInfoButtonView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and no attach, so the root's layout_ attributes are not applied
     * by the inflater.
     */
    public static LayoutInventoryButtonsViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the typed root widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static LayoutInventoryButtonsViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new view rather than the parent, and
        // the parent only supplies layout params. With attachToParent true, a null viewGroup throws
        // here.
        View root = layoutInflater.inflate(R.layout.layout_inventory_buttons_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
