/*
 * Wraps the three views of the loot-box result dialog layout in typed fields. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the parent itself
 * becomes the root. bind looks each view up by ID and throws if any is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FragmentOpenLootBoxResultDialogBinding {
    public final Button btnReceive;
    public final ImageView imgAvatar;
    private final View root;
    public final TextView tvResult;

    private FragmentOpenLootBoxResultDialogBinding(View root, Button btnReceive, ImageView imgAvatar, TextView tvResult) {
        this.root = root;
        this.btnReceive = btnReceive;
        this.imgAvatar = imgAvatar;
        this.tvResult = tvResult;
    }

    public View getRoot() {
        return this.root;
    }

    /**
     * The parent is required because the inflated children are attached to it and then searched
     * from it. A null parent fails at once with a NullPointerException whose message is "parent".
     */
    public static FragmentOpenLootBoxResultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.fragment_open_loot_box_result_dialog, parent);
        return bind(parent);
    }

    /**
     * Looks up btnReceive, imgAvatar and tvResult in that order and stops at the first null
     * result, so later views are not searched.
     */
    public static FragmentOpenLootBoxResultDialogBinding bind(View rootView) {
        int id = R.id.btnReceive;
        Button btnReceive = ViewBindings.findChildViewById(rootView, R.id.btnReceive);
        if (btnReceive != null) {
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.imgAvatar);
            if (imgAvatar != null) {
                id = R.id.tvResult;
                TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tvResult);
                if (tvResult != null) {
                    return new FragmentOpenLootBoxResultDialogBinding(rootView, btnReceive, imgAvatar, tvResult);
                }
            }
        }
        // id holds the ID of the last lookup tried, so the message names the first view that came
        // back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
