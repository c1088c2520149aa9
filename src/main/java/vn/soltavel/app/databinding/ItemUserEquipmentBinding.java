/*
 * Binds one inflated equipment item layout to typed references for its six required child views,
 * so callers can set text, icons and backgrounds without repeated lookups. Either inflate overload
 * produces the root view and hands it to bind. bind looks each child up by id beneath that root
 * and either returns a finished binding or throws, naming the first id it could not find. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.WrapContentDraweeView;

public final class ItemUserEquipmentBinding {
    @NonNull
    public final TextView equipmentExpiredTxt;
    @NonNull
    public final WrapContentDraweeView equipmentIcon;
    @NonNull
    public final TextView equipmentNameTv;
    @NonNull
    public final TextView expTv;
    @NonNull
    public final View placeHolder;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View typeBackgroundView;

    /**
     * Private so that instances come only from bind, which has already checked each child
     * reference against null before calling here.
     */
    private ItemUserEquipmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView equipmentExpiredTxt, @NonNull WrapContentDraweeView equipmentIcon, @NonNull TextView equipmentNameTv, @NonNull TextView expTv, @NonNull View placeHolder, @NonNull View typeBackgroundView) {
        this.rootView = rootView;
        this.equipmentExpiredTxt = equipmentExpiredTxt;
        this.equipmentIcon = equipmentIcon;
        this.equipmentNameTv = equipmentNameTv;
        this.expTv = expTv;
        this.placeHolder = placeHolder;
        this.typeBackgroundView = typeBackgroundView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the item's own root rather than
        // parent, which is what bind needs. The view is added by hand only when attachToParent is
        // true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.item_user_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserEquipmentBinding bind(@NonNull View rootView) {
        // id always holds the id being searched for, so when a lookup fails the throw at the end
        // reports that exact id. Checks run in field order and stop at the first missing view.
        int id = R.id.equipment_expired_txt;
        TextView equipmentExpiredTxt = ViewBindings.findChildViewById(rootView, R.id.equipment_expired_txt);
        if (equipmentExpiredTxt != null) {
            id = R.id.equipment_icon;
            WrapContentDraweeView equipmentIcon = ViewBindings.findChildViewById(rootView, R.id.equipment_icon);
            if (equipmentIcon != null) {
                id = R.id.equipment_name_tv;
                TextView equipmentNameTv = ViewBindings.findChildViewById(rootView, R.id.equipment_name_tv);
                if (equipmentNameTv != null) {
                    id = R.id.exp_tv;
                    TextView expTv = ViewBindings.findChildViewById(rootView, R.id.exp_tv);
                    if (expTv != null) {
                        id = R.id.place_holder;
                        View placeHolder = ViewBindings.findChildViewById(rootView, R.id.place_holder);
                        if (placeHolder != null) {
                            id = R.id.type_background_view;
                            View typeBackgroundView = ViewBindings.findChildViewById(rootView, R.id.type_background_view);
                            if (typeBackgroundView != null) {
                                // Reached only when all six lookups succeeded; the cast throws
                                // ClassCastException if the root isn't a ConstraintLayout.
                                return new ItemUserEquipmentBinding((ConstraintLayout) rootView, equipmentExpiredTxt, equipmentIcon, equipmentNameTv, expTv, placeHolder, typeBackgroundView);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. For example, if exp_tv is absent, id equals
        // R.id.exp_tv and the message ends with its full resource name in package:id/exp_tv form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
