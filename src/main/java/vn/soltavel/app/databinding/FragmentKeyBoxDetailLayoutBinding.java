/*
 * Holds typed references to the views of the fragment_key_box_detail_layout layout so callers read
 * fields instead of searching by id. inflate adds the layout's views under a caller-supplied
 * parent and then binds that parent, so the parent becomes the root that getRoot returns. bind
 * walks thirteen required ids in a fixed order, stops at the first one not found below the root
 * and throws with that id's resource name; otherwise it sets every field once.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.lootbox.CustomNumberSeekBar;
import vn.soltavel.app.ui.main.profile.lootbox.KeyBoxItemLayout;

public final class FragmentKeyBoxDetailLayoutBinding {
    /**
     * The view bind searched; for an object made by inflate it is the parent passed in, not a view
     * read from the layout file.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnDetailBack;

    @NonNull
    public final TextView btnUpgrade;

    @NonNull
    public final SimpleDraweeView dvUpKeyAnimate;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
     * the views it references in the layout.
     */
    @NonNull
    public final Group groupCurrentDetail;

    @NonNull
    public final Group groupUpgradeDetail;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final KeyBoxItemLayout layoutCurrentKey;

    @NonNull
    public final KeyBoxItemLayout layoutNextLevelKey;

    @NonNull
    public final CustomNumberSeekBar sbQuantity;

    @NonNull
    public final TextView tvRequire;

    @NonNull
    public final TextView tvUpgradeQuantity;

    @NonNull
    public final TextView tvUpgradeTitle;

    @NonNull
    public final ProgressBar upgradeIndicator;

    /**
     * Stores what bind hands over without checking it again, since bind has already turned every
     * null lookup into an exception.
     */
    private FragmentKeyBoxDetailLayoutBinding(@NonNull View rootView, @NonNull TextView btnDetailBack,
            @NonNull TextView btnUpgrade, @NonNull SimpleDraweeView dvUpKeyAnimate,
            @NonNull Group groupCurrentDetail, @NonNull Group groupUpgradeDetail, @NonNull ImageView imgArrow,
            @NonNull KeyBoxItemLayout layoutCurrentKey, @NonNull KeyBoxItemLayout layoutNextLevelKey,
            @NonNull CustomNumberSeekBar sbQuantity, @NonNull TextView tvRequire,
            @NonNull TextView tvUpgradeQuantity, @NonNull TextView tvUpgradeTitle,
            @NonNull ProgressBar upgradeIndicator) {
        this.rootView = rootView;
        this.btnDetailBack = btnDetailBack;
        this.btnUpgrade = btnUpgrade;
        this.dvUpKeyAnimate = dvUpKeyAnimate;
        this.groupCurrentDetail = groupCurrentDetail;
        this.groupUpgradeDetail = groupUpgradeDetail;
        this.imgArrow = imgArrow;
        this.layoutCurrentKey = layoutCurrentKey;
        this.layoutNextLevelKey = layoutNextLevelKey;
        this.sbQuantity = sbQuantity;
        this.tvRequire = tvRequire;
        this.tvUpgradeQuantity = tvUpgradeQuantity;
        this.tvUpgradeTitle = tvUpgradeTitle;
        this.upgradeIndicator = upgradeIndicator;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached form here: parent is required and always receives the layout's views.
     */
    @NonNull
    public static FragmentKeyBoxDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with a NullPointerException whose message is "parent" before anything is inflated,
        // since a null parent would leave bind nothing to search.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent; the returned view is not kept because the lookups run against parent.
        inflater.inflate(R.layout.fragment_key_box_detail_layout, parent);
        // The lookups then cover all of parent's children, including any it already held before
        // this call.
        return bind(parent);
    }

    /**
     * Each step reassigns id before its lookup, so when a lookup returns null and control breaks
     * out of the labeled block, id still holds the failing view's id. Only the first missing view
     * is reported. Example: if btnDetailBack and btnUpgrade are found but dv_up_key_animate is
     * not, the third check breaks out and the message names dv_up_key_animate.
     */
    @NonNull
    public static FragmentKeyBoxDetailLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btnDetailBack;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches; the return type is taken from the local variable,
            // so a view of another class under this id fails here with ClassCastException.
            TextView btnDetailBack = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailBack == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.dv_up_key_animate;
            SimpleDraweeView dvUpKeyAnimate = ViewBindings.findChildViewById(rootView, id);
            if (dvUpKeyAnimate == null) {
                break missingId;
            }

            id = R.id.groupCurrentDetail;
            Group groupCurrentDetail = ViewBindings.findChildViewById(rootView, id);
            if (groupCurrentDetail == null) {
                break missingId;
            }

            id = R.id.groupUpgradeDetail;
            Group groupUpgradeDetail = ViewBindings.findChildViewById(rootView, id);
            if (groupUpgradeDetail == null) {
                break missingId;
            }

            id = R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.layoutCurrentKey;
            KeyBoxItemLayout layoutCurrentKey = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentKey == null) {
                break missingId;
            }

            id = R.id.layoutNextLevelKey;
            KeyBoxItemLayout layoutNextLevelKey = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextLevelKey == null) {
                break missingId;
            }

            id = R.id.sb_quantity;
            CustomNumberSeekBar sbQuantity = ViewBindings.findChildViewById(rootView, id);
            if (sbQuantity == null) {
                break missingId;
            }

            id = R.id.tvRequire;
            TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
            if (tvRequire == null) {
                break missingId;
            }

            id = R.id.tvUpgradeQuantity;
            TextView tvUpgradeQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeQuantity == null) {
                break missingId;
            }

            id = R.id.tvUpgradeTitle;
            TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeTitle == null) {
                break missingId;
            }

            id = R.id.upgradeIndicator;
            ProgressBar upgradeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (upgradeIndicator == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; five of them are TextViews,
            // so swapping two of those would still compile but fill the wrong fields.
            return new FragmentKeyBoxDetailLayoutBinding(rootView, btnDetailBack, btnUpgrade, dvUpKeyAnimate,
                    groupCurrentDetail, groupUpgradeDetail, imgArrow, layoutCurrentKey, layoutNextLevelKey,
                    sbQuantity, tvRequire, tvUpgradeQuantity, tvUpgradeTitle, upgradeIndicator);
        }
        // getResourceName turns the numeric id into package:type/name, for example
        // "vn.soltavel.app:id/btnUpgrade", so the message names the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException even though nothing was dereferenced, so
        // code that handles a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
