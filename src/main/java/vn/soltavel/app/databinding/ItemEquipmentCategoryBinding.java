/*
 * Gives typed access to the views of the item_equipment_category layout: a ConstraintLayout root
 * and ten child views. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and returns an instance holding
 * them all in final fields. A caller can also pass an already inflated root to bind directly.
 * Either way every reference is resolved once, up front, and a missing view fails at once with a
 * NullPointerException naming it.
 */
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

public final class ItemEquipmentCategoryBinding {
    private final ConstraintLayout rootView;
    public final ImageView emptyImg;
    public final TextView emptyTv;
    public final TextView equipmentCategoryTv;
    /**
     * equipmentEmpty and equipmentInfo are ConstraintLayout Groups, so setting the visibility of
     * one of them changes every view it references at once.
     */
    public final Group equipmentEmpty;
    public final WrapContentDraweeView equipmentIcon;
    public final Group equipmentInfo;
    public final TextView equipmentNameTxt;
    public final TextView expTv;
    public final View placeHolder;
    public final View typeBackgroundView;

    private ItemEquipmentCategoryBinding(ConstraintLayout rootView, ImageView emptyImg, TextView emptyTv, TextView equipmentCategoryTv, Group equipmentEmpty, WrapContentDraweeView equipmentIcon, Group equipmentInfo, TextView equipmentNameTxt, TextView expTv, View placeHolder, View typeBackgroundView) {
        this.rootView = rootView;
        this.emptyImg = emptyImg;
        this.emptyTv = emptyTv;
        this.equipmentCategoryTv = equipmentCategoryTv;
        this.equipmentEmpty = equipmentEmpty;
        this.equipmentIcon = equipmentIcon;
        this.equipmentInfo = equipmentInfo;
        this.equipmentNameTxt = equipmentNameTxt;
        this.expTv = expTv;
        this.placeHolder = placeHolder;
        this.typeBackgroundView = typeBackgroundView;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static ItemEquipmentCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemEquipmentCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies the root's layout params.
        // The root is added afterwards by addView, and only when attachToParent is true. Passing
        // true with a null viewGroup throws a NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.item_equipment_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemEquipmentCategoryBinding bind(View view) {
        View placeHolder;
        View typeBackground;
        // id always holds the id of the lookup just attempted, so the exception below names
        // exactly the view that was missing. For example, if emptyImg is found but emptyTv is not,
        // id is R.id.emptyTv when control falls through to the throw.
        int id = R.id.emptyImg;
        ImageView emptyImg = ViewBindings.findChildViewById(view, id);
        if (emptyImg != null) {
            id = R.id.emptyTv;
            TextView emptyTv = ViewBindings.findChildViewById(view, id);
            if (emptyTv != null) {
                id = R.id.equipmentCategoryTv;
                TextView equipmentCategoryTv = ViewBindings.findChildViewById(view, id);
                if (equipmentCategoryTv != null) {
                    id = R.id.equipmentEmpty;
                    Group equipmentEmpty = ViewBindings.findChildViewById(view, id);
                    if (equipmentEmpty != null) {
                        id = R.id.equipmentIcon;
                        WrapContentDraweeView equipmentIcon = ViewBindings.findChildViewById(view, id);
                        if (equipmentIcon != null) {
                            id = R.id.equipmentInfo;
                            Group equipmentInfo = ViewBindings.findChildViewById(view, id);
                            if (equipmentInfo != null) {
                                id = R.id.equipmentNameTxt;
                                TextView equipmentNameTxt = ViewBindings.findChildViewById(view, id);
                                if (equipmentNameTxt != null) {
                                    id = R.id.expTv;
                                    TextView expTv = ViewBindings.findChildViewById(view, id);
                                    // The last three lookups are folded into one condition, with
                                    // each id assigned inside it just before its lookup. && stops
                                    // at the first null and leaves id on that view. This is why
                                    // placeHolder and typeBackground are declared at the top of
                                    // the method.
                                    if (expTv != null && (placeHolder = ViewBindings.findChildViewById(view, (id = R.id.placeHolder))) != null && (typeBackground = ViewBindings.findChildViewById(view, (id = R.id.typeBackgroundView))) != null) {
                                        // Reached only when all ten lookups returned non-null. The
                                        // cast throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        return new ItemEquipmentCategoryBinding((ConstraintLayout) view, emptyImg, emptyTv, equipmentCategoryTv, equipmentEmpty, equipmentIcon, equipmentInfo, equipmentNameTxt, expTv, placeHolder, typeBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
