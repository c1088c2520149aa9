/*
 * Binds the reward-item layout, whose root is a single ImageView. The binding holds that one view
 * under two names: rootView, returned by getRoot, and rewardImage.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;

public final class LootBoxListRewardItemLayoutBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView rewardImage;

    private LootBoxListRewardItemLayoutBinding(@NonNull ImageView rootView,
            @NonNull ImageView rewardImage) {
        this.rootView = rootView;
        this.rewardImage = rewardImage;
    }

    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LootBoxListRewardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LootBoxListRewardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. The view is added to it only when attachToParent
        // is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.loot_box_list_reward_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LootBoxListRewardItemLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null would pass both casts and produce a binding whose views are
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup is done, because the root is the image itself. The cast throws
        // ClassCastException for any other view type.
        ImageView rewardImage = (ImageView) rootView;

        return new LootBoxListRewardItemLayoutBinding((ImageView) rootView, rewardImage);
    }
}
