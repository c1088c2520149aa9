/*
 * Binds the first prize dialog layout: a LinearLayout root holding a buy button, a description, a
 * close icon and three reward text views. inflate creates the view tree and always routes through
 * bind, which looks up the six children in a fixed order and either returns a fully populated
 * holder or throws a NullPointerException naming the first ID it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DialogFirstPrizeBinding {
    private final LinearLayout rootLayout;

    public final CustomFontButton buyDiamondBtn;

    public final CustomFontTextView descriptionTv;

    public final ImageView imgClose;

    public final CustomFontTextView tvCandy;

    public final CustomFontTextView tvDiamond;

    public final CustomFontTextView tvExp;

    /**
     * Only bind calls this, after confirming every child is non-null.
     */
    private DialogFirstPrizeBinding(LinearLayout rootLayout,
            CustomFontButton buyDiamondBtn, CustomFontTextView descriptionTv,
            ImageView imgClose, CustomFontTextView tvCandy,
            CustomFontTextView tvDiamond, CustomFontTextView tvExp) {
        this.rootLayout = rootLayout;
        this.buyDiamondBtn = buyDiamondBtn;
        this.descriptionTv = descriptionTv;
        this.imgClose = imgClose;
        this.tvCandy = tvCandy;
        this.tvDiamond = tvDiamond;
        this.tvExp = tvExp;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the caller decides where the root
     * goes.
     */
    public static DialogFirstPrizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFirstPrizeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below rather than by the inflater, so the
        // returned tree's top is always the inflated layout; when it is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_first_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFirstPrizeBinding bind(View rootView) {
        int id;
        // Lookup order decides the reported ID: with buy_diamond_btn and description_tv present
        // but img_close missing, the break leaves id at R.id.img_close and the message names it.
        missingId: {
            id = R.id.buy_diamond_btn;
            CustomFontButton buyDiamondBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyDiamondBtn == null) {
                break missingId;
            }

            id = R.id.description_tv;
            CustomFontTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv_candy;
            CustomFontTextView tvCandy = ViewBindings.findChildViewById(rootView, id);
            if (tvCandy == null) {
                break missingId;
            }

            id = R.id.tv_diamond;
            CustomFontTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamond == null) {
                break missingId;
            }

            id = R.id.tv_exp;
            CustomFontTextView tvExp = ViewBindings.findChildViewById(rootView, id);
            if (tvExp == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top is not a LinearLayout.
            return new DialogFirstPrizeBinding((LinearLayout) rootView, buyDiamondBtn,
                    descriptionTv, imgClose, tvCandy, tvDiamond, tvExp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
