/*
 * Gives typed access to the twelve required views of the fragment_open_loot_box_detail_dialog
 * layout. inflate places the layout's views inside a non-null parent and binds that parent, so
 * getRoot returns the caller's own view group rather than a view made here. bind resolves the ids
 * in a fixed order and throws at the first absent one with its resource name; when all are found
 * it builds an object whose public fields are final.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.lootbox.KeyBoxItemLayout;
import vn.soltavel.app.ui.main.profile.lootbox.LootBoxItemLayout;

public final class FragmentOpenLootBoxDetailDialogBinding {
    /**
     * Kept as a plain View, so bind makes no cast and accepts a root of any type; only its
     * children are checked.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView btnCloseDialog;

    @NonNull
    public final TextView btnOpenBox;

    @NonNull
    public final ImageView icToolTip;

    @NonNull
    public final KeyBoxItemLayout keyBox;

    @NonNull
    public final RecyclerView listRewards;

    @NonNull
    public final LootBoxItemLayout lootBox;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvBoxName;

    @NonNull
    public final TextView tvCanLoot;

    @NonNull
    public final TextView tvEmptyKey;

    @NonNull
    public final TextView tvLuckyPoint;

    @NonNull
    public final TextView tvToolTip;

    private FragmentOpenLootBoxDetailDialogBinding(@NonNull View rootView, @NonNull ImageView btnCloseDialog,
            @NonNull TextView btnOpenBox, @NonNull ImageView icToolTip, @NonNull KeyBoxItemLayout keyBox,
            @NonNull RecyclerView listRewards, @NonNull LootBoxItemLayout lootBox,
            @NonNull ProgressBar progress, @NonNull TextView tvBoxName, @NonNull TextView tvCanLoot,
            @NonNull TextView tvEmptyKey, @NonNull TextView tvLuckyPoint, @NonNull TextView tvToolTip) {
        this.rootView = rootView;
        this.btnCloseDialog = btnCloseDialog;
        this.btnOpenBox = btnOpenBox;
        this.icToolTip = icToolTip;
        this.keyBox = keyBox;
        this.listRewards = listRewards;
        this.lootBox = lootBox;
        this.progress = progress;
        this.tvBoxName = tvBoxName;
        this.tvCanLoot = tvCanLoot;
        this.tvEmptyKey = tvEmptyKey;
        this.tvLuckyPoint = tvLuckyPoint;
        this.tvToolTip = tvToolTip;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No detached form exists: parent is required and always ends up holding the layout's views.
     */
    @NonNull
    public static FragmentOpenLootBoxDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with the message "parent" before inflation when parent is null.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root adds the inflated views to parent; its
        // return value is not kept because bind searches parent.
        inflater.inflate(R.layout.fragment_open_loot_box_detail_dialog, parent);
        return bind(parent);
    }

    /**
     * If rootView is not a ViewGroup, findChildViewById finds nothing, so the first check fails
     * and the message names btnCloseDialog. Otherwise each id is set before its lookup so a break
     * leaves id naming the first view not found; later ids are not checked.
     */
    @NonNull
    public static FragmentOpenLootBoxDetailDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btnCloseDialog;
            // Returns null when no child of rootView has this id; the view's class is taken from
            // the local variable, so a different class under the id fails with ClassCastException.
            ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDialog == null) {
                break missingId;
            }

            id = R.id.btnOpenBox;
            TextView btnOpenBox = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenBox == null) {
                break missingId;
            }

            id = R.id.ic_tool_tip;
            ImageView icToolTip = ViewBindings.findChildViewById(rootView, id);
            if (icToolTip == null) {
                break missingId;
            }

            id = R.id.key_box;
            KeyBoxItemLayout keyBox = ViewBindings.findChildViewById(rootView, id);
            if (keyBox == null) {
                break missingId;
            }

            id = R.id.list_rewards;
            RecyclerView listRewards = ViewBindings.findChildViewById(rootView, id);
            if (listRewards == null) {
                break missingId;
            }

            id = R.id.loot_box;
            LootBoxItemLayout lootBox = ViewBindings.findChildViewById(rootView, id);
            if (lootBox == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvBoxName;
            TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxName == null) {
                break missingId;
            }

            id = R.id.tvCanLoot;
            TextView tvCanLoot = ViewBindings.findChildViewById(rootView, id);
            if (tvCanLoot == null) {
                break missingId;
            }

            id = R.id.tvEmptyKey;
            TextView tvEmptyKey = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyKey == null) {
                break missingId;
            }

            id = R.id.tvLuckyPoint;
            TextView tvLuckyPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyPoint == null) {
                break missingId;
            }

            id = R.id.tvToolTip;
            TextView tvToolTip = ViewBindings.findChildViewById(rootView, id);
            if (tvToolTip == null) {
                break missingId;
            }

            // Argument order must match the constructor: six parameters are TextViews and two are
            // ImageViews, so swapping two of the same type still compiles but fills the wrong
            // fields.
            return new FragmentOpenLootBoxDetailDialogBinding(rootView, btnCloseDialog, btnOpenBox, icToolTip, keyBox,
                    listRewards, lootBox, progress, tvBoxName, tvCanLoot, tvEmptyKey, tvLuckyPoint, tvToolTip);
        }
        // Produces a name such as "vn.soltavel.app:id/tvLuckyPoint" when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
