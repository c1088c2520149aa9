/*
 * Gives typed access to the views of the item_gift_list layout: a ConstraintLayout root and eight
 * child views, including a SimpleDraweeView thumbnail and a ProgressBar. inflate builds the tree
 * from the layout and passes its root to bind. bind resolves each child by id in a fixed order and
 * returns an instance holding them in final fields. The first view that cannot be found stops the
 * chain with a NullPointerException naming its resource.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ItemGiftListBinding {
    private final ConstraintLayout rootView;
    public final TextView costAmount;
    public final ImageView costTypeIcon;
    public final TextView freeCount;
    public final TextView giftName;
    public final SimpleDraweeView giftThumbnail;
    public final ImageView imageTag;
    public final View placeholder;
    public final ProgressBar progressBar;

    private ItemGiftListBinding(ConstraintLayout rootView, TextView costAmount, ImageView costTypeIcon, TextView freeCount, TextView giftName, SimpleDraweeView giftThumbnail, ImageView imageTag, View placeholder, ProgressBar progressBar) {
        this.rootView = rootView;
        this.costAmount = costAmount;
        this.costTypeIcon = costTypeIcon;
        this.freeCount = freeCount;
        this.giftName = giftName;
        this.giftThumbnail = giftThumbnail;
        this.imageTag = imageTag;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ItemGiftListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to derive layout params, since attachToRoot is false. The root is
     * added by addView only when attachToParent is true, and a null viewGroup in that case fails
     * at addView.
     */
    public static ItemGiftListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_gift_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftListBinding bind(View view) {
        // Lookups run costAmount, costTypeIcon, freeCount, giftName, giftThumbnail, imageTag,
        // placeholder, progressBar. id is updated before each one, so if, say, imageTag is
        // missing, id is R.id.imageTag when control reaches the throw.
        int id = R.id.costAmount;
        TextView costAmount = ViewBindings.findChildViewById(view, id);
        if (costAmount != null) {
            id = R.id.costTypeIcon;
            ImageView costTypeIcon = ViewBindings.findChildViewById(view, id);
            if (costTypeIcon != null) {
                id = R.id.freeCount;
                TextView freeCount = ViewBindings.findChildViewById(view, id);
                if (freeCount != null) {
                    id = R.id.giftName;
                    TextView giftName = ViewBindings.findChildViewById(view, id);
                    if (giftName != null) {
                        id = R.id.giftThumbnail;
                        SimpleDraweeView giftThumbnail = ViewBindings.findChildViewById(view, id);
                        if (giftThumbnail != null) {
                            id = R.id.imageTag;
                            ImageView imageTag = ViewBindings.findChildViewById(view, id);
                            if (imageTag != null) {
                                id = R.id.placeholder;
                                View placeholder = ViewBindings.findChildViewById(view, id);
                                if (placeholder != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        // Reached only when all eight lookups succeeded. The cast
                                        // requires the root to be a ConstraintLayout, otherwise a
                                        // ClassCastException is thrown here.
                                        return new ItemGiftListBinding((ConstraintLayout) view, costAmount, costTypeIcon, freeCount, giftName, giftThumbnail, imageTag, placeholder, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the failed lookup into its package:type/entry
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
