package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.WrapContentDraweeView;

/**
 * Holds the ten child views of item_equipment_category plus its ConstraintLayout root. Every field
 * is final and non-null once bind returns.
 */
public final class ItemEquipmentCategoryBinding {
    private final ConstraintLayout rootView;
    public final ImageView emptyImg;
    public final TextView emptyTv;
    public final TextView equipmentCategoryTv;
    public final Group equipmentEmpty;
    public final WrapContentDraweeView equipmentIcon;
    public final Group equipmentInfo;
    public final TextView equipmentNameTxt;
    public final TextView expTv;
    public final View placeHolder;
    public final View typeBackgroundView;

    private ItemEquipmentCategoryBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, Group group, WrapContentDraweeView wrapContentDraweeView, Group group2, TextView textView3, TextView textView4, View view, View view2) {
        this.rootView = constraintLayout;
        this.emptyImg = imageView;
        this.emptyTv = textView;
        this.equipmentCategoryTv = textView2;
        this.equipmentEmpty = group;
        this.equipmentIcon = wrapContentDraweeView;
        this.equipmentInfo = group2;
        this.equipmentNameTxt = textView3;
        this.expTv = textView4;
        this.placeHolder = view;
        this.typeBackgroundView = view2;
    }

    /**
     * Returns the same object as getRootView, typed as View for callers that need no
     * ConstraintLayout methods.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ItemEquipmentCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot true would return the parent rather than the item root, so the
     * view is always inflated detached and added by hand. Passing the parent still lets its layout
     * params apply. With attachToParent true, viewGroup must be non-null or addView throws.
     */
    public static ItemEquipmentCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_equipment_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each child in a fixed order and stops at the first null. id is set before every
     * lookup, so the exception names exactly the view that was missing. A root that is not a
     * ConstraintLayout throws ClassCastException instead.
     */
    public static ItemEquipmentCategoryBinding bind(View view) {
        View placeHolder;
        View typeBackground;
        int id = R.id.emptyImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.emptyTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.equipmentCategoryTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.equipmentEmpty;
                    Group group = (Group) ViewBindings.findChildViewById(view, id);
                    if (group != null) {
                        id = R.id.equipmentIcon;
                        WrapContentDraweeView wrapContentDraweeView = (WrapContentDraweeView) ViewBindings.findChildViewById(view, id);
                        if (wrapContentDraweeView != null) {
                            id = R.id.equipmentInfo;
                            Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                            if (group2 != null) {
                                id = R.id.equipmentNameTxt;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.expTv;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    // The last three lookups are chained with &&. Each one assigns
                                    // id inside the condition, so after short-circuiting id still
                                    // names the view that failed.
                                    if (textView4 != null && (placeHolder = ViewBindings.findChildViewById(view, (id = R.id.placeHolder))) != null && (typeBackground = ViewBindings.findChildViewById(view, (id = R.id.typeBackgroundView))) != null) {
                                        return new ItemEquipmentCategoryBinding((ConstraintLayout) view, imageView, textView, textView2, group, wrapContentDraweeView, group2, textView3, textView4, placeHolder, typeBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
