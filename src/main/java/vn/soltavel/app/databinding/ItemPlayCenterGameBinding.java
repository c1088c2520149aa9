/*
 * Wraps the item_play_center_game layout, whose root is itself the ImageView, so bind has no
 * children to look up. bind checks the view for null and stores it as both rootView and gameCover.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import vn.soltavel.app.R;

public final class ItemPlayCenterGameBinding {
    public final ImageView gameCover;
    private final ImageView rootView;

    private ItemPlayCenterGameBinding(@NonNull ImageView rootView, @NonNull ImageView gameCover) {
        this.rootView = rootView;
        this.gameCover = gameCover;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ImageView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlayCenterGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPlayCenterGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, and the root is added by addView only when asked. That step needs
        // a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_play_center_game, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayCenterGameBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(view, "rootView");
        // gameCover and rootView refer to the same object. A root that is not an ImageView throws
        // ClassCastException.
        return new ItemPlayCenterGameBinding((ImageView) view, (ImageView) view);
    }
}
