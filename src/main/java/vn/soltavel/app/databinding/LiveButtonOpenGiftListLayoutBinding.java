/*
 * Binds a LinearLayout that pairs a gift store image with a heart count label. inflate builds the
 * layout and passes the root to bind. bind looks up img_open_gift_store first and then
 * tv_heart_count, and needs both to return a binding. Otherwise it throws with the name of the
 * missing view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveButtonOpenGiftListLayoutBinding {
    public final ImageView imgOpenGiftStore;
    private final LinearLayout rootView;
    public final CustomFontTextView tvHeartCount;

    private LiveButtonOpenGiftListLayoutBinding(LinearLayout rootView, ImageView imgOpenGiftStore, CustomFontTextView tvHeartCount) {
        this.rootView = rootView;
        this.imgOpenGiftStore = imgOpenGiftStore;
        this.tvHeartCount = tvHeartCount;
    }

    public static LiveButtonOpenGiftListLayoutBinding bind(View view) {
        // id is updated before each lookup, so it names the first missing child. For example, if
        // the image exists but tv_heart_count does not, id is R.id.tv_heart_count at the throw.
        int id = R.id.img_open_gift_store;
        ImageView imgOpenGiftStore = ViewBindings.findChildViewById(view, R.id.img_open_gift_store);
        if (imgOpenGiftStore != null) {
            id = R.id.tv_heart_count;
            CustomFontTextView tvHeartCount = ViewBindings.findChildViewById(view, R.id.tv_heart_count);
            if (tvHeartCount != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root throws
                // ClassCastException.
                return new LiveButtonOpenGiftListLayoutBinding((LinearLayout) view, imgOpenGiftStore, tvHeartCount);
            }
        }
        // Only the first missing view is reported, because the nested checks stop at the first
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LiveButtonOpenGiftListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LiveButtonOpenGiftListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated unattached and attached afterwards on request, so bind always sees
        // the inflated LinearLayout.
        View root = inflater.inflate(R.layout.live_button_open_gift_list_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
